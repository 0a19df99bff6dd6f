/*
 * Starts the application from its main menu and drives the accounting and maintenance submenu and
 * the main menu's member button. It checks screen titles, grid row counts and the definition and
 * data tables the jobs write. menu opens the submenu and sets its year and month combos, and the
 * stored month values show the jobs read them. last picks the final message a press produced.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import org.junit.Test;

/** The jobs of the menu 会計・保守 (Fmenu_kaikei, reached from the main menu) and the main menu's member button. */
public class MenuJobsTest extends SysgenTestBase {

    /** The main menu's 会計・保守 menu, with the year/month combos set to this month. */
    static FMenu menu(String yyyy, String m) throws Exception {
        // Each call starts the application again and reaches the submenu from the main menu.
        Start.main(new String[0]);
        press(frame(FMenu.class), "会計・保守");
        FMenu menu = frame(FMenu.class);
        assertEquals("会計・保守メニュー", menu.getTitle());
        edt(() -> { menu.cb_yy.setSelectedItem(yyyy); menu.cb_mm.setSelectedItem(m); });
        return menu;
    }

    static String last(java.util.List<String> messages) {
        return messages.get(messages.size() - 1);
    }

    /**
     * Asserts the front FInput has the expected title before counting its rows.
     */
    static int rows(Class<FInput> c, String title) throws Exception {
        FInput f = frame(c);
        assertEquals(title, f.getTitle());
        return f.TableModel1.getRowCount();
    }

    @Test
    public void memberButtonListsMembersFromAWorkCopyThatKeepsTheTicks() throws Exception {
        Start.main(new String[0]);
        press(frame(FMenu.class), "会員管理");
        FInput list = frame(FInput.class);
        // Opening the list fills the _member work copy with all three members.
        assertEquals("3", value("select count(*) from \"_member\""));
        // Unticks the first row; moving to the last record carries the tick into _member, so NO 1
        // reads 0 while NO 2 keeps 1.
        edt(() -> list.TableModel1.setValueAt("0", 0, 0));
        press(list, "最終");
        assertEquals("0", value("select \"選択\" from \"_member\" where \"NO\"=1"));
        assertEquals("1", value("select \"選択\" from \"_member\" where \"NO\"=2"));
    }

    @Test
    public void inputAndMonthlyListShowTheChosenMonth() throws Exception {
        press(menu("2024", "1"), "収支入力");
        assertEquals(2, rows(FInput.class, "収支入力"));
        // For year 2024 and month 1 the month is stored as 202401: prefixed as 処理月=202401 in
        // Finput2, and bare in the submenu's own prm2.
        assertEquals("処理月=202401", value("select \"prm2\" from \"jsys画面_基本\" where \"定義名\"='Finput2'"));
        assertEquals("202401", value("select \"prm2\" from \"jsys画面_基本\" where \"定義名\"='Fmenu_kaikei'"));
        press(frame(FInput.class), "戻る");

        FMenu back = frame(FMenu.class);
        assertEquals("1", back.cb_mm.getSelectedItem());
        edt(() -> back.cb_mm.setSelectedItem("3"));
        press(back, "月次一覧");
        // March has no rows, so the monthly list is empty.
        assertEquals("a month with no rows", 0, rows(FInput.class, "月次一覧"));
    }

    @Test
    public void yearlyTotalsSumEachMonthOfTheYear() throws Exception {
        // A 1999 row is inserted first; three rows remain afterwards, so the table is rebuilt for
        // the chosen year only.
        sql("insert into \"年次集計\" values ('1999/1', 1)");
        press(menu("2024", "1"), "年次集計");
        FMenu year = frame(FMenu.class);
        assertEquals("年次処理", year.getTitle());
        edt(() -> year.cb_yy.setSelectedItem("2024"));
        press(year, "年次集計");
        assertEquals(3, rows(FInput.class, "年次集計"));
        assertEquals("3", value("select count(*) from \"年次集計\""));
        assertEquals("10000", value("select \"金額\" from \"年次集計\" where \"年月\"='2024/1'"));
        // The totals are signed: 2024/1 sums to 10000 and 2024/4 to -8000.
        assertEquals("-8000", value("select \"金額\" from \"年次集計\" where \"年月\"='2024/4'"));
    }

    @Test
    public void maintenanceAndSelectionScreensLimitTheMembers() throws Exception {
        // Clears 分類 for NO 3, so exactly one member lacks it and the stored condition is [分類] is
        // null.
        sql("update \"member\" set \"分類\"=null where \"NO\"=3");
        press(menu("2024", "1"), "分類なし会員の保守");
        assertEquals(1, rows(FInput.class, "会員一覧（抽出）"));
        assertEquals("[分類] is null", value("select \"条件\" from \"jsys検索条件\" where \"定義名\"='Fmember2'"));
        press(frame(FInput.class), "戻る");

        press(frame(FMenu.class), "個別会員一覧");
        assertEquals(2, rows(FInput.class, "会員一覧（抽出）"));
        assertEquals("種類=@個別@", value("select \"prm2\" from \"jsys画面_基本\" where \"定義名\"='Fmember2'"));
        press(frame(FInput.class), "戻る");

        // With the return screen cleared, opening the print list sets it back to Fmenu_kaikei.
        sql("update \"jsys画面_基本\" set \"戻り画面定義名\"=null where \"定義名\"='Fmember2'");
        press(frame(FMenu.class), "個別会員印刷");
        assertEquals(2, rows(FInput.class, "会員一覧（抽出）"));
        assertEquals("Fmenu_kaikei", value("select \"戻り画面定義名\" from \"jsys画面_基本\" where \"定義名\"='Fmember2'"));
        press(frame(FInput.class), "戻る");

        press(frame(FMenu.class), "印刷");
        assertTrue(showing(FPrint.class));
        assertFalse(showing(FMenu.class));
    }

    @Test
    public void backReturnsToTheMainMenu() throws Exception {
        press(menu("2024", "1"), "戻る");
        assertEquals("会員管理 メインメニュー", frame(FMenu.class).getTitle());
    }

    @Test
    public void systemResetShutsTheDatabaseDown() throws Exception {
        FMenu menu = menu("2024", "1");
        // The connection is taken before the reset. The reset closes it and leaves the data at
        // three members.
        Connection c = db();
        assertEquals("出荷時状態に戻しました。", last(press(menu, "再接続（初期化）")));
        assertTrue(c.isClosed());
        assertEquals("3", value("select count(*) from \"member\""));
    }

    @Test
    public void backupCopiesTheSourceFolderAndListsItsFiles() throws Exception {
        deleteTree(new File("backup"));
        FMenu menu = menu("2024", "1");
        // Copies the source folder and logs each file as type FILE in jsysBackupLog.
        assertEquals("バックアップが終了しました。( backup )", last(press(menu, "バックアップ")));
        assertTrue(new File("backup/sysgen/service.properties").isFile());
        assertEquals("FILE", value("select \"TYPE\" from \"jsysBackupLog\" where \"入力ファイル名\"='db/sysgen/service.properties'"));

        // A stale file in the old copy must be gone after the next backup.
        assertTrue(new File("backup/stale").createNewFile());
        assertEquals("バックアップが終了しました。( backup )", last(press(menu, "バックアップ")));
        assertFalse("the old copy is removed first", new File("backup/stale").exists());
        assertTrue(new File("backup/sysgen/service.properties").isFile());

        // a file in the source folder that cannot be read: reading /proc/self/mem at its start fails
        java.nio.file.Path unreadable = java.nio.file.Files.createSymbolicLink(new File("db/unreadable").toPath(), new File("/proc/self/mem").toPath());
        // The failure message ends with the path of the file that could not be copied.
        assertEquals("ファイルのコピーに失敗しました。 db/unreadable", last(press(menu, "バックアップ")));
        java.nio.file.Files.delete(unreadable);

        // With a missing source folder, no backup folder is made and nothing is logged.
        sql("update \"jsysその他設定\" set \"値\"='no-such-folder' where \"項目名\"='バックアップ元'");
        deleteTree(new File("backup"));
        assertEquals("ファイルが存在しません。", last(press(menu, "バックアップ")));
        assertFalse(new File("backup").exists());
        assertNull(value("select \"ID\" from \"jsysBackupLog\" where \"入力ファイル名\" like 'no-such-folder%'"));
    }
}
