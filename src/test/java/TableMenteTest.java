/*
 * Covers the table-maintenance list, which is reached from the main menu and lists each table
 * together with the database that holds it. The tests select a row by table name and run that
 * row's jobs: editing, writing the SQL for the table, deleting it and redisplaying the list. A
 * further test creates a new database from the list through a file chooser and a connect dialog,
 * then checks what lands in sysgen.ini. Tables made directly through sql() show up only after the
 * list is redisplayed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import org.junit.Test;

/** Table maintenance from the menu: the list of tables of the connected databases (Ftable_mente) and its jobs. */
public class TableMenteTest extends SysgenTestBase {

    /**
     * Starts the program and presses the two menu buttons, using the base class's open.
     */
    static FInput openList() throws Exception {
        return open(FInput.class, "データベース管理", "テーブル保守");
    }

    /**
     * The model's rows printed as nested lists, so a row reads like [member, UserDB] with the
     * table name first.
     */
    static String tables(FInput list) {
        return list.TableModel1.getDataVector().toString();
    }

    /**
     * Selects the row whose first column equals the name; when nothing matches, the selection
     * stays as it was.
     */
    static void select(FInput list, String table) throws Exception {
        JTable t = find(list, JTable.class, null);
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) if (table.equals(t.getValueAt(r, 0))) t.setRowSelectionInterval(r, r);
        });
    }

    @Test
    public void listEditAndExportSql() throws Exception {
        FInput list = openList();
        assertTrue(tables(list), tables(list).contains("[member, UserDB]"));
        select(list, "member");
        press(list, "編集");
        FInput edit = frame(FInput.class);
        assertEquals("Ftable_mente_edit", edit.uf.gDefID);
        assertEquals(3, edit.TableModel1.getRowCount());
        // Writing the SQL shows a single message holding the path of member_sql.txt, built from
        // the current directory.
        assertEquals(List.of("SQL文を作成しました。" + new File(".", "member_sql.txt").getPath()), press(edit, "SQL書出し"));
        List<String> sql = Files.readAllLines(new File("member_sql.txt").toPath());
        // The file starts with the table's CREATE TABLE statement and has four lines in all.
        assertTrue(sql.get(0), sql.get(0).startsWith("CREATE TABLE \"member\" ("));
        assertEquals(4, sql.size());
    }

    @Test
    public void sqlStatementsDeleteTableAndRedisplay() throws Exception {
        // A scratch table, so that the delete below removes none of the seeded tables.
        sql("create table \"作業表\" (\"ID\" integer not null primary key)");
        FInput list = openList();
        select(list, "member");
        Dialog_update d = DbToolTest.opens(list, "SQL文作成", Dialog_update.class);
        DbToolTest.type(d.uf, "出力ファイル", "m.sql");
        DbToolTest.type(d.uf, "SQLTYPE", "Derby");
        press(d, "作成");
        assertTrue(Files.readAllLines(new File("m.sql").toPath()).get(0).startsWith("CREATE TABLE \"member\" ("));

        select(list, "作業表");
        press(list, "テーブル削除");
        // Deleting the table also removes its row from the list at once.
        assertTrue(tables(list), !tables(list).contains("作業表"));
        // Created behind the screen's back, so it shows in the list only after 再表示.
        sql("create table \"新表\" (\"ID\" integer)");
        press(list, "再表示");
        assertTrue(tables(list), tables(list).contains("[新表, UserDB]"));
    }

    @Test
    public void createDatabaseFromTheList() throws Exception {
        FInput list = openList();
        JDialog chooser = DbToolTest.opens(list, "DB作成", JDialog.class);
        JFileChooser fc = find(chooser, JFileChooser.class, null);
        // The chosen file is set and approved in one event-thread call, inside the db folder of
        // the working directory.
        edt(() -> { fc.setSelectedFile(new File("db", "listdb").getAbsoluteFile()); fc.approveSelection(); });
        Dialog_connect c = DbToolTest.opens(list, null, Dialog_connect.class);
        // The connect dialog opens with the chosen path already in its DSN field.
        assertEquals(new File("db", "listdb").getAbsolutePath(), field(c.uf, "DSN").getText());
        DbToolTest.type(c.uf, "DBの種類", "Derby");
        DbToolTest.type(c.uf, "識別名", "ListDB");
        press(c, "次へ");
        press(c, "接続");
        // The new name is appended to UserRDB after UserDB, separated by a slash.
        assertEquals("UserDB/ListDB", new IniFile("sysgen.ini").get("Main", "UserRDB"));
        // The DSN of the new section ends in create=true, so Derby creates the database on first
        // connection.
        assertEquals(new File("db", "listdb").getAbsolutePath() + ";create=true", new IniFile("sysgen.ini").get("ListDB", "DSN"));
    }
}
