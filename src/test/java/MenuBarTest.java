import static org.junit.Assert.assertEquals;

import javax.swing.JMenu;
import org.junit.Test;

/** A screen's menu bar (メニュー設定='Y'): its items come from jsys画面_メニュー項目 under メニュー定義 and run like buttons. */
public class MenuBarTest extends SysgenTestBase {

    @Test
    public void anItemRunsItsRowForAUserWhoseSeiyakuAllowsIt() throws Exception {
        // With user1 as デフォルトユーザ, the first menu holds two items, and the first of them opens
        // 操作ログ.
        sql("update \"jsysその他設定\" set \"値\"='user1' where \"項目名\"='デフォルトユーザ'");
        FMenu sub = SearchTest.openSubMenu();
        JMenu job = sub.getJMenuBar().getMenu(0);
        assertEquals(2, job.getItemCount());
        press(job.getItem(0));
        FInput log = frame(FInput.class);
        assertEquals("操作ログ", log.getTitle());
        press(log, "戻る");
        assertEquals("検索・ログ・画面定義 メニュー", frame(FMenu.class).getTitle());
    }
}
