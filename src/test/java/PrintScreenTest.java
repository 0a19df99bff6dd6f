/*
 * These tests make the print screen the main menu by rewriting MainMenu in sysgen.ini before
 * Start.main runs. They then press each of its jobs, check the screen that opens, and go back. The
 * month jobs read FPrint's own year and month combos, as the 会計・保守 menu's jobs do.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

/** The screen TYPE PRINT (FPrint, 'Fprint'): opened by Start when it is the main menu, and its menu jobs. */
public class PrintScreenTest extends SysgenTestBase {

    static FPrint start() throws Exception {
        Path ini = Path.of("sysgen.ini");
        // The replace only takes effect if the ini holds exactly MainMenu=FMainMenu; otherwise
        // FMainMenu opens and the title check fails.
        Files.writeString(ini, Files.readString(ini).replace("MainMenu=FMainMenu", "MainMenu=Fprint"));
        Start.main(new String[0]);
        FPrint p = frame(FPrint.class);
        assertEquals("印刷", p.getTitle());
        return p;
    }

    @Test
    public void itsJobsOpenTheirScreensAndComeBack() throws Exception {
        FPrint p = start();
        // Each pair holds a button label and the title its menu must show.
        String[][] jobs = {{"集計", "集計"}, {"設定", "設定"}, {"月次", "月次処理"}, {"年次", "年次処理"}};
        for (String[] job : jobs) {
            press(frame(FPrint.class), job[0]);
            FMenu m = frame(FMenu.class);
            assertEquals(job[1], m.getTitle());
            press(m, "戻る");
        }
        press(frame(FPrint.class), "会員保守");
        assertEquals("会員一覧（抽出）", frame(FInput.class).getTitle());
        press(frame(FInput.class), "戻る");
        press(frame(FPrint.class), "個別会員一覧");
        assertEquals(2, frame(FInput.class).TableModel1.getRowCount());
        assertEquals("種類=@個別@", value("select \"prm2\" from \"jsys画面_基本\" where \"定義名\"='Fmember2'"));
        press(frame(FInput.class), "戻る");
        press(frame(FPrint.class), "個別会員印刷");
        assertEquals(2, frame(FInput.class).TableModel1.getRowCount());
        // 個別会員印刷 leaves prm2 as "#", while 個別会員一覧 wrote 種類=@個別@; both lists still show 2 rows.
        assertEquals("#", value("select \"prm2\" from \"jsys画面_基本\" where \"定義名\"='Fmember2'"));
        press(frame(FInput.class), "戻る");
        press(frame(FPrint.class), "会員管理");
        assertEquals("会員一覧", frame(FInput.class).getTitle());
        assertEquals("3", value("select count(*) from \"_member\""));
        press(frame(FInput.class), "戻る");
        // Coming back from the member list lands on FPrint again.
        assertEquals("印刷", frame(FPrint.class).getTitle());
        press(frame(FPrint.class), "戻る");
        // 戻る on FPrint opens the 会計・保守 menu even though FPrint was the start screen.
        assertEquals("会計・保守メニュー", frame(FMenu.class).getTitle());
    }

    @Test
    public void backupCopiesTheSourceFolder() throws Exception {
        deleteTree(new File("backup"));
        FPrint p = start();
        assertEquals("バックアップが終了しました。( backup )", MenuJobsTest.last(press(p, "バックアップ")));
        assertTrue(new File("backup/sysgen/service.properties").isFile());
    }

    @Test
    public void itsMonthFeedsInputMonthlyListAndYearlyTotals() throws Exception {
        FPrint p = start();
        // FPrint has the same year and month combos as the menu, and 収支入力 reads them.
        edt(() -> { p.cb_yy.setSelectedItem("2024"); p.cb_mm.setSelectedItem("1"); });
        press(p, "収支入力");
        assertEquals(2, MenuJobsTest.rows(FInput.class, "収支入力"));
        press(frame(FInput.class), "戻る");
        FPrint back = frame(FPrint.class);
        edt(() -> back.cb_mm.setSelectedItem("3"));
        press(back, "月次一覧");
        assertEquals("a month with no rows", 0, MenuJobsTest.rows(FInput.class, "月次一覧"));
        press(frame(FInput.class), "戻る");
        // The monthly list returns to an FMenu, and its 印刷 button reopens FPrint.
        press(frame(FMenu.class), "印刷");
        press(frame(FPrint.class), "年次集計");
        assertEquals(3, MenuJobsTest.rows(FInput.class, "年次集計"));
        // The yearly totals hold three months; month 2 of the year sums to 30000.
        assertEquals("30000", value("select \"金額\" from \"年次集計\" where \"年月\"='2024/2'"));
    }
}
