import static org.junit.Assert.assertEquals;

import java.util.List;
import javax.swing.JTable;
import org.junit.Test;

/** The report definitions: listdef, listdef_set, listdef_reset, listdef_head, listdef_set_row, listdef_set_default. */
public class ReportDefTest extends SysgenTestBase {

    static String items(String report) throws Exception {
        return value("select count(*) from \"jsys帳票定義_項目\" where \"帳票名\"='" + report + "'");
    }

    static void selectRow(FInput f, String column, String v) throws Exception {
        JTable t = find(f, JTable.class, null);
        int c = List.of(f.uf.gHyou_ColName).indexOf(column);
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) if (v.equals(t.getValueAt(r, c))) t.setRowSelectionInterval(r, r);
        });
    }

    @Test
    public void listdefSeedsTheColumnsAndResetRebuildsThem() throws Exception {
        Start.main(new String[0]);
        press(frame(FMenu.class), "印刷・帳票");
        press(frame(FMenu.class), "会員名簿の印刷");
        press(frame(FInput.class), "帳票項目");
        FInput f = frame(FInput.class);
        assertEquals("帳票項目定義", f.getTitle());
        assertEquals("21", items("会員名簿"));
        assertEquals(21, f.TableModel1.getRowCount());
        assertEquals("30", value("select \"表示順序\" from \"jsys帳票定義_項目\" where \"項目名\"='名前'"));

        selectRow(f, "項目名", "備考");
        edt(() -> field(f.uf, "選択").setText("0"));
        press(f, "更新");
        assertEquals("0", value("select \"選択\" from \"jsys帳票定義_項目\" where \"項目名\"='備考'"));
        sql("delete from \"jsys帳票定義_項目\" where \"項目名\"='TEL'");

        assertEquals(1, press(f, "再作成").size());
        assertEquals("21", items("会員名簿"));
        assertEquals("1", value("select \"選択\" from \"jsys帳票定義_項目\" where \"項目名\"='備考'"));

        sql("insert into \"jsys帳票定義_ヘッド\" (\"帳票名\", \"項目名\") values ('会員名簿', '値'), ('他の帳票', '値')");
        press(f, "見出し定義");
        FInput head = frame(FInput.class);
        assertEquals("帳票見出し定義", head.getTitle());
        assertEquals(1, head.TableModel1.getRowCount());
        press(head, "戻る");
        assertEquals("帳票項目定義", frame(FInput.class).getTitle());
    }

    @Test
    public void theReportListOpensItsItemsRowsAndDefaults() throws Exception {
        sql("insert into \"jsys帳票定義_行\" (\"帳票名\", \"行番号\", \"行高さ\") values ('会員名簿', 1, 30), ('他の帳票', 1, 20)");
        Start.main(new String[0]);
        press(frame(FMenu.class), "印刷・帳票");
        press(frame(FMenu.class), "帳票定義");
        FInput list = frame(FInput.class);
        selectRow(list, "帳票名", "会員名簿");
        press(list, "行定義");
        FInput rows = frame(FInput.class);
        assertEquals("帳票行定義", rows.getTitle());
        assertEquals(1, rows.TableModel1.getRowCount());
        press(rows, "戻る");

        list = frame(FInput.class);
        selectRow(list, "帳票名", "会員名簿");
        press(list, "省略値");
        assertEquals("帳票省略値定義", frame(FInput.class).getTitle());
        press(frame(FInput.class), "戻る");

        list = frame(FInput.class);
        selectRow(list, "帳票名", "会員名簿");
        press(list, "項目定義");
        FInput items = frame(FInput.class);
        assertEquals("帳票項目定義", items.getTitle());
        assertEquals("21", items("会員名簿"));
        assertEquals(21, items.TableModel1.getRowCount());
    }
}
