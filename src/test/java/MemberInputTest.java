/*
 * Covers the member list: the checks applied on add, the defaults filled on save, update, delete,
 * clear, first/last row and back. Each test starts the program with openMembers, selects rows by
 * NO with select, and reads stored values back through member.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import javax.swing.JTable;
import org.junit.Test;

/** The INPUT screen Fmember over member: grid, add with its input checks, update, delete, clear, rows, back. */
public class MemberInputTest extends SysgenTestBase {
    /**
     * TODAY is read once, when the class loads; the tests replace its '/' with '-' and add "
     * 00:00:00.0" to compare it with a stored timestamp.
     */
    static final String TODAY = UComm.getToday();

    static FInput openMembers() throws Exception {
        Start.main(new String[0]);
        press(frame(FMenu.class), "会員管理");
        return frame(FInput.class);
    }

    static void type(FInput f, String column, String text) throws Exception {
        edt(() -> field(f.uf, column).setText(text));
    }

    static void select(FInput f, int no) throws Exception {
        JTable t = find(f, JTable.class, null);
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) {
                // Column 1 of the grid holds NO as text, so it is compared as a String.
                if (String.valueOf(no).equals(t.getValueAt(r, 1))) t.setRowSelectionInterval(r, r);
            }
        });
    }

    static String member(int no, String column) throws Exception {
        // member returns null when no record has that NO, as the check after the delete relies on.
        return value("select \"" + column + "\" from \"member\" where \"NO\"=" + no);
    }

    @Test
    public void addChecksTheInputThenInsertsWithDefaults() throws Exception {
        FInput f = openMembers();
        assertEquals(3, f.TableModel1.getRowCount());

        type(f, "NO", "");
        // Both NO and 名前 are empty here, and the add is refused as a required-field error.
        assertEquals(List.of("必須項目に誤りがあります。"), press(f, "追加"));

        type(f, "名前", "鈴木一郎");
        type(f, "NO", "abc");
        // A non-numeric NO, and below an impossible date, are refused as content errors.
        assertEquals(List.of("データの内容に誤りがあります。"), press(f, "追加"));
        type(f, "NO", "");
        type(f, "加入日", "2024/13/40");
        assertEquals(List.of("データの内容に誤りがあります。"), press(f, "追加"));
        type(f, "加入日", "");
        type(f, "NO", "1");
        // NO 1 already exists, and the three failed adds wrote nothing.
        assertEquals(List.of("キーが重複しています。"), press(f, "追加"));
        assertEquals("3", value("select count(*) from \"member\""));

        type(f, "NO", "");
        type(f, "TEL", "011-222-3333");
        // An empty NO is filled on add; it becomes 4, after the three seeded members.
        assertEquals(List.of(), press(f, "追加"));
        assertEquals("鈴木一郎", member(4, "名前"));
        assertEquals("011-222-3333", member(4, "TEL"));
        // 種類 and 加入日 are filled with their defaults when left empty.
        assertEquals("個別", member(4, "種類"));
        assertEquals(TODAY.replace('/', '-') + " 00:00:00.0", member(4, "加入日"));
        assertEquals(4, f.TableModel1.getRowCount());
        // A successful add clears the form.
        assertEquals("", field(f.uf, "名前").getText());

        type(f, "名前", "高橋次郎");
        type(f, "加入日", "2023/2/1");
        press(f, "追加");
        // The date typed as 2023/2/1 is stored with zero-padded month and day.
        assertEquals("2023-02-01 00:00:00.0", member(5, "加入日"));
    }

    @Test
    public void updateDeleteClearRowsAndBack() throws Exception {
        sql("update \"member\" set \"備考\"='会報不要' where \"NO\"=3");
        FInput f = openMembers();
        select(f, 2);
        assertEquals("佐藤花子", field(f.uf, "名前").getText());
        type(f, "TEL", "06-9999-0000");
        type(f, "加入日", "");
        assertEquals(List.of(), press(f, "更新"));
        assertEquals("06-9999-0000", member(2, "TEL"));
        assertEquals("佐藤花子", member(2, "名前"));
        // An 加入日 emptied before an update is filled with today again.
        assertEquals(TODAY.replace('/', '-') + " 00:00:00.0", member(2, "加入日"));

        select(f, 3);
        type(f, "TEL", "052-000-1111");
        assertEquals(List.of(), press(f, "更新"));
        assertEquals("052-000-1111", member(3, "TEL"));
        // Columns that were not typed keep their stored values after an update.
        assertEquals("名駅ビル5F", member(3, "住所２"));
        assertEquals("会報不要", member(3, "備考"));

        select(f, 3);
        List<String> asked = press(f, "削除");
        assertEquals(1, asked.size());
        assertNull(member(3, "名前"));
        // The delete reports one message and removes both the record and its grid row.
        assertEquals(2, f.TableModel1.getRowCount());

        select(f, 1);
        press(f, "クリア");
        assertEquals("", field(f.uf, "名前").getText());

        JTable t = find(f, JTable.class, null);
        press(f, "最終");
        assertEquals(t.getRowCount() - 1, t.getSelectedRow());
        press(f, "先頭");
        assertEquals(0, t.getSelectedRow());

        press(f, "戻る");
        assertTrue(showing(FMenu.class));
        assertFalse(f.isShowing());
    }
}
