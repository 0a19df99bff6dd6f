/*
 * Checks the display-order screen, the select-all and select-none buttons, and the buttons that
 * filter by name. The tests drive these through the member list, the operation log and a sub-menu
 * screen. Sort settings are set by field position through typeAt, then read back from the screen,
 * and the result is checked against the order of rows in the list. The selection tests check both
 * the member table and the list, and the name filter checks the text it builds and the rows it
 * leaves.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Display order (dispset, dispset_clear, disp_sort), selectall_yes / selectall_no and proc_sel1. */
public class SortAndSelectTest extends SysgenTestBase {

    /**
     * Sets a form field by its position, for screens whose fields the test does not look up by
     * column name.
     */
    static void typeAt(FInput f, int i, String text) throws Exception {
        edt(() -> f.uf.tx_[i].setText(text));
    }

    @Test
    public void dispsetSortsTheListAndIsClearedAgain() throws Exception {
        FInput list = MemberInputTest.openMembers();
        MemberInputTest.type(list, "名前", "山田");
        FInput sort = SearchTest.open(list, "表示順", "会員 表示順");
        // Opening the display-order screen stores none of the list's fields as sort items.
        assertEquals("the list's fields are no sort items", "0", value("select count(*) from \"jsys検索条件_ソート項目\" where \"定義名\"='Fmember'"));
        typeAt(sort, 0, "名前");
        // Field 5 holds the direction that goes with the first sort item in field 0.
        typeAt(sort, 5, "降順");
        list = SearchTest.open(sort, "設定", "会員一覧");
        // Sorting by name in descending order puts member 3 in the first row and member 2 in the
        // third.
        assertEquals("3", list.TableModel1.getValueAt(0, 1));
        assertEquals("2", list.TableModel1.getValueAt(2, 1));

        sort = SearchTest.open(list, "表示順", "会員 表示順");
        // Reopening the screen shows the stored item and direction again.
        assertEquals("名前", sort.uf.tx_[0].getText());
        assertEquals("降順", sort.uf.tx_[5].getText());
        press(sort, "クリア");
        assertEquals("", sort.uf.tx_[0].getText());
        list = SearchTest.open(sort, "戻る", "会員一覧");
        // After clearing and going back, member 1 is first again.
        assertEquals("1", list.TableModel1.getValueAt(0, 1));
    }

    @Test
    public void dispSortOrdersTheLogByDate() throws Exception {
        press(SearchTest.openSubMenu(), "操作ログ");
        FInput log = frame(FInput.class);
        press(log, "日付昇順");
        // The log's contents depend on what earlier steps recorded, so the first ID is compared
        // with the table's minimum and maximum rather than with a fixed value.
        assertEquals(value("select min(\"ID\") from \"jsysProcLog\""), log.TableModel1.getValueAt(0, 0));
        press(log, "日付降順");
        assertEquals(value("select max(\"ID\") from \"jsysProcLog\""), log.TableModel1.getValueAt(0, 0));
    }

    @Test
    public void selectAllAndNone() throws Exception {
        FInput list = MemberInputTest.openMembers();
        press(list, "全解除");
        // Both the member table and the list's first column show the change.
        assertEquals("3", value("select count(*) from \"member\" where \"選択\"='0'"));
        assertEquals("0", list.TableModel1.getValueAt(2, 0));
        press(list, "全選択");
        assertEquals("3", value("select count(*) from \"member\" where \"選択\"='1'"));
    }

    @Test
    public void procSel1AppendsTheTitleAndFilters() throws Exception {
        press(SearchTest.openSubMenu(), "名前で絞込");
        FInput f = frame(FInput.class);
        // Each button appends its own label to the name field and filters again, so 山 then 田 gives
        // 山田 and one row.
        press(f, "山");
        press(f, "田");
        assertEquals("山田", field(f.uf, "名前").getText());
        assertEquals(1, f.TableModel1.getRowCount());
        press(f, "佐");
        assertEquals(0, f.TableModel1.getRowCount());
        press(f, "クリア");
        assertEquals("", field(f.uf, "名前").getText());
        // Clearing empties the field and restores all three rows.
        assertEquals(3, f.TableModel1.getRowCount());
    }
}
