import static org.junit.Assert.assertEquals;

import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import org.junit.Test;

/** The CAD editor FCad, opened from the main menu, driven by its menus, buttons and mouse clicks. */
public class CadEditorTest extends SysgenTestBase {

    static FCad open() throws Exception {
        Start.main(new String[0]);
        press(frame(FMenu.class), "CAD");
        press(frame(FMenu.class), "CAD 編集");
        return frame(FCad.class);
    }

    static JMenuItem item(FCad cad, String menu, String title) {
        for (int i = 0; i < cad.getJMenuBar().getMenuCount(); i++) {
            JMenu m = cad.getJMenuBar().getMenu(i);
            if (!m.getText().startsWith(menu)) continue;
            for (int j = 0; j < m.getItemCount(); j++) if (m.getItem(j) != null && m.getItem(j).getText().equals(title)) return m.getItem(j);
        }
        throw new AssertionError("no menu item " + menu + "/" + title);
    }

    /** Runs r on the event thread as a user's action; each CAD dialog that opens is answered by pressing the next of
     * these buttons (after the given field values are typed: "項目名=値"); message boxes are answered OK. Returns their messages. */
    static List<String> act(Runnable r, String... dialog) throws Exception {
        List<String> messages = new ArrayList<String>();
        AtomicBoolean done = new AtomicBoolean();
        SwingUtilities.invokeLater(() -> { try { r.run(); } finally { done.set(true); } });
        int next = 0;
        for (int i = 0; i < 300 && !done.get(); i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (!(w instanceof JDialog) || !w.isShowing()) continue;
                JOptionPane p = find((JDialog) w, JOptionPane.class, null);
                if (p != null) {
                    messages.add(String.valueOf(p.getMessage()));
                    edt(() -> p.setValue(JOptionPane.YES_OPTION));
                } else if (next < dialog.length) {
                    for (String v : dialog[next].split(";")) {
                        String[] kv = v.split("=", 2);
                        if (kv.length == 2) {
                            CUFrame uf = w instanceof Dialog_update ? ((Dialog_update) w).uf : ((Dialog_input) w).uf;
                            edt(() -> field(uf, kv[0]).setText(kv[1]));
                        } else {
                            AbstractButton b = find((JDialog) w, AbstractButton.class, v);
                            edt(() -> b.doClick(0));
                        }
                    }
                    next++;
                }
            }
        }
        if (!done.get()) fail("the action did not finish");
        edt(() -> { });
        return messages;
    }

    static List<String> menu(FCad cad, String menu, String title, String... dialog) throws Exception {
        JMenuItem m = item(cad, menu, title);
        return act(() -> m.doClick(0), dialog);
    }

    static List<String> click(FCad cad, int x, int y, String... dialog) throws Exception {
        return act(() -> {
            for (MouseListener l : cad.getMouseListeners()) {
                l.mousePressed(new MouseEvent(cad, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
                l.mouseReleased(new MouseEvent(cad, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
                l.mouseClicked(new MouseEvent(cad, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
            }
        }, dialog);
    }

    static void shot(FCad cad, String name) throws Exception {
        BufferedImage img = new BufferedImage(cad.getWidth(), cad.getHeight(), BufferedImage.TYPE_INT_RGB);
        edt(() -> cad.paint(img.getGraphics()));
        ImageIO.write(img, "png", new File("/tmp/i11/" + name + ".png"));
    }

    static final String XYZ = "\"jsysCAD_STAF2OUT_XYZ\"";

    /** The first row's columns joined by "/". */
    static String row(String sql) throws Exception {
        try (Connection c = db(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            if (!rs.next()) return null;
            StringBuilder b = new StringBuilder(rs.getString(1));
            for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) b.append('/').append(rs.getString(i));
            return b.toString();
        }
    }

    static String parts(String where) throws Exception {
        return value("select count(*) from " + XYZ + " where " + where);
    }

    /** A 3000 long column from model point (2000,2000): the origin is at screen (400,600), scale 1/20. */
    static void addColumn(FCad cad) throws Exception {
        menu(cad, "追加", "柱 (2点)");
        click(cad, 500, 500);
        click(cad, 600, 500, "L=3000;W=100;H=100;更新");
    }

    @Test
    public void openKeepsTheGridAndClearsTheOtherParts() throws Exception {
        sql("insert into " + XYZ + " (\"RID\", \"部品タイプ\", \"層\") values (1, 900, 1), (2, 400, 1)");
        FCad cad = open();
        assertEquals("1", parts("\"部品タイプ\" = 900"));
        assertEquals("0", parts("\"部品タイプ\" = 400"));
        assertEquals("CAD編集", cad.getTitle());
    }

    @Test
    public void addsAPartByTwoClicksWithTheValuesOfItsDialog() throws Exception {
        FCad cad = open();
        addColumn(cad);
        assertEquals("部品を追加しました。", cad.GuideMsg.getText());
        assertEquals("2000.0/2000.0/3000.0/柱", row("select \"PP_X\", \"PP_Y\", \"L\", \"部材名称\" from " + XYZ + " where \"部品タイプ\" = 400"));
    }
}
