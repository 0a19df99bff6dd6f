/*
 * Exercises the export and import screens, reached from the main menu and from the member list. It
 * checks the CSV, XLS and SQL text files they write, using POI and plain line reads, and compares
 * table contents before and after. Known output files are deleted before each test, so any file
 * found was written by that test. Screens are driven by selecting a grid row by its setting ID and
 * pressing a button; press returns every message shown, including the confirmation prompts. rows
 * turns a query into pipe-separated lines, so whole tables compare as one string.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import javax.swing.JTable;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;

/** Export and import screens (搬出・搬入 on the main menu, 搬出 / 搬入 on the member list), definition files, SQL files. */
public class ExportImportTest extends SysgenTestBase {
    /**
     * Member columns in NO order; comparing this query before and after a round trip shows the
     * columns were restored.
     */
    static final String MEMBERS = "select \"NO\", \"名前\", \"TEL\", \"住所２\", \"種類\", \"加入日\" from \"member\" order by \"NO\"";

    @Before
    public void noFilesYet() {
        for (String n : new String[] {"member.csv", "member.xls", "member_find.csv", "member_sel.xls", "def_Fmember.xls", "bad.csv", "member_sql.txt", "郵便番号_sql.txt", "drop.txt", "create.txt"}) {
            new File(n).delete();
        }
    }

    /** Selects the grid row whose cell in this column holds the value. */
    static void select(FInput f, int col, String v) throws Exception {
        // Selects the last row whose cell equals v; if no row matches, the selection stays as it
        // was.
        JTable t = find(f, JTable.class, null);
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) if (v.equals(t.getValueAt(r, col))) t.setRowSelectionInterval(r, r);
        });
    }

    static String rows(String sql) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Each value is followed by '|' and each row by a newline. A null value appears as null|,
        // e.g. "3|2|キー項目に値がない|NO|".
        try (java.sql.Connection c = db(); java.sql.ResultSet rs = c.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) sb.append(rs.getString(i)).append('|');
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    static List<String> lines(String file) throws Exception {
        return Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
    }

    static HSSFWorkbook book(String file) throws Exception {
        // The workbook is read fully into memory, so the stream can close on return.
        try (FileInputStream in = new FileInputStream(file)) {
            return new HSSFWorkbook(in);
        }
    }

    @Test
    public void exportOutWritesCsvAndXlsThatImportInReadsBack() throws Exception {
        String before = rows(MEMBERS);
        FInput f = open(FInput.class, "搬出・搬入", "搬出設定");
        // Column 8 of the export grid holds the setting ID: 2001 writes member.csv, 2002 writes
        // member.xls.
        select(f, 8, "2001");
        assertEquals(List.of("搬出しました。"), press(f, "搬出"));
        List<String> csv = lines("member.csv");
        assertEquals(4, csv.size());
        // Text cells are quoted and numbers are not, e.g. "1",3,"株式会社サンプル", after the 選択 tick
        // column.
        assertTrue(csv.get(0).startsWith("\"選択\",\"NO\",\"名前\""));
        assertTrue(csv.get(3).startsWith("\"1\",3,\"株式会社サンプル\""));

        select(f, 8, "2002");
        press(f, "搬出");
        HSSFWorkbook b = book("member.xls");
        assertEquals("UserDB~member", b.getSheetName(0));
        HSSFSheet s = b.getSheetAt(0);
        // getLastRowNum is zero-based, so 3 means one header row and three data rows.
        assertEquals(3, s.getLastRowNum());
        assertEquals("佐藤花子", s.getRow(2).getCell((short) 2).getStringCellValue());

        sql("delete from \"member\"");
        press(f, "戻る");
        press(frame(FMenu.class), "搬入設定");
        FInput in = frame(FInput.class);
        // On the import screen the setting ID is in column 9. The import restores the emptied
        // table from the XLS.
        select(in, 9, "2002");
        assertEquals(List.of("[ 搬入 ] を本当に実行しますか？", "搬入しました。"), press(in, "搬入"));
        assertEquals(before, rows(MEMBERS));

        // One row is changed and one deleted before the CSV import. Ending equal to the captured
        // state shows the import both overwrote NO 2 and added NO 3 back.
        sql("update \"member\" set \"TEL\"='0' where \"NO\"=2");
        sql("delete from \"member\" where \"NO\"=3");
        select(in, 9, "2001");
        press(in, "搬入");
        assertEquals(before, rows(MEMBERS));
    }

    @Test
    public void exportSortsetStoresTheSortThatExportOutUsesAndClearRemovesIt() throws Exception {
        FInput f = open(FInput.class, "搬出・搬入", "搬入設定", "搬出設定");
        assertEquals("搬出設定", f.getTitle());
        select(f, 8, "2001");
        press(f, "ソート設定");
        FInput s = frame(FInput.class);
        assertEquals("搬出・ソート設定", s.getTitle());
        // Fields 0 and 1 take the sort columns and field 6 the direction of the second one. The
        // stored sort becomes 種類 ASC, NO DESC, and the pattern lets any character stand for the
        // quotes.
        edt(() -> { s.uf.tx_[0].setText("種類"); s.uf.tx_[1].setText("NO"); s.uf.tx_[6].setText("降順"); });
        press(s, "設定");
        assertTrue(value("select \"ソート\" from \"jsys搬出設定\" where ID=2001").matches(".種類. ASC, .NO. DESC"));
        assertEquals("2", value("select count(*) from \"jsys搬出設定_ソート項目\" where \"元ID\"=2001"));

        f = frame(FInput.class);
        select(f, 8, "2001");
        press(f, "搬出");
        List<String> csv = lines("member.csv");
        // Sorting by 種類 ascending, then NO descending, puts the rows in NO order 2, 1, 3.
        assertTrue(csv.get(1).startsWith("\"1\",2,") && csv.get(2).startsWith("\"1\",1,") && csv.get(3).startsWith("\"1\",3,"));

        select(f, 8, "2001");
        press(f, "ソート設定");
        // Clear empties the stored sort, deletes its item rows and blanks the first field.
        press(frame(FInput.class), "クリア");
        assertEquals(null, value("select \"ソート\" from \"jsys搬出設定\" where ID=2001"));
        assertEquals("0", value("select count(*) from \"jsys搬出設定_ソート項目\" where \"元ID\"=2001"));
        assertEquals("", frame(FInput.class).uf.tx_[0].getText());
    }

    @Test
    public void memberExportWritesTheSearchedOrTheTickedMembers() throws Exception {
        // With these definition and search settings, the member list opens showing two members.
        sql("update \"jsys画面_基本\" set \"prm2\"='#' where \"定義名\"='Fmember'");
        sql("insert into \"jsys検索条件\" (\"定義名\", \"条件\") values ('Fmember', '[分類]=@正会員@')");
        FInput m = open(FInput.class, "会員管理");
        assertEquals(2, m.TableModel1.getRowCount());
        // Unticks the second listed row, so one member stays ticked.
        edt(() -> m.TableModel1.setValueAt("0", 1, 0));
        press(m, "搬出");
        FInput f = frame(FInput.class);
        // Setting 2003 writes the listed members (NO 1 and 3) with a header. Setting 2004 below
        // writes only the ticked one, so the sheet holds one data row.
        select(f, 8, "2003");
        press(f, "搬出");
        List<String> csv = lines("member_find.csv");
        assertEquals(3, csv.size());
        assertTrue(csv.get(1).startsWith("\"1\",1,") && csv.get(2).startsWith("\"1\",3,"));

        select(f, 8, "2004");
        press(f, "搬出");
        HSSFSheet s = book("member_sel.xls").getSheetAt(0);
        assertEquals(1, s.getLastRowNum());
        assertEquals("山田太郎", s.getRow(1).getCell((short) 2).getStringCellValue());

    }

    @Test
    public void memberImportLogsTheBadRowsAndMakesAMissingTable() throws Exception {
        // Data lines: a new NO 4, a row with no NO, and a duplicate of NO 1.
        Files.write(new File("bad.csv").toPath(), List.of("\"選択\",\"NO\",\"名前\"", "\"1\",4,\"新井四郎\"", "\"1\",,\"番号なし\"", "\"1\",1,\"重複\""));
        // Two settings read the same file: one into member, one into member_new, which does not
        // exist yet.
        sql("insert into \"jsys搬入設定\" values ('bad.csv', 'CSV', '', 'UserDB~member', 'TITLE', 'ADD', 'NO', '個別', '', 2008), "
                + "('bad.csv', 'CSV', '', 'UserDB~member_new', 'TITLE', 'ADD', 'NO', '個別', '', 2009)");
        FInput f = open(FInput.class, "会員管理", "搬入");
        assertEquals("搬入設定", f.getTitle());
        select(f, 9, "2008");
        assertEquals("搬入エラーがありました。", press(f, "搬入").get(1));
        assertEquals("新井四郎", value("select \"名前\" from \"member\" where \"NO\"=4"));
        assertEquals("山田太郎", value("select \"名前\" from \"member\" where \"NO\"=1"));
        // The imported row also reaches the _member work copy.
        assertEquals("新井四郎", value("select \"名前\" from \"_member\" where \"NO\"=4"));
        assertEquals("3|2|キー項目に値がない|NO|\n4|2|既にレコードがある|NO|\n", rows("select * from \"jsys搬入エラー\" order by 1"));
        press(f, "エラー表示");
        assertEquals(2, frame(FInput.class).TableModel1.getRowCount());
        press(frame(FInput.class), "戻る");

        f = frame(FInput.class);
        select(f, 9, "2009");
        // For a missing table, the prompts are confirm, create table, then the error notice.
        // member_new gets NO 1 and 4 because it had no NO 1 yet, while the row without a NO is
        // still rejected.
        assertEquals(List.of("[ 搬入 ] を本当に実行しますか？", "テーブルが存在しません。作成しますか。", "搬入エラーがありました。"), press(f, "搬入"));
        assertEquals("1|重複|\n4|新井四郎|\n", rows("select \"NO\", \"名前\" from \"member_new\" order by 1"));
    }

    @Test
    public void defWriteOutThenDefReadInRestoresTheDefinitions() throws Exception {
        FInput w = open(FInput.class, "搬出・搬入", "定義書出");
        assertEquals(List.of("本当に書出しますか？", "書出しました。"), press(w, "書出"));
        HSSFWorkbook b = book("def_Fmember.xls");
        // Sheet 1 holds the buttons table, named after its ControlDB connection.
        assertEquals("ControlDB~jsys画面_ボタン", b.getSheetName(1));
        assertEquals("Fmember", b.getSheetAt(0).getRow(1).getCell((short) 0).getStringCellValue());
        String buttons = rows("select * from \"jsys画面_ボタン\" where \"定義名\"='Fmember' order by ID");
        // The sheet's zero-based last row index, under a header row, equals the number of button
        // rows.
        assertEquals(buttons.split("\n").length, b.getSheetAt(1).getLastRowNum());

        // Damages the definition and drops one button, so the read has to restore both.
        sql("update \"jsys画面_基本\" set \"Title\"='x', \"Screen_W\"=1 where \"定義名\"='Fmember'");
        sql("delete from \"jsys画面_ボタン\" where ID=2001");
        press(w, "戻る");
        FInput r = open(FInput.class, "定義読込");
        assertEquals(List.of("本当に読込みますか？", "読込みました。"), press(r, "読込"));
        assertEquals("会員一覧", value("select \"Title\" from \"jsys画面_基本\" where \"定義名\"='Fmember'"));
        assertEquals("1000", value("select \"Screen_W\" from \"jsys画面_基本\" where \"定義名\"='Fmember'"));
        assertEquals(buttons, rows("select * from \"jsys画面_ボタン\" where \"定義名\"='Fmember' order by ID"));
    }

    @Test
    public void createtableWritesTheSqlFilesIntoSqldir() throws Exception {
        FMenu m = open(FMenu.class, "搬出・搬入");
        // The message names the output folder, here the current directory.
        assertEquals(List.of("[ SQLファイル作成 ] を本当に実行しますか？", "." + File.separator + "へファイルを作成しました。"), press(m, "SQLファイル作成"));
        List<String> sql = lines("member_sql.txt");
        assertTrue(sql.get(1).startsWith("CREATE TABLE \"member\" ( 選択 varchar (1) , NO int"));
        assertEquals(5, sql.size());
        assertTrue(sql.get(4).contains("'株式会社サンプル'"));
        assertTrue(lines("郵便番号_sql.txt").get(1).endsWith(");"));
        // drop.txt lists a delete then a drop for each managed table.
        assertEquals(List.of("delete from member", "drop table member", "delete from 郵便番号", "drop table 郵便番号"), lines("drop.txt"));
        assertEquals(List.of("./member_sql.txt", "./郵便番号_sql.txt"), lines("create.txt"));

        // Registers a further table so the SQL files are written for it as well.
        sql("insert into \"jsysテーブル管理\" values ('収支明細', 'SQL')");
        press(m, "SQLファイル作成");
        List<String> ids = new java.util.ArrayList<>();
        for (String l : lines("収支明細_sql.txt").subList(2, 6)) ids.add(l.replaceAll(".* VALUES \\( (\\d+),.*", "$1"));
        assertEquals("each row of a table with an ID column gets its own ID", List.of("1", "2", "3", "4"), ids);
    }
}
