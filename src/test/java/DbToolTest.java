/*
 * Drives the DB tool window FDbTool end to end, the way a user does, and then checks the results
 * in the database, in sysgen.ini and in the files the tool writes. Swing work always runs on the
 * event thread through edt. select walks the tree by display names. opens clicks a button later
 * and polls the open windows until a modal of the wanted class shows. sqlResult runs a statement
 * through the SQL box and copies the result list into strings. Each test first picks a tree node,
 * then fills the fields of a dialog and presses its action button.
 */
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

    /**
     * Reaches the tool through the main menu: first the database management entry, then its DB
     * tool entry.
     */
    static FDbTool openTool() throws Exception {
        return open(FDbTool.class, "データベース管理", "DBツール");
    }

    /** Selects a node of the tree by its path below the root: DB, then schema and table. */
    static void select(FDbTool t, String... names) throws Exception {
        // The path is built from the root down, so setSelectionPath receives every node in order.
        edt(() -> {
            List<Object> path = new ArrayList<Object>();
            TreeNode n = (TreeNode) t.tree.getModel().getRoot();
            path.add(n);
            for (int i = 0; i < names.length; i++) {
                TreeNode next = null;
                for (int c = 0; c < n.getChildCount(); c++) {
                    // Children are matched by the string form of their user object. The loop does
                    // not stop at the first match, so if two labels are equal the last one wins.
                    String s = String.valueOf(((DefaultMutableTreeNode) n.getChildAt(c)).getUserObject());
                    if (s.equals(names[i])) next = n.getChildAt(c);
                }
                assertNotNull("no tree node " + names[i], next);
                n = next;
                path.add(n);
                // After the first name, the DB node, the path steps into that node's first child
                // without matching it. So select(t, "UserDB", "APP", "member") gives root, UserDB,
                // UserDB's first child, APP, member, and APP is searched below that first child.
                if (i == 0) { n = n.getChildAt(0); path.add(n); }
            }
            t.tree.setSelectionPath(new TreePath(path.toArray()));
        });
    }

    /** Presses a button (if label is not null) that opens a modal window and returns that window once it shows. */
    static <T extends Window> T opens(Container c, String label, Class<T> type) throws Exception {
        // With a null label nothing is clicked, and the method only waits for a window that
        // something else opens.
        if (label != null) {
            AbstractButton b = find(c, AbstractButton.class, label);
            // The click is queued with invokeLater and not run synchronously, because showing a
            // modal dialog blocks until the dialog closes.
            SwingUtilities.invokeLater(() -> b.doClick(0));
        }
        // Polls up to 100 times, 100 ms apart, for about ten seconds. It returns the first window
        // of the type that is showing, so hidden windows of that class are passed over.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + type.getName());
    }

    /**
     * Returns the list model entries as strings, in list order. Result rows look like "1:value",
     * and a failed statement leaves its error text as the first entry.
     */
    static List<String> sqlResult(FDbTool t, String sql) throws Exception {
        edt(() -> t.ltx_sqlstm.setText(sql));
        press(t, "SQL実行");
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < t.listmodel.size(); i++) rows.add(String.valueOf(t.listmodel.get(i)));
        return rows;
    }

    @Test
    public void treeColumnsAndSql() throws Exception {
        // Makes FDbTool the main menu in sysgen.ini and flushes the file before Start.main, so the
        // tool is the frame the start opens.
        IniFile ini = new IniFile("sysgen.ini");
        ini.setString("Main", "MainMenu", "FDbTool");
        ini.flush();
        Start.main(new String[0]);
        FDbTool t = frame(FDbTool.class);
        select(t, "UserDB", "APP", "member");
        // In the column grid, column 0 holds a column name and column 3 its key kind.
        assertEquals("NO", t.TableModel1.getValueAt(1, 0));
        assertEquals("PRIMARY KEY", t.TableModel1.getValueAt(1, 3));
        assertEquals(List.of("1:山田太郎", "2:佐藤花子", "3:株式会社サンプル"),
                sqlResult(t, "select \"名前\" from \"member\" order by \"NO\""));
        // A malformed statement does not throw; its error text comes back in the list.
        List<String> error = sqlResult(t, "select from member");
        assertTrue(error.get(0), error.get(0).contains("Syntax error"));
        // press returns the messages shown while the button ran.
        assertEquals(List.of("バグ連絡先: bugs@mail.example"), press(t, "連絡先"));
        assertEquals(List.of("バージョン: 0.1"), press(t, "バージョン"));
    }

    /**
     * Sets the text of the form field labelled with this column name, on the event thread.
     */
    static void type(CUFrame uf, String column, String text) throws Exception {
        edt(() -> field(uf, column).setText(text));
    }

    /**
     * Reads the table names of schema APP from the JDBC metadata, each followed by a comma, into
     * one string that can be searched with contains.
     */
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
        // Each pass adds one column definition: name, type, size, Y to mark the primary key, and
        // the order. The table name is typed again each time.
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
        // Inserting an integer and a string value shows that both defined columns exist.
        sql("insert into \"商品\" values (1, 'りんご')");
        select(t, "UserDB", "APP", "商品");
        // The ID column, row 0 of the grid, carries the key from its Y flag.
        assertEquals("PRIMARY KEY", t.TableModel1.getValueAt(0, 3));

        // Creating the same table again is refused with a message, not an exception.
        Dialog_input again = opens(t, "テーブル作成", Dialog_input.class);
        assertEquals(List.of("テーブルは既にあります。"), press(again, "作成"));
    }

    @Test
    public void addColumnRefuseDropRenameAndDeleteTable() throws Exception {
        sql("create table \"在庫\" (\"ID\" integer not null primary key, \"数量\" integer)");
        FDbTool t = openTool();
        select(t, "UserDB", "APP", "在庫");
        Dialog_update a = opens(t, "列追加", Dialog_update.class);
        type(a.uf, "項目名", "倉庫");
        type(a.uf, "データ型", "varchar");
        type(a.uf, "サイズ", "20");
        press(a, "追加");
        // The added column is listed as row 2, after ID and 数量.
        assertEquals("倉庫", t.TableModel1.getValueAt(2, 0));
        sql("insert into \"在庫\" values (1, 5, '東倉庫')");

        javax.swing.JTable grid = find(t, javax.swing.JTable.class, null);
        // Selects row 1 (数量) before the delete button is pressed. The refusal is the second
        // message press returns.
        edt(() -> grid.setRowSelectionInterval(1, 1));
        assertEquals("Derbyでは列の削除はできません。", press(t, "列削除").get(1));
        // The grid still lists three columns, and the data in the added column is kept.
        assertEquals(3, t.TableModel1.getRowCount());
        assertEquals("東倉庫", value("select \"倉庫\" from \"在庫\""));

        Dialog_update r = opens(t, "名前変更", Dialog_update.class);
        type(r.uf, "新しいテーブル名", "倉庫在庫");
        press(r, "変更");
        // After the rename, the same data is read under the new table name.
        assertEquals("東倉庫", value("select \"倉庫\" from \"倉庫在庫\""));

        select(t, "UserDB", "APP", "倉庫在庫");
        assertEquals("テーブルを削除しました。", press(t, "テーブル削除").get(1));
        assertTrue(tables(), !tables().contains("倉庫在庫"));
    }

    static String ini(String section, String key) {
        return new IniFile("sysgen.ini").get(section, key);
    }

    /**
     * Polls up to 50 times, 100 ms apart, for about five seconds, and does not fail if the
     * condition stays false. The empty edt task then lets events queued before it run first, and
     * the caller asserts after that.
     */
    static void waitFor(java.util.function.BooleanSupplier ok) throws Exception {
        for (int i = 0; i < 50 && !ok.getAsBoolean(); i++) Thread.sleep(100);
        edt(() -> { });
    }

    @Test
    public void editRecordsWithSearch() throws Exception {
        FDbTool t = openTool();
        select(t, "UserDB", "APP", "member");
        Dialog_input e = opens(t, "データ編集", Dialog_input.class);
        // The edit dialog opens listing all three member rows.
        assertEquals(3, e.TableModel1.getRowCount());
        Dialog_findset f = opens(e, "検索", Dialog_findset.class);
        type(f.uf, "名前", "佐藤");
        press(f, "設定");
        // The filtered grid is waited for, not read at once, until one row remains; column 2 holds
        // the name.
        waitFor(() -> e.TableModel1.getRowCount() == 1);
        assertEquals("佐藤花子", e.TableModel1.getValueAt(0, 2));

        javax.swing.JTable grid = find(e, javax.swing.JTable.class, null);
        // Selects the row so the form edits that member; the update writes TEL to NO 2.
        edt(() -> grid.setRowSelectionInterval(0, 0));
        type(e.uf, "TEL", "06-0000-0000");
        press(e, "更新");
        assertEquals("06-0000-0000", value("select \"TEL\" from \"member\" where \"NO\"=2"));

        // The name is stored with SQL's doubled quote and then searched with a plain single quote.
        // The row must still come back, so the search has to cope with the quote in the value.
        sql("update \"member\" set \"名前\"='O''Neil商会' where \"NO\"=3");
        Dialog_findset f2 = opens(e, "検索", Dialog_findset.class);
        type(f2.uf, "名前", "O'Neil");
        press(f2, "設定");
        waitFor(() -> "O'Neil商会".equals(e.TableModel1.getValueAt(0, 2)));
        assertEquals("O'Neil商会", e.TableModel1.getValueAt(0, 2));
    }

    @Test
    public void createConnectAndDisconnectDatabases() throws Exception {
        FDbTool t = openTool();
        Dialog_connect c = opens(t, "DB作成", Dialog_connect.class);
        type(c.uf, "DBの種類", "Derby");
        type(c.uf, "識別名", "NewDB");
        press(c, "次へ");
        java.io.File folder = new java.io.File("db").getAbsoluteFile();
        // The DSN field's chooser, driven through FieldHelperTest.refer with the db folder, must
        // be folders-only, and the chosen path ends up in the field.
        assertEquals(javax.swing.JFileChooser.DIRECTORIES_ONLY, FieldHelperTest.refer(c.uf, "DSN", folder));
        waitFor(() -> !field(c.uf, "DSN").getText().isEmpty());
        assertEquals(folder.getPath(), field(c.uf, "DSN").getText());
        type(c.uf, "DSN", "db/newdb");
        press(c, "接続");
        // Connecting appends the new name to Main/UserRDB after a slash. The DSN is stored with
        // ;create=true appended, both in the NewDB ini section and in jsysDB_Connect.
        assertEquals("UserDB/NewDB", ini("Main", "UserRDB"));
        assertEquals("db/newdb;create=true", ini("NewDB", "DSN"));
        assertEquals("db/newdb;create=true", value("select \"DSN\" from \"jsysDB_Connect\" where \"識別名\"='NewDB'"));
        select(t, "NewDB");
        // DDL reports 1:OK. Derby folds the unquoted t1 to T1, so after 再表示 reloads the tree the
        // path uses T1.
        assertEquals(List.of("1:OK"), sqlResult(t, "create table t1 (a int)"));
        press(t, "再表示");
        select(t, "NewDB", "APP", "T1");

        java.io.File acc = new java.io.File("shop.accdb");
        // The old file is deleted so UCanAccess creates a new, empty database; Access identifiers
        // are quoted with brackets.
        acc.delete();
        try (java.sql.Connection a = java.sql.DriverManager.getConnection("jdbc:ucanaccess://" + acc.getAbsolutePath() + ";newdatabaseversion=V2010", "", "");
                java.sql.Statement st = a.createStatement()) {
            st.execute("create table [商品] ([ID] integer primary key, [品名] text(20))");
            st.execute("insert into [商品] values (1, 'りんご')");
        }
        Dialog_connect a = opens(t, "DB接続", Dialog_connect.class);
        type(a.uf, "DBの種類", "Access");
        type(a.uf, "識別名", "Shop");
        press(a, "次へ");
        type(a.uf, "DSN", acc.getAbsolutePath());
        press(a, "接続");
        // The Access tables appear below a DEFAULT schema node, not APP.
        select(t, "Shop", "DEFAULT", "商品");
        assertEquals("品名", t.TableModel1.getValueAt(1, 0));
        assertEquals(List.of("1:りんご"), sqlResult(t, "select [品名] from [商品]"));

        select(t, "NewDB");
        // Disconnecting NewDB removes it from UserRDB and leaves UserDB/Shop.
        press(t, "切断");
        assertEquals("UserDB/Shop", ini("Main", "UserRDB"));
    }

    @Test
    public void addAndMaintainConnections() throws Exception {
        FDbTool t = openTool();
        Dialog_update d = opens(t, "接続追加", Dialog_update.class);
        type(d.uf, "識別名", "ControlDB");
        press(d, "追加");
        assertEquals("UserDB/ControlDB", ini("Main", "UserRDB"));
        // The added ControlDB lists the jsys definition tables under APP.
        select(t, "ControlDB", "APP", "jsys画面_基本");

        Dialog_input m = opens(t, "接続保守", Dialog_input.class);
        assertEquals(1, m.TableModel1.getRowCount());
        javax.swing.JScrollPane below = find(m, javax.swing.JScrollPane.class, null);
        // Every text field of the form must lie below the scroll pane that holds the grid,
        // compared by y coordinate.
        for (javax.swing.JTextField f : m.uf.tx_) assertTrue(f.getY() >= below.getY() + below.getHeight());
        javax.swing.JTable grid = find(m, javax.swing.JTable.class, null);
        edt(() -> grid.setRowSelectionInterval(0, 0));
        type(m.uf, "Password", "secret");
        press(m, "更新");
        press(m, "反映");
        // After the row update and 反映, the password is found in the ini's UserDB section.
        assertEquals("secret", ini("UserDB", "Password"));
    }

    @Test
    public void writeSqlFileAndRunIt() throws Exception {
        FDbTool t = openTool();
        select(t, "UserDB", "APP", "member");
        Dialog_update s = opens(t, "SQL文作成", Dialog_update.class);
        type(s.uf, "出力ファイル", "member.sql");
        type(s.uf, "SQLTYPE", "Derby");
        press(s, "作成");
        List<String> lines = java.nio.file.Files.readAllLines(java.nio.file.Path.of("member.sql"));
        // The file has four lines, the first a CREATE TABLE statement.
        assertEquals(4, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("CREATE TABLE \"member\" ("));

        // The copy renames the table so running it builds member2 next to member; reading NO 3
        // from it shows the inserts ran too.
        java.nio.file.Files.write(java.nio.file.Path.of("member2.sql"),
                String.join("\n", lines).replace("\"member\"", "\"member2\"").getBytes("UTF-8"));
        select(t, "UserDB");
        Dialog_update r = opens(t, "SQLファイル実行", Dialog_update.class);
        type(r.uf, "入力ファイル", "member2.sql");
        press(r, "実行");
        assertEquals("株式会社サンプル", value("select \"名前\" from \"member2\" where \"NO\"=3"));
    }

    @Test
    public void csvOutAndImport() throws Exception {
        FDbTool t = openTool();
        select(t, "UserDB", "APP", "member");
        Dialog_update o = opens(t, "CSV出力", Dialog_update.class);
        type(o.uf, "出力ファイル", "member.csv");
        press(o, "出力");
        assertEquals(4, java.nio.file.Files.readAllLines(java.nio.file.Path.of("member.csv")).size());

        // member is emptied first, so the count of 3 can only come from the CSV.
        sql("delete from \"member\"");
        Dialog_update i = opens(t, "CSV入力", Dialog_update.class);
        type(i.uf, "入力ファイル", "member.csv");
        press(i, "入力");
        assertEquals("3", value("select count(*) from \"member\""));
        assertEquals("佐藤花子", value("select \"名前\" from \"member\" where \"NO\"=2"));
    }
}
