/*
 * Drives the CAD editor FCad end to end from a test thread. Each test opens it from the main menu,
 * uses menu picks, button presses and synthetic mouse clicks, then checks rows of the quoted XYZ
 * parts table, the editor's view state and its guide message. act is the core: it runs a user
 * action on the event thread and, while that action is blocked in modal dialogs, answers them from
 * this thread by typing fields, picking grid rows, choosing files or pressing buttons. menu, click
 * and drag wrap act, and row, parts and count read results back through SQL. Screen points map to
 * model points with the origin at (400,600) and a scale of 1/20, and the tests choose their click
 * positions from that mapping.
 */
import static org.junit.Assert.assertEquals;

import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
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
        return open(FCad.class, "CAD", "CAD 編集");
    }

    /**
     * Returns the first item titled exactly title in any menu whose text starts with menu, so a
     * prefix matches whatever follows it. Null entries such as separators are skipped, and no
     * match fails the test with an AssertionError naming both parts.
     */
    static JMenuItem item(FCad cad, String menu, String title) {
        for (int i = 0; i < cad.getJMenuBar().getMenuCount(); i++) {
            JMenu m = cad.getJMenuBar().getMenu(i);
            if (!m.getText().startsWith(menu)) continue;
            for (int j = 0; j < m.getItemCount(); j++) if (m.getItem(j) != null && m.getItem(j).getText().equals(title)) return m.getItem(j);
        }
        throw new AssertionError("no menu item " + menu + "/" + title);
    }

    /** Runs r on the event thread as a user's action; each CAD dialog that opens is answered by pressing the next of
     * these buttons (after the given field values are typed: "項目名=値", or the grid row is picked by its first cell: "行=値"); message boxes are answered OK. Returns their messages. */
    static List<String> act(Runnable r, String... dialog) throws Exception {
        List<String> messages = new ArrayList<String>();
        AtomicBoolean done = new AtomicBoolean();
        // The action is queued with invokeLater rather than run through edt, because a modal
        // dialog it opens blocks the event thread until it is answered. done turns true only when
        // the action returns, even if it throws.
        SwingUtilities.invokeLater(() -> { try { r.run(); } finally { done.set(true); } });
        int next = 0;
        // Polls every 50 ms for at most 300 rounds, about 15 seconds, and scans every showing
        // JDialog on each round.
        for (int i = 0; i < 300 && !done.get(); i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (!(w instanceof JDialog) || !w.isShowing()) continue;
                JOptionPane p = find((JDialog) w, JOptionPane.class, null);
                javax.swing.JFileChooser fc = find((JDialog) w, javax.swing.JFileChooser.class, null);
                // A file chooser takes the next entry, which must start with "file=". That prefix
                // is cut off, so "file=t.cad" selects t.cad resolved against the working directory
                // and approves it.
                if (fc != null && next < dialog.length) {
                    String path = dialog[next++].substring("file=".length());
                    edt(() -> { fc.setSelectedFile(new File(path).getAbsoluteFile()); fc.approveSelection(); });
                } else if (p != null) {
                    messages.add(String.valueOf(p.getMessage()));
                    edt(() -> p.setValue(JOptionPane.YES_OPTION));
                } else if (next < dialog.length) {
                    for (String v : dialog[next].split(";")) {
                        String[] kv = v.split("=", 2);
                        // "行=v" selects the row whose first cell equals v; with several matches,
                        // the last one stays selected.
                        if (kv[0].equals("行")) {
                            javax.swing.JTable t = find((JDialog) w, javax.swing.JTable.class, null);
                            edt(() -> { for (int k = 0; k < t.getRowCount(); k++) if (kv[1].equals(t.getValueAt(k, 0))) t.setRowSelectionInterval(k, k); });
                        } else if (kv.length == 2) {
                            // Field values go to the dialog's uf, read from Dialog_update or else
                            // from Dialog_input, and a piece without "=" is taken as a button
                            // label.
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
        // On timeout the title of the first still-showing dialog goes into the failure message,
        // which points to the dialog that got no matching entry.
        if (!done.get()) for (Window w : Window.getWindows()) if (w.isShowing() && w instanceof JDialog) fail("the action did not finish: " + ((JDialog) w).getTitle());
        if (!done.get()) fail("the action did not finish");
        // An empty edt call waits until events queued by the action, such as repaints or further
        // invokeLater work, have run, so the caller asserts on the settled state.
        edt(() -> { });
        return messages;
    }

    /**
     * Clicks the menu item through act, so the dialog entries answer whatever dialogs the item
     * opens.
     */
    static List<String> menu(FCad cad, String menu, String title, String... dialog) throws Exception {
        JMenuItem m = item(cad, menu, title);
        return act(() -> m.doClick(0), dialog);
    }

    /**
     * Calls each mouse listener directly with press, release and click at the same point instead
     * of posting events. The editor's handlers therefore run synchronously inside act, and any
     * dialogs they open are answered from dialog.
     */
    static List<String> click(FCad cad, int x, int y, String... dialog) throws Exception {
        return act(() -> {
            for (MouseListener l : cad.getMouseListeners()) {
                l.mousePressed(new MouseEvent(cad, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
                l.mouseReleased(new MouseEvent(cad, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
                l.mouseClicked(new MouseEvent(cad, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
            }
        }, dialog);
    }

    /**
     * The double quotes inside the string keep the identifier exactly as written when it is pasted
     * into SQL.
     */
    static final String XYZ = "\"jsysCAD_STAF2OUT_XYZ\"";

    /** The first row's columns joined by "/". */
    static String row(String sql) throws Exception {
        try (Connection c = db(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // Returns null for an empty result. Each value is rendered by getString, which is why
            // numeric columns are compared as strings such as "2000.0".
            if (!rs.next()) return null;
            StringBuilder b = new StringBuilder(rs.getString(1));
            for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) b.append('/').append(rs.getString(i));
            return b.toString();
        }
    }

    static String parts(String where) throws Exception {
        // Counts the parts that match a raw SQL condition and returns the count as the string
        // value gives, e.g. "1".
        return value("select count(*) from " + XYZ + " where " + where);
    }

    /** A 3000 long column from model point (2000,2000): the origin is at screen (400,600), scale 1/20. */
    static void addColumn(FCad cad) throws Exception {
        // The first click at (500,500) maps to model ((500-400)*20, (600-500)*20) = (2000,2000),
        // and the second at (600,500) maps to (4000,2000). The dialog after the second click
        // supplies the length 3000, the width and the height.
        menu(cad, "追加", "柱 (2点)");
        click(cad, 500, 500);
        click(cad, 600, 500, "L=3000;W=400;H=100;更新");
    }

    @Test
    public void openKeepsTheGridAndClearsTheOtherParts() throws Exception {
        // Type 900 rows, the grid, are kept on opening, while other parts such as the type 400 row
        // are removed, as the two counts below check.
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
        // The first click becomes PP (2000,2000), and L is the 3000 typed in the dialog, not the
        // 2000 distance between the two clicks.
        assertEquals("2000.0/2000.0/3000.0/柱", row("select \"PP_X\", \"PP_Y\", \"L\", \"部材名称\" from " + XYZ + " where \"部品タイプ\" = 400"));
    }

    static String count(String types) throws Exception {
        return parts("\"部品タイプ\" in (" + types + ")");
    }

    /**
     * Presses at one point and releases at another without a click event; the tests use this for
     * area picks. It passes no dialog entries, so it suits only steps that open no dialogs other
     * than message boxes.
     */
    static void drag(FCad cad, int x1, int y1, int x2, int y2) throws Exception {
        act(() -> { for (MouseListener l : cad.getMouseListeners()) {
            l.mousePressed(new MouseEvent(cad, MouseEvent.MOUSE_PRESSED, 0, 0, x1, y1, 1, false, MouseEvent.BUTTON1));
            l.mouseReleased(new MouseEvent(cad, MouseEvent.MOUSE_RELEASED, 0, 0, x2, y2, 1, false, MouseEvent.BUTTON1)); } });
    }

    @Test
    public void addsPartsByAreaPointPolygonPolylineAndLeaderLine() throws Exception {
        FCad cad = open();
        menu(cad, "追加", "梁 (範囲)");
        drag(cad, 700, 300, 800, 350);
        // The area dragged from (700,300) to (800,350) is confirmed by a click inside it, and the
        // dialog that follows is accepted unchanged with 更新.
        click(cad, 750, 320, "更新");
        assertEquals("1", count("201"));
        menu(cad, "追加", "円柱 (1点)");
        click(cad, 500, 700, "直径=500;H=300;更新");
        // One type 620 part comes with eight type 720 parts, and both counts are checked together
        // as "1/8".
        assertEquals("1/8", count("620") + "/" + count("720"));
        menu(cad, "追加", "ポリライン");
        click(cad, 900, 600); click(cad, 1000, 600); click(cad, 1000, 700);
        // The polyline is finished by the 確定 button, not by a click.
        press(cad, "確定");
        assertEquals("polygon:0", value("select \"その他値\" from " + XYZ + " where \"部品タイプ\" = 706"));
        // Vertices are stored relative to the first click. (1000,600) lies 100 pixels right, which
        // is 2000 model units. (1000,700) is also 100 pixels down, which gives (2000,-2000),
        // because screen y grows downward while model y grows upward.
        assertEquals("[0/0/0]&[2000/0/0]&[2000/-2000/0]", value("select \"その他値\" from " + XYZ + " where \"部品タイプ\" = 720 and \"発生元ID\" = (select \"RID\" from " + XYZ + " where \"部品タイプ\" = 706)"));
        menu(cad, "追加", "ポリゴン");
        // The third click returns to the first point, (900,200), and one type 610 part is expected
        // after it.
        click(cad, 900, 200); click(cad, 1000, 200); click(cad, 900, 200);
        assertEquals("1", count("610"));
        addColumn(cad);
        menu(cad, "追加", "引出し線");
        // The leader line starts at the column's point (500,500), clicked twice. The last click at
        // (500,400) maps to model (2000,4000), which matches the PP_Y below, and the expected L of
        // 2000 equals its distance from (2000,2000).
        click(cad, 500, 500); click(cad, 500, 500); click(cad, 500, 400);
        assertEquals("2000.0/4000.0/2000.0/705", row("select \"PP_X\", \"PP_Y\", \"L\", \"部品タイプ\" from " + XYZ + " where \"部品タイプ\" = 705"));
    }

    @Test
    public void makesEditsAndDeletesTheGridAndNumberingRows() throws Exception {
        FCad cad = open();
        menu(cad, "追加", "グリッド作成", "更新");
        menu(cad, "追加", "番付作成", "間隔X=2000;更新");
        // With the defaults accepted, the grid row keeps spacing 1000 and counts 30 and 20. The
        // numbering row gets the typed spacing of 2000 and a count of 10 along X.
        assertEquals("1000.0/30/20", row("select \"間隔X\", \"個数X\", \"個数Y\" from " + XYZ + " where \"部品タイプ\" = 900"));
        assertEquals("2000.0/10", row("select \"間隔X\", \"個数X\" from " + XYZ + " where \"部品タイプ\" = 800"));
        menu(cad, "追加", "グリッド修正", "間隔X=500;更新");
        assertEquals("500.0", value("select \"間隔X\" from " + XYZ + " where \"部品タイプ\" = 900"));
        menu(cad, "追加", "番付削除");
        assertEquals("0", count("800"));
        addColumn(cad);
        menu(cad, "追加", "全部品削除");
        // 全部品削除 removes the column but leaves the grid row in place.
        assertEquals("0/1", count("400") + "/" + count("900"));
    }

    @Test
    public void createNewTakesTheAnglesScaleAndOriginOfItsDialog() throws Exception {
        FCad cad = open();
        addColumn(cad);
        menu(cad, "ファイル", "新規作成", "SCALE=10;原点X=300;更新");
        assertEquals("新規作成しました。", cad.GuideMsg.getText());
        // SCALE=10 becomes a scale of 1/10, and 原点X sets the screen x of the origin. The earlier
        // column is gone after the new drawing.
        assertEquals(0.1, cad.CZ.scale, 1e-9);
        assertEquals(300, cad.CZ.center.x);
        assertEquals("0", count("400"));
    }

    @Test
    public void deletesTheClickedPartAndUndoBringsItBack() throws Exception {
        FCad cad = open();
        addColumn(cad);
        menu(cad, "選択", "削除");
        // (900,900) hits no part, so the count stays 1 until the column's point (500,500) is
        // clicked.
        click(cad, 900, 900);
        assertEquals("1", count("400"));
        click(cad, 500, 500);
        assertEquals("0", count("400"));
        menu(cad, "選択", "削除を元に戻す");
        assertEquals("2000.0/3000.0", row("select \"PP_X\", \"L\" from " + XYZ + " where \"部品タイプ\" = 400"));
        menu(cad, "ファイル", "データチェック");
        assertEquals("チェックしました。", cad.GuideMsg.getText());
    }

    @Test
    public void editsTheClickedPart() throws Exception {
        FCad cad = open();
        addColumn(cad);
        String q = "select \"PP_X\", \"PP_Y\", \"L\", \"回転Z\", \"部品名称\" from " + XYZ + " where \"部品タイプ\" = 400 order by \"ID\"";
        menu(cad, "選択", "修正");
        click(cad, 500, 500, "部品名称=柱A;L=2000;更新");
        menu(cad, "選択", "回転");
        click(cad, 500, 500, "回転Z=90;回転");
        assertEquals("2000.0/2000.0/2000.0/90.0/柱A", row(q));
        menu(cad, "選択", "移動");
        // Move picks the part at (500,500) and drops it at (550,450), which is model
        // ((550-400)*20, (600-450)*20) = (3000,3000).
        click(cad, 500, 500); click(cad, 550, 450);
        assertEquals("3000.0/3000.0", row("select \"PP_X\", \"PP_Y\" from " + XYZ + " where \"部品タイプ\" = 400"));
        menu(cad, "選択", "複写");
        // Copies from (550,450) to (600,300), model (4000,6000), and leaves the original at
        // (3000,3000). q with desc reads the newer copy, which keeps the name, length and
        // rotation.
        click(cad, 550, 450); click(cad, 600, 300);
        assertEquals("2", count("400"));
        assertEquals("4000.0/6000.0/2000.0/90.0/柱A", row(q + " desc"));
        menu(cad, "選択", "計測");
        click(cad, 550, 450); click(cad, 600, 300, "更新");
        // Measuring between model (3000,3000) and (4000,6000) gives differences of 1000 in X and
        // 3000 in Y.
        assertEquals("1000.0/3000.0", row("select \"差PPX\", \"差PPY\" from \"jsysCAD_計測\""));
        menu(cad, "選択", "Y を揃える");
        click(cad, 550, 450); click(cad, 600, 300);
        // The second picked part keeps its X of 4000 but takes the first part's Y of 3000.
        assertEquals("4000.0/3000.0", row("select \"PP_X\", \"PP_Y\" from " + XYZ + " where \"部品タイプ\" = 400 order by \"ID\" desc"));
        menu(cad, "選択", "Y を揃えて接続");
        click(cad, 550, 450); click(cad, 600, 450);
        String lp1 = value("select \"LP_Y\" from " + XYZ + " where \"部品タイプ\" = 400 order by \"ID\"");
        assertEquals("4000.0/" + lp1, row("select \"PP_X\", \"PP_Y\" from " + XYZ + " where \"部品タイプ\" = 400 order by \"ID\" desc"));
        // Converts the first part's LP_Y back to a screen y: the model value is cast to int,
        // divided by 20 and subtracted from the origin's 600. For example, 5000.0 gives 350.
        int y2 = 600 - (int) Double.parseDouble(lp1) / 20;
        menu(cad, "選択", "グループに選択");
        click(cad, 600, y2);
        // The group table holds one row after a single group click.
        assertEquals("1", value("select count(*) from \"jsysCAD_集団処理\""));
        menu(cad, "選択", "寸法線");
        click(cad, 550, 450); click(cad, 600, y2);
        assertEquals("1", count("704"));
    }

    /**
     * Enters group selection once, then clicks each (x,y) pair in turn, so xy must hold an even
     * number of values.
     */
    static void group(FCad cad, int... xy) throws Exception {
        menu(cad, "選択", "グループに選択");
        for (int i = 0; i < xy.length; i += 2) click(cad, xy[i], xy[i + 1]);
    }

    @Test
    public void editsTheSelectedGroupAndZoomsIntoIt() throws Exception {
        FCad cad = open();
        addColumn(cad);
        menu(cad, "選択", "複写");
        // The copy lands at (600,300), giving columns at model (2000,2000) and (4000,6000).
        click(cad, 500, 500); click(cad, 600, 300);
        String q = " from " + XYZ + " where \"部品タイプ\" = 400";
        group(cad, 500, 500, 600, 300);
        menu(cad, "グループ", "移動", "増分X=1000;決定");
        // Both columns move 1000 in X, which is 50 pixels, so the later picks use 550 and 650
        // instead of 500 and 600.
        assertEquals("3000.0/5000.0", row("select min(\"PP_X\"), max(\"PP_X\")" + q));
        group(cad, 550, 500, 650, 300);
        menu(cad, "グループ", "回転", "増分回転Z=45;決定");
        // Each group operation is preceded by a fresh pick of both columns at their moved
        // positions.
        group(cad, 550, 500, 650, 300);
        menu(cad, "グループ", "高さ変更", "H=777;決定");
        group(cad, 550, 500, 650, 300);
        menu(cad, "グループ", "名称変更", "部材名称=梁X;部品名称=B1;決定");
        assertEquals("45.0/45.0/777.0/梁X/B1", row("select min(\"回転Z\"), max(\"回転Z\"), min(\"H\"), min(\"部材名称\"), max(\"部品名称\")" + q));
        group(cad, 550, 500, 650, 300);
        menu(cad, "グループ", "複写");
        click(cad, 550, 700);
        assertEquals("4", count("400"));
        // Only one of the four columns is grouped, so deleting leaves three, and the group table
        // is empty afterward.
        group(cad, 550, 500);
        menu(cad, "グループ", "削除");
        assertEquals("3", count("400"));
        assertEquals("0", value("select count(*) from \"jsysCAD_集団処理\""));

        // The drag marks a screen area, and ズーム opens a second FCad after recording two IDs in the
        // zoom table.
        drag(cad, 600, 150, 1200, 900);
        press(cad, "ズーム");
        assertEquals("2", value("select count(*) from \"jsysCAD_ZoomID\""));
        FCad zoom = null;
        // The zoom window is found as another showing FCad; its 戻る hides it while cad stays open.
        for (java.awt.Frame f : java.awt.Frame.getFrames()) if (f instanceof FCad && f != cad && f.isShowing()) zoom = (FCad) f;
        assertEquals("1", zoom.CZ.gZoom);
        press(zoom, "戻る");
        assertEquals(false, zoom.isShowing());
        press(cad, "再表示");
        assertEquals("再表示しました。", cad.GuideMsg.getText());
    }

    /** Screen direction (dx, dy signs) of a model axis in the current view. */
    static String dir(FCad cad, double x, double y, double z) {
        // Rotates the origin and the axis point by the view angles and projects both to the
        // screen. A move under 5 pixels on a screen axis counts as none. x is checked first, so an
        // axis that moves diagonally is reported as right or left, and one with no visible move is
        // reported as depth.
        Vertex o = UComm.ComputeKaitenZahyou(0, 0, 0, cad.CZ.phi, cad.CZ.theta, cad.CZ.rz);
        Vertex v = UComm.ComputeKaitenZahyou(x, y, z, cad.CZ.phi, cad.CZ.theta, cad.CZ.rz);
        java.awt.Point a = PPLP.CompScreen(o.x, o.y, o.z, cad.CZ), b = PPLP.CompScreen(v.x, v.y, v.z, cad.CZ);
        int dx = Math.abs(b.x - a.x) < 5 ? 0 : Integer.signum(b.x - a.x), dy = Math.abs(b.y - a.y) < 5 ? 0 : Integer.signum(b.y - a.y);
        return dx == 1 ? "right" : dx == -1 ? "left" : dy == 1 ? "down" : dy == -1 ? "up" : "depth";
    }

    static String axes(FCad cad) {
        // Reports the X, Y and Z axes in that order, e.g. "right/up/depth" for the plan view seen
        // from the south.
        return dir(cad, 1000, 0, 0) + "/" + dir(cad, 0, 1000, 0) + "/" + dir(cad, 0, 0, 1000);
    }

    @Test
    public void viewsPutTheAxesWhereTheirNamesSay() throws Exception {
        FCad cad = open();
        // Each view name is paired with the expected screen directions of X, Y and Z.
        String[][] views = {{"立面南", "right/depth/up"}, {"立面北", "left/depth/up"}, {"立面西", "depth/left/up"}, {"立面東", "depth/right/up"},
            {"平面南", "right/up/depth"}, {"平面北", "left/down/depth"}, {"平面西", "up/left/depth"}, {"平面東", "down/right/depth"}};
        for (String[] v : views) {
            press(cad, v[0]);
            assertEquals(v[0], v[1], axes(cad));
            // The label inserts "・" after the first two characters, so "立面南" shows as "立面・南".
            assertEquals(v[0].substring(0, 2) + "・" + v[0].substring(2), cad.ViewDirection.getText());
        }
        press(cad, "X+"); press(cad, "Y+"); press(cad, "Z-");
        // Angles are compared in whole degrees after the last view in the list and the three step
        // presses.
        assertEquals("5.0/5.0/-95.0", Math.round(Math.toDegrees(cad.CZ.phi)) + ".0/" + Math.round(Math.toDegrees(cad.CZ.theta)) + ".0/" + Math.round(Math.toDegrees(cad.CZ.rz)) + ".0");
        press(cad, "角度戻し");
        assertEquals("right/up/depth", axes(cad));
        press(cad, "面表示");
        assertEquals(1, cad.CZ.FaceDisp);
        double scale = cad.CZ.scale;
        press(cad, "拡大");
        // 拡大 adds 0.01 to the scale, while the menu item 縮尺 縮小 below subtracts 0.001.
        assertEquals(scale + 0.01, cad.CZ.scale, 1e-9);
        press(cad, "縮尺戻し");
        scale = cad.CZ.scale;
        menu(cad, "表示", "縮尺 縮小");
        assertEquals(scale - 0.001, cad.CZ.scale, 1e-9);
        int x = cad.CZ.center.x;
        press(cad, "→");
        // → shifts the origin by 5% of its own x, truncated, so 400 becomes 420.
        assertEquals(x + (int) (x * 0.05), cad.CZ.center.x);
        menu(cad, "表示", "グリッド非表示");
        menu(cad, "表示", "軸非表示");
        assertEquals("0/0", cad.CZ.GlidDisp + "/" + cad.CZ.JikuDisp);
    }

    @Test
    public void layersSettingsAndOrigin() throws Exception {
        FCad cad = open();
        addColumn(cad);
        menu(cad, "表示", "原点の指定");
        click(cad, 300, 300);
        // 原点の指定 puts the origin at the clicked screen point, and 原点リセット restores (400,600), the
        // point that the click mappings in these tests assume.
        assertEquals(new java.awt.Point(300, 300), cad.CZ.center);
        menu(cad, "表示", "原点リセット");
        assertEquals(new java.awt.Point(400, 600), cad.CZ.center);
        menu(cad, "レイヤ", "レイヤ 1");
        assertEquals("レイヤ: 1", cad.CurrentLayaMsg.getText());
        press(cad, "立面南");
        menu(cad, "レイヤ", "レイヤ書込");
        // The written settings appear under layer number 2: 17 items, with 角度X holding the -90 of
        // the 立面南 view.
        assertEquals("-90", value("select \"値\" from \"jsysCAD_レイヤ設定\" where \"レイヤ番号\" = 2 and \"項目名\" = '角度X'"));
        assertEquals("17", value("select count(*) from \"jsysCAD_レイヤ設定\" where \"レイヤ番号\" = 2"));
        menu(cad, "レイヤ", "レイヤ 1");
        // Switching back to layer 1 gives phi 0, and レイヤ指定 with layer 2 then loads the stored -90
        // degrees.
        assertEquals(0.0, cad.CZ.phi, 1e-9);
        menu(cad, "レイヤ", "レイヤ指定", "レイヤ番号=2;決定");
        assertEquals(Math.toRadians(-90), cad.CZ.phi, 1e-9);
        assertEquals("レイヤを変更しました。", cad.GuideMsg.getText());
        // The settings grid row 回転角度 gets the value 10, 更新 saves it, and 戻る raises the
        // confirmation, whose text is the only message returned. X+ then steps phi by 10 degrees.
        assertEquals("[変更を反映しますか？]", menu(cad, "設定", "CAD 環境設定", "行=回転角度;値=10;更新;戻る").toString());
        press(cad, "X+");
        assertEquals(Math.toRadians(10), cad.CZ.phi, 1e-9);
        menu(cad, "設定", "環境設定", "戻る");
        assertEquals(true, cad.isShowing());
        assertEquals("1", count("400"));
    }

    @Test
    public void writesOneFileAndReadsTheSamePartsBack() throws Exception {
        FCad cad = open();
        addColumn(cad);
        String part = "select \"PP_X\", \"PP_Y\", \"L\", \"W\", \"部品タイプ\", \"部材名称\" from " + XYZ;
        String before = row(part);
        menu(cad, "ファイル", "保存", "file=t.cad");
        java.util.List<String> lines = java.nio.file.Files.readAllLines(new File("t.cad").toPath(), java.nio.charset.Charset.defaultCharset());
        // The header is followed by as many lines as its seven counts after 2.0 add up to, which
        // is 73, so the file has 74 lines.
        assertEquals("header,2.0,2,3,4,3,2,35,24", lines.get(0));
        assertEquals(1 + 2 + 3 + 4 + 3 + 2 + 35 + 24, lines.size());
        menu(cad, "追加", "全部品削除");
        menu(cad, "ファイル", "開く", "file=t.cad");
        // Reopening the file after every part was cleared restores the saved column with equal
        // values.
        assertEquals(before, row(part));
        assertEquals("読込みました。", cad.GuideMsg.getText());
        menu(cad, "ファイル", "上書き保存");
        assertEquals("上書きしました。", cad.GuideMsg.getText());

        press(cad, "戻る");
        // The editor reopened from the main menu starts with no parts, and its File menu then
        // holds an item titled with the saved file's absolute path, which reloads that file.
        press(frame(FMenu.class), "CAD 編集");
        FCad again = frame(FCad.class);
        assertEquals("0", count("400"));
        menu(again, "ファイル", new File("t.cad").getAbsolutePath());
        assertEquals(before, row(part));

        java.nio.file.Files.write(new File("memo.txt").toPath(), "hello,world\n1,2\n".getBytes());
        menu(again, "ファイル", "開く", "file=memo.txt");
        // A file whose first line is not a CAD header leaves the parts table empty.
        assertEquals("0", parts("1=1"));
    }

    @Test
    public void convertsAStaf2outFileAndTotalsTheParts() throws Exception {
        FCad cad = open();
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < 3; r++) {
            String[] t = new String[242];
            java.util.Arrays.fill(t, "0");
            // Each row has 242 columns of "0". Column 0 is 5, and the converted rows are later
            // found by 分類番号 = 5. Column 229 holds 梁 for two rows and 柱 for the third. Columns 236
            // and 239 get 1000*r and 1000*r+900, so the last row's 2900 is the largest LP_X.
            t[0] = "5"; t[1] = "1"; t[229] = r < 2 ? "梁" : "柱"; t[236] = "" + (1000 * r); t[237] = "500"; t[239] = "" + (1000 * r + 900); t[240] = "500";
            b.append(String.join(",", t)).append("\n");
        }
        java.nio.file.Files.write(new File("STAF2OUT.csv").toPath(), b.toString().getBytes());
        assertEquals("[変換しました。]", menu(cad, "ファイル", "STAF2OUT 変換", "file=STAF2OUT.csv").toString());
        assertEquals("3/2900.0", row("select count(*), max(\"LP_X\") from " + XYZ + " where \"分類番号\" = 5"));
        menu(cad, "ファイル", "部品集計", "戻る");
        // 部品集計 fills the totals table, where 梁 has the highest count, 2. 戻る then returns to the
        // editor with the parts kept.
        assertEquals("梁/2", row("select \"部材名称\", \"個数\" from \"jsysCAD_集計\" order by \"個数\" desc"));
        assertEquals(true, cad.isShowing());
        assertEquals("3", parts("\"分類番号\" = 5"));
    }

    @Test
    public void printPreviewShowsTheDrawing() throws Exception {
        FCad cad = open();
        addColumn(cad);
        JMenuItem m = item(cad, "ファイル", "印刷プレビュー");
        // The answering thread is started before the menu click and is interrupted once the
        // preview window is found.
        Thread answer = DirectPrintTest.answer("ＯＫ");
        SwingUtilities.invokeLater(() -> m.doClick(0));
        FPrintPreview p = PrintPreviewTest.window(FPrintPreview.class);
        answer.interrupt();
        assertEquals(1, p.tree.getModel().getChildCount(p.tree.getModel().getRoot()));
        javax.swing.ImageIcon page = (javax.swing.ImageIcon) p.label_page.getIcon();
        BufferedImage img = new BufferedImage(page.getIconWidth(), page.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        img.getGraphics().drawImage(page.getImage(), 0, 0, null);
        int dark = 0;
        // Counts the pixels whose lowest byte, the blue channel, is under 128; more than 100 such
        // pixels shows that the column was drawn on the page.
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) if ((img.getRGB(x, y) & 0xff) < 128) dark++;
        assertEquals(true, dark > 100);
        // One print settings row named CAD exists after previewing.
        assertEquals("1", value("select count(*) from \"jsys印刷設定\" where \"帳票名\" = 'CAD'"));
        press(p, "戻る");
        assertEquals(true, cad.isShowing());
    }
}
