import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import org.junit.Test;

/** The DB tool FDbTool (Fdb_tool) and its dialogs, opened from the main menu as a user does. */
public class DbToolTest extends SysgenTestBase {

    static FDbTool openTool() throws Exception {
        Start.main(new String[0]);
        press(frame(FMenu.class), "データベース管理");
        press(frame(FMenu.class), "DBツール");
        return frame(FDbTool.class);
    }

    /** Selects a node of the tree by its path below the root: DB, then schema and table. */
    static void select(FDbTool t, String... names) throws Exception {
        edt(() -> {
            List<Object> path = new ArrayList<Object>();
            TreeNode n = (TreeNode) t.tree.getModel().getRoot();
            path.add(n);
            for (int i = 0; i < names.length; i++) {
                TreeNode next = null;
                for (int c = 0; c < n.getChildCount(); c++) {
                    String s = String.valueOf(((DefaultMutableTreeNode) n.getChildAt(c)).getUserObject());
                    if (s.equals(names[i])) next = n.getChildAt(c);
                }
                assertNotNull("no tree node " + names[i], next);
                n = next;
                path.add(n);
                if (i == 0) { n = n.getChildAt(0); path.add(n); }
            }
            t.tree.setSelectionPath(new TreePath(path.toArray()));
        });
    }

    /** Presses a button that opens a modal window and returns that window once it shows. */
    static <T extends Window> T opens(Container c, String label, Class<T> type) throws Exception {
        AbstractButton b = find(c, AbstractButton.class, label);
        SwingUtilities.invokeLater(() -> b.doClick(0));
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + type.getName());
    }

    static List<String> sqlResult(FDbTool t, String sql) throws Exception {
        edt(() -> t.ltx_sqlstm.setText(sql));
        press(t, "SQL実行");
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < t.listmodel.size(); i++) rows.add(String.valueOf(t.listmodel.get(i)));
        return rows;
    }

    @Test
    public void treeColumnsAndSql() throws Exception {
        FDbTool t = openTool();
        select(t, "UserDB", "APP", "member");
        assertEquals("NO", t.TableModel1.getValueAt(1, 0));
        assertEquals("PRIMARY KEY", t.TableModel1.getValueAt(1, 3));
        assertEquals(List.of("1:山田太郎", "2:佐藤花子", "3:株式会社サンプル"),
                sqlResult(t, "select \"名前\" from \"member\" order by \"NO\""));
        List<String> error = sqlResult(t, "select from member");
        assertTrue(error.get(0), error.get(0).contains("Syntax error"));
    }

    static void type(CUFrame uf, String column, String text) throws Exception {
        edt(() -> field(uf, column).setText(text));
    }

    static String tables() throws Exception {
        StringBuilder sb = new StringBuilder();
        try (java.sql.Connection c = db(); java.sql.ResultSet rs = c.getMetaData().getTables(null, "APP", null, null)) {
            while (rs.next()) sb.append(rs.getString("TABLE_NAME")).append(",");
        }
        return sb.toString();
    }

    @Test
    public void createTableFromColumnDefinitions() throws Exception {
        FDbTool t = openTool();
        select(t, "UserDB");
        Dialog_input d = opens(t, "テーブル作成", Dialog_input.class);
        for (String[] c : new String[][] {{"ID", "INTEGER", "", "Y", "1"}, {"品名", "VARCHAR", "40", "", "2"}}) {
            type(d.uf, "テーブル名", "商品");
            type(d.uf, "項目名", c[0]);
            type(d.uf, "データ型", c[1]);
            type(d.uf, "サイズ", c[2]);
            type(d.uf, "主キー", c[3]);
            type(d.uf, "順序", c[4]);
            press(d, "追加");
        }
        assertEquals(List.of("テーブルを作成しました。"), press(d, "作成"));
        sql("insert into \"商品\" values (1, 'りんご')");
        select(t, "UserDB", "APP", "商品");
        assertEquals("PRIMARY KEY", t.TableModel1.getValueAt(0, 3));

        Dialog_input again = opens(t, "テーブル作成", Dialog_input.class);
        assertEquals(List.of("テーブルは既にあります。"), press(again, "作成"));
    }

    @Test
    public void addDropColumnRenameAndDeleteTable() throws Exception {
        sql("create table \"在庫\" (\"ID\" integer not null primary key, \"数量\" integer)");
        FDbTool t = openTool();
        select(t, "UserDB", "APP", "在庫");
        Dialog_update a = opens(t, "列追加", Dialog_update.class);
        type(a.uf, "項目名", "倉庫");
        type(a.uf, "データ型", "varchar");
        type(a.uf, "サイズ", "20");
        press(a, "追加");
        assertEquals("倉庫", t.TableModel1.getValueAt(2, 0));
        sql("insert into \"在庫\" values (1, 5, '東倉庫')");

        javax.swing.JTable grid = find(t, javax.swing.JTable.class, null);
        edt(() -> grid.setRowSelectionInterval(1, 1));
        press(t, "列削除");
        assertEquals(2, t.TableModel1.getRowCount());
        assertEquals("東倉庫", value("select \"倉庫\" from \"在庫\""));

        Dialog_update r = opens(t, "名前変更", Dialog_update.class);
        type(r.uf, "新しいテーブル名", "倉庫在庫");
        press(r, "変更");
        assertEquals("東倉庫", value("select \"倉庫\" from \"倉庫在庫\""));

        select(t, "UserDB", "APP", "倉庫在庫");
        assertEquals("テーブルを削除しました。", press(t, "テーブル削除").get(1));
        assertTrue(tables(), !tables().contains("倉庫在庫"));
    }
}
