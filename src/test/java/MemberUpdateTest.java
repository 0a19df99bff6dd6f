/*
 * These tests drive the member list's single-record form through adding, updating, deleting,
 * clearing and going back. Each test opens the list with MemberInputTest.openMembers and presses
 * one of its buttons to get an FUpdate frame. It edits fields through the form's uf and presses a
 * form button. It then reads the member table back with value queries and checks the list frame
 * that comes back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

/** The UPDATE screen Fmember_update, opened from Fmember by update_add / update_update / update_delete. */
public class MemberUpdateTest extends SysgenTestBase {

    @Test
    public void addFromAnEmptyForm() throws Exception {
        FInput list = MemberInputTest.openMembers();
        press(list, "単票登録");
        FUpdate form = frame(FUpdate.class);
        // The add form opens with every field blank, including 名前.
        assertEquals("", field(form.uf, "名前").getText());

        // press returns the messages the action showed. With 名前 empty, 登録 yields exactly one error
        // and inserts nothing, so the later insert is still the fourth member.
        assertEquals(List.of("必須項目に誤りがあります。"), press(form, "登録"));
        edt(() -> field(form.uf, "名前").setText("伊藤三郎"));
        press(form, "登録");
        assertEquals("伊藤三郎", value("select \"名前\" from \"member\" where \"NO\"=4"));
        // 種類 is never typed, so 個別 is the value the form gives a new record by default.
        assertEquals("個別", value("select \"種類\" from \"member\" where \"NO\"=4"));
        FInput back = frame(FInput.class);
        // The list that comes back is reloaded from the database: the three fixture members plus
        // the new one make 4 rows.
        assertEquals(4, back.TableModel1.getRowCount());
    }

    @Test
    public void updateAndDeleteTheSelectedRecord() throws Exception {
        FInput list = MemberInputTest.openMembers();
        // Row 1 of the list holds member NO 1, since the form shows its name and the TEL edit
        // lands on NO=1.
        MemberInputTest.select(list, 1);
        press(list, "単票更新");
        FUpdate form = frame(FUpdate.class);
        assertEquals("山田太郎", field(form.uf, "名前").getText());
        edt(() -> field(form.uf, "TEL").setText("03-0000-0000"));
        press(form, "更新");
        assertEquals("03-0000-0000", value("select \"TEL\" from \"member\" where \"NO\"=1"));
        // 更新日 is stamped with today's date at midnight. TODAY uses slashes, while the timestamp
        // text uses dashes and a .0 fraction, so yyyy/mm/dd becomes yyyy-mm-dd 00:00:00.0.
        assertEquals(MemberInputTest.TODAY.replace('/', '-') + " 00:00:00.0", value("select \"更新日\" from \"member\" where \"NO\"=1"));
        FInput back = frame(FInput.class);
        assertTrue(back.TableModel1.getDataVector().toString().contains("03-0000-0000"));

        MemberInputTest.select(back, 2);
        press(back, "単票削除");
        FUpdate del = frame(FUpdate.class);
        assertEquals("佐藤花子", field(del.uf, "名前").getText());
        // 削除 shows one message and removes NO 2, so the list drops from 3 rows to 2.
        assertEquals(1, press(del, "削除").size());
        assertNull(value("select \"名前\" from \"member\" where \"NO\"=2"));
        assertEquals(2, frame(FInput.class).TableModel1.getRowCount());
    }

    @Test
    public void clearCancelAndBack() throws Exception {
        FInput list = MemberInputTest.openMembers();
        MemberInputTest.select(list, 1);
        press(list, "単票更新");
        FUpdate form = frame(FUpdate.class);
        // クリア blanks the fields of an update form that was filled from a record.
        press(form, "クリア");
        assertEquals("", field(form.uf, "名前").getText());
        press(form, "戻る");
        assertFalse(form.isShowing());
        FInput back = frame(FInput.class);

        press(back, "単票登録");
        FUpdate again = frame(FUpdate.class);
        // find returns null when no button carries the label, so the add form has no 取消 button.
        assertNull("cancel is shipped on the dialogs only", find(again, javax.swing.AbstractButton.class, "取消"));
        press(again, "戻る");
        assertFalse(again.isShowing());
        assertTrue(showing(FInput.class));
        // Clearing and leaving with 戻る wrote nothing, so NO 1 keeps its name.
        assertEquals("山田太郎", value("select \"名前\" from \"member\" where \"NO\"=1"));
    }
}
