/*
 * Checks that printer_find rebuilds jsysPrinter from the print services of this machine and
 * refills the screen's プリンタ名 combo.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import javax.swing.JComboBox;
import org.junit.Test;

/** printer_find on the printer screen: jsysPrinter is rebuilt from this machine's print services and fills the プリンタ名 combo. */
public class PrinterFindTest extends SysgenTestBase {

    @Test
    public void findsThePrintersAndFillsTheCombo() throws Exception {
        // A stale printer row shows that the table is cleared before the search.
        sql("insert into \"jsysPrinter\" values ('gone')");
        Start.main(new String[0]);
        press(frame(FMenu.class), "印刷・帳票");
        press(frame(FMenu.class), "プリンタ設定");
        FInput f = frame(FInput.class);
        // The combo is found by the position of プリンタ名 in gTanpyou_ColName, which indexes the
        // form's cb_ array.
        JComboBox<?> printers = f.uf.cb_[List.of(f.uf.gTanpyou_ColName).indexOf("プリンタ名")];
        assertEquals("gone", printers.getItemAt(0));

        press(f, "プリンタ検索");
        assertEquals("プリンタを検索しました。", f.StatMsg.getText());
        // After the search the stale row is gone and PDF is listed, both in the table and in the
        // combo.
        assertEquals("0", value("select count(*) from \"jsysPrinter\" where \"プリンタ名\"='gone'"));
        assertEquals("PDF", value("select \"プリンタ名\" from \"jsysPrinter\" where \"プリンタ名\"='PDF'"));
        List<Object> items = new java.util.ArrayList<>();
        for (int i = 0; i < printers.getItemCount(); i++) items.add(printers.getItemAt(i));
        assertTrue(items.toString(), items.contains("PDF"));
        assertTrue(items.toString(), !items.contains("gone"));
    }
}
