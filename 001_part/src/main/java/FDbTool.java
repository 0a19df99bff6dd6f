/*
 * Builds a full-screen Swing window for browsing the database connections listed in sysgen.ini. A
 * tree on the left shows each connection id, a fixed "ｽｷｰﾏ" folder, its schemas and their tables;
 * the right side holds an SQL text field, a result list and an attribute table. Selecting a tree
 * node records the DB id, schema and table in shared fields, and actionPerformed checks these
 * fields before it runs the table, column, CSV, record and SQL actions. After an action that can
 * change the catalog, UpdatePageTreeofTableModel rereads the catalog and rebuilds the tree only if
 * the catalog differs from the previous read, reopening the nodes that SaveTreeStat recorded
 * earlier.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

public class FDbTool extends JFrame implements ActionListener, TreeSelectionListener {
	/**
	 * Three flat lists hold the catalog that MakeDbTree_Data reads: connection entries, schema
	 * entries and table entries. MakeDbTree_Model joins them by dbid and schema name to build the
	 * tree, and CheckTree compares them with a snapshot to decide whether a rebuild is needed.
	 */
	ArrayList array_tree_dbid;
	ArrayList array_tree_schem;
	ArrayList array_tree_table;
	JTextField ltx_sqlstm;
	JList lls_kekka;

	DefaultListModel listmodel;

	CadGamenZokusei CZ;
	JPanel panel_button;
	JMenuBar menubar1;
	JLabel StatMsg;
	JLabel GuideMsg;
	JLabel ModeMsg;

	int proc_start = 0;
	CUFrame uf;
	String gDefID = "";
	AccessSQL AccessSQL2;
	JScrollPane scrollPane_Tree;
	DefaultMutableTreeNode root;
	DefaultTreeModel treeModel;
	JTree tree;
	/**
	 * Top y shared by the tree, the SQL field and the result list; the constructor sets it to
	 * MakeButton's return value plus 7.
	 */
	int pos_tree_y;

	int CurrentPage = 0;
	int PageCnt = 0;
	private JTable table;
	DefaultTableModel TableModel1;
	JScrollPane scrPane;
	String[][] rowData;

	int Tree_pos_x = 10;
	int Tree_size_w = 220;
	/**
	 * Written by valueChanged and read by the actions in actionPerformed; an empty string means
	 * nothing is selected at that level.
	 */
	String gSelectedDBID = "";
	String gSelectedSchem = "";
	String gSelectedTable = "";
	CTableName TableName = new CTableName();
	/**
	 * Keys are the TreePath.toString() of rows that SaveTreeStat found expanded; the value is "1",
	 * and ExpandTree2 only tests whether a key is present.
	 */
	HashMap TreeMap;

	public FDbTool(String pDefID) {
		CZ = new CadGamenZokusei();
		TreeMap = new HashMap();
		gDefID = pDefID;
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		CZ.screen = this.getGraphicsConfiguration().getBounds();
		// The frame is sized to the screen bounds less 25 pixels of height.
		CZ.screen.height = CZ.screen.height - 25;
		this.setBounds(0, 0, CZ.screen.width, CZ.screen.height);
		uf = new CUFrame(gDefID, CZ.screen);
		uf.gTable = "";

		AccessSQL2 = new AccessSQL();

		setTitle(uf.gTitle);
		setResizable(true);

		// This centres the frame, but the frame already has the screen's size, so both offsets
		// come out as zero: with a width of 1920, x = screen.x + (960 - 960) = screen.x.
		this.setLocation(CZ.screen.x + (((CZ.screen.width / 2) - (this.getSize().width / 2))), CZ.screen.y
				+ (((CZ.screen.height / 2) - (this.getSize().height / 2))));

		if (uf.gMenuSet.equals("Y")) {
			menubar1 = uf.MakeMenuBarEx(this);
			setJMenuBar(menubar1);
		}
		CZ.sc_w = CZ.screen.width - CZ.gOffset_x - 20;
		CZ.sc_h = CZ.screen.height - CZ.gOffset_y + 30;
		Font font15 = new Font("ＭＳ 明朝", Font.PLAIN, 15);
		panel_button = new JPanel();
		// With a null layout, every child added below must be placed with setBounds or it stays
		// invisible.
		panel_button.setLayout(null);
		int y = uf.MakeButton(panel_button, this, 1);

		int MsgH = 25;
		// pos_tree_y has to be set before MakePageTreeofTableModel, which places the tree scroll
		// pane at this y.
		pos_tree_y = y + 7;
		array_tree_dbid = new ArrayList();
		array_tree_schem = new ArrayList();
		array_tree_table = new ArrayList();
		MakePageTreeofTableModel(panel_button);

		Border bd2 = new TitledBorder("SQL");
		ltx_sqlstm = new JTextField("", 15);
		ltx_sqlstm.setBorder(bd2);
		ltx_sqlstm.setFont(font15);
		ltx_sqlstm.setForeground(Color.blue);
		panel_button.add(ltx_sqlstm);

		listmodel = new DefaultListModel();
		lls_kekka = new JList(listmodel);
		Border bd3 = new TitledBorder("結果");
		lls_kekka.setBorder(bd3);
		lls_kekka.setFont(font15);
		lls_kekka.setForeground(Color.darkGray);
		JScrollPane sp = new JScrollPane();
		sp.getViewport().setView(lls_kekka);
		sp.setPreferredSize(new Dimension(200, 80));
		panel_button.add(sp);

		// This must run before MakeHyou, which reads the column name, edit, type, alignment and
		// width arrays from uf.
		uf.Proc_INPUT_MakeHyouDef();

		// The table starts 200 px below the tree top, which leaves room for the 50 px SQL field
		// and the 130 px list at +60. For example, pos_tree_y 50 puts the field at 50–100, the
		// list at 110–240 and the table at 250.
		uf.Hyoupos_Y = pos_tree_y + 200;
		uf.Hyoupos_W = CZ.sc_w - uf.Hyoupos_X + 20;
		uf.Hyoupos_H = CZ.sc_h - 15 - 200;

		ltx_sqlstm.setBounds(uf.Hyoupos_X, pos_tree_y, uf.Hyoupos_W, 50);
		sp.setBounds(uf.Hyoupos_X, pos_tree_y + 60, uf.Hyoupos_W, 130);

		MakeHyou(this, panel_button);

		StatMsg = new JLabel("", JLabel.LEFT);
		StatMsg.setFont(font15);
		panel_button.add(StatMsg);
		StatMsg.setBounds(Tree_pos_x, CZ.screen.height - MsgH - 50, 500, MsgH);
		if (uf.gMenuSet.equals("Y")) {
		}
		getContentPane().add(panel_button);

		CZ.center = new Point((getSize().width / 2), (getSize().height / 2));
		// The connection table is refilled from sysgen.ini before the window is shown.
		MakeConnectDataToDB();
		setVisible(true);
		proc_start = 1;
	}

	/**
	 * Draws each node's text after one leading space in a 13-point font, white on blue when
	 * selected and black on white otherwise.
	 */
	static class MyCellRenderer extends JLabel implements TreeCellRenderer {
		Font font1;

		public MyCellRenderer(FDbTool ooo) {
			setOpaque(true);
			font1 = new Font("ＭＳ 明朝", Font.PLAIN, 13);
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {

			// The selection path is split into tokens only for the console trace; the tokens do
			// not affect drawing.
			TreePath treePath = tree.getSelectionPath();
			if (treePath != null) {
				String wk9 = treePath.toString();
				String wpath = UComm.DelKagi2(wk9);
				String[] token = UComm.GetToken2(wpath, ",");
				System.out.println("getTreeCellRendererComponent:" + treePath + ",token=" + token.length);
			}
			this.setText(" " + value.toString());
			if (selected) {
				this.setBackground(Color.blue);
				this.setForeground(Color.white);
			} else {
				this.setBackground(Color.white);
				this.setForeground(Color.black);
			}
			this.setFont(font1);
			return this;
		}
	}

	/**
	 * Turns the selected node's path into the DB, schema and table fields. It clears all three
	 * first, so selecting a DB or schema node leaves the deeper fields empty. Selecting a table
	 * node also loads that table's attributes.
	 */
	public void valueChanged(TreeSelectionEvent e) {
		JTree tree = (JTree) e.getSource();
		TreePath treePath = tree.getSelectionPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
		if (node == null)
			return;

		String wk = (String) node.getUserObject();
		gSelectedDBID = "";
		gSelectedSchem = "";
		gSelectedTable = "";

		// The root node carries no DB, so selecting it leaves all three fields empty.
		if (wk.equals("ﾏｲｺﾝﾋﾟｭｰﾀ")) {
		} else {
			// TreePath.toString lists the nodes separated by ", ". After splitting on commas,
			// token 1 is the DB id, 2 the fixed schema folder, 3 the schema and 4 the table; the
			// trim drops the space after each comma. For example, root → SALES → ｽｷｰﾏ → DBO →
			// ORDERS gives SALES, DBO and ORDERS.
			String wk9 = treePath.toString();
			String wpath = UComm.DelKagi2(wk9);
			String[] token = UComm.GetToken2(wpath, ",");
			if (token.length > 1)
				gSelectedDBID = token[1].trim();
			if (token.length > 3)
				gSelectedSchem = token[3].trim();
			if (token.length > 4) {
				String table = token[4].trim();
				gSelectedTable = table;
				// gTable takes the form [dbid~table] with no schema, for example [SALES~ORDERS].
				uf.gTable = "[";
				uf.gTable = uf.gTable + gSelectedDBID + "~" + table + "]";

				Container pane = getContentPane();
				// The wait cursor covers only the attribute load and is reset right after it.
				pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				Proc_INPUT_Display_DbAtt("", "");
				pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		}

	}

	/**
	 * Clears the status line, delegates to uf, then shows the returned count followed by 件.
	 */
	int Proc_INPUT_Display(String pSortItem, String pWhere) {
		StatMsg.setText("");
		Container pane = getContentPane();
		int rc2 = uf.Proc_INPUT_Display(pSortItem, pWhere, pane, TableModel1, table);
		StatMsg.setText(rc2 + " 件");
		return rc2;
	}

	/**
	 * Same delegation for the attribute view, but the status line stays empty.
	 */
	int Proc_INPUT_Display_DbAtt(String pSortItem, String pWhere) {
		StatMsg.setText("");
		Container pane = getContentPane();
		int rc2 = uf.Proc_INPUT_Display_DbAtt(pSortItem, pWhere, pane, TableModel1, table);
		return rc2;
	}

	/**
	 * First CheckButtonAction may veto the button; any nonzero result stops here. The button's
	 * procedure name is then mapped to a ProcNo code by an if chain that tests every name, so
	 * several names can share a code (for example db_createdb and db_connect0 both give 390). Only
	 * codes with a case in the switch act. A name that matches nothing keeps code 0 and goes
	 * through Proc_INPUT_Proc0.
	 */
	public void actionPerformed(ActionEvent e) {
		int rc = 0;
		int ProcNo = 0;
		String s = e.getActionCommand();
		Container pane = this.getContentPane();
		rc = uf.CheckButtonAction(s, 0, pane);
		if (rc != 0)
			return;
		String p = uf.getButtonProc(s);
		System.out.println("actionPerformed:" + p);
		if (p.equals("add_buhin"))
			ProcNo = 1;
		if (p.equals("cad_datacheck"))
			ProcNo = 2;
		if (p.equals("ritumen_s"))
			ProcNo = 4;
		if (p.equals("ritumen_n"))
			ProcNo = 4;
		if (p.equals("ritumen_w"))
			ProcNo = 4;
		if (p.equals("ritumen_e"))
			ProcNo = 4;
		if (p.equals("heimen_s"))
			ProcNo = 6;
		if (p.equals("heimen_n"))
			ProcNo = 6;
		if (p.equals("heimen_w"))
			ProcNo = 6;
		if (p.equals("heimen_e"))
			ProcNo = 6;
		if (p.equals("write_laya"))
			ProcNo = 7;
		if (p.equals("change_laya"))
			ProcNo = 8;
		if (p.equals("envsetall"))
			ProcNo = 9;
		if (p.equals("syuukei"))
			ProcNo = 10;
		if (p.equals("update_add"))
			ProcNo = 14;
		if (p.equals("delete_all"))
			ProcNo = 15;
		if (p.equals("point_pp"))
			ProcNo = 20;
		if (p.equals("point_genten"))
			ProcNo = 21;
		if (p.equals("reset_genten"))
			ProcNo = 22;
		if (p.equals("select_pp"))
			ProcNo = 23;
		if (p.equals("glid_disp"))
			ProcNo = 25;
		if (p.equals("bantuke_disp"))
			ProcNo = 26;
		if (p.equals("zailen_disp"))
			ProcNo = 27;
		if (p.equals("pick_disp"))
			ProcNo = 28;
		if (p.equals("pplp_disp"))
			ProcNo = 29;
		if (p.equals("hojyosen_disp"))
			ProcNo = 30;
		if (p.equals("jiku_disp"))
			ProcNo = 31;
		if (p.equals("group_update"))
			ProcNo = 32;
		if (p.equals("write"))
			ProcNo = 40;
		if (p.equals("read"))
			ProcNo = 41;
		if (p.equals("cnv_staf2out"))
			ProcNo = 42;
		if (p.equals("rewrite"))
			ProcNo = 43;
		if (p.equals("createnew"))
			ProcNo = 45;
		if (p.equals("read_last"))
			ProcNo = 46;
		if (p.equals("print_cad_preview"))
			ProcNo = 48;
		if (p.equals("import"))
			ProcNo = 50;
		if (p.equals("export"))
			ProcNo = 51;
		if (p.equals("make_buhin0"))
			ProcNo = 70;
		if (p.equals("delete_buhin0"))
			ProcNo = 83;
		if (p.equals("undo"))
			ProcNo = 75;
		if (p.equals("end"))
			ProcNo = 99;

		if (p.equals("change_scale"))
			ProcNo = 82;
		if (p.equals("update_glid"))
			ProcNo = 83;
		if (p.equals("update_glid"))
			ProcNo = 83;
		if (p.equals("cad_envset"))
			ProcNo = 87;
		if (p.equals("modoru"))
			ProcNo = 88;
		if (p.equals("ModeReset"))
			ProcNo = 84;
		if (p.equals("up"))
			ProcNo = 100;
		if (p.equals("down"))
			ProcNo = 101;
		if (p.equals("left"))
			ProcNo = 102;
		if (p.equals("right"))
			ProcNo = 103;

		if (p.equals("db_createtable"))
			ProcNo = 330;
		if (p.equals("db_deletetable"))
			ProcNo = 340;
		if (p.equals("edit_record"))
			ProcNo = 360;
		if (p.equals("db_disconnect"))
			ProcNo = 370;
		if (p.equals("db_connect2"))
			ProcNo = 380;
		if (p.equals("db_createdb"))
			ProcNo = 390;
		if (p.equals("db_connect0"))
			ProcNo = 390;

		if (p.equals("db_sqlstm"))
			ProcNo = 400;
		if (p.equals("db_sqlrun"))
			ProcNo = 410;
		if (p.equals("db_delete_column"))
			ProcNo = 420;
		if (p.equals("db_addcolumn"))
			ProcNo = 430;
		if (p.equals("db_csvout"))
			ProcNo = 500;
		if (p.equals("db_csvimport"))
			ProcNo = 500;

		if (p.equals("run_sql"))
			ProcNo = 510;
		if (p.equals("db_tree_display"))
			ProcNo = 520;
		if (p.equals("db_renametable"))
			ProcNo = 530;
		if (p.equals("help1"))
			ProcNo = 600;
		if (p.equals("help2"))
			ProcNo = 610;

		if (p.equals("db_connectmente"))
			ProcNo = 650;

		switch (ProcNo) {
		// The window closes only when proc0 returns 0.
		case 9: {
			Param prm = new Param();
			rc = uf.proc0(s, pane, this, prm);
			if (rc == 0)
				Proc_INPUT_dispose();
			break;
		}
		case 88: {
			// modoru is called only when gZoom is empty, but the window is disposed in both cases.
			if (CZ.gZoom.equals("") == true) {
				uf.modoru(pane);
			}
			Proc_INPUT_dispose();
			break;
		}
		case 99: {
			// Disposes the window and then ends the JVM.
			Proc_INPUT_dispose();
			System.exit(0);
			break;
		}

		// Creating a table needs only a DB selection. prm.rc is read as soon as the Dialog_input
		// constructor returns, and 0 triggers a tree refresh.
		case 330: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("ＤＢを選択してください。", pane);
				break;
			}
			String arg1 = uf.getArg1(s);
			uf.setJyouken(arg1, "");
			Param prm = new Param();
			prm.prm[0] = "db_createtable";
			prm.prm[1] = gSelectedDBID;
			Dialog_input dlg = new Dialog_input(arg1, this, prm);

			if (prm.rc == 0)
				UpdatePageTreeofTableModel();
			break;
		}
		case 340: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("ＤＢを選択してください。", pane);
				break;
			}
			if (gSelectedTable.equals("")) {
				UComm.uErrMsg("テーブルを選択してください。", pane);
				break;
			}
			String sqltype = AccessSQL.getSQLTypeByDB(gSelectedDBID);
			String TblEx = "";
			// Access table names carry no schema: [SALES~ORDERS] for Access, [SALES~DBO.ORDERS]
			// otherwise.
			if (sqltype.equals("Access")) {
				TblEx = "[" + gSelectedDBID + "~" + gSelectedTable + "]";
			} else {
				TblEx += "[" + gSelectedDBID + "~" + gSelectedSchem + "." + gSelectedTable + "]";
			}
			AccessSQL2.DeleteTable(TblEx);
			UComm.uDispMsg("テーブルを削除しました。", pane);
			// The expanded nodes are saved before the refresh so that ExpandTree2 can reopen them
			// in the rebuilt tree.
			SaveTreeStat(tree);
			UpdatePageTreeofTableModel();
			break;
		}
		case 360: {
			Proc_Edit_Record(s, pane);
			break;
		}
		case 370: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("DBを選択してください。", pane);
				break;
			}
			IniFile gSysgen_Ini = new IniFile("sysgen.ini");
			String UserRDB = gSysgen_Ini.get("Main", "UserRDB");
			String NewUserRDB = "";

			// This removes the selected id from the slash-separated UserRDB list and writes the
			// rest back; "A/B/C" without B becomes "A/C", and removing the only id leaves an empty
			// value.
			String[] token = UComm.GetToken2(UserRDB, "/");
			if (token == null) {
				UComm.uErrMsg("接続DBはありません。", pane);
				break;
			}
			for (int i = 0; i < token.length; i++) {
				if (token[i].equals(gSelectedDBID))
					;
				else {
					if (NewUserRDB.equals("")) {
						NewUserRDB = token[i];
					} else {
						NewUserRDB = NewUserRDB + "/" + token[i];
					}
				}
			}
			gSysgen_Ini.setString("Main", "UserRDB", NewUserRDB);
			gSysgen_Ini.flush();
			SaveTreeStat(tree);

			UpdatePageTreeofTableModel();
			break;
		}
		case 380: {
			Param prm = new Param();
			rc = uf.proc0(s, pane, this, prm);
			if (prm.rc == 0) {
				UpdatePageTreeofTableModel();
			}
			break;
		}
		// ＤＢ作成
		case 390: {
			// The tree state is saved before the dialog opens, so the refresh after prm.rc 0 keeps
			// the same nodes open.
			String arg1 = uf.getArg1(s);
			Param prm = new Param();
			prm.prm[0] = p;
			SaveTreeStat(tree);
			Dialog_connect dlg = new Dialog_connect(arg1, this, prm);
			if (prm.rc == 0) {
				UpdatePageTreeofTableModel();
			}
			break;
		}

		case 400: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("ＤＢを選択してください。", pane);
				break;
			}
			if (gSelectedTable.equals("")) {
				UComm.uErrMsg("テーブルを選択してください。", pane);
				break;
			}
			// The statement action receives the DB id, schema and table in prm slots 0–2.
			Param prm = new Param();
			prm.prm[0] = gSelectedDBID;
			prm.prm[1] = gSelectedSchem;
			prm.prm[2] = gSelectedTable;
			rc = uf.proc0(s, pane, this, prm);
			break;
		}
		case 410: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("ＤＢを選択してください。", pane);
				break;
			}
			Param prm = new Param();
			prm.prm[0] = gSelectedDBID;
			rc = uf.proc0(s, pane, this, prm);
			// The tree is refreshed whatever proc0 returns, because the statement may have created
			// or dropped tables.
			UpdatePageTreeofTableModel();
			break;
		}
		case 420: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("ＤＢを選択してください。", pane);
				break;
			}
			if (gSelectedTable.equals("")) {
				UComm.uErrMsg("テーブルを選択してください。", pane);
				break;
			}
			// Derby is refused before any column lookup.
			String SQLType = AccessSQL.getSQLTypeByDB(gSelectedDBID);
			if (SQLType.equals("Derby")) {
				UComm.uErrMsg("Derbyでは列の削除はできません。", pane);
				break;
			}

			// The column name is read from the first column of the first selected attribute row,
			// taken from SelectedRow, which the table selection listener fills. The column is
			// dropped and the attributes are reloaded.
			if (uf.SelectedRow[0] > -1) {
				String ColName = (String) TableModel1.getValueAt(uf.SelectedRow[0], 0);
				String TblEx = "[" + gSelectedDBID + "~"
						+ (SQLType.equals("Access") ? gSelectedTable : gSelectedSchem + "." + gSelectedTable) + "]";
				String stm1 = "alter table " + TblEx + " drop " + ColName + " ";
				AccessSQL2.RunSQL(stm1, TblEx, 0);
				Proc_INPUT_Display_DbAtt("", "");
			} else {
				UComm.uErrMsg("対象を選択してください。", pane);
			}
			break;
		}
		case 430: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("ＤＢを選択してください。", pane);
				break;
			}
			if (gSelectedTable.equals("")) {
				UComm.uErrMsg("テーブルを選択してください。", pane);
				break;
			}
			String sqltype = AccessSQL.getSQLTypeByDB(gSelectedDBID);
			// The DB's SQL type is written into the 検索条件 of the form's データ型 item before proc0
			// runs; for example, Derby gives ' SQLTYPE = @Derby@ '.
			String where430 = "' SQLTYPE = @" + sqltype + "@ '";
			String wFID = uf.getArg1(s);
			String sql = "update " + TableName.sysScrnDef_TanpyouItem + " set [検索条件]=" + where430
					+ " where [定義名]='" + wFID + "' AND [項目名]='データ型'";
			AccessSQL2.RunSQL(sql, TableName.sysScrnDef_TanpyouItem, 0);

			{
				Param prm = new Param();
				prm.prm[0] = gSelectedDBID;
				prm.prm[1] = gSelectedTable;
				prm.prm[2] = sqltype;
				rc = uf.proc0(s, pane, this, prm);
			}
			{
				Proc_INPUT_Display_DbAtt("", "");
			}

			break;
		}
		// The CSV actions share code 500 and receive the DB id and table, but no schema.
		case 500: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("ＤＢを選択してください。", pane);
				break;
			}
			if (gSelectedTable.equals("")) {
				UComm.uErrMsg("テーブルを選択してください。", pane);
				break;
			}
			{
				Param prm = new Param();
				prm.prm[0] = gSelectedDBID;
				prm.prm[1] = gSelectedTable;
				rc = uf.proc0(s, pane, this, prm);
			}
			break;
		}
		case 510: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("ＤＢを選択してください。", pane);
				break;
			}
			// The statement comes from the SQL field, and its rows fill the result list through
			// Proc_RunSQL.
			String sql = ltx_sqlstm.getText();
			if (sql.equals("")) {
				UComm.uErrMsg("SQL文を入力してください。", pane);
				break;
			}

			Proc_RunSQL(gSelectedDBID, sql);
			break;
		}
		case 520: {
			UpdatePageTreeofTableModel();
			break;
		}
		case 530: {
			if (gSelectedDBID.equals("")) {
				UComm.uErrMsg("ＤＢを選択してください。", pane);
				break;
			}
			String SQLTYPE = AccessSQL.getSQLTypeByDB(gSelectedDBID);
			// Access is refused before the table check, so an Access DB gets this message even
			// when no table is selected.
			if (SQLTYPE.equals("Access")) {
				UComm.uErrMsg("Accessのテーブルは変更できません。", pane);
				break;
			}
			if (gSelectedTable.equals("")) {
				UComm.uErrMsg("テーブルを選択してください。", pane);
				break;
			}
			SaveTreeStat(tree);
			Param prm = new Param();
			prm.prm[0] = gSelectedDBID;
			prm.prm[1] = gSelectedSchem;
			prm.prm[2] = gSelectedTable;
			rc = uf.proc0(s, pane, this, prm);
			if (prm.rc == 0) {
				UpdatePageTreeofTableModel();
			}
			break;
		}
		case 600: {
			UComm.uDispMsg("バグ連絡先: bugs@mail.example", pane);
			break;
		}
		case 610: {
			UComm.uDispMsg("バージョン: 0.1", pane);
			break;
		}

		case 650: {
			// The tree state is saved before proc0 so that a refresh after rc 0 keeps the open
			// nodes.
			SaveTreeStat(tree);
			Param prm = new Param();
			Proc_INPUT_Proc0(s, prm);
			if (prm.rc == 0) {
				UpdatePageTreeofTableModel();
			}
			break;
		}
		case 0: {
			// Unmatched procedure names go through the generic route, which can close this window.
			Param prm0 = new Param();
			Proc_INPUT_Proc0(s, prm0);
			break;
		}

		}
		if (uf == null)
			return;
	}

	/**
	 * Runs proc0 for the button. The window is disposed unless the screen type looked up from the
	 * button's first argument is DIALOG or DIALOGINPUT, which keep it open.
	 */
	public void Proc_INPUT_Proc0(String s, Param pPrm) {
		Container pane = getContentPane();
		String arg1 = uf.getArg1(s);
		String gtype = uf.GetGamenType(arg1);
		uf.proc0(s, pane, this, pPrm);
		if (gtype.equals("DIALOG") || gtype.equals("DIALOGINPUT")) {
			;
		} else {
			Proc_INPUT_dispose();
		}
	}

	/**
	 * Fills the result list with one line per row returned for the statement, numbered from 1. For
	 * example, rows {"10","ABC"} and {"11","XYZ"} become "1:10, ABC" and "2:11, XYZ". An empty
	 * result leaves the list empty.
	 */
	void Proc_RunSQL(String dbid, String sql) {
		listmodel.removeAllElements();
		Vector oVector = AccessSQL2.SelectIntoVector(dbid, sql);
		Enumeration em = oVector.elements();
		int cnt = 1;
		while (em.hasMoreElements()) {
			StringBuilder sb = new StringBuilder();
			String str;
			String[] v1 = (String[]) em.nextElement();
			sb.append(cnt);
			sb.append(":");
			for (int i = 0; i < v1.length; i++) {
				if (i > 0)
					sb.append(", ");
				sb.append(v1[i] );
			}
			str = sb.toString();
			listmodel.addElement(str);
			cnt++;
		}
	}

	/**
	 * Points the fixed definition Ftable_sub at the selected table, then opens it in Dialog_input.
	 * It first deletes that definition's rows from sysScrn_Hyou, then sets Title and TargetTable
	 * to "db~schema.table", or "db~table" for Access, without brackets. Both updates must finish
	 * before the dialog is built from the definition.
	 */
	void Proc_Edit_Record(String s, Container pane) {
		if (gSelectedDBID.equals("")) {
			UComm.uErrMsg("ＤＢを選択してください。", pane);
			return;
		}
		if (gSelectedTable.equals("")) {
			UComm.uErrMsg("テーブルを選択してください。", pane);
			return;
		}
		String wDefID86 = "Ftable_sub";
		String sqltype = AccessSQL.getSQLTypeByDB(gSelectedDBID);
		String TblEx = "";
		if (sqltype.equals("Access")) {
			TblEx = gSelectedDBID + "~" + gSelectedTable;
		} else {
			TblEx = gSelectedDBID + "~" + gSelectedSchem + "." + gSelectedTable;
		}
		String stm1 = "delete from " + TableName.sysScrn_Hyou + " where [定義名]='" + wDefID86 + "' ";
		String stm2 = "UPDATE " + TableName.sysGamenDefTable + "  SET [Title] = '" + TblEx + "', [TargetTable]='"
				+ TblEx + "' where [定義名] = '" + wDefID86 + "' ";
		AccessSQL2.RunSQL(stm1, TableName.sysScrn_Hyou, 0);
		AccessSQL2.RunSQL(stm2, TableName.sysGamenDefTable, 0);

		String arg1 = "";
		uf.setJyouken(wDefID86, arg1);
		Param prm86 = new Param();
		Dialog_input dlg86 = new Dialog_input(wDefID86, this, prm86);
	}

	void xProc_INPUT_DeleteTable(String s) {
		// This form always qualifies the table with the schema.
		String TblEx = "[" + gSelectedDBID + "~" + gSelectedSchem + "." + gSelectedTable + "]";
		AccessSQL2.DeleteTable(TblEx);
	}

	/**
	 * Reads the catalog first. The root must exist before MakeDbTree_Model attaches nodes to it,
	 * and the model wraps the finished root. The tree is then registered with this frame as its
	 * selection listener and expanded to schema level.
	 */
	void MakePageTreeofTableModel(JPanel pn1) {
		MakeDbTree_Data(array_tree_dbid, array_tree_schem, array_tree_table);

		root = new DefaultMutableTreeNode("ﾏｲｺﾝﾋﾟｭｰﾀ");

		MakeDbTree_Model(array_tree_dbid, array_tree_schem, array_tree_table);
		treeModel = new DefaultTreeModel(root);

		tree = new JTree(treeModel);
		tree.addTreeSelectionListener(this);
		tree.setRootVisible(true);
		scrollPane_Tree = new JScrollPane();
		scrollPane_Tree.getViewport().setView(tree);
		scrollPane_Tree.setBounds(Tree_pos_x, pos_tree_y, Tree_size_w, CZ.sc_h - 15);
		pn1.add(scrollPane_Tree);
		ExpandTree1(tree);
	}

	/**
	 * Expanding a row inserts its children after it and shifts the later row indexes, so the pass
	 * repeats until the row count stops changing. Only rows whose path has fewer than 4 tokens
	 * (root, DB, schema folder) are expanded, so schema names show but their tables stay hidden.
	 */
	void ExpandTree1(JTree pTree) {
		int rcnt1 = pTree.getRowCount();
		int rcnt2 = 0;
		int i;
		TreePath path;
		while (rcnt1 != rcnt2) {
			for (i = 0; i < rcnt1; i++) {
				path = pTree.getPathForRow(i);
				String wk9 = path.toString();
				String wpath = UComm.DelKagi2(wk9);
				String[] token = UComm.GetToken2(wpath, ",");
				if (token.length < 4) {
					pTree.expandRow(i);
				}
			}
			rcnt2 = pTree.getRowCount();
			if (rcnt2 != rcnt1) {
				rcnt1 = rcnt2;
				rcnt2 = 0;
			}
		}
	}

	/**
	 * Uses the same repeat-until-stable loop as ExpandTree1, but expands only rows whose path
	 * string is a key in TreeMap. Rebuilt nodes keep the same labels, so the strings saved from
	 * the old tree match the new one.
	 */
	void ExpandTree2(JTree pTree) {
		int rcnt1 = pTree.getRowCount();
		int rcnt2 = 0;
		int i;

		TreePath path;

		while (rcnt1 != rcnt2) {
			for (i = 0; i < rcnt1; i++) {
				path = pTree.getPathForRow(i);
				String wk9 = path.toString();
				Object str = TreeMap.get(wk9);
				if (str != null) {
					String str2 = str.toString();
					pTree.expandRow(i);
				}
			}
			rcnt2 = pTree.getRowCount();
			if (rcnt2 != rcnt1) {
				rcnt1 = rcnt2;
				rcnt2 = 0;
			}
		}
	}

	/**
	 * Clears TreeMap and records every expanded row whose path has fewer than 5 tokens, so
	 * table-level paths are never stored.
	 */
	void SaveTreeStat(JTree pTree) {
		int i;
		int rcnt1;
		TreeMap.clear();
		rcnt1 = pTree.getRowCount();
		for (i = 0; i < rcnt1; i++) {
			TreePath path = pTree.getPathForRow(i);
			String wk9 = path.toString();
			String wpath = UComm.DelKagi2(wk9);
			String[] token = UComm.GetToken2(wpath, ",");
			if (token.length < 5) {
				boolean expand1 = tree.isExpanded(path);
				if (expand1 == true) {
					TreeMap.put(wk9, "1");
				}
			}
		}
	}

	static class NodeSelectionListener extends MouseAdapter {
		JTree tree;

		NodeSelectionListener(FDbTool ooo, JTree tree) {
			this.tree = tree;
		}

		public void mouseClicked(MouseEvent e) {
			int x = e.getX();
			int y = e.getY();
			int row = tree.getRowForLocation(x, y);
			TreePath path = tree.getPathForRow(row);
		}
	}

	/**
	 * Builds the DB and schema nodes straight onto root, but only when pMake is 0; empty schema
	 * names become DEFAULT.
	 */
	void xMakeDbTree_Db(int pMake) {
		IniFile gSysgen_Ini = new IniFile("sysgen.ini");
		String UserRDB = gSysgen_Ini.get("Main", "UserRDB");
		String[] token = UComm.GetToken2(UserRDB, "/");
		if (token == null)
			return;
		for (int i = 0; i < token.length; i++) {
			String dbid = token[i];
			CDbTree_DBID db = new CDbTree_DBID(dbid);
			if (pMake == 0)
				root.add(db.node);
			DefaultMutableTreeNode node_schme_root = new DefaultMutableTreeNode("ｽｷｰﾏ");
			if (pMake == 0)
				db.node.add(node_schme_root);
			String wk = AccessSQL.getUserNameByDB(dbid);
			wk.toUpperCase();
			String[] schm = AccessSQL2.GetSCHEM(dbid);

			if (schm.length > 0) {
				for (int j = 0; j < schm.length; j++) {
					if (schm[j].equals(""))
						schm[j] = "DEFAULT";
					CDbTree_SCHEM schem = new CDbTree_SCHEM(dbid, schm[j]);
					if (pMake == 0)
						node_schme_root.add(schem.node);
				}
			}
		}
	}

	/**
	 * Empties the three lists and refills them from the ids in UserRDB; if no ids are read, the
	 * lists stay empty. The schema entry is named DEFAULT when its name is empty, but tables are
	 * still looked up under the empty name. The table entries are given wschm, so they carry
	 * DEFAULT and match their schema entry in MakeDbTree_Model.
	 */
	void MakeDbTree_Data(ArrayList pArray_tree_dbid, ArrayList pArray_tree_schem, ArrayList pArray_tree_table) {
		pArray_tree_dbid.clear();
		pArray_tree_schem.clear();
		pArray_tree_table.clear();
		IniFile gSysgen_Ini = new IniFile("sysgen.ini");
		String UserRDB = gSysgen_Ini.get("Main", "UserRDB");
		String[] token = UComm.GetToken2(UserRDB, "/");
		if (token == null)
			return;
		for (int i = 0; i < token.length; i++) {
			String dbid = token[i];
			CDbTree_DBID db = new CDbTree_DBID(dbid);
			pArray_tree_dbid.add(db);
			String[] schm = AccessSQL2.GetSCHEM(dbid);

			if (schm.length > 0) {
				for (int j = 0; j < schm.length; j++) {
					String wschm = schm[j];
					if (schm[j].equals(""))
						wschm = "DEFAULT";
					CDbTree_SCHEM schem = new CDbTree_SCHEM(dbid, wschm);
					pArray_tree_schem.add(schem);
					String[] tblname = AccessSQL2.GetTableListByDB(dbid, schm[j], 1);
					if (tblname.length > 0) {
						for (int k = 0; k < tblname.length; k++) {
							CDbTree_TABLE table = new CDbTree_TABLE(dbid, wschm, tblname[k]);
							pArray_tree_table.add(table);
						}
					}
				}
			}
		}
	}

	/**
	 * For each DB, adds its node and a new ｽｷｰﾏ folder, then scans all schemas for that dbid and
	 * all tables for that dbid and schema, so the work grows as DBs × schemas × tables. Child
	 * order follows list order.
	 */
	void MakeDbTree_Model(ArrayList pArray_tree_dbid, ArrayList pArray_tree_schem, ArrayList pArray_tree_table) {
		CDbTree_DBID dbid;
		CDbTree_SCHEM schem;
		CDbTree_TABLE table;
		int cnt1 = pArray_tree_dbid.size();
		for (int i = 0; i < cnt1; i++) {
			dbid = (CDbTree_DBID) pArray_tree_dbid.get(i);
			root.add(dbid.node);
			DefaultMutableTreeNode node_schme_root = new DefaultMutableTreeNode("ｽｷｰﾏ");
			dbid.node.add(node_schme_root);
			int cnt2 = pArray_tree_schem.size();
			for (int j = 0; j < cnt2; j++) {
				schem = (CDbTree_SCHEM) pArray_tree_schem.get(j);
				if (schem.dbid.equals(dbid.dbid) == true) {
					node_schme_root.add(schem.node);
					int cnt3 = pArray_tree_table.size();
					for (int k = 0; k < cnt3; k++) {
						table = (CDbTree_TABLE) pArray_tree_table.get(k);
						if ((table.dbid.equals(dbid.dbid) == true) && (table.schem.equals(schem.schem) == true)) {
							schem.node.add(table.node);
						}
					}
				}
			}
		}
	}

	/**
	 * Detaches the first table entry that matches on dbid, schema and table name, removes it from
	 * the list and reloads the model.
	 */
	void xDeleteTreeTable(String dbid, String schem, String table) {
		System.out.println("DeleteTreeTable:");
		int[] rows = tree.getSelectionRows();
		TreePath treePath_sel1 = tree.getPathForRow(rows[0] - 1);
		int cnt1 = array_tree_table.size();
		for (int i = 0; i < cnt1; i++) {
			CDbTree_TABLE tr = (CDbTree_TABLE) array_tree_table.get(i);
			if ((tr.dbid.equals(dbid) && tr.schem.equals(schem) && tr.table.equals(table))) {
				tr.node.removeFromParent();
				array_tree_table.remove(i);
				break;
			}
		}
		treeModel.reload();
	}

	/**
	 * Takes shallow copies of the three lists, rereads the catalog into the originals and lets
	 * CheckTree compare them. On a difference it empties root, rebuilds and reloads the tree,
	 * clears the DB and table selection, removes every attribute row by deleting row 0 repeatedly,
	 * and reopens the paths in TreeMap. To keep the current expansion, a caller must run
	 * SaveTreeStat first.
	 */
	void UpdatePageTreeofTableModel() {
		System.out.println("UpdatePageTreeofTableModel:");
		ArrayList warray_tree_dbid = new ArrayList();
		ArrayList warray_tree_schem = new ArrayList();
		ArrayList warray_tree_table = new ArrayList();
		int cnt1 = array_tree_dbid.size();
		for (int i = 0; i < cnt1; i++) {
			warray_tree_dbid.add(array_tree_dbid.get(i));
		}
		cnt1 = array_tree_schem.size();
		for (int i = 0; i < cnt1; i++) {
			warray_tree_schem.add(array_tree_schem.get(i));
		}
		cnt1 = array_tree_table.size();
		for (int i = 0; i < cnt1; i++) {
			warray_tree_table.add(array_tree_table.get(i));
		}
		MakeDbTree_Data(array_tree_dbid, array_tree_schem, array_tree_table);
		int rc = CheckTree(array_tree_dbid, array_tree_schem, array_tree_table, warray_tree_dbid, warray_tree_schem,
				warray_tree_table);
		if (rc == 1) {
			root.removeAllChildren();
			MakeDbTree_Model(array_tree_dbid, array_tree_schem, array_tree_table);
			treeModel.reload();
			gSelectedDBID = "";
			gSelectedTable = "";
			int rc21 = TableModel1.getRowCount();
			for (int i = 0; i < rc21; i++) {
				TableModel1.removeRow(0);
			}

			ExpandTree2(tree);
		} else
			System.out.println("UpdatePageTreeofTableModel: NO UPDATE");
	}

	/**
	 * Returns 1 when any list size differs or when a table entry differs at the same index in
	 * dbid, schema or name; otherwise returns 0. For example, renaming ORDERS to ORDERS2 keeps
	 * every count but mismatches at that index, so the result is 1.
	 */
	int CheckTree(ArrayList pArray_tree_dbid, ArrayList pArray_tree_schem, ArrayList pArray_tree_table,
			ArrayList wArray_tree_dbid, ArrayList wArray_tree_schem, ArrayList wArray_tree_table) {
		int rc = 1;
		if (pArray_tree_dbid.size() != wArray_tree_dbid.size())
			return rc;
		if (pArray_tree_schem.size() != wArray_tree_schem.size())
			return rc;
		if (pArray_tree_table.size() != wArray_tree_table.size())
			return rc;
		int cnt1 = pArray_tree_table.size();
		for (int i = 0; i < cnt1; i++) {
			CDbTree_TABLE tb1 = (CDbTree_TABLE) pArray_tree_table.get(i);
			CDbTree_TABLE tb2 = (CDbTree_TABLE) wArray_tree_table.get(i);
			if ((tb1.dbid.equals(tb2.dbid) == false || tb1.schem.equals(tb2.schem) == false
					|| tb1.table.equals(tb2.table) == false)) {
				System.out.println("CheckTree:(1)" + tb1.dbid + ", " + tb1.schem + ", " + tb1.table);
				System.out.println("CheckTree:(2)" + tb2.dbid + ", " + tb2.schem + ", " + tb2.table);
				return rc;
			}
		}
		return 0;
	}

	void Proc_INPUT_dispose() {
		// uf is cleared before the frame goes away; the uf == null test at the end of
		// actionPerformed relies on this.
		uf = null;
		this.dispose();
	}

	/**
	 * Builds the attribute table from uf's column arrays and picks a renderer per column in this
	 * order: a checkbox edit type wins, then Timestamp dates, then BigDecimal numbers aligned
	 * right, then Integer, Short or Float numbers (aligned right unless an alignment is set), and
	 * finally labels aligned left unless an alignment is set. Column widths are parsed from
	 * gHyou_ColW as integers.
	 */
	void MakeHyou(ActionListener al, JPanel pn1) {
		TableModel1 = new newModel(this, rowData, uf.gHyou_ColName, uf.gHyou_ColEdit);
		table = new JTable(TableModel1);

		if (uf.Hyoupos_ColAutoSize.equals("N"))
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		JTableHeader tableHeader = table.getTableHeader();
		tableHeader.setFont(new Font("Helvetica", Font.PLAIN, 12));
		table.setRowHeight(uf.Hyoupos_RowHight);

		TableColumnModel columnModel = table.getColumnModel();
		columnModel = (DefaultTableColumnModel) table.getColumnModel();
		for (int i = 0; i < uf.gHyou_ColName.length; i++) {
			TableColumn column0 = columnModel.getColumn(i);
			if (uf.gHyou_ColEdit[i].equals("checkbox")) {
				column0.setCellRenderer(new CellRenderer_CheckBox());
				column0.setCellEditor(new CellEditor_JCheckBox());
				continue;
			}
			if (uf.gHyou_ColAtt[i].equals("java.sql.Timestamp")) {
				column0.setCellRenderer(new CellRenderer_Label_Date("yy/mm/dd"));
				continue;
			}
			if (uf.gHyou_ColAtt[i].equals("java.math.BigDecimal")) {
				column0.setCellRenderer(new CellRenderer_Label_Number("RIGHT", 0, uf.gHyou_ColEdit[i]));
				continue;
			}
			if (uf.gHyou_ColAtt[i].equals("java.lang.Integer") || uf.gHyou_ColAtt[i].equals("java.lang.Short")
					|| uf.gHyou_ColAtt[i].equals("java.lang.Float")) {
				if (uf.gHyou_ColAlg[i].equals("")) {
					column0.setCellRenderer(new CellRenderer_Label_Number("RIGHT", 0, uf.gHyou_ColEdit[i]));
				} else {
					column0.setCellRenderer(new CellRenderer_Label_Number(uf.gHyou_ColAlg[i], 0, uf.gHyou_ColEdit[i]));
				}
				continue;
			}
			if (uf.gHyou_ColAlg[i].equals("")) {
				column0.setCellRenderer(new CellRenderer_Label("LEFT"));
			} else {
				column0.setCellRenderer(new CellRenderer_Label(uf.gHyou_ColAlg[i]));
			}
		}

		table.setRowSelectionAllowed(true);
		if (uf.gSelectionModel.equals("M"))
			table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		else
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Adjusting events and events raised while gDisplay_start is 1 are ignored.
				// Otherwise the indexes of all selected rows are stored in SelectedRow, and the
				// single-record fields are filled only when exactly one row is selected.
				if (e.getValueIsAdjusting()) {
					return;
				}
				if (uf.gDisplay_start == 1)
					return;
				int sc = table.getSelectedRowCount();
				if (sc > 0) {
					int n = TableModel1.getRowCount();
					uf.SelectedRow = new int[sc];
					uf.SelectedRow_cnt = sc;
					int cnt = 0;
					for (int i = 0; i < n; i++) {
						if (table.isRowSelected(i)) {
							String Value = (String) TableModel1.getValueAt(i, 0);
							uf.SelectedRow[cnt] = i;
							cnt++;
						}
					}
					if (cnt == 1) {
						uf.TanpyouSet(TableModel1, uf.gHyou_itemcnt, uf.SelectedRow[0], uf.gHyou_ColName);
					}
				}
			}
		});
		for (int i = 0; i < uf.gHyou_ColName.length; i++) {
			int i3 = Integer.parseInt(uf.gHyou_ColW[i]);

			table.getColumnModel().getColumn(i).setPreferredWidth(i3);
		}
		int sw = this.getSize().width - 40;
		scrPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrPane.getViewport().setView(table);
		pn1.add(scrPane);
		scrPane.setBounds(uf.Hyoupos_X, uf.Hyoupos_Y, uf.Hyoupos_W, uf.Hyoupos_H);
	}

	/**
	 * Only columns whose edit type is "checkbox" are editable; the other cells are read-only.
	 */
	static class newModel extends DefaultTableModel {
		String[] nColEdit;

		public newModel(FDbTool ooo, Object[][] data, Object[] columns, String[] ColEdit) {
			super(data, columns);
			nColEdit = ColEdit;
		}

		public boolean isCellEditable(int row, int col) {
			if (nColEdit[col].equals("checkbox"))
				return true;
			else
				return false;
		}
	}

	/**
	 * Empties jsysDB_Connect and inserts one row per id in UserRDB except ControlDB, copying that
	 * id's connection keys from sysgen.ini. ID is the id's 1-based position in the list, so
	 * skipping ControlDB leaves a gap: "ControlDB/SALES" gives SALES the ID 2.
	 */
	void MakeConnectDataToDB() {
		AccessSQL2.ClearTable(TableName.jsysDB_Connect);
		String outdbid = AccessSQL.GetDBIDNameOnly(TableName.jsysDB_Connect);
		IniFile gSysgen_Ini = new IniFile("sysgen.ini");
		String UserRDB = gSysgen_Ini.get("Main", "UserRDB");
		String[] token = UComm.GetToken2(UserRDB, "/");
		if (token == null)
			return;
		for (int i1 = 0; i1 < token.length; i1++) {
			String dbid = token[i1];
			if (dbid.equals("ControlDB"))
				continue;
			String JDBCDriver = gSysgen_Ini.get(dbid, "JDBCDriver");
			String Url = gSysgen_Ini.get(dbid, "Url");
			String DSN = gSysgen_Ini.get(dbid, "DSN");
			String User = gSysgen_Ini.get(dbid, "User");
			String Password = gSysgen_Ini.get(dbid, "Password");
			String SQLTYPE = gSysgen_Ini.get(dbid, "SQLTYPE");
			int id = i1 + 1;
			{
				String[] sql = new String[1];
				sql[0] = "INSERT INTO " + TableName.jsysDB_Connect
						+ " ( [識別名],[JDBCDriver],[URL],[DSN],[User],[Password],[SQLTYPE],[ID] ) VALUES ( " + "'"
						+ dbid + "', '" + JDBCDriver + "', '" + Url + "', '" + DSN + "', '" + User + "', '" + Password
						+ "', '" + SQLTYPE + "', " + id + ") ";
				AccessSQL2.RunSQL2(outdbid, sql);
			}
		}
	}

}
