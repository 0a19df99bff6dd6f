import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import javax.swing.JLabel;
import org.junit.Test;

/** A screen without buttons shows FErrMsg; a button whose screen is not defined says so and leaves the user where he was. */
public class ErrMsgTest extends SysgenTestBase {

    @Test
    public void noButtonsAndAnUndefinedScreen() throws Exception {
        FMenu sub = SearchTest.openSubMenu();
        // A button whose screen is not defined only shows this message; the submenu stays open.
        assertEquals(List.of("次期バージョンで対応予定です。"), press(sub, "未定義の画面"));
        assertTrue(sub.isShowing());

        press(sub, "ボタン未定義の画面");
        FErrMsg err = frame(FErrMsg.class);
        assertEquals("エラーメッセージ", err.getTitle());
        assertEquals("ボタン定義がありません。", find(err, JLabel.class, null).getText());
        press(err, "　終　了　");
        assertTrue(!err.isShowing());
        // Closing FErrMsg leaves the screen that had no buttons, an FInput with that title, open.
        assertEquals("ボタン未定義の画面", frame(FInput.class).getTitle());
    }
}
