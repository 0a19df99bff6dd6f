/*
 * Starts the program with the splash screen off and checks the main menu it opens for the default
 * user. The first test also checks the login flag in the database, the menu bar and the status
 * texts. It then presses a menu button and checks that the input screen replaces the menu. The
 * second test presses the end button under a security manager that records the exit status instead
 * of ending the JVM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.security.Permission;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import org.junit.Test;

/** Start with スプラッシュの表示=OFF: the default user is logged in and the main menu opens. */
public class StartTest extends SysgenTestBase {
    /**
     * Written by checkExit during the click, and read only after the manager has been removed.
     */
    static Integer exitStatus;

    @Test
    public void opensTheMainMenuAsTheDefaultUser() throws Exception {
        Start.main(new String[0]);
        FMenu menu = frame(FMenu.class);
        assertEquals("会員管理 メインメニュー", menu.getTitle());
        assertNotNull(find(menu, JButton.class, "会員管理"));
        // Starting marks admin as logged in within the user table.
        assertEquals("ON", value("select \"ログイン\" from \"jsysユーザ管理\" where \"ユーザ名\"='admin'"));
        assertEquals(2, menu.getJMenuBar().getMenuCount());
        assertTrue(menu.InfoMsg.getText().startsWith("admin"));
        assertEquals("メニューを選択してください", menu.StatMsg.getText());

        press(menu, "会員管理");
        assertTrue(showing(FInput.class));
        // Opening the input screen hides the main menu.
        assertFalse(menu.isShowing());
    }

    @Test
    public void endExits() throws Exception {
        Start.main(new String[0]);
        FMenu menu = frame(FMenu.class);
        // checkPermission allows everything, and checkExit throws after recording the status, so
        // the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { exitStatus = status; throw new SecurityException("exit"); }
        });
        try {
            press(menu, "終了");
        } finally {
            System.setSecurityManager(null);
        }
        // Checked after the finally block, so the manager is already removed even when this fails.
        assertEquals(Integer.valueOf(0), exitStatus);
    }
}
