/*
 * These tests open the modal print preview and work its buttons. A modal window blocks until it
 * closes, so click only queues doClick with invokeLater. window then polls Window.getWindows up to
 * 100 times, 100 ms apart (about 10 seconds), for a showing window of the type, and returns null
 * on timeout. DirectPrintTest.answer runs a thread that answers the dialogs with the given labels;
 * it is interrupted in finally. setting reads one column of the 一般表 row of jsys印刷設定.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** print_cad_preview: FPrintPreview with its page tree and page image; print, hyoudef, printdef; the settings in jsys印刷設定. */
public class PrintPreviewTest extends SysgenTestBase {

    static <T extends Window> T window(Class<T> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            // The first showing instance is returned, so a hidden window left over from earlier is
            // skipped.
            for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            Thread.sleep(100);
        }
        return null;
    }

    /** Clicks without waiting: the button opens a modal dialog. */
    static void click(java.awt.Container c, String label) {
        AbstractButton b = find(c, AbstractButton.class, label);
        SwingUtilities.invokeLater(b::doClick);
    }

    static String setting(String column) throws Exception {
        return value("select \"" + column + "\" from \"jsys印刷設定\" where \"帳票名\"='一般表'");
    }

    /** Presses プレビュー on the member print list; the preview is modal, so the click is not waited for. */
    static FPrintPreview openPreview() throws Exception {
        click(DirectPrintTest.openPrintList(), "プレビュー");
        FPrintPreview p = window(FPrintPreview.class);
        assertNotNull("the preview opens", p);
        return p;
    }

    @Test
    public void previewShowsThePagesSavesTheSettingsAndPrints() throws Exception {
        Thread t = DirectPrintTest.answer("ＯＫ", "完了");
        try {
            FPrintPreview p = openPreview();
            assertEquals("PDF", setting("プリンタ名"));
            // The member list fits on one page, so the page tree's root has exactly one child.
            assertEquals(1, p.tree.getModel().getChildCount(p.tree.getModel().getRoot()));
            // A page image with positive width shows that the page was rendered.
            assertTrue(p.label_page.getIcon().getIconWidth() > 0);

            press(p, "表設定");
            assertEquals(p.CZ.Hyou_FontName, setting("FontName"));
            // 表設定 saves the preview's current font, which differs from the value the row started
            // with.
            assertTrue(!"ＭＳ 明朝".equals(setting("FontName")));

            int pdfs = DirectPrintTest.pdfs();
            press(p, "印刷");
            assertEquals("[印刷]を実行しました。", p.GuideMsg.getText());
            // Waits up to 100 × 200 ms, about 20 seconds, for a new PDF file.
            for (int i = 0; i < 100 && DirectPrintTest.pdfs() == pdfs; i++) Thread.sleep(200);
            assertEquals(pdfs + 1, DirectPrintTest.pdfs());

            sql("update \"jsys印刷設定\" set \"部数\"=5");
            press(p, "印刷設定");
            assertEquals("設定を変更しました。", p.GuideMsg.getText());
            // 印刷設定 writes the preview's settings back, turning the 部数 of 5 set just above back
            // into 1.
            assertEquals("1", setting("部数"));
            press(p, "戻る");
        } finally {
            t.interrupt();
        }
        sql("update \"jsys印刷設定\" set \"FontSize\"=20 where \"帳票名\"='一般表'");
        // Closing every window makes the next preview read jsys印刷設定 afresh, so the FontSize of 20
        // shows up in CZ.
        closeWindows();
        FPrintPreview again = openPreview();
        assertEquals(20, again.CZ.Hyou_FontSize);
        press(again, "戻る");
    }

    @Test
    public void theDialogListPreviewsOverItsOwner() throws Exception {
        Thread t = DirectPrintTest.answer("ＯＫ");
        try {
            Start.main(new String[0]);
            press(frame(FMenu.class), "印刷・帳票");
            FMenu menu = frame(FMenu.class);
            click(menu, "会員名簿の印刷（ダイアログ）");
            click(window(Dialog_input.class), "プレビュー");
            FPrintPreview p = window(FPrintPreview.class);
            assertNotNull("the preview opens", p);
            // The preview opened from the dialog list is owned by the menu, not by the dialog.
            assertEquals(menu, p.getOwner());
            assertEquals("PDF", setting("プリンタ名"));
            press(p, "戻る");
        } finally {
            t.interrupt();
        }
    }
}
