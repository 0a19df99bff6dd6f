import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** directprint on the member list: the grid goes to the page tables and is printed to the cups-pdf printer. */
public class DirectPrintTest extends SysgenTestBase {

    static FInput openPrintList() throws Exception {
        return open(FInput.class, "印刷・帳票", "会員名簿の印刷");
    }

    /** Answers the print dialog (its default button) and the program's own dialogs (the button with this label, after
     *  picking the first entry of a list with nothing chosen, as the font list is on a machine without ＭＳ 明朝) while it runs. */
    static Thread answer(String... labels) {
        // Runs beside the test because pressing 直接印刷 blocks while the print and the program's own
        // dialogs are open.
        Thread t = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(200);
                    for (Window w : Window.getWindows()) {
                        if (!(w instanceof JDialog) || !w.isShowing()) continue;
                        JDialog d = (JDialog) w;
                        // A dialog's default button is always preferred; the labels are tried only
                        // when there is none.
                        AbstractButton b = d.getRootPane().getDefaultButton();
                        JList<?> empty = find(d, JList.class, null);
                        // A list with nothing chosen gets its first entry picked before the button
                        // is clicked, so the dialog has a choice to confirm.
                        if (empty != null && empty.getSelectedIndex() < 0) SwingUtilities.invokeLater(() -> empty.setSelectedIndex(0));
                        for (String l : labels) if (b == null) b = find(d, AbstractButton.class, l);
                        // The copy gives the lambda an effectively final reference.
                        if (b != null) { AbstractButton c = b; SwingUtilities.invokeLater(c::doClick); }
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the thread; the loop test covers an
                    // interrupt that arrives between sleeps.
                    return;
                }
            }
        });
        // As a daemon, a thread left running cannot keep the JVM alive.
        t.setDaemon(true);
        t.start();
        return t;
    }

    @Test
    public void printsTheGridRowsThroughThePageTables() throws Exception {
        // The doubled quote is SQL escaping; the page table must then hold the single apostrophe.
        sql("update \"member\" set \"名前\"='O''Neil商会' where \"NO\"=3");
        FInput f = openPrintList();
        // The PDF count is taken before printing so the new job is counted as exactly one more.
        int pdfs = pdfs();
        Thread t = answer();
        try {
            press(f, "直接印刷");
        } finally {
            // Interrupting in finally stops the answering thread even when the press fails.
            t.interrupt();
        }
        assertEquals("_print_page0", value("select \"ページテーブル\" from \"jsys帳票_ページ管理\" where \"ページ番号\"=0"));
        assertEquals("3", value("select count(*) from \"_print_page0\""));
        assertEquals("佐藤花子", value("select \"名前\" from \"_print_page0\" where \"NO\"='2'"));
        assertEquals("O'Neil商会", value("select \"名前\" from \"_print_page0\" where \"NO\"='3'"));
        assertEquals("140", value("select \"名前\" from \"_print_page0_att\" where \"属性名\"='項目長'"));
        assertEquals("直接印刷を実行しました。", f.StatMsg.getText());
        // The PDF is written later by the printer, so the test waits up to 100 × 200 ms, about 20
        // seconds.
        for (int i = 0; i < 100 && pdfs() == pdfs; i++) Thread.sleep(200);
        assertEquals("the virtual printer wrote the job as a PDF", pdfs + 1, pdfs());
    }

    /** The PDFs that the cups-pdf virtual printer wrote for this user. */
    static int pdfs() {
        String[] l = new File(System.getProperty("user.home"), "PDF").list();
        // File.list returns null when the folder does not exist, which counts as no PDFs.
        return l == null ? 0 : l.length;
    }
}
