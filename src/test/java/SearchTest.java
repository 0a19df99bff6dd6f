/*
 * Drives the member search screens through the program's own windows and checks the rows that each
 * condition leaves in the member list. Each step presses a labelled button, then waits for the
 * next FInput and checks its title, so a wrong screen fails at once. The first test goes from the
 * sub menu's general search to the list. The second test goes back and forth between the member
 * list and the member search screen. It checks that each search keeps its conditions for the next
 * visit, and that the clear button removes them, so the full list of three seeded members comes
 * back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

/** Search screens: find_ippan (Ffind_ippan), find on Ffindset_member, findset_clear. */
public class SearchTest extends SysgenTestBase {

    /**
     * Starts the program, presses the main-menu button and checks the title, so the FMenu that
     * frame returns is the sub menu and not the main menu.
     */
    static FMenu openSubMenu() throws Exception {
        Start.main(new String[0]);
        press(frame(FMenu.class), "検索・ログ・画面定義");
        FMenu sub = frame(FMenu.class);
        assertEquals("検索・ログ・画面定義 メニュー", sub.getTitle());
        return sub;
    }

    /**
     * Presses a button on one screen and waits for the FInput it opens; the title check catches
     * frame returning some other showing FInput.
     */
    static FInput open(FInput from, String button, String title) throws Exception {
        press(from, button);
        FInput f = frame(FInput.class);
        assertEquals(title, f.getTitle());
        return f;
    }

    @Test
    public void findIppanBuildsTheConditionFromTheFields() throws Exception {
        press(openSubMenu(), "一般検索");
        FInput find = frame(FInput.class);
        MemberInputTest.type(find, "名前", "山");
        FInput list = open(find, "検索", "会員一覧");
        assertEquals(1, list.TableModel1.getRowCount());
        assertEquals("山田太郎", list.TableModel1.getValueAt(0, 2));

        // The list's back button lands on a menu that still shows the sub-menu button, so the
        // search screen is reached again with the same two presses.
        press(list, "戻る");
        press(frame(FMenu.class), "検索・ログ・画面定義");
        press(frame(FMenu.class), "一般検索");
        find = frame(FInput.class);
        MemberInputTest.type(find, "種類", "個別");
        MemberInputTest.type(find, "備考", "有り");
        assertEquals(0, open(find, "検索", "会員一覧").TableModel1.getRowCount());
    }

    @Test
    public void findByNoRangeAndHistoryIsStoredAndCleared() throws Exception {
        FInput list = MemberInputTest.openMembers();
        FInput find = open(list, "会員検索", "会員検索");
        // With 2 as the start and 全て as the end, the range leaves two of the three seeded members.
        MemberInputTest.type(find, "NO開始", "2");
        MemberInputTest.type(find, "NO終了", "全て");
        list = open(find, "検索", "会員一覧");
        assertEquals(2, list.TableModel1.getRowCount());

        find = open(list, "会員検索", "会員検索");
        // Reopening the search screen shows the start number of the previous search, so the
        // condition is stored between visits.
        assertEquals("2", field(find.uf, "NO開始").getText());
        MemberInputTest.type(find, "NO開始", "");
        MemberInputTest.type(find, "加入日", "2022/01/01");
        // find is reassigned later, so the lambda needs this effectively final copy.
        FInput f1 = find;
        // Choosing the second radio button turns the date condition into "on or after", which
        // leaves member 3 alone.
        edt(() -> f1.uf.rb_[1].doClick());
        list = open(find, "検索", "会員一覧");
        assertEquals(1, list.TableModel1.getRowCount());
        assertEquals("3", list.TableModel1.getValueAt(0, 1));

        find = open(list, "会員検索", "会員検索");
        assertTrue("以降 stays chosen", find.uf.rb_[1].isSelected());
        MemberInputTest.type(find, "加入日", "");
        MemberInputTest.type(find, "参加履歴", "有り");
        list = open(find, "検索", "会員一覧");
        assertEquals(1, list.TableModel1.getRowCount());
        assertEquals("1", list.TableModel1.getValueAt(0, 1));

        find = open(list, "会員検索", "会員検索");
        // Clearing shows no message box, so press collects an empty list.
        assertEquals(List.of(), press(find, "クリア"));
        assertEquals("", field(find.uf, "参加履歴").getText());
        press(find, "戻る");
        // After clearing and going back, all three members show again, so the stored condition was
        // dropped as well.
        assertEquals(3, frame(FInput.class).TableModel1.getRowCount());
    }
}
