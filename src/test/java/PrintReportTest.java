/*
 * These tests cover the Excel report path and the member print-range screen. The @Before
 * reportFolder recreates report/ with the two templates copied from APP and deletes cmd.exe.log,
 * so each test sees one generated workbook and a fresh command log. report opens the Data sheet of
 * the single _member_ workbook, and cell reads a string cell from it. heading adds a 会員名簿 header
 * cell filled from a jsys基本情報 value. The tests check the sheet, Print.ini and the command that was
 * run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;

/** print (Excel report through MakeReport) and member_print / member_print_run. */
public class PrintReportTest extends SysgenTestBase {
    static final File REPORT = new File("report");

    @Before
    public void reportFolder() throws Exception {
        deleteTree(REPORT);
        // The log is read later to see which command was handed to cmd.exe, so the old one must
        // not remain.
        new File("cmd.exe.log").delete();
        REPORT.mkdir();
        for (String f : new String[] {"Print.xls", "様式.xls"}) {
            // REPLACE_EXISTING lets the copy run even if a template is already in place.
            Files.copy(new File(APP, "report/" + f).toPath(), new File(REPORT, f).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The sheet "Data" of the one .xls MakeReport wrote into the report folder. */
    static HSSFSheet report() throws Exception {
        File[] xls = REPORT.listFiles((d, n) -> n.startsWith("_member_") && n.endsWith(".xls"));
        // Exactly one workbook must match; reportFolder clears any from earlier runs.
        assertEquals(1, xls.length);
        try (FileInputStream in = new FileInputStream(xls[0])) {
            return new HSSFWorkbook(in).getSheet("Data");
        }
    }

    static String cell(HSSFSheet s, int r, int c) {
        return s.getRow(r).getCell((short) c).getStringCellValue();
    }

    /** A header cell of 会員名簿 at row 1, column 4: the 値 of jsys基本情報 whose 項目名 is the one given. */
    static void heading(String item) throws Exception {
        // The header is placed at row 1, column 4, counted from 1, and lands at sheet index (0,
        // 3), as the cell read at (0, 3) shows.
        sql("insert into \"jsys帳票定義_ヘッド\" (\"帳票名\", \"項目名\", \"選択\", \"表示順序\", \"テーブル名\", \"条件\", \"行番号\", \"列番号\") "
            + "values ('会員名簿', '値', '1', 10, 'UserDB~jsys基本情報', '[項目名]=@" + item + "@', 1, 4)");
    }

    @Test
    public void printWritesTheSheetEditsPrintIniAndHandsTheMacroToWindows() throws Exception {
        // TEL has 選択 '0', so only 名前 and NO are written, in 表示順序 order, and column 2 stays empty.
        sql("insert into \"jsys帳票定義_項目\" (\"帳票名\", \"項目名\", \"選択\", \"表示順序\") values "
            + "('会員名簿', '名前', '1', 10), ('会員名簿', 'NO', '1', 20), ('会員名簿', 'TEL', '0', 30)");
        sql("insert into \"jsys基本情報\" values ('会社名', '会員管理協会', 1)");
        heading("会社名");
        FInput f = DirectPrintTest.openPrintList();
        press(f, "Excel帳票");
        assertEquals("会員名簿を作成しました。", f.StatMsg.getText());
        HSSFSheet s = report();
        assertEquals("名前", cell(s, 0, 0));
        assertEquals("NO", cell(s, 0, 1));
        assertEquals("佐藤花子", cell(s, 2, 0));
        // NO is written as a number: the second data row holds 2.0.
        assertEquals(2.0, s.getRow(2).getCell((short) 1).getNumericCellValue(), 0);
        assertEquals(null, s.getRow(1).getCell((short) 2));
        // The last row index is 3: the heading row plus three members.
        assertEquals(3, s.getLastRowNum());
        assertEquals("会員管理協会", cell(s, 0, 3));

        IniFile ini = new IniFile("report/Print.ini");
        assertEquals("会員名簿", ini.get("Main", "ReportID"));
        assertTrue(ini.get("会員名簿", "InFile").startsWith("report" + File.separator + "_member_"));
        assertEquals("PDF", ini.get("会員名簿", "PrinterName"));
        assertTrue(new String(Files.readAllBytes(new File("cmd.exe.log").toPath()), "UTF-8").contains("cmd.exe /c report/Print.xls"));

        // When the button's arg1 names a report that does not exist, printing stops with a
        // message.
        sql("update \"jsys画面_ボタン\" set \"arg1\"='無い帳票' where \"ID\"=3022");
        press(f, "Excel帳票");
        assertEquals("無い帳票の印刷は中断されました。", f.StatMsg.getText());
    }

    @Test
    public void rowHeightsWithAGapAndAHeadingThatMatchesNoRowStillMakeTheReport() throws Exception {
        // With 属性セット 'Y', row heights apply. Rows 2 and 4 become indexes 1 and 3, row 3 is left as
        // a gap, and a heading that matches no row still lets the report be made.
        sql("update \"jsys帳票定義_基本\" set \"属性セット\"='Y' where \"帳票名\"='会員名簿'");
        sql("insert into \"jsys帳票定義_行\" (\"帳票名\", \"行番号\", \"行高さ\") values ('会員名簿', 2, 30), ('会員名簿', 4, 40)");
        heading("無い項目");
        FInput f = DirectPrintTest.openPrintList();
        press(f, "Excel帳票");
        assertEquals("会員名簿を作成しました。", f.StatMsg.getText());
        HSSFSheet s = report();
        assertEquals(30, s.getRow(1).getHeightInPoints(), 0);
        assertEquals(40, s.getRow(3).getHeightInPoints(), 0);
    }

    @Test
    public void memberPrintRunPrintsTheChosenRangeAndKeepsIt() throws Exception {
        FInput f = DirectPrintTest.openPrintList();
        // Unticks the second member, so the chosen range covers two rows.
        edt(() -> f.TableModel1.setValueAt("0", 1, 0));
        press(f, "範囲指定");
        // The print work table _Print holds all three members, whatever their ticks.
        assertEquals("3", value("select count(*) from \"_Print\""));
        FInput range = frame(FInput.class);
        assertEquals("会員名簿の印刷範囲", range.getTitle());
        edt(() -> field(range.uf, "範囲").setText("選択した範囲"));
        press(range, "印刷");
        assertEquals("会員名簿を作成しました。", range.StatMsg.getText());
        HSSFSheet s = report();
        assertEquals("山田太郎", cell(s, 1, 2));
        assertEquals("株式会社サンプル", cell(s, 2, 2));
        // Only ticked members are printed: two data rows after the heading give a last index of 2.
        assertEquals(2, s.getLastRowNum());
        // The chosen range is saved in jsys画面_記録, and reopening the screen fills it back in.
        assertEquals("選択した範囲", value("select \"値\" from \"jsys画面_記録\" where \"定義名\"='Fmember_print' and \"項目名\"='範囲'"));

        press(range, "戻る");
        press(frame(FInput.class), "範囲指定");
        assertEquals("選択した範囲", field(frame(FInput.class).uf, "範囲").getText());
    }
}
