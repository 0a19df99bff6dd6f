/*
 * These tests book deposits (入金) and withdrawals (出金) from the member list. pay selects the first
 * member and presses the payment button, then checks that the form carries that member's data. It
 * fills the amount, and the receipt flag when one is given, then presses the button of the same
 * label on the form, which returns to the member list. The tests read the 入金 or 出金 table and the
 * 入出金履歴 ledger, whose 残高 column holds the balance after each entry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import javax.swing.JTable;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import org.junit.Test;

/** Payments from the member list: 入金 / 出金 prepare the form for the selected member, the form books the payment. */
public class PaymentsTest extends SysgenTestBase {

    static FUpdate pay(String button, String amount, String receipt) throws Exception {
        FInput list = MemberInputTest.openMembers();
        MemberInputTest.select(list, 1);
        press(list, button);
        FUpdate form = frame(FUpdate.class);
        // The form's title is the label of the button that opened it.
        assertEquals(button, form.getTitle());
        assertEquals("山田太郎", field(form.uf, "名前").getText());
        // 名前 and 会員番号 come prefilled from the selected member.
        assertEquals("M1", field(form.uf, "会員番号").getText());
        edt(() -> field(form.uf, "金額").setText(amount));
        // With a null receipt, the 領収書発行 field keeps the value the form opened with.
        if (receipt != null) edt(() -> field(form.uf, "領収書発行").setText(receipt));
        press(form, button);
        assertEquals("会員一覧", frame(FInput.class).getTitle());
        return form;
    }

    @Test
    public void paymentsAreBookedWithTheNewBalance() throws Exception {
        pay("入金", "3000", null);
        assertEquals("3000", value("select \"金額\" from \"入金\" where \"NO\"=1"));
        // The payment table stores the amount as an integer, while the ledger stores it as a
        // decimal, hence 3000.0.
        assertEquals("3000.0", value("select \"入金金額\" from \"入出金履歴\" where \"NO\"=1"));
        assertEquals("3000.0", value("select \"残高\" from \"入出金履歴\" where \"NO\"=1"));

        pay("出金", "1000", null);
        assertEquals("1000", value("select \"金額\" from \"出金\" where \"NO\"=1"));
        assertEquals("1000.0", value("select \"出金金額\" from \"入出金履歴\" where \"ID\"=2"));
        // The balance carries over: a 3000 deposit minus a 1000 withdrawal leaves 2000.
        assertEquals("2000.0", value("select \"残高\" from \"入出金履歴\" where \"ID\"=2"));
        assertEquals("E", value("select \"残高計算\" from \"入出金履歴\" where \"ID\"=2"));
    }

    @Test
    public void aReceiptIsWrittenWhenAskedFor() throws Exception {
        // reportFolder is the @Before of PrintReportTest, so it is called here to reset report/
        // with its templates.
        new PrintReportTest().reportFolder();
        pay("入金", "3000", "Y");
        // Exactly one receipt workbook must have been written.
        File[] xls = PrintReportTest.REPORT.listFiles((d, n) -> n.startsWith("_ryousyuu_") && n.endsWith(".xls"));
        assertEquals(1, xls.length);
        String cells;
        try (FileInputStream in = new FileInputStream(xls[0])) {
            HSSFSheet s = new HSSFWorkbook(in).getSheet("Data");
            StringBuilder b = new StringBuilder();
            // Column 1 of every row is joined with '|', so contains("|...|") matches one whole
            // cell.
            for (int r = 0; r <= s.getLastRowNum(); r++) b.append(PrintReportTest.cell(s, r, 1)).append('|');
            cells = b.toString();
        }
        assertTrue(cells, cells.contains("|山田太郎 様|"));
        // The amount is printed after a backslash and followed by a dash.
        assertTrue(cells, cells.contains("|金額 \\3000 -|"));
        // Print.ini is pointed at the 領収書 report for the receipt.
        assertEquals("領収書", new IniFile("report/Print.ini").get("Main", "ReportID"));
        assertEquals("3000", value("select \"金額\" from \"入金\" where \"NO\"=1"));
    }

    @Test
    public void severalSelectedMembersArePaidOneAfterTheOther() throws Exception {
        FInput list = MemberInputTest.openMembers();
        // Rows 0 and 1 are selected together, so one press of 出金 covers two members.
        edt(() -> find(list, JTable.class, null).setRowSelectionInterval(0, 1));
        press(list, "出金");
        // One form opens per selected member in list order, and the next form appears after the
        // previous one is booked.
        for (String name : new String[] {"山田太郎", "佐藤花子"}) {
            FUpdate form = frame(FUpdate.class);
            assertEquals(name, field(form.uf, "名前").getText());
            edt(() -> field(form.uf, "金額").setText("500"));
            press(form, "出金");
        }
        assertEquals("会員一覧", frame(FInput.class).getTitle());
        assertEquals("2", value("select count(*) from \"出金\""));
        // The second member starts with no balance, so a 500 withdrawal leaves -500.
        assertEquals("-500.0", value("select \"残高\" from \"入出金履歴\" where \"NO\"=2"));
    }
}
