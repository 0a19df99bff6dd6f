/*
 * Covers the input aids of the 会費 screen, which openKaihi reaches through the sub-menu. col turns
 * a column name into its position in uf.gTanpyou_ColName, and that position indexes the per-field
 * arrays cb_, dcb_mm, dcb_dd and ref_. The tests set combos, date parts and file choosers, then
 * check the text fields, the stored defaults after a save and the totals in the grid.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** The field helpers of the 会費 screen: combos, date combos, reference buttons, 省略値 defaults and the totals row. */
public class FieldHelperTest extends SysgenTestBase {

    static FInput openKaihi() throws Exception {
        press(SearchTest.openSubMenu(), "会費（入力補助・ダイアログ）");
        return frame(FInput.class);
    }

    static int col(CUFrame uf, String column) {
        // indexOf returns -1 for an unknown column, which makes the array lookups that use it
        // throw.
        return java.util.Arrays.asList(uf.gTanpyou_ColName).indexOf(column);
    }

    /** Presses the reference button of the field, picks the file in the chooser and returns the chooser's selection mode. */
    static int refer(CUFrame uf, String column, File pick) throws Exception {
        // The click is queued because the file chooser is shown in a modal dialog.
        SwingUtilities.invokeLater(() -> uf.ref_[col(uf, column)].doClick(0));
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                // The chooser is searched for inside any showing JDialog.
                JFileChooser c = w instanceof JDialog && w.isShowing() ? find((JDialog) w, JFileChooser.class, null) : null;
                if (c != null) {
                    // The selection mode is read before approveSelection closes the chooser.
                    int mode = c.getFileSelectionMode();
                    edt(() -> { c.setSelectedFile(pick); c.approveSelection(); });
                    // The empty task lets the field update queued by the approval run before the
                    // caller checks the field.
                    edt(() -> { });
                    return mode;
                }
            }
        }
        // -1 means no chooser appeared within about ten seconds; the callers here ignore it, so
        // such a failure shows up only in the field assertion.
        return -1;
    }

    @Test
    public void combosDatesReferencesDefaultsAndTotals() throws Exception {
        FInput f = openKaihi();
        assertEquals(3, f.TableModel1.getRowCount());
        // The last row holds the 4000 total.
        assertEquals("4000", f.TableModel1.getValueAt(2, 4));

        CUFrame uf = f.uf;
        edt(() -> uf.cb_[col(uf, "区分")].setSelectedItem("入会金"));
        assertEquals("入会金", field(uf, "区分").getText());
        edt(() -> uf.cb_[col(uf, "NO")].setSelectedItem("2"));
        assertEquals("2", field(uf, "NO").getText());
        // The date field starts at today, built from the three UComm parts.
        assertEquals(UComm.getToday_yy() + "/" + UComm.getToday_mm() + "/" + UComm.getToday_dd(), field(uf, "日付").getText());
        edt(() -> uf.dcb_mm[col(uf, "日付")].setSelectedItem("1"));
        edt(() -> uf.dcb_dd[col(uf, "日付")].setSelectedItem("15"));
        // Choosing month 1 and day 15 rebuilds the text while keeping the current year.
        assertEquals(UComm.getToday_yy() + "/1/15", field(uf, "日付").getText());
        refer(uf, "ファイル", new File("sysgen.ini").getAbsoluteFile());
        assertEquals(new File("sysgen.ini").getAbsolutePath(), field(uf, "ファイル").getText());
        refer(uf, "フォルダ", new File("db").getAbsoluteFile());
        assertEquals(new File("db").getAbsolutePath(), field(uf, "フォルダ").getText());

        // 金額 is still empty at this point, so the add is refused.
        assertEquals(List.of("必須項目に誤りがあります。"), press(f, "追加"));
        MemberInputTest.type(f, "金額", "500");
        MemberInputTest.type(f, "NO", "");
        // With 金額 set and NO cleared, the add succeeds without a message.
        assertEquals(List.of(), press(f, "追加"));
        // The empty NO is filled with 1 and 領収番号 with 4 on save.
        assertEquals("1", value("select \"NO\" from \"会費\" where \"ID\"=4"));
        assertEquals("4", value("select \"領収番号\" from \"会費\" where \"ID\"=4"));
        assertTrue(value("select \"日付\" from \"会費\" where \"ID\"=4").endsWith("-01-15 00:00:00.0"));
        // The total rises from 4000 by the added 500, to 4500.
        assertEquals("4500", f.TableModel1.getValueAt(3, 4));
    }

    @Test
    public void anUpdateFillsTheDefaultsOfTheRowsWhereTheyAreEmpty() throws Exception {
        // The inserted record has only ID 9 and 金額, so its other columns are empty.
        sql("insert into \"会費\" (\"ID\", \"金額\") values (9, 100)");
        FInput f = openKaihi();
        DialogTest.selectRow(f, 0);
        MemberInputTest.type(f, "金額", "3100");
        assertEquals(List.of(), press(f, "更新"));
        // An update of row 0 also fills the empty defaults of record 9.
        assertEquals("1", value("select \"NO\" from \"会費\" where \"ID\"=9"));
        assertEquals("4", value("select \"領収番号\" from \"会費\" where \"ID\"=9"));
        // Record 3 already had a receipt number, so it is left unchanged.
        assertEquals("another member's receipt keeps its number", "3", value("select \"領収番号\" from \"会費\" where \"ID\"=3"));
    }

    @Test
    public void theAddFormFillsItsDefaultsBeforeInput() throws Exception {
        press(openKaihi(), "単票登録");
        FUpdate form = frame(FUpdate.class);
        // The add form shows its default values before any input.
        assertEquals("年会費", field(form.uf, "区分").getText());
        assertEquals("3000", field(form.uf, "金額").getText());
        edt(() -> field(form.uf, "NO").setText("2"));
        press(form, "登録");
        assertEquals("3000", value("select \"金額\" from \"会費\" where \"ID\"=4"));
        assertEquals("4", value("select \"領収番号\" from \"会費\" where \"ID\"=4"));
        assertEquals("会費（会員NO=1）", frame(FInput.class).getTitle());
    }

    @Test
    public void everytimeSetsTheColumnAtEverySaveOfTheList() throws Exception {
        FInput list = MemberInputTest.openMembers();
        MemberInputTest.select(list, 2);
        MemberInputTest.type(list, "TEL", "06-0000-1111");
        assertEquals(List.of(), press(list, "更新"));
        assertEquals(MemberInputTest.TODAY.replace('/', '-') + " 00:00:00.0", MemberInputTest.member(2, "更新日"));
        // Member 3 was not saved, so its 更新日 keeps its seeded value.
        assertEquals("2024-06-15 00:00:00.0", MemberInputTest.member(3, "更新日"));
    }
}
