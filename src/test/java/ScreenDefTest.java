/*
 * Checks the program generator and the screen definition screens over the jsys画面 tables. Each
 * definition grid for Fmember must list as many rows as its table holds, and a button title edited
 * there must show on the member list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.swing.JButton;
import javax.swing.JTable;
import org.junit.Test;

/** The definition maintenance screens over the jsys画面 tables (def_tanpyou, def_hyou, def_button, def_menu, def_menuitem, def_hyou_kihon). */
public class ScreenDefTest extends SysgenTestBase {

    /**
     * Selects the last row whose cell in this column equals text.
     */
    static void selectWhere(java.awt.Container f, int column, String text) throws Exception {
        JTable t = find(f, JTable.class, null);
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) if (text.equals(t.getValueAt(r, column))) t.setRowSelectionInterval(r, r);
        });
    }

    @Test
    public void theProgramGeneratorListsTheUserTables() throws Exception {
        // The generator window is built on the event thread and then found with frame.
        edt(() -> new FNavi2("UserDB", "FNavi2", ""));
        FNavi2 n = frame(FNavi2.class);
        selectWhere(n, 0, "member");
        assertEquals(java.util.List.of("編集テーブルを作成しました。"), press(n, "①編集テーブルの作成"));
    }

    @Test
    public void editingAButtonTitleChangesTheButton() throws Exception {
        press(SearchTest.openSubMenu(), "画面定義");
        FInput screens = frame(FInput.class);
        String[][] jobs = {{"単票項目", "単票項目 定義", "jsys画面_単票項目"}, {"表項目", "表項目 定義", "jsys画面_表項目"},
            {"メニュー", "メニュー 定義", "jsys画面_メニュー"}, {"メニュー項目", "メニュー項目 定義", "jsys画面_メニュー項目"},
            {"表定義", "表定義 基本", "jsys画面_表定義"}, {"ボタン", "ボタン 定義", "jsys画面_ボタン"}};
        FInput def = null;
        // Each pass selects Fmember again, opens one definition screen and compares its row count
        // with the table's count. The button screen ends the loop and stays open for the edit.
        for (String[] job : jobs) {
            selectWhere(screens, 0, "Fmember");
            def = SearchTest.open(screens, job[0], job[1]);
            assertEquals(value("select count(*) from \"" + job[2] + "\" where \"定義名\"='Fmember'"), "" + def.TableModel1.getRowCount());
            if (job[0].equals("ボタン")) break;
            screens = SearchTest.open(def, "戻る", "画面定義 一覧");
        }
        FInput buttons = def;
        // Column 3 holds the button title.
        selectWhere(buttons, 3, "全選択");
        assertEquals("全選択", field(buttons.uf, "Title").getText());
        MemberInputTest.type(buttons, "Title", "全部選択");
        press(buttons, "更新");
        assertEquals("全部選択", value("select \"Title\" from \"jsys画面_ボタン\" where \"ID\"=1003"));

        // Goes back out to the main menu and reopens the member list to find the renamed button.
        press(SearchTest.open(buttons, "戻る", "画面定義 一覧"), "戻る");
        press(frame(FMenu.class), "戻る");
        press(frame(FMenu.class), "会員管理");
        assertNotNull(find(frame(FInput.class), JButton.class, "全部選択"));
    }
}
