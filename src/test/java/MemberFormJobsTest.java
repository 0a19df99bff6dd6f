/*
 * Covers copy on the member list and paste on the member form, the postal-code lookup and the
 * history screen. Screens are reached through MemberInputTest.openMembers, and list or form frames
 * are fetched again after each screen change.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

/** copy on the member list and past on the member form (jsysコピー), find_zipcode and history_disp on the form. */
public class MemberFormJobsTest extends SysgenTestBase {

    static void type(FUpdate f, String column, String text) throws Exception {
        edt(() -> field(f.uf, column).setText(text));
    }

    @Test
    public void copyOnTheListPastOnTheForm() throws Exception {
        FInput list = MemberInputTest.openMembers();
        java.awt.Rectangle last = find(list, javax.swing.JButton.class, "コピー").getBounds();
        // The last button must lie within the list's width, so a wrapped row of buttons stays on
        // screen.
        assertTrue("the last button wraps onto the screen", last.x + last.width <= list.getWidth());
        press(list, "単票登録");
        FUpdate form = frame(FUpdate.class);
        press(form, "貼付");
        // Paste before any copy only sets a status message.
        assertEquals("コピーされていません。", form.StatMsg.getText());
        press(form, "戻る");

        // The list is fetched again after the form closes.
        list = frame(FInput.class);
        MemberInputTest.select(list, 2);
        press(list, "コピー");
        assertEquals("コピーしました。", list.StatMsg.getText());
        press(list, "単票登録");
        form = frame(FUpdate.class);
        press(form, "貼付");
        assertEquals("佐藤花子", field(form.uf, "名前").getText());
        // The pasted record still needs a new key, so NO stays editable.
        assertTrue("the add form takes a new NO", field(form.uf, "NO").isEditable());
        type(form, "NO", "9");
        assertEquals(List.of(), press(form, "登録"));
        assertEquals("佐藤花子", MemberInputTest.member(9, "名前"));
        // Paste carries the other columns too, not only the name.
        assertEquals("06-3333-4444", MemberInputTest.member(9, "TEL"));
    }

    @Test
    public void findZipcodeFillsTheAddress() throws Exception {
        press(MemberInputTest.openMembers(), "単票登録");
        FUpdate form = frame(FUpdate.class);
        // An empty postal code is refused before any lookup.
        assertEquals(List.of("郵便番号を入力してください。"), press(form, "郵便番号"));
        type(form, "〒", "999-9999");
        assertEquals(List.of("住所が見つかりませんでした。"), press(form, "郵便番号"));
        type(form, "〒", "530-0001");
        press(form, "郵便番号");
        assertEquals("大阪府大阪市北区", field(form.uf, "住所１").getText());
        assertEquals("梅田", field(form.uf, "住所２").getText());
    }

    @Test
    public void historyDispListsTheRecordsOfTheName() throws Exception {
        FInput list = MemberInputTest.openMembers();
        MemberInputTest.select(list, 1);
        press(list, "単票更新");
        FUpdate form = frame(FUpdate.class);
        // press returns one message while the history screen opens.
        assertEquals(1, press(form, "履歴").size());
        FInput history = frame(FInput.class);
        assertEquals("会員 履歴", history.getTitle());
        assertEquals(1, history.TableModel1.getRowCount());
        assertEquals("2023総会", history.TableModel1.getValueAt(0, 4));
        press(history, "戻る");
        assertFalse(history.isShowing());
        // After 戻る, the form is still available as a frame.
        frame(FUpdate.class);
    }
}
