/*
 * Drives the dialog buttons of the 会費 list from end to end and checks the results both in the
 * database, through value, and in the list's TableModel1. A test first selects a list row, because
 * an update dialog is expected to show that row's values. It then opens a dialog with open, fills
 * fields on the event thread through edt and presses the dialog's buttons. After each close it
 * calls settle, so the dialog is gone and the list has been refreshed before the next assertion
 * runs. The same helpers also serve Dialog_input, which itself opens a Dialog_update.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** The dialog screen types DIALOG (Dialog_update) and DIALOGINPUT (Dialog_input), opened from the 会費 list. */
public class DialogTest extends SysgenTestBase {

    /** Clicks a button that opens a modal dialog and returns the dialog once it shows. */
    static <T extends JDialog> T open(Container c, String label, Class<T> type) throws Exception {
        // b is assigned only once, so the lambda below can capture it.
        AbstractButton b = find(c, AbstractButton.class, label);
        // The click is queued rather than waited for, because the handler that shows a modal
        // dialog does not return until the dialog closes, and waiting on it here would hang the
        // test.
        SwingUtilities.invokeLater(() -> b.doClick(0));
        // Polls at most 100 times, 100 ms apart, so it gives up after roughly ten seconds.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            // Window.getWindows also returns dialogs that were hidden in earlier steps, so only a
            // showing instance of the requested type counts.
            for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) return type.cast(w);
        }
        throw new AssertionError("no dialog " + type.getName());
    }

    /**
     * Finds the first JTable in the container (a null label) and selects one row.
     */
    static void selectRow(Container f, int row) throws Exception {
        JTable t = find(f, JTable.class, null);
        edt(() -> t.setRowSelectionInterval(row, row));
    }

    /**
     * Sleeps 300 ms so the pressed button's work can finish, then sends an empty task through edt
     * so the event queue catches up before the caller checks anything.
     */
    static void settle() throws Exception {
        Thread.sleep(300);
        edt(() -> { });
    }

    @Test
    public void dialogUpdateAddsUpdatesDeletesAndCancels() throws Exception {
        FInput list = FieldHelperTest.openKaihi();
        selectRow(list, 0);
        Dialog_update d = open(list, "ダイアログ更新", Dialog_update.class);
        // Row 0, which was selected before opening the dialog, holds 3000 in 金額.
        assertEquals("3000", field(d.uf, "金額").getText());
        edt(() -> field(d.uf, "金額").setText("3500"));
        press(d, "更新");
        settle();
        assertFalse(d.isShowing());
        assertEquals("3500", value("select \"金額\" from \"会費\" where \"ID\"=1"));
        // The last row of the list holds 4000 before the update; raising 3000 to 3500 adds 500,
        // giving 4500.
        assertEquals("4500", list.TableModel1.getValueAt(2, 4));

        Dialog_update add = open(list, "ダイアログ登録", Dialog_update.class);
        press(add, "取消");
        settle();
        // Reopening the add dialog with an empty 金額 shows that the cancelled one left nothing
        // behind.
        Dialog_update add2 = open(list, "ダイアログ登録", Dialog_update.class);
        assertEquals("", field(add2.uf, "金額").getText());
        edt(() -> { field(add2.uf, "NO").setText("1"); field(add2.uf, "区分").setText("入会金"); field(add2.uf, "金額").setText("200"); });
        press(add2, "登録");
        settle();
        // With three seeded records, the new record gets ID 4.
        assertEquals("200", value("select \"金額\" from \"会費\" where \"ID\"=4"));
        assertEquals(4, list.TableModel1.getRowCount());

        selectRow(list, 2);
        Dialog_update del = open(list, "ダイアログ更新", Dialog_update.class);
        // press reports exactly one message for the delete.
        assertEquals(1, press(del, "削除").size());
        settle();
        assertFalse(del.isShowing());
        assertEquals("3", value("select count(*) from \"会費\""));
        Dialog_update back = open(list, "ダイアログ登録", Dialog_update.class);
        press(back, "戻る");
        settle();
        assertFalse(back.isShowing());
        // The add dialog closed through 戻る saved nothing, so the list stays at the three rows left
        // after the delete.
        assertEquals(3, list.TableModel1.getRowCount());
    }

    /** Every field of the form stands above its buttons, and the buttons inside the screen. */
    static void assertFieldsAndButtonsShow(CUFrame uf, Container pane) {
        // fieldsEnd becomes the lowest bottom edge of any text field, measured in the pane's
        // coordinates.
        int fieldsEnd = 0;
        // Fields and buttons can sit in different nested panels, so each bounds rectangle is
        // converted from its parent's coordinates into the pane's. For example, a field at y=20
        // and 25 high, in a panel at y=100, ends at 145.
        for (JTextField t : uf.tx_) fieldsEnd = Math.max(fieldsEnd, SwingUtilities.convertRectangle(t.getParent(), t.getBounds(), pane).y + t.getHeight());
        for (AbstractButton b : uf.bt_) {
            Rectangle r = SwingUtilities.convertRectangle(b.getParent(), b.getBounds(), pane);
            // Each button must start at or below fieldsEnd and end within the pane's height.
            assertTrue(b.getText() + " " + r + " below " + fieldsEnd, r.y >= fieldsEnd && r.y + r.height <= pane.getHeight());
        }
    }

    @Test
    public void theDialogAndTheAddFormShowEveryFieldAndButton() throws Exception {
        FInput list = FieldHelperTest.openKaihi();
        selectRow(list, 0);
        Dialog_update d = open(list, "ダイアログ更新", Dialog_update.class);
        assertFieldsAndButtonsShow(d.uf, d.getContentPane());
        // The modal dialog is cancelled first, because the list's buttons cannot be pressed while
        // it is open.
        press(d, "取消");
        settle();
        press(list, "単票登録");
        FUpdate form = frame(FUpdate.class);
        assertFieldsAndButtonsShow(form.uf, form.getContentPane());
    }

    @Test
    public void dialogInputListsAddsAndOpensADialogOfItsOwn() throws Exception {
        FInput list = FieldHelperTest.openKaihi();
        Dialog_input d = open(list, "一覧ダイアログ", Dialog_input.class);
        // Dialog_input's own table lists four rows.
        assertEquals(4, d.TableModel1.getRowCount());
        edt(() -> { field(d.uf, "NO").setText("2"); field(d.uf, "区分").setText("入会金"); field(d.uf, "金額").setText("700"); });
        press(d, "追加");
        assertEquals("700", value("select \"金額\" from \"会費\" where \"ID\"=4"));
        // Row 3 of the dialog's table is the record just added as ID 4.
        selectRow(d, 3);
        edt(() -> field(d.uf, "金額").setText("800"));
        press(d, "更新");
        assertEquals("800", value("select \"金額\" from \"会費\" where \"ID\"=4"));

        Dialog_update inner = open(d, "ダイアログ登録", Dialog_update.class);
        // The inner dialog is opened from d, yet its owner is the list screen, not d.
        assertEquals("the dialog is owned by the list screen", list, inner.getOwner());
        press(inner, "取消");
        settle();

        // The row is selected again after the inner dialog, before the delete.
        selectRow(d, 3);
        assertEquals(1, press(d, "削除").size());
        assertEquals("3", value("select count(*) from \"会費\""));
        press(d, "戻る");
        settle();
        assertFalse(d.isShowing());
        // Closing Dialog_input with 戻る leaves the list with three rows after the delete.
        assertEquals(3, list.TableModel1.getRowCount());
    }
}
