/*
 * With スプラッシュの表示 set to ON, starting the program opens FLogin; a wrong password keeps the login
 * screen open with an error, and the right one opens FMenu. A successful login sets the user's
 * ログイン column to ON.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import org.junit.Test;

/** Start with スプラッシュの表示=ON: FLogin checks the user against jsysユーザ管理, then opens the main menu. */
public class LoginTest extends SysgenTestBase {
    @Test
    public void refusesAWrongPasswordThenLogsIn() throws Exception {
        sql("update \"jsysその他設定\" set \"値\"='ON' where \"項目名\"='スプラッシュの表示'");
        Start.main(new String[0]);
        FLogin login = frame(FLogin.class);
        assertEquals("会員管理 ログイン", login.getTitle());
        // The splash image sits on a button with empty text.
        assertNotNull("splash image", find(login, JButton.class, "").getIcon());

        edt(() -> { login.tx_UserId.setText("user1"); login.pswd.setText("wrong"); });
        // The list returned by press is compared through its toString.
        assertEquals("[ユーザＩＤ、パスワードに誤りがあります。]", press(login, "　ログイン　").toString());
        assertTrue(login.isShowing());

        edt(() -> login.pswd.setText("user1"));
        press(login, "　ログイン　");
        assertTrue(frame(FMenu.class).InfoMsg.getText().startsWith("user1"));
        assertEquals("ON", value("select \"ログイン\" from \"jsysユーザ管理\" where \"ユーザ名\"='user1'"));
    }
}
