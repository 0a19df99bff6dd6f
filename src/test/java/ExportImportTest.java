import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import javax.swing.JTable;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;

/** Export and import screens (搬出・搬入 on the main menu, 搬出 / 搬入 on the member list), definition files, SQL files. */
public class ExportImportTest extends SysgenTestBase {
    static final String MEMBERS = "select \"NO\", \"名前\", \"TEL\", \"住所２\", \"種類\", \"加入日\" from \"member\" order by \"NO\"";

    @Before
    public void noFilesYet() {
        for (String n : new String[] {"member.csv", "member.xls", "member_find.csv", "member_sel.xls", "def_Fmember.xls", "bad.csv", "member_sql.txt", "drop.txt", "create.txt"}) {
            new File(n).delete();
        }
    }

    static <T extends java.awt.Frame> T open(Class<T> type, String... buttons) throws Exception {
        Start.main(new String[0]);
        for (String b : buttons) press(frame(java.awt.Frame.class), b);
        return frame(type);
    }

    /** Selects the grid row whose cell in this column holds the value. */
    static void select(FInput f, int col, String v) throws Exception {
        JTable t = find(f, JTable.class, null);
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) if (v.equals(t.getValueAt(r, col))) t.setRowSelectionInterval(r, r);
        });
    }

    static String rows(String sql) throws Exception {
        StringBuilder sb = new StringBuilder();
        try (java.sql.Connection c = db(); java.sql.ResultSet rs = c.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) sb.append(rs.getString(i)).append('|');
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    static List<String> lines(String file) throws Exception {
        return Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
    }

    static HSSFWorkbook book(String file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return new HSSFWorkbook(in);
        }
    }

    @Test
    public void exportOutWritesCsvAndXlsThatImportInReadsBack() throws Exception {
        String before = rows(MEMBERS);
        FInput f = open(FInput.class, "搬出・搬入", "搬出設定");
        select(f, 8, "2001");
        assertEquals(List.of("搬出しました。"), press(f, "搬出"));
        List<String> csv = lines("member.csv");
        assertEquals(4, csv.size());
        assertTrue(csv.get(0).startsWith("\"選択\",\"NO\",\"名前\""));
        assertTrue(csv.get(3).startsWith("\"1\",3,\"株式会社サンプル\""));

        select(f, 8, "2002");
        press(f, "搬出");
        HSSFWorkbook b = book("member.xls");
        assertEquals("UserDB~member", b.getSheetName(0));
        HSSFSheet s = b.getSheetAt(0);
        assertEquals(3, s.getLastRowNum());
        assertEquals("佐藤花子", s.getRow(2).getCell((short) 2).getStringCellValue());

        sql("delete from \"member\"");
        press(f, "戻る");
        press(frame(FMenu.class), "搬入設定");
        FInput in = frame(FInput.class);
        select(in, 9, "2002");
        assertEquals(List.of("[ 搬入 ] を本当に実行しますか？", "搬入しました。"), press(in, "搬入"));
        assertEquals(before, rows(MEMBERS));

        sql("update \"member\" set \"TEL\"='0' where \"NO\"=2");
        sql("delete from \"member\" where \"NO\"=3");
        select(in, 9, "2001");
        press(in, "搬入");
        assertEquals(before, rows(MEMBERS));
    }
}
