/*
 * Checks that the operation log records actions, filters them by date and is emptied by ログ消去.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The operation log: every action goes to jsysProcLog (ログ出力=ON); findlog filters it by date; log_clear empties it. */
public class ProcLogTest extends SysgenTestBase {

    @Test
    public void actionsAreLoggedFilteredByDateAndCleared() throws Exception {
        press(SearchTest.openSubMenu(), "操作ログ");
        FInput log = frame(FInput.class);
        // Counts come back as strings, so compareTo("1") >= 0 accepts "1" or more and rejects "0".
        assertTrue(value("select count(*) from \"jsysProcLog\" where \"内容\" like 'Fmenu_kensaku Action: log%'").compareTo("1") >= 0);

        FInput find = SearchTest.open(log, "検索", "操作ログ 検索");
        MemberInputTest.type(find, "開始日", "2000/01/01");
        MemberInputTest.type(find, "終了日", "2000/12/31");
        // A date range from a past year matches no log rows.
        log = SearchTest.open(find, "検索", "操作ログ");
        assertEquals(0, log.TableModel1.getRowCount());

        find = SearchTest.open(log, "検索", "操作ログ 検索");
        // Only a start date of today is given; today's actions match.
        MemberInputTest.type(find, "開始日", UComm.getToday());
        log = SearchTest.open(find, "検索", "操作ログ");
        assertTrue(log.TableModel1.getRowCount() > 0);

        press(log, "ログ消去");
        assertEquals("初期化しました。", log.StatMsg.getText());
        assertEquals(0, log.TableModel1.getRowCount());
    }
}
