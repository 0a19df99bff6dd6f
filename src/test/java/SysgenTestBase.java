import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.apache.derby.tools.ij;
import org.junit.After;
import org.junit.Before;

/**
 * Each test class runs in its own JVM in target/testrun (see the pom); each test gets a fresh Derby database
 * built from the shipped SQL, and the shipped sysgen.ini, then drives the program's own screens.
 */
public abstract class SysgenTestBase {
    /**
     * Relative to the working directory, target/testrun.
     */
    static final File APP = new File("../../001_part/app");

    @Before
    public void newDatabase() throws Exception {
        try {
            // Derby reports a completed shutdown by throwing, so the catch is the normal path. The
            // database must be shut down before its files can be deleted.
            DriverManager.getConnection("jdbc:derby:db/sysgen;shutdown=true");
        } catch (SQLException shutdown) {
            // the database was booted by an earlier test, or does not exist yet
        }
        deleteTree(new File("db"));
        // Overwritten on every test, because tests write into sysgen.ini, for example the UserRDB
        // entry.
        for (String f : new String[] {"sysgen.ini", "01Top420.jpg"}) {
            Files.copy(new File(APP, f).toPath(), new File(f).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        try (Connection c = DriverManager.getConnection("jdbc:derby:db/sysgen;create=true")) {
            for (String f : new String[] {"create.sql", "data.sql"}) {
                try (InputStream in = new FileInputStream(new File(APP, f))) {
                    // runScript returns the number of failed statements. The script output is
                    // discarded.
                    assertEquals(f + " runs without errors", 0, ij.runScript(c, in, "UTF-8", OutputStream.nullOutputStream(), "UTF-8"));
                }
            }
        }
    }

    @After
    public void closeWindows() throws Exception {
        // Disposes every window so the next test's frame() cannot find a screen left from this
        // one.
        edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    /**
     * Depth first, since a folder must be empty to delete. A missing path and failed deletes are
     * ignored.
     */
    static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    static Connection db() throws Exception {
        return DriverManager.getConnection("jdbc:derby:db/sysgen");
    }

    static void sql(String sql) throws Exception {
        try (Connection c = db(); Statement st = c.createStatement()) {
            st.executeUpdate(sql);
        }
    }

    /** First column of the first row, or null when there is no row. */
    static String value(String sql) throws Exception {
        try (Connection c = db(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static void edt(Runnable r) throws Exception {
        // Waits until r has run. It must not be called from the event thread.
        SwingUtilities.invokeAndWait(r);
    }

    /** The showing frame of this class, waiting for it to open. */
    static <T extends Frame> T frame(Class<T> type) throws Exception {
        // Polls up to 100 × 100 ms = 10 s. When two frames of the type are showing, the first in
        // getFrames order wins.
        for (int i = 0; i < 100; i++) {
            for (Frame f : Frame.getFrames()) {
                if (type.isInstance(f) && f.isShowing()) return type.cast(f);
            }
            Thread.sleep(100);
        }
        fail("no window " + type.getName());
        return null;
    }

    static boolean showing(Class<? extends Frame> type) {
        for (Frame f : Frame.getFrames()) if (type.isInstance(f) && f.isShowing()) return true;
        return false;
    }

    /** The input field of this column on a screen's form. */
    static JTextField field(CUFrame uf, String column) {
        // An unknown column gives index -1 and an ArrayIndexOutOfBoundsException.
        return uf.tx_[Arrays.asList(uf.gTanpyou_ColName).indexOf(column)];
    }

    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component k : c.getComponents()) {
            // A null text matches any component of the type. Otherwise only a button whose label
            // is exactly text matches. The search is depth first and returns the first match.
            if (type.isInstance(k) && (text == null || (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())))) {
                return type.cast(k);
            }
            if (k instanceof Container) {
                T t = find((Container) k, type, text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Presses the button with this label, as a user does, answering every message box with OK / はい. Returns their messages. */
    static List<String> press(Container c, String label) throws Exception {
        AbstractButton b = find(c, AbstractButton.class, label);
        if (b == null) fail("no button " + label);
        return press(b);
    }

    static List<String> press(AbstractButton b) throws Exception {
        List<String> messages = new ArrayList<String>();
        AtomicBoolean done = new AtomicBoolean();
        // invokeLater, not invokeAndWait: a modal message box would block the click, while this
        // thread keeps answering boxes. done is set even when the click throws.
        SwingUtilities.invokeLater(() -> { try { b.doClick(0); } finally { done.set(true); } });
        // Gives up after 300 × 50 ms = 15 s.
        for (int i = 0; i < 300 && !done.get(); i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane p = find((JDialog) w, JOptionPane.class, null);
                    // Dialogs without a JOptionPane, such as a file chooser, are left alone.
                    if (p == null) continue;
                    messages.add(String.valueOf(p.getMessage()));
                    // YES_OPTION equals OK_OPTION (0), so this answers both OK and はい boxes.
                    edt(() -> p.setValue(JOptionPane.YES_OPTION));
                }
            }
        }
        if (!done.get()) fail("the button did not finish: " + b.getText());
        // Lets the events queued by the click run before returning.
        edt(() -> { });
        return messages;
    }

    /** Starts the program and presses these buttons one after the other, each on the screen the one before opened. */
    static <T extends Frame> T open(Class<T> type, String... buttons) throws Exception {
        Start.main(new String[0]);
        // frame(Frame.class) takes the first showing frame, so each button must be on the only
        // screen showing; an opened screen hides the menu.
        for (String b : buttons) press(frame(Frame.class), b);
        return frame(type);
    }
}
