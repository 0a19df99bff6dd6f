/*
 * Builds a Swing window from a named screen definition and carries out the actions bound to its
 * buttons. The constructor gets size, title, menu, buttons, form fields and an optional table from
 * uf. It lays them out on one absolutely positioned panel, with two status labels along the
 * bottom. actionPerformed turns each action command into a procedure name and a case number. Most
 * cases build SQL text for AccessSQL2, then either reload the table or pass control on through
 * uf.proc0 and dispose this frame. The table's selection listener keeps the chosen rows in
 * uf.SelectedRow, which many cases read, and once Proc_INPUT_dispose has set uf to null the frame
 * must not be used again.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

//------------------------------------------------------------------------------------------
//
public class FInput extends JFrame implements ActionListener {

	/**
	 * Bracketed system table names used only by Proc_INPUT_HanyouGamen. The definition-editing
	 * cases build their UPDATE text from TableName.sysGamenDefTable instead, so a change here does
	 * not reach them.
	 */
	final String sysGamenDefTable = "[jsys画面_基本]";
	final String sysScrn_Hyou = "[jsys画面_表定義]";

	/**
	 * Created together in MakeHyou, and only when uf.gHyou_Table_ID is non-empty. On screens
	 * without a table both stay null, which is why the constructor and the scroll-position step
	 * test that ID before touching them.
	 */
	private JTable table;
	DefaultTableModel TableModel1;
	JScrollPane scrPane;

	/**
	 * Handed to newModel as the initial row array; rows reach TableModel1 later through
	 * uf.Proc_INPUT_Display.
	 */
	String[][] rowData;

	int gdcb_itemcnt = 0;
	/**
	 * StatMsg carries the outcome of the last command. actionPerformed blanks it first and, if a
	 * case left it empty on a screen with a table, writes the row count as "N 件". InfoMsg shows
	 * uf.gUserInfo followed by the current date and time.
	 */
	JLabel StatMsg;
	JLabel InfoMsg;

	String gDefID;

	CUFrame uf;
	AccessSQL AccessSQL2;
	CProcLog CLog;

	CadGamenZokusei CZ;
	/**
	 * Filled by CUPrint.WritePrintDataFromTableModele from the table contents and passed to the
	 * print preview in the print_cad_preview case.
	 */
	ArrayList array_pplp;

	CTableName TableName;

	//------------------------------------------------------
	//画面定義の動的コンストラクタ
	public FInput(String pDefID) {

		//pDefID画面定義名

		gDefID = pDefID;

		TableName = new CTableName();
		CZ = new CadGamenZokusei();
		array_pplp = new ArrayList();

		// Bounds of the monitor this frame's graphics configuration belongs to. They are passed to
		// CUFrame and used below to centre the window on that monitor.
		Rectangle screen = getGraphicsConfiguration().getBounds();

		uf = new CUFrame(pDefID, screen);

		CLog = new CProcLog("");

		AccessSQL2 = new AccessSQL();

		Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

		// Window size and title come from the definition loaded into uf, so uf must be constructed
		// before any layout step.
		setSize(uf.scW, uf.scH);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle(uf.gTitle);

		//画面サイズ変更可,不可
		if (uf.resize == 1) {
			this.setResizable(true);
		} else {
			this.setResizable(false);
		}

		// Centres the window. With a screen at (0, 0) of 1920 by 1080 and a frame of 800 by 600,
		// the location is (960 - 400, 540 - 300) = (560, 240).
		this.setLocation(screen.x + screen.width / 2 - getSize().width / 2,
				screen.y + screen.height / 2 - getSize().height / 2);

		//メニューバーを作成する
		if (uf.gMenuSet.equals("Y")) {
			// The menu bar is created only when the menu flag is exactly "Y". setMsgDef moves the
			// status labels up 20 pixels in that case to leave room for it.
			JMenuBar menubar1 = uf.MakeMenuBarEx(this);
			this.setJMenuBar(menubar1);
		}

		JPanel pn1 = new JPanel();
		// With a null layout every child of pn1 needs explicit bounds, which is why MakeButton
		// returns the y position at which the form fields start.
		pn1.setLayout(null);

		//ボタンの作成
		int pos_y = uf.MakeButton(pn1, this, 1);

		//帳票定義作成
		if (gDefID.equals("Fdispset_member") || gDefID.equals("Fexport_sortset")) {
			// The two sort-setting screens use their own form builder. Every other screen gets the
			// generic form only when it names a form table.
			uf.MakeTanpyou_dispset(this, pn1);
		} else {

			if (!uf.gTanpyou_Table_ID.equals("")) {

				uf.MakeTanpyou(this, pn1, CZ, pos_y);

				// The member print screen puts the range value recorded earlier back into the
				// first field; Proc_INPUT_member_print_run_sub records it after a successful
				// report.
				if (gDefID.equals("Fmember_print")) {
					String hani = uf.getGamenKiroku(gDefID, "範囲");
					uf.tx_[0].setText(hani);
				}

			}

		}

		//加入日のラジオボタン作成
		if (gDefID.equals("Ffindset_member")) {

			// Three mutually exclusive choices (before, after, equal) for the join date.
			// Proc_INPUT_Find reads rb_ 0 to 2 to choose <=, >= or = for the 加入日 column. Their
			// commands start with rb_, which actionPerformed ignores, so a click only changes the
			// selection.
			uf.rb_[0] = new JRadioButton("以前", true);
			uf.rb_[1] = new JRadioButton("以降");
			uf.rb_[2] = new JRadioButton("等しい");
			uf.rb_[0].setFont(font1);
			uf.rb_[1].setFont(font1);
			uf.rb_[2].setFont(font1);
			uf.rb_[0].setBounds(250, 410, 50, 50);
			uf.rb_[1].setBounds(310, 410, 50, 50);
			uf.rb_[2].setBounds(370, 410, 80, 50);
			uf.rb_[0].addActionListener(this);
			uf.rb_[1].addActionListener(this);
			uf.rb_[2].addActionListener(this);
			uf.rb_[0].setActionCommand("rb_1");
			uf.rb_[1].setActionCommand("rb_2");
			uf.rb_[2].setActionCommand("rb_3");

			pn1.add(uf.rb_[0]);
			pn1.add(uf.rb_[1]);
			pn1.add(uf.rb_[2]);

			ButtonGroup bg = new ButtonGroup();
			bg.add(uf.rb_[0]);
			bg.add(uf.rb_[1]);
			bg.add(uf.rb_[2]);

			//更新日のラジオボタン作成
			uf.rb_[3] = new JRadioButton("以前", true);
			uf.rb_[4] = new JRadioButton("以降");
			uf.rb_[5] = new JRadioButton("等しい");
			uf.rb_[3].setFont(font1);
			uf.rb_[4].setFont(font1);
			uf.rb_[5].setFont(font1);
			// The second group, 50 pixels lower, drives the update-date operator through rb_ 3 to
			// 5. A separate ButtonGroup keeps the two choices independent.
			uf.rb_[3].setBounds(250, 460, 50, 50);
			uf.rb_[4].setBounds(310, 460, 50, 50);
			uf.rb_[5].setBounds(370, 460, 80, 50);
			uf.rb_[3].addActionListener(this);
			uf.rb_[4].addActionListener(this);
			uf.rb_[5].addActionListener(this);
			uf.rb_[3].setActionCommand("rb_4");
			uf.rb_[4].setActionCommand("rb_5");
			uf.rb_[5].setActionCommand("rb_6");

			pn1.add(uf.rb_[3]);
			pn1.add(uf.rb_[4]);
			pn1.add(uf.rb_[5]);

			ButtonGroup bg2 = new ButtonGroup();
			bg2.add(uf.rb_[3]);
			bg2.add(uf.rb_[4]);
			bg2.add(uf.rb_[5]);

		}

		//表の作成
		if (!uf.gHyou_Table_ID.equals("")) {

			// Builds TableModel1 and table. This must run before the initial Proc_INPUT_Display
			// below, which fills that model.
			MakeHyou(this, pn1);

		}

		//命令・情報メッセージラベル作成
		setMsgDef(pn1);

		Container pane = getContentPane();
		pane.add(pn1);

		// Starts with no selection: a one-element array holding -1, which Proc_INPUT_Delete treats
		// as nothing chosen. The table's selection listener replaces the array when rows are
		// picked.
		uf.SelectedRow = new int[1];
		uf.SelectedRow[0] = -1;
		uf.SelectedRow_cnt = 1;

		//画面初期表示時に検索
		if (!uf.gHyou_Table_ID.equals("") && uf.Hyoupos_FirstDisp.equals("Y")) {
			// Loads the rows at once only when the definition asks for a first display. Otherwise
			// the table stays empty until an action reloads it.
			Proc_INPUT_Display("", "");
		}

		//フォーカス移動順の設定
		Proc_INPUT_KeyOrder();

		// The frame is shown before the saved conditions are put back into the form below.
		setVisible(true);

		// ****************************
		//
		// 更新条件のデフォルト表示・会員検索条件
		//
		// ****************************
		if (gDefID.equals("Ffindset_member")) {
			// The four screen IDs below put previously saved conditions back into the form. The
			// two search screens use getJyoukenItem; the two sort screens use getJyoukenSortItem.
			uf.getJyoukenItem(gDefID);
		}

		// ****************************
		//
		// 　〃　　　　・郵便局
		//
		// ****************************
		if (gDefID.equals("Ffindset_yuubin")) {
			uf.getJyoukenItem(gDefID);
		}

		// ****************************
		//
		// 表示順設定・会員
		//
		// ****************************
		if (gDefID.equals("Fdispset_member")) {
			uf.getJyoukenSortItem(gDefID);
		}

		// ****************************
		//
		// 移出　・ソート
		//
		// ****************************
		if (gDefID.equals("Fexport_sortset")) {
			uf.getJyoukenSortItem(gDefID);
		}

	}

	//------------------------------------------------------------------------------------------
	//命令・情報メッセージラベル作成
	void setMsgDef(JPanel pn1) {

		// Places both labels on the bottom line of the frame. Example: a 600-pixel-high frame and
		// a font height of 15 give y2 = 600 - 15 - 35 = 550, or 530 with a menu bar.
		Font font12 = new Font("ＭＳ 明朝", Font.PLAIN, 12);
		FontMetrics fo = this.getFontMetrics(font12);
		int h = fo.getHeight();
		int y2 = this.getSize().height - h - 35;

		if (uf.gMenuSet.equals("Y")) {
			y2 = y2 - 20;
		}

		StatMsg = new JLabel(uf.gMsg, SwingConstants.LEFT);
		StatMsg.setFont(font12);
		pn1.add(StatMsg);
		StatMsg.setBounds(10, y2, 300, h);

		// The info label starts 220 pixels from the right edge and is filled with uf.gUserInfo
		// followed by today's date and the time.
		int x2 = this.getSize().width - 220;
		InfoMsg = new JLabel(uf.gMsg, SwingConstants.LEFT);
		InfoMsg.setFont(font12);
		pn1.add(InfoMsg);
		InfoMsg.setBounds(x2, y2, 300, h);

		String wnow = UComm.getToday() + " " + UComm.uGetTimeString();
		InfoMsg.setText(uf.gUserInfo + wnow);

	}

	//------------------------------------------------------------------------------------------
	//アクション入り口
	public void actionPerformed(ActionEvent e) {

		// Dispatch order matters. Combo, date-combo and reference buttons are handled by uf first,
		// and the event ends when one returns 1. Radio buttons only toggle. uf.CheckButtonAction
		// may then stop the action, and only after that is the command mapped to a procedure name
		// and a case.
		String s = e.getActionCommand();

		int rc = 0;

		Container pane = getContentPane();

		StatMsg.setText("");

		rc = uf.CheckComboButton(s, pane);
		if (rc == 1)
			return;

		rc = uf.CheckDateComboButton(s, pane);
		if (rc == 1)
			return;

		//日付入力の参照ボタンの処理
		rc = uf.CheckRefButton(s, pane);
		if (rc == 1)
			return;

		//ラジオボタンの処理
		int p1 = s.indexOf("rb_");
		// Radio commands start with rb_. Their state is read later by Proc_INPUT_Find, so nothing
		// else is done here and nothing is logged.
		if (p1 == 0) {
			return;
		}

		CLog.WriteLog(uf.gDefID + " Action: " + s);

		int ProcNo = 0;
		String arg1 = "";

		// Receives the first selected row, which is -1 when none is chosen. Any non-zero result
		// stops the action before the scroll position or selections are saved.
		rc = uf.CheckButtonAction(s, uf.SelectedRow[0], pane);
		if (rc != 0)
			return;

		//ボタンの処理名を取得
		String p = uf.getButtonProc(s);

		//スクロール位置の退避
		if (!uf.gHyou_Table_ID.equals("")) {
			// Saves the visible rectangle under this screen's ID. Proc_INPUT_Find and
			// Proc_INPUT_FindClear instead store an empty rectangle, which puts the target back at
			// the top.
			Rectangle rec = table.getVisibleRect();
			uf.setScrollRowPos(rec, uf.gDefID);
		}

		//選択保存
		if (uf.gDefID.equals("Fmember")) {
			// On the member list, the checkbox states in column 0 are written back to _member
			// before every action except modoru and end. A following print or export therefore
			// sees the current selection.
			if (!p.equals("modoru") && !p.equals("end"))
				Proc_INPUT_SelectUpdate(pane);
		}

		// Maps the procedure name to a case number. Several names share one case: findset_clear,
		// dispset_clear and export_sortset_clear all give 5, and Proc_INPUT_FindClear tells them
		// apart by name. A name not listed leaves 0, which sends the action to Proc_INPUT_Proc0.
		if (p.equals("clear"))
			ProcNo = 102;
		if (p.equals("add"))
			ProcNo = 103;
		if (p.equals("update"))
			ProcNo = 104;
		if (p.equals("delete"))
			ProcNo = 108;

		if (p.equals("find_ippan"))
			ProcNo = 3;

		if (p.equals("find"))
			ProcNo = 4;

		if (p.equals("findset_clear"))
			ProcNo = 5;

		if (p.equals("dispset_clear"))
			ProcNo = 5;

		if (p.equals("export_sortset_clear"))
			ProcNo = 5;

		if (p.equals("findlog"))
			ProcNo = 6;

		if (p.equals("dispset"))
			ProcNo = 7;

		if (p.equals("print"))
			ProcNo = 10;

		if (p.equals("directprint"))
			ProcNo = 11;

		if (p.equals("log_clear"))
			ProcNo = 12;

		if (p.equals("update_add"))
			ProcNo = 14;

		if (p.equals("update_update"))
			ProcNo = 15;

		if (p.equals("update_delete"))
			ProcNo = 15;

		if (p.equals("copy"))
			ProcNo = 18;

		if (p.equals("def_tanpyou"))
			ProcNo = 20;

		if (p.equals("def_hyou"))
			ProcNo = 21;

		if (p.equals("def_button"))
			ProcNo = 22;

		if (p.equals("def_menu"))
			ProcNo = 22;

		if (p.equals("def_menuitem"))
			ProcNo = 22;

		if (p.equals("def_hyou_kihon"))
			ProcNo = 23;

		if (p.equals("def_write"))
			ProcNo = 31;

		if (p.equals("def_read"))
			ProcNo = 32;

		if (p.equals("def_write_out"))
			ProcNo = 35;

		if (p.equals("def_read_in"))
			ProcNo = 36;

		if (p.equals("nyuukin"))
			ProcNo = 40;
		if (p.equals("syukkin"))
			ProcNo = 40;

		if (p.equals("member_print"))
			ProcNo = 45;

		if (p.equals("member_print_run"))
			ProcNo = 46;

		if (p.equals("member_export"))
			ProcNo = 47;

		if (p.equals("member_import"))
			ProcNo = 48;

		if (p.equals("disp_sort"))
			ProcNo = 55;

		if (p.equals("selectall_yes"))
			ProcNo = 60;
		if (p.equals("selectall_no"))
			ProcNo = 61;

		if (p.equals("export_out"))
			ProcNo = 70;

		if (p.equals("import_in"))
			ProcNo = 71;

		if (p.equals("export_def"))
			ProcNo = 72;

		if (p.equals("export_sortset"))
			ProcNo = 75;

		if (p.equals("export_sortset_set"))
			ProcNo = 76;

		if (p.equals("printer2"))
			ProcNo = 77;

		if (p.equals("printer_find"))
			ProcNo = 78;

		if (p.equals("listdef"))
			ProcNo = 80;

		if (p.equals("listdef_set"))
			ProcNo = 81;

		if (p.equals("listdef_reset"))
			ProcNo = 82;

		if (p.equals("listdef_head"))
			ProcNo = 83;

		if (p.equals("listdef_set_row"))
			ProcNo = 85;

		if (p.equals("listdef_set_default"))
			ProcNo = 85;

		if (p.equals("table_mente_select"))
			ProcNo = 86;

		if (p.equals("modoru"))
			ProcNo = 88;

		if (p.equals("startrow"))
			ProcNo = 90;
		if (p.equals("endrow"))
			ProcNo = 91;

		if (p.equals("end"))
			ProcNo = 99;

		if (p.equals("print_cad_preview"))
			ProcNo = 148;

		if (p.equals("proc_sel1"))
			ProcNo = 200;

		if (p.equals("db_connect"))
			ProcNo = 300;

		if (p.equals("export_sql"))
			ProcNo = 310;

		if (p.equals("redisp_table_mente"))
			ProcNo = 330;

		if (p.equals("db_deletetable"))
			ProcNo = 340;

		if (p.equals("db_createdb"))
			ProcNo = 350;

		if (p.equals("db_sqlstm"))
			ProcNo = 360;

		switch (ProcNo) {

		case 0:

			// Default path for any unmapped procedure name, with an empty Param.
			Param prm0 = new Param();
			Proc_INPUT_Proc0(s, prm0);

			break;

		//////////////////////////////////////////////////////////
		//検索１処理
		case 3:

			//プロシージャ１
			Proc_INPUT_Find_Ippan(s);

			//プロシージャ２
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm3 = new Param();
			// The frame is disposed only when uf.proc0 returns 0. On any other result it stays
			// open, with the new condition already stored by Proc_INPUT_Find_Ippan.
			rc = uf.proc0(s, pane, this, prm3);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		//////////////////////////////////////////////////////////
		//検索処理
		case 4:

			//プロシージャ１
			Proc_INPUT_Find(s);

			//プロシージャ２
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm4 = new Param();
			rc = uf.proc0(s, pane, this, prm4);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		//////////////////////////////////////////////////////////
		//更新条件クリア
		case 5:

			Proc_INPUT_FindClear(s, p);

			break;

		//////////////////////////////////////////////////////////
		//操作ログ検索
		case 6:

			//プロシージャ１
			Proc_INPUT_Findlog(s);

			//プロシージャ２
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm6 = new Param();
			rc = uf.proc0(s, pane, this, prm6);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		//////////////////////////////////////////////////////////
		//表示順設定（会員名簿）
		case 7:
			uf.Proc_dispset(p);

			//プロシージャ２
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm7 = new Param();
			rc = uf.proc0(s, pane, this, prm7);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		//////////////////////////////////////////////////////////
		//印刷+印刷ボタンの無効
		case 10:

			int j;
			// Finds the button whose command is print and disables it while printing. j is
			// declared outside the loop so that the same button can be enabled again afterwards.
			for (j = 0; j < uf.bt_.length; j++) {

				String wk = uf.bt_[j].getActionCommand();

				if (wk.equals("print")) {
					uf.bt_[j].setEnabled(false);
					break;
				}

			}

			Proc_INPUT_Print(s);

			uf.bt_[j].setEnabled(true);

			break;

		//////////////////////////////////////////////////////////
		//直接印刷+印刷ボタンの無効
		case 11:

			for (j = 0; j < uf.bt_.length; j++) {

				String wk = uf.bt_[j].getActionCommand();

				if (wk.equals("directprint")) {
					uf.bt_[j].setEnabled(false);
					break;
				}

			}

			Proc_INPUT_DirectPrint(s);

			uf.bt_[j].setEnabled(true);

			break;

		//////////////////////////////////////////////////////////
		//操作ログ初期化
		case 12:

			//初期化の確認
			rc = UComm.uConfarmMsg("本当に初期化しますか？", pane);
			// uConfarmMsg returns 0 when the user confirms. The status text is set after the
			// reload because Proc_INPUT_Display overwrites StatMsg with the row count.
			if (rc == 0) {

				//プロシージャ１
				Proc_INPUT_LogClear();

				//再検索
				Proc_INPUT_Display("", "");

				StatMsg.setText("初期化しました。");
			}

			break;

		////////////////////////////////////////////////////////////
		// 基本登録

		//行追加
		case 13:

			//プロシージャ１
			rc = uf.Proc_InputCheck(0, pane);
			if (rc != 0)
				break;//エラー

			rc = uf.Proc_Add();
			if (rc != 0)
				break; //エラー

			uf.modoru(pane);
			Proc_INPUT_dispose();

			break;

		//////////////////////////////////////////////////////////
		//更新登録
		case 14:

			//リターン先がダイアログ？
			String TargetDefID14 = uf.getArg1(s);
			// The type of the target screen decides what follows uf.proc0. A DIALOG target keeps
			// this frame and reloads it when prm14.rc is 0; any other type disposes this frame
			// whatever the result.
			String gtype14 = uf.GetGamenType(TargetDefID14);

			uf.setJyouken(TargetDefID14, "");
			Param prm14 = new Param();
			rc = uf.proc0(s, pane, this, prm14);

			if (gtype14.equals("DIALOG")) {
				if (prm14.rc == 0) {
					rc = Proc_INPUT_Display("", "");
				}

			} else {
				//移動後、画面破棄
				Proc_INPUT_dispose();
			}

			break;

		//////////////////////////////////////////////////////////
		//共通項目の更新
		case 15:

			// Mode 1 of GetKeyValue gives the key condition of the selected row, and an empty
			// result ends the case. Every occurrence of "where" is removed so that the rest can be
			// stored as the target screen's condition.
			String wkeyvalue = uf.GetKeyValue(TableModel1, pane, 1);
			if (wkeyvalue.equals(""))
				break;//エラー

			wkeyvalue = wkeyvalue.replaceAll("where", "");

			//リターン先テーブルの定義
			String TargetDefID = uf.getArg1(s);
			String gtype = uf.GetGamenType(TargetDefID);

			uf.setJyouken(TargetDefID, ((String) wkeyvalue));
			Param prm15 = new Param();
			rc = uf.proc0(s, pane, this, prm15);
			if (gtype.equals("DIALOG")) {
				if (prm15.rc == 0) {
					rc = Proc_INPUT_Display("", "");
				}

			} else {
				//移動後、画面破棄
				Proc_INPUT_dispose();
			}

			break;

		//////////////////////////////////////////////////////////
		//データコピー
		case 18:

			String wkeyvalue18 = uf.GetKeyValue(TableModel1, pane, 1);
			if (wkeyvalue18.equals(""))
				break;//エラー

			wkeyvalue18 = wkeyvalue18.replaceAll("where", "");

			//コピー元テーブルの定義
			String TargetTable = uf.getArg2(s);
			// Passes the stripped key condition and the table from the second argument to
			// uf.setCopy. The status message is set without checking a result.
			uf.setCopy(TargetTable, ((String) wkeyvalue18));
			StatMsg.setText("コピーしました。");

			break;

		////////////////////////////////////////////////////////////
		//帳票定義作成
		case 20:

			//プロシージャ１
			arg1 = uf.getArg1(s);

			// An empty first argument only shows a notice. Otherwise column 2 of the selected row
			// is written into the target definition's prm2 as 定義名=@value@; @ is the quote
			// substitute used in stored conditions throughout this class.
			if (arg1.equals("")) {
				UComm.uDispMsg("開発中です。", pane);
			} else {
				//帳票対象
				String v1 = (String) TableModel1.getValueAt(uf.SelectedRow[0],
						2);
				String[] Ans9 = new String[1];
				Ans9[0] = "update " + TableName.sysGamenDefTable
						+ " set [prm2] = '定義名=@" + v1
						+ "@' where [定義名]='" + arg1 + "' ;";
				AccessSQL2.Update(Ans9);

				//プロシージャ２ 画面間パラメータ更新
				Param prm20 = new Param();
				rc = uf.proc0(s, pane, this, prm20);
				if (rc == 0) {
					//画面破棄
					Proc_INPUT_dispose();
				}

			}

			break;

		////////////////////////////////////////////////////////////
		//表定義作成
		case 21:

			//プロシージャ１
			arg1 = uf.getArg1(s);

			if (arg1.equals("")) {
				UComm.uDispMsg("開発中です。", pane);
			} else {
				//表対象
				String v1 = (String) TableModel1.getValueAt(uf.SelectedRow[0],
						3);
				// Same as the previous case, but the value comes from column 3 of the selected
				// row.
				String[] Ans9 = new String[1];
				Ans9[0] = "update " + TableName.sysGamenDefTable
						+ " set [prm2] = '定義名=@" + v1
						+ "@' where [定義名]='" + arg1 + "' ;";
				AccessSQL2.Update(Ans9);

				//プロシージャ２ 画面間パラメータ更新
				//画面間パラメータと汎用中間ファイル中間ファイル更新
				Param prm21 = new Param();
				rc = uf.proc0(s, pane, this, prm21);
				if (rc == 0) {
					//画面破棄
					Proc_INPUT_dispose();
				}
			}

			break;

		////////////////////////////////////////////////////////////
		//ボタン定義作成
		case 22:

			//プロシージャ１
			arg1 = uf.getArg1(s);

			if (arg1.equals("")) {
				UComm.uDispMsg("開発中です。", pane);
			} else {
				//ボタン対象
				String v1 = (String) TableModel1.getValueAt(uf.SelectedRow[0],
						4);
				// Uses column 4 of the selected row, and column 0 when that cell is empty.
				if (v1.equals("")) {
					v1 = (String) TableModel1.getValueAt(uf.SelectedRow[0], 0);
				}

				String[] Ans9 = new String[1];
				Ans9[0] = "update " + TableName.sysGamenDefTable
						+ " set [prm2] = '定義名=@" + v1
						+ "@' where [定義名]='" + arg1 + "' ;";
				AccessSQL2.Update(Ans9);

				//プロシージャ２ 画面間パラメータ更新
				//画面間パラメータと汎用中間ファイル中間ファイル更新
				Param prm22 = new Param();
				rc = uf.proc0(s, pane, this, prm22);
				if (rc == 0) {
					//画面破棄
					Proc_INPUT_dispose();
				}
			}

			break;

		////////////////////////////////////////////////////////////
		//画面基本定義
		case 23:

			//プロシージャ１
			arg1 = uf.getArg1(s);

			if (arg1.equals("")) {
				UComm.uDispMsg("開発中です。", pane);
			} else {
				//画面基本対象
				String v1 = (String) TableModel1.getValueAt(uf.SelectedRow[0],
						3);

				String[] Ans9 = new String[1];
				Ans9[0] = "update " + TableName.sysGamenDefTable
						+ " set [prm2] = '定義名=@" + v1
						+ "@' where [定義名]='" + arg1 + "' ;";
				AccessSQL2.Update(Ans9);

				// Also records this screen as the target's return screen before switching.
				uf.setModorigamen(arg1, uf.gDefID);

				//プロシージャ２ 画面間パラメータ更新
				Param prm23 = new Param();
				rc = uf.proc0(s, pane, this, prm23);
				if (rc == 0) {
					//画面破棄
					Proc_INPUT_dispose();
				}
			}

			break;

		////////////////////////////////////////////////////////////
		//定義書き出し
		case 35:

			Proc_INPUT_Defwrite_out();

			break;

		//////////////////////////////////////////////////////////
		//定義読込
		case 36:

			Proc_INPUT_Defwrite_in();

			break;

		////////////////////////////////////////////////////////////
		//出金準備
		case 40:

			// Moves on only when Proc_INPUT_NyuukinJyunbi returned 0, which happens only when the
			// selected row yielded a key.
			rc = Proc_INPUT_NyuukinJyunbi(s);

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			if (rc == 0) {
				Param prm40 = new Param();
				rc = uf.proc0(s, pane, this, prm40);
				if (rc == 0) {
					//画面破棄
					Proc_INPUT_dispose();
				}
			}

			break;

		////////////////////////////////////////////////////////////
		//会員印刷
		case 45:

			//一時ファイル作成
			//select [NO], [選択] into _Print

			Proc_INPUT_PrePrint(pane, "_Print");

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm45 = new Param();
			rc = uf.proc0(s, pane, this, prm45);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}
			break;

		////////////////////////////////////////////////////////////
		//会員印刷
		case 46:

			// The wait cursor covers the whole report build and is reset afterwards.
			getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));

			Proc_INPUT_member_print_run(pane, s);

			getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			break;

		////////////////////////////////////////////////////////////
		//移出・会員
		case 47:

			//移出先定義
			String wDefID47 = uf.getArg1(s);
			// Presets the target's condition to [種類]=@個別@. It then copies the current NO and
			// selection pairs into _Export, which Proc_INPUT_ExportOut reads when a range is
			// chosen.
			uf.setJyouken(wDefID47, "[種類]=@個別@");

			//一時ファイル作成
			//select [NO], [選択] into _Export
			Proc_INPUT_PrePrint(pane, "_Export");

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm47 = new Param();
			rc = uf.proc0(s, pane, this, prm47);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		////////////////////////////////////////////////////////////
		// 移入・会員

		case 48:

			String wDefID48 = uf.getArg1(s);
			uf.setJyouken(wDefID48, "[種類]=@個別@");

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm48 = new Param();
			rc = uf.proc0(s, pane, this, prm48);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		//////////////////////////////////////////////////////////
		//会員表示順変更
		case 55:

			// The third argument picks the order: date_asc or date_desc give a date-then-ID sort,
			// and any other value passes an empty sort. The view is then scrolled back to row 0.
			String warg3 = uf.getArg3(s);
			String sortitem = "";

			if (warg3.equals("date_asc"))
				sortitem = "[日付] ASC, [ID] ASC";
			if (warg3.equals("date_desc"))
				sortitem = "[日付] DESC, [ID] DESC";

			rc = Proc_INPUT_Display(sortitem, "");

			table.scrollRectToVisible(table.getCellRect(0, 0, true));

			break;

		////////////////////////////////////////////////////////////
		//全件選択

		case 60:

			String wk60 = uf.getArg2(s);

			String[] S4 = new String[1];
			// Sets the selection flag of every row in the table named by the second argument, then
			// reloads. The next case clears every flag the same way.
			S4[0] = " update " + wk60 + " set [選択] = '1' ;";
			AccessSQL2.Update(S4);

			rc = Proc_INPUT_Display("", "");

			break;

		////////////////////////////////////////////////////////////
		//全件解除

		case 61:

			String wk61 = uf.getArg2(s);

			String[] S3 = new String[1];
			S3[0] = " update " + wk61 + " set [選択] = '0' ;";
			AccessSQL2.Update(S3);

			rc = Proc_INPUT_Display("", "");
			break;

		////////////////////////////////////////////////////////////
		// 移出本体

		case 70:

			Proc_INPUT_ExportOut(pane);

			break;

		////////////////////////////////////////////////////////////
		//移入
		case 71:

			// Proc_INPUT_Import returns -1 when a check fails or a prompt is declined, and that
			// shows the interruption message.
			rc = Proc_INPUT_Import();

			if (rc != 0) {
				StatMsg.setText("処理は中断されました。");
			}

			break;

		////////////////////////////////////////////////////////////
		//移出・企業情報
		case 72:

			//移出先定義
			String wDefID72 = uf.getArg1(s);
			uf.setJyouken(wDefID72, "[種類]=@個別@");

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm72 = new Param();
			rc = uf.proc0(s, pane, this, prm72);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		////////////////////////////////////////////////////////////
		//出力先・ソート定義
		case 75:

			//プロシージャ１
			rc = uf.Proc_InputCheck(1, pane);
			if (rc != 0)
				break; //エラー

			//プロシージャ２
			uf.Proc_INPUT_Update(TableModel1, pane);

			// After validation and saving, columns 0 and 8 of the selected row go to the target
			// screen as prm3 and prm4. Proc_INPUT_FindClear later uses uf.gPrm4 as the ID when it
			// clears a sort definition.
			String wDefID75 = uf.getArg1(s);
			int r = uf.SelectedRow[0];
			String wTBL = (String) TableModel1.getValueAt(r, 0);
			String wID = (String) TableModel1.getValueAt(r, 8);

			//画面間パラメータと汎用中間ファイル中間ファイル更新
			uf.setPrm3(wDefID75, wTBL);
			uf.setPrm4(wDefID75, wID);

			Param prm75 = new Param();
			rc = uf.proc0(s, pane, this, prm75);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		////////////////////////////////////////////////////////////
		//出力先・ソート定義設定
		case 76:

			//プロシージャ１
			uf.Proc_export_sortset();

			uf.modoru(pane);

			Proc_INPUT_dispose();

			break;

		////////////////////////////////////////////////////////////
		//汎用印刷
		case 77:

			//汎用印刷画面定義名
			String wDefID = uf.getArg1(s);
			uf.setJyouken(wDefID, "[種類]=@個別@");

			//戻り先画面の記憶
			uf.setModorigamen(wDefID, uf.gDefID);

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm77 = new Param();
			rc = uf.proc0(s, pane, this, prm77);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}
			break;

		////////////////////////////////////////////////////////////
		//汎用印刷・プリンタ情報検索
		case 78:

			//プリンタ情報の再作成とコンボの作り直し
			uf.MakePrinterData(pane);

			for (int k = 0; k < uf.gTanpyou_itemcnt; k++) {
				if (uf.gTanpyou_ColName[k].equals("プリンタ名")) {

					// Empties the printer combo by removing index 0 once per item, then refills it
					// from the rebuilt printer data. Only the first field named プリンタ名 is
					// refreshed.
					int rc3 = uf.cb_[k].getItemCount();

					for (int m = 0; m < rc3; m++) {

						uf.cb_[k].removeItemAt(0);
					}

					uf.MakeComboBoxByProc(k);

					StatMsg.setText("プリンタを検索しました。");
					break;
				}
			}

			break;

		////////////////////////////////////////////////////////////
		//帳票元一覧定義
		case 80:

			//帳票元一覧（画面定義名）
			String wDefID80 = uf.getArg1(s);
			String wTable = uf.getArg2(s);
			String listname = uf.getArg3(s);

			// The list name from the third argument becomes the target's condition and the table
			// from the second argument is stored as prm4. Make_ListDef runs with mode 0 before
			// uf.proc0 switches screens.
			uf.setJyouken(wDefID80, "[帳票名]=@" + listname + "@");

			//戻り先画面の記憶
			uf.setModorigamen(wDefID80, uf.gDefID);

			//定義保存テーブルのセット
			uf.setPrm4(wDefID80, wTable);

			//ＤＢへの定義保存
			uf.Make_ListDef(listname, wTable, 0);

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm80 = new Param();
			rc = uf.proc0(s, pane, this, prm80);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		////////////////////////////////////////////////////////////
		//帳票作成定義
		case 81:

			// List name and source table come from the 帳票名 and 目的テーブル columns of the selected row.
			// A missing column shows an error and yields an empty string, and the case goes on
			// with it.
			String listname81 = GetListName(TableModel1, uf.SelectedRow[0], pane);
			String wTable81 = GetListMotoTable(TableModel1, uf.SelectedRow[0], pane);

			String wDefID81 = uf.getArg1(s);

			uf.setJyouken(wDefID81, "[帳票名]=@" + listname81 + "@");

			//戻り先画面の記憶
			uf.setModorigamen(wDefID81, uf.gDefID);

			//定義保存テーブルのセット
			uf.setPrm4(wDefID81, wTable81);

			//ＤＢへの定義保存
			uf.Make_ListDef(listname81, wTable81, 0);

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm81 = new Param();
			rc = uf.proc0(s, pane, this, prm81);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		////////////////////////////////////////////////////////////
		//帳票定義再作成
		case 82:

			//確認メッセージ・再作成確認
			rc = UComm.uConfarmMsg("本当に再作成しますか？", pane);
			if (rc != 0)
				break; //作成中止

			//帳票名の抜き出し
			String wwhere = uf.getJyoukenEx();
			// Takes the text between the first and second single quote of the stored condition.
			// [帳票名]='月次' splits into [帳票名]=, 月次 and an empty tail, so dx[1] is 月次. The table comes
			// from prm4, which the earlier cases stored.
			String[] dx = wwhere.split("'", 5);

			String listname82 = dx[1];
			String wTable82 = uf.getPrm4();

			CLog.WriteLog("debug=" + wTable82);

			//再作成
			uf.Make_ListDef(listname82, wTable82, 1);

			//再検索
			Proc_INPUT_Display("", "");

			break;

		////////////////////////////////////////////////////////////
		//帳票見出し定義
		case 83:

			//元画面の更新条件定義 ' は @に変更
			String wDefID83 = uf.getArg1(s);

			String wJouken83 = uf.gJyoukenEx;
			// Quotes in the current condition become @ so that it can be stored as another
			// screen's condition. The reverse replacement appears where stored conditions are
			// read, as in Proc_INPUT_Defwrite_out_sub.
			wJouken83 = wJouken83.replaceAll("'", "@");

			uf.setJyouken(wDefID83, wJouken83);

			//戻り先画面の記憶
			uf.setModorigamen(wDefID83, uf.gDefID);

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm83 = new Param();
			rc = uf.proc0(s, pane, this, prm83);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		////////////////////////////////////////////////////////////
		//帳票サマリ定義
		case 85:

			String listname85 = GetListName(TableModel1, uf.SelectedRow[0], pane);
			String wTable85 = GetListMotoTable(TableModel1, uf.SelectedRow[0], pane);

			String wDefID85 = uf.getArg1(s);
			uf.setJyouken(wDefID85, "[帳票名]=@" + listname85 + "@");

			//プロシージャ２ 画面間パラメータ更新
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm85 = new Param();
			rc = uf.proc0(s, pane, this, prm85);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		////////////////////////////////////////////////////////////
		// テーブルメンテ用からのユーザー画面の追加
		case 86:

			Proc_INPUT_HanyouGamen(s);

			//プロシージャ２
			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm86 = new Param();
			rc = uf.proc0(s, pane, this, prm86);
			if (rc == 0) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		////////////////////////////////////////////////////////////
		//戻る
		case 88:

			uf.modoru(pane);

			//画面破棄
			Proc_INPUT_dispose();

			break;

		////////////////////////////////////////////////////////////
		// 先頭へ
		case 90:

			// Selects and shows row 0. The selection listener then passes that single row to
			// uf.TanpyouSet.
			table.setRowSelectionInterval(0, 0);
			table.scrollRectToVisible(table.getCellRect(0, 0, true));
			break;

		////////////////////////////////////////////////////////////
		// 末尾へ
		case 91:

			// The last index is rowCount - 1, so with 25 rows row 24 is selected and scrolled into
			// view.
			int n = TableModel1.getRowCount();
			n--;
			table.setRowSelectionInterval(n, n);
			table.scrollRectToVisible(table.getCellRect(n, 0, true));
			break;

		//////////////////////////////////////////////////////////
		//終了
		case 99:
			// Ends the whole program, not just this window, so nothing after the switch runs.
			System.exit(0);
			break;

		//////////////////////////////////////////////////////////
		//初期化
		case 102:

			Proc_INPUT_Clear();

			StatMsg.setText("初期化しました。");
			uf.tx_[0].requestFocus();
			break;

		//////////////////////////////////////////////////////////
		//登録
		case 103:

			//プロシージャ１
			for (int k = 0; k < uf.gTanpyou_itemcnt; k++) {
				// Blanks the field whose column is ID before validation and the add, so an ID left
				// in the form from a selected row is not used for the new record.
				if (uf.gTanpyou_ColName[k].equals("ID")) {
					uf.tx_[k].setText("");
					break;
				}
			}

			rc = uf.Proc_InputCheck(0, pane);
			if (rc != 0)
				break; //エラー

			rc = uf.Proc_Add();
			if (rc != 0)
				break; //エラー

			//表示更新
			StatMsg.setText("追加しました。");
			// After a successful add the combos are rebuilt, the form is cleared, the table is
			// reloaded and focus returns to the first field.
			uf.ReMakeComboBox();
			Proc_INPUT_Clear();

			Proc_INPUT_Display("", "");

			uf.tx_[0].requestFocus();

			break;

		//////////////////////////////////////////////////////////
		//更新
		case 104:

			// Validation mode 1 is used for updates; the add cases use mode 0.
			rc = uf.Proc_InputCheck(1, pane);
			if (rc != 0)
				break; //エラー

			uf.Proc_INPUT_Update(TableModel1, pane);

			//表示更新
			StatMsg.setText("更新しました。");
			uf.ReMakeComboBox();
			Proc_INPUT_Clear();
			Proc_INPUT_Display("", "");

			uf.tx_[0].requestFocus();

			break;

		//////////////////////////////////////////////////////////
		//削除
		case 108:

			// Proc_INPUT_Delete returns 0 only after issuing the DELETE. With no row selected or
			// no key column it returns 1 and the form stays as it is.
			rc = Proc_INPUT_Delete();
			if (rc == 0) {
				//プロシージャ２
				StatMsg.setText("削除しました。");
				Proc_INPUT_Clear();
				Proc_INPUT_Display("", "");
				uf.tx_[0].requestFocus();
			}

			break;

		//////////////////////////////////////////////////////////
		//一般表印刷
		case 148:

			// The print attributes are saved to a copy and then overwritten for a plain table
			// listing, with the screen title and a blank second header line. After the preview
			// they are restored, so later prints see the original settings.
			CadGamenZokusei save_CZ = new CadGamenZokusei();

			save_CZ.copy(CZ);

			CZ.ListName = "一般表";

			CZ.Page_Header = new String[2];
			CZ.Page_Header[0] = uf.gTitle;
			CZ.Page_Header[1] = "　";

			CZ.MediaType = 1;
			CZ.Datatype = 1;
			CZ.Page_Orientation = 0;

			CUPrint.WritePrintDataFromTableModele(array_pplp, CZ,
					TableModel1, uf.gHyou_ColName, uf.gHyou_ColAtt,
					uf.gHyou_ColW);

			CUPrint.Proc_PrintPreview(CZ, array_pplp, this);

			CZ.copy(save_CZ);

			repaint();

			break;

		//////////////////////////////////////////////////////////
		//今日
		case 200:

			Proc_Sel1(s);

			break;

		////////////////////////////////////////////////////////////
		//定義書き出し（SQL形式）
		//
		case 310:

			String DB = AccessSQL2.GetTableSQLTYPE(uf.gTable);
			System.out.println("export_sql:DB=" + DB);
			// The script is written to SQLDIR as the bare table name plus _sql.txt; a table named
			// member gives member_sql.txt. AccessSQL splits the database, schema and table parts
			// out of uf.gTable.
			String OutFile310 = new File(uf.GetSystemEnv("SQLDIR"), AccessSQL.GetTableNameOnly(uf.gTable) + "_sql.txt").getPath();
			AccessSQL2.WriteSQLstm(OutFile310, AccessSQL.GetDBIDNameOnly(uf.gTable), AccessSQL.GetSchemNameOnly(uf.gTable),
					AccessSQL.GetTableNameOnly(uf.gTable), DB);
			UComm.uDispMsg("SQL文を作成しました。" + OutFile310, pane);

			break;

		////////////////////////////////////////////////////////////
		//元画面のリフレッシュ
		//
		case 330:

			Proc_INPUT_ReDisp_TableMente(s);

			break;

		//////////////////////////////////////////////////////////
		//テーブルの削除
		//テーブルメンテ専用
		case 340:

			Proc_INPUT_DeleteTable(s);

			UComm.uDispMsg("テーブルを削除しました。", pane);

			Proc_INPUT_ReDisp_TableMente(s);

			break;

		//////////////////////////////////////////////////////////
		//データベースの作成
		case 350:

			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm350 = new Param();
			// Unlike the cases built on uf.proc0, this one disposes the frame when the result is
			// 1.
			rc = uf.Proc_CreateDb_1(s, pane, this, prm350);
			if (rc == 1) {
				//画面破棄
				Proc_INPUT_dispose();
			}

			break;

		//////////////////////////////////////////////////////////
		//SQL文の実行
		case 360:

			// Reuses r from the export sort case, since all cases share the switch scope. Columns
			// 0 and 1 of the selected row give the table and the database, which go into prm slots
			// 2 and 0, with slot 1 left empty.
			r = uf.SelectedRow[0];
			String wTBL360 = (String) TableModel1.getValueAt(r, 0);
			String DB360 = (String) TableModel1.getValueAt(r, 1);

			//画面間パラメータと汎用中間ファイル中間ファイル更新
			Param prm360 = new Param();
			prm360.prm[0] = DB360;
			prm360.prm[1] = "";
			prm360.prm[2] = wTBL360;

			Proc_INPUT_Proc0(s, prm360);

			break;

		}

		// Proc_INPUT_dispose sets uf to null, so after any case that closed the window the status
		// update below must be skipped.
		if (uf == null)
			return;

		// When a case left StatMsg empty on a screen with a table, the current row count is shown
		// instead.
		if (uf.gHyou_itemcnt > 0 && StatMsg.getText().equals("")) {
			int rcnt = TableModel1.getRowCount();
			StatMsg.setText("" + rcnt + " 件");
		}

		InfoMsg.setText("");
		int x2 = this.getSize().width - 300;

		if (StatMsg.equals("")) {

			String wnow = UComm.getToday() + " " + UComm.uGetTimeString();
			InfoMsg.setText(uf.gUserInfo + wnow);

		}

	}

	//////////////////////////////////////////////////////////
	//いろいろな処理
	public void Proc_INPUT_Proc0(String s, Param prm0) {

		// Generic action. The first argument names the target screen, whose type is read before
		// uf.proc0 runs. A non-zero result changes nothing further. Otherwise a DIALOG or
		// DIALOGINPUT target keeps this frame and reloads its table, and any other target closes
		// it.
		int rc = -1;
		Container pane = getContentPane();

		//リターン先がダイアログ？
		String arg1_0 = uf.getArg1(s);
		String gtype0 = uf.GetGamenType(arg1_0);

		rc = uf.proc0(s, pane, this, prm0);

		if (rc != 0)
			return;
		if (!gtype0.equals("DIALOG") && !gtype0.equals("DIALOGINPUT")) {
			//画面破棄
			Proc_INPUT_dispose();
		} else
			Proc_INPUT_Display("", "");

	}

	//////////////////////////////////////////////////////////
	//元画面のリフレッシュ
	public void Proc_INPUT_ReDisp_TableMente(String s) {

		// Rebuilds the table-maintenance data through uf and then reloads the table.
		uf.Proc_TableMente();
		Proc_INPUT_Display("", "");

	}

	//////////////////////////////////////////////////////////
	//今日
	void Proc_Sel1(String s) {

		int i = 0;
		String wk200 = "";
		String pWhere = "";

		// The button title is appended to the field whose column name equals the third argument,
		// and the table is filtered by prefix: field text A and title B give AB and the condition
		// column LIKE 'AB%'. The title クリア empties the field and the filter. The reload runs even
		// when no field matches, with no condition.
		String title = uf.getTitle(s);
		String arg3 = uf.getArg3(s);

		//テキストに設定
		for (i = 0; i < uf.tx_.length; i++) {

			if (arg3.equals(uf.gTanpyou_ColName[i])) {

				wk200 = uf.tx_[i].getText();

				if (title.equals("クリア")) {
					uf.tx_[i].setText("");
					pWhere = "";
				} else {

					wk200 += title;
					uf.tx_[i].setText(wk200);
					pWhere = arg3 + " LIKE '" + wk200 + "%'";
				}

				break;
			}
		}

		//該当項目がなくても再表示する
		Proc_INPUT_Display("", pWhere);

	}

	/**
	 * Prepares a generic screen for the selected table. Its table-definition rows are deleted, and
	 * its Title and TargetTable are set to database~table; db1 and t1 give db1~t1.
	 */
	void Proc_INPUT_HanyouGamen(String s) {

		int r = uf.SelectedRow[0];
		String wTBL = (String) TableModel1.getValueAt(r, 0);
		String DB = (String) TableModel1.getValueAt(r, 1);

		String wDefID86 = uf.getArg1(s);

		String[] Ans85 = new String[2];
		String TblEx = DB + "~" + wTBL;

		Ans85[0] = "delete from " + sysScrn_Hyou + " where [定義名]='"
				+ wDefID86 + "' ";
		Ans85[1] = "UPDATE " + sysGamenDefTable + "  SET [Title] = '"
				+ TblEx + "', " + "[TargetTable]='" + TblEx
				+ "' where [定義名] = '" + wDefID86 + "' ";
		AccessSQL2.Update(Ans85);

	}

	/**
	 * Empties and then drops the selected table, named [database~table], through two separate
	 * RunSQL calls.
	 */
	void Proc_INPUT_DeleteTable(String s) {

		//対象行
		int r = uf.SelectedRow[0];
		String wTBL = (String) TableModel1.getValueAt(r, 0);
		String DB = (String) TableModel1.getValueAt(r, 1);

		String TblEx = "[" + DB + "~" + wTBL + "]";

		String stm1 = "delete from " + TblEx + " ";
		String stm2 = "drop table " + TblEx + " ";

		AccessSQL2.RunSQL(stm1, TblEx, 0);
		AccessSQL2.RunSQL(stm2, TblEx, 0);

	}

	//--------------------------------------------------------------------
	//データ移出本体
	void Proc_INPUT_ExportOut(Container pane) {

		//定義側の取り出し
		String pExTbl = (String) TableModel1.getValueAt(uf.SelectedRow[0], 0);
		// Reads the export definition from the selected row: table, range, folder, file name, file
		// type, sort and kind in columns 0 to 6.
		String pHani = (String) TableModel1.getValueAt(uf.SelectedRow[0], 1);
		String opath = (String) TableModel1.getValueAt(uf.SelectedRow[0], 2);
		String OutFile = (String) TableModel1.getValueAt(uf.SelectedRow[0], 3);
		String pFileType = (String) TableModel1.getValueAt(uf.SelectedRow[0], 4);
		String pSort = (String) TableModel1.getValueAt(uf.SelectedRow[0], 5);
		String pSyurui = (String) TableModel1.getValueAt(uf.SelectedRow[0], 6);

		// ExTbl is the table actually written. It stays the defined table unless a range is given,
		// and then it becomes the work table _Export_wk.
		String ExTbl = pExTbl;

		//範囲指定があるときは対象のNOだけをワークテーブルに移す
		if (!pHani.equals("全て") && !pHani.equals("")) {

			//エラー終了
			if (!pSyurui.equals("個別")) {
				// A range other than 全て or empty is accepted only when the kind is 個別. The row
				// numbers are then read from the [_Export] work table.
				UComm.uErrMsg("範囲は種類=個別のものが対象です。", pane);
				StatMsg.setText("処理を中断しました。");
				return;
			}

			String sql = "";
			String wtbl = "[_Export]";
			String ItemNo = "";

			Vector oVector = new Vector();

			// 検索した範囲 takes every NO in the work table and 選択した範囲 only those flagged 1. Any other
			// range text leaves sql empty.
			if (pHani.equals("検索した範囲")) {

				sql = "select [NO]  from " + wtbl;

			}

			if (pHani.equals("選択した範囲")) {
				sql = "select [NO]  from " + wtbl + " where [選択]='1'";
			}

			//取り出し
			CDbTable tb = new CDbTable(wtbl, sql, 0);

			// Joins the NO values with commas: 3, 7 and 12 give "3, 7, 12", which becomes where
			// [NO] in ( 3, 7, 12 ). When there are no rows there is nothing to export, and the
			// method stops.
			Enumeration em = tb.oVector.elements();
			while (em.hasMoreElements()) {

				String[] S1 = (String[]) em.nextElement();

				if (ItemNo.equals("")) {
					ItemNo = S1[0];
				} else {
					ItemNo += ", " + S1[0];
				}

			}

			tb = null;

			if (ItemNo.equals("")) {
				UComm.uErrMsg("対象のデータがありません。", pane);
				StatMsg.setText("処理を中断しました。");
				return;
			}

			//一時ファイル作成
			ItemNo = " where [NO] in ( " + ItemNo + " )";
			ExTbl = "_Export_wk";

			String Tbl_wk = ExTbl; //ワーク
			// The work table is dropped and recreated by SELECT INTO, holding only the chosen rows
			// of the defined table.
			AccessSQL2.DeleteTable(Tbl_wk);

			String[] S3 = new String[1];
			S3[0] = "select * into " + Tbl_wk + " from " + pExTbl
					+ ItemNo + " ;";

			AccessSQL2.Update(S3);

		}

		//フォルダの設定
		if (opath.equals("")) {
			// An empty folder falls back to the environment's export directory. If that is empty
			// too, the export stops.
			opath = uf.gEnvExportOutDir;
		}

		if (opath.equals("")) {
			UComm.uErrMsg("出力先フォルダの指定がありません。", pane);
			StatMsg.setText("処理を中断しました。");
			return;
		}

		OutFile = opath + File.separator + OutFile;

		//出力シート名
		String pOutSheet = pExTbl;

		//ファイルの存在チェック・削除
		int ret = 0;

		// An existing file is deleted only after confirmation. Declining stops before the file is
		// touched.
		if (UComm.ExistFile(OutFile) == 1) {

			ret = UComm.uConfarmMsg("既にファイルがあります。削除しますか？",
					pane);
			if (ret != 0) {
				StatMsg.setText("処理を中断しました。");
				return;
			}

			//ファイルの削除
			UComm.DeleteFile(OutFile);

		}

		//本体処理

		getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// The file type must be exactly XLS or CSV. The sheet name is the defined table name even
		// when the work table is the source.
		if (pFileType.equals("XLS")) {
			POI_Excel poi = new POI_Excel();
			poi.ExportBook(ExTbl, OutFile, pOutSheet, pSort);
		}

		if (pFileType.equals("CSV")) {

			CUCsv csv = new CUCsv();
			csv.ExportFile(ExTbl, OutFile, pOutSheet, pSort);

		}

		getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		UComm.uDispMsg("搬出しました。", pane);

	}

	//--------------------------------------------------------------------
	//	Name: 	Proc_INPUT_PrePrint
	//	Parm:  	Container pane
	//	Parm:  	String Tbl_wk
	//	Return: void
	//	表の[NO]と[選択]をワークテーブルに書き出す
	public void Proc_INPUT_PrePrint(Container pane, String Tbl_wk) {

		//一時ファイル作成
		//select [NO], [選択] into _Print
		AccessSQL2.DeleteTable(Tbl_wk);

		// SELECT INTO copies the [NO] and [選択] columns of uf.gTable into a fresh work table, and
		// the DELETE then empties it. This leaves an empty table with matching columns.
		String[] S3 = new String[2];
		S3[0] = "select [NO], [選択] into " + Tbl_wk + " from "
				+ uf.gTable + " ";
		S3[1] = "delete from " + Tbl_wk;

		AccessSQL2.Update(S3);

		if (TableModel1.getRowCount() > 0) {

			int cnt = TableModel1.getRowCount();
			String[] Ans9 = new String[cnt];

			//作成
			for (int i1 = 0; i1 < TableModel1.getRowCount(); i1++) {

				// One INSERT per displayed row, with NO from column 1 and the flag from column 0:
				// a row ('1', 25) gives VALUES ( 25, '1' ). The batch is sent only when there are
				// rows.
				Ans9[i1] = "INSERT INTO " + Tbl_wk
						+ " ( [NO], [選択] ) VALUES ( "
						+ TableModel1.getValueAt(i1, 1) + ", '"
						+ TableModel1.getValueAt(i1, 0) + "' ) ";

			}

			AccessSQL2.Update(Ans9);

		}

	}

	//--------------------------------------------------------------------
	//	Name: 	Proc_INPUT_SelectUpdate
	//	Parm: 	Container pane
	//	Return: void
	//	選択したものを更新する
	public void Proc_INPUT_SelectUpdate(Container pane) {

		// Writes the checkbox state of each displayed row back to _member, matching on the NO in
		// column 1. The wait cursor covers the batch.
		pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		String Tbl_wk = "_member";

		if (TableModel1.getRowCount() > 0) {

			int cnt = TableModel1.getRowCount();
			String[] Ans9 = new String[cnt];

			//作成
			for (int i = 0; i < TableModel1.getRowCount(); i++) {

				Ans9[i] = "UPDATE "
						+ Tbl_wk
						+ "  SET [選択] = '"
						+ TableModel1.getValueAt(i, 0)
						+ "' where [NO] = "
						+ TableModel1.getValueAt(i, 1)
						+ " ";

			}

			AccessSQL2.Update(Ans9);

		}

		pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

	//--------------------------------------------------------------------
	//	Name: 	Proc_INPUT_member_print_run
	//	Parm: 	Container pane
	//	Parm: 	String sAction
	//	Return: void
	//	選択されたものを印刷に回す
	public void Proc_INPUT_member_print_run(Container pane, String sAction) {

		// Prints the report named by the first argument from the table in the second, limited by
		// the range text in the first form field. 全て prints every row, 検索した範囲 every NO in the
		// [_Print] work table, and 選択した範囲 only the NOs flagged 1 there. Any other range text
		// prints nothing.
		int rc = 0;

		//帳票名と対象テーブルの取り出し
		String listname = uf.getArg1(sAction);
		String TargetTable = uf.getArg2(sAction);

		if (listname.equals("")) {
			UComm.uErrMsg("ボタン定義に帳票名の指定がありません。", pane);
			return;
		}

		if (TargetTable.equals("")) {
			UComm.uErrMsg("ボタン定義に対象テーブル名の指定がありません。", pane);
			return;
		}

		//範囲の取得
		String hani = uf.tx_[0].getText();

		if (hani.equals("")) {
			UComm.uErrMsg("範囲を指定してください。", pane);
			return;
		}

		//WHERE文の作成
		if (hani.equals("全て")) {

			//対象テーブル
			Proc_INPUT_member_print_run_sub(TargetTable, listname, " ");
		} else if (hani.equals("検索した範囲")) {

			String ItemNo = "";
			String sql = "";
			String wtbl = "[_Print]";

			sql = "select [NO] from " + wtbl;

			//取り出し
			CDbTable tb = new CDbTable(wtbl, sql, 0);

			Enumeration em = tb.oVector.elements();
			while (em.hasMoreElements()) {

				String[] S1 = (String[]) em.nextElement();

				if (ItemNo.equals("")) {
					ItemNo = S1[0];
				} else {
					ItemNo += ", " + S1[0];
				}

			}

			tb = null;

			// When the work table holds no NOs the condition stays empty, so the report query is
			// not narrowed.
			if (!ItemNo.equals("")) {
				ItemNo = " where [NO] in ( " + ItemNo + " )";
			}

			//対象テーブル
			Proc_INPUT_member_print_run_sub(TargetTable, listname, ItemNo);

		} else if (hani.equals("選択した範囲")) {

			String ItemNo = "";

			//取り出し
			CDbTable tb = new CDbTable("_Print",
					"select [NO]  from _Print where [選択]='1' ",
					0);

			Enumeration em = tb.oVector.elements();
			while (em.hasMoreElements()) {

				String[] S1 = (String[]) em.nextElement();

				if (ItemNo.equals("")) {
					ItemNo = S1[0];
				} else {
					ItemNo += ", " + S1[0];
				}

			}

			if (!ItemNo.equals("")) {
				ItemNo = " where [NO] in ( " + ItemNo + " )";
			}

			//対象テーブル
			Proc_INPUT_member_print_run_sub(TargetTable, listname, ItemNo);

		}

	}

	//--------------------------------------------------------------------
	//	Name: 	Proc_INPUT_member_print_run_sub
	//	Parm: 	String pTbl
	//	Parm: 	String listname
	//	Parm: 	String pWhere
	//	Return: void
	//	pTbl対象のテーブル
	//	pWhere:Where
	public void Proc_INPUT_member_print_run_sub(String pTbl, String listname, String pWhere) {

		// Creates the list definition first, then reads the chosen columns and widths in display
		// order. It fetches the rows with pWhere and the sort key, formats each non-empty cell by
		// its column type and passes the result to uf.MakeReport.
		int rc;

		//定義の作成
		uf.Make_ListDef(listname, pTbl, 0);

		//項目状態の取り出し
		String sql = "select [項目名], [列幅] from " + TableName.sysListItemDef
				+ " where [帳票名]= '" + listname + "' and [選択] = '1'"
				+ " order by [表示順序] ";

		// ColName and ColLen are sized from tb.ocnt before the rows are walked.
		CDbTable tb = new CDbTable(pTbl, sql, 0);

		Enumeration em = tb.oVector.elements();

		int cnt = tb.ocnt;
		String[] ColName = new String[cnt]; //配列の作成（カラム数）
		String[] ColLen = new String[cnt]; //配列の作成（カラム数）

		// fm is loaded only for its ColAtt array. Inside the loop, entry cnt is overwritten with
		// the type of the cnt-th chosen column, so fm.ColAtt[j] matches column j of the report
		// query.
		CDbTable fm = new CDbTable(pTbl, "select * from " + pTbl, 0);

		String ItemName = "";

		// em is fetched again and cnt reset to 0 here, so cnt indexes the chosen columns in
		// display order.
		for (em = tb.oVector.elements(), cnt = 0; em.hasMoreElements(); cnt++) {

			String[] S1 = (String[]) em.nextElement();

			ColName[cnt] = S1[0];
			ColLen[cnt] = S1[1];

			//項目名の編集
			if (ItemName.equals("")) {
				ItemName = "[" + S1[0] + "]";
			} else {
				ItemName += ", [" + S1[0] + "]";
			}

			//項目属性の取得
			String sql2 = "select [" + ColName[cnt] + "] from " + pTbl
					+ " ;";

			CDbTable tb2 = new CDbTable(pTbl, sql2, 0);

			fm.ColAtt[cnt] = tb2.ColAtt[0];

			tb2 = null;

		}

		tb = null;

		//ソートキー
		String sortkey = uf.GetListSortKey(listname);

		// A non-empty sort key from the list definition gets an "order by" prefix; an empty one
		// adds nothing to the query.
		if (!sortkey.equals("")) {
			sortkey = "order by " + sortkey;
		}

		Container pane = getContentPane();

		Vector oVector = new Vector();

		//ＳＱＬの実行
		String sql3 = "select " + ItemName + " from " + pTbl + " "
				+ pWhere + " " + sortkey + " ";

		CDbTable tb2 = new CDbTable(pTbl, sql3, 0);

		String whide;

		em = tb2.oVector.elements();

		while (em.hasMoreElements()) {

			String[] S1 = (String[]) em.nextElement();

			// Empty cells are left as they are. The others are formatted by the type collected
			// above, which relies on the query listing its columns in the same order as ColName.
			for (int j = 0; j < S1.length; j++) {
				if (!S1[j].equals(""))
					S1[j] = UComm.EditDatabyAtt(S1[j], fm.ColAtt[j]);
			}

			oVector.addElement(S1);

		}

		tb2 = null;

		//非表示設定だった場合のため

		whide = uf.GetEnvPrintProcHide();

		// When the environment setting is ON, the frame is hidden while the report is built and
		// shown again at the end, whatever the result.
		if (whide.equals("ON"))
			this.hide();

		//帳票作成
		rc = uf.MakeReport(pane, oVector, listname, ColName,
				fm.ColAtt, ColLen);

		// A result of 0 means the report was made. On the member print screen the range text is
		// then recorded under the first field's column name, and the constructor puts it back
		// later.
		if (rc == 0) {
			StatMsg.setText(listname + "を作成しました。");

			//範囲の記録
			if (uf.gDefID.equals("Fmember_print")) {
				uf.setGamenKiroku(uf.gDefID, uf.gTanpyou_ColName[0], uf.tx_[0]
						.getText());
			}

		} else
			StatMsg.setText(listname + "の印刷は中断されました。");

		fm = null;

		//非表示設定だった場合のため
		if (whide.equals("ON"))
			this.show();

	}

	//------------------------------------------------------------------------------------------
	//検索
	void Proc_INPUT_Find(String s) {

		// Builds the member search condition from the form and stores it for the target screen.
		// The fields follow a fixed layout: fields 0 and 1 are the NO range, fields 2 up to the
		// second-last are column filters, and the last field filters on the nine
		// participation-history columns.
		String wdata = "";
		String where = "";
		String wk = "";

		// The names, values and chosen date operators of all fields are collected and saved with
		// the condition through uf.setJyoukenItemEx.
		String wItemname[] = new String[uf.tx_.length];
		String wValue[] = new String[uf.tx_.length];
		String wJyouken[] = new String[uf.tx_.length];

		for (int i = 0; i < uf.tx_.length; i++) {

			wItemname[i] = uf.gTanpyou_ColName[i];
			wValue[i] = uf.tx_[i].getText();

			wJyouken[i] = "";
		}

		wdata = "";
		where = "";
		wk = "";
		String StartNo;
		String EndNo;

		//検索条件
		//１．ＮＯの範囲
		StartNo = uf.tx_[0].getText();
		// An empty or 全て start number means no NO filter. With a start of 10 and an end of 全て, the
		// end becomes the table's MAX([NO]), say 250, giving [NO] between 10 and 250. A null
		// maximum adds no filter.
		if (StartNo.equals("全て") || StartNo.equals(""))
			;
		else {

			EndNo = uf.tx_[1].getText();
			if (EndNo.equals("全て")) {

				//最後のＮＯを検索
				String sql = "select MAX([NO]) from " + uf.gTable;
				String[] MAX = AccessSQL2.Get1Row(uf.gTable, sql);

				if (MAX[0] == null)
					EndNo = "";
				else
					EndNo = MAX[0];

			}

			if (!EndNo.equals("")) {
				where = "[NO] between " + StartNo + " and " + EndNo;
			}

		}

		//２．各項目
		for (int i = 2; i < (uf.tx_.length - 1); i++) {

			//全てのときはSKIP
			wdata = uf.tx_[i].getText();
			// A field is skipped when empty or 全て, and 有り and 無し become IS NOT NULL and IS NULL.
			// String columns use uf.EditLIKE when their search rule is LIKE, and otherwise an
			// equality with @ in place of quotes. Dates are wrapped in #, and other types are
			// compared unquoted.
			if (wdata.equals("全て") || wdata.equals(""))
				;
			else {

				//有りは[is not null]
				if (wdata.equals("有り")) {

					wk = uf.gTanpyou_ColName[i] + " is not null ";

				} else if (wdata.equals("無し")) {

					wk = uf.gTanpyou_ColName[i] + " is null ";

				} else {

					if (uf.gTanpyou_ColAtt[i].equals("java.lang.String")) {

						if (uf.gTanpyou_ColFindJyouken[i].equals("LIKE")) {
							wk = uf.EditLIKE(uf.gTanpyou_ColName[i], wdata);
						} else {
							wk = uf.gTanpyou_ColName[i] + " = @" + wdata + "@";
						}

					} else if (uf.gTanpyou_ColAtt[i].equals("java.sql.Timestamp")) {

						wdata = "#" + wdata + "#";

						//基本はこう（加入日、更新日は別なので再セット）
						wk = uf.gTanpyou_ColName[i] + " = " + wdata;

						// The join-date and update-date columns take their operator from the radio
						// groups rb_ 0 to 2 and rb_ 3 to 5. The operator is also kept in wJyouken
						// for saving.
						if (uf.gTanpyou_ColName[i].equals("加入日")) {

							if (uf.rb_[0].isSelected()) {
								wk = uf.gTanpyou_ColName[i] + " <= " + wdata;
								wJyouken[i] = "<=";
							}

							if (uf.rb_[1].isSelected()) {
								wk = uf.gTanpyou_ColName[i] + " >= " + wdata;
								wJyouken[i] = ">=";
							}

							if (uf.rb_[2].isSelected()) {
								wk = uf.gTanpyou_ColName[i] + " = " + wdata;
								wJyouken[i] = "=";
							}

						}

						if (uf.gTanpyou_ColName[i].equals("更新日")) {

							if (uf.rb_[3].isSelected()) {
								wk = uf.gTanpyou_ColName[i] + " <= " + wdata;
								wJyouken[i] = "<=";
							}

							if (uf.rb_[4].isSelected()) {
								wk = uf.gTanpyou_ColName[i] + " >= " + wdata;
								wJyouken[i] = ">=";
							}

							if (uf.rb_[5].isSelected()) {
								wk = uf.gTanpyou_ColName[i] + " = " + wdata;
								wJyouken[i] = "=";
							}

						}

					} else {

						wk = uf.gTanpyou_ColName[i] + " = " + wdata;

					}

				}

				//ＡＮＤＣＯＮＤ
				if (where.equals("")) {
					where = wk;

				} else
					where = where + " and " + wk;

			}

		}

		//３．参加履歴
		//全てのときはSKIP
		wdata = uf.tx_[uf.tx_.length - 1].getText();

		if (wdata.equals("全て") || wdata.equals(""))
			;
		else {

			wk = "";

			if (wdata.equals("有り")) {

				// 有り matches rows with at least one of the nine history columns set, and 無し rows
				// with all nine empty. Any other text adds nothing.
				wk = "( 参加履歴１ is not null or 参加履歴２ is not null or 参加履歴３ is not null or 参加履歴４ is not null or 参加履歴５ is not null or 参加履歴６ is not null or 参加履歴７ is not null or 参加履歴８ is not null or 参加履歴９ is not null ) ";

			} else if (wdata.equals("無し")) {

				wk = "( 参加履歴１ is  null and 参加履歴２ is  null and 参加履歴３ is  null and 参加履歴４ is  null and 参加履歴５ is  null and 参加履歴６ is  null and 参加履歴７ is  null and 参加履歴８ is  null and 参加履歴９ is  null ) ";

			}

			if (!wk.equals("")) {

				//ＡＮＤＣＯＮＤ
				if (where.equals("")) {
					where = wk;
				} else
					where = where + " and " + wk;

			}

		}

		// Stores the condition for the screen named by the first argument and saves the form
		// values under this screen. The target's scroll position is reset to the top because its
		// result set changes.
		String pDefID = uf.getArg1(s);
		uf.setJyouken(pDefID, where);

		uf.setJyoukenItemEx(uf.gDefID, wItemname, wValue, wJyouken);

		//スクロール位置を先頭に戻す
		Rectangle rec = new Rectangle();

		rec.height = 0;
		rec.width = 0;
		rec.x = 0;
		rec.y = 0;

		uf.setScrollRowPos(rec, pDefID);

	}

	//------------------------------------------------------------------------------------------
	//一般検索
	void Proc_INPUT_Find_Ippan(String s) {

		String wdata = "";
		String where = "";
		String wk = "";

		//一般検索の項目定義
		for (int i = 0; i < uf.tx_.length; i++) {

			//全てのときはSKIP
			wdata = uf.tx_[i].getText();
			// Same rules as Proc_INPUT_Find, applied to every field but without the NO range, the
			// date operators or the history field. Every non-string type is compared with a plain
			// equality.
			if (wdata.equals("全て") || wdata.equals(""))
				;
			else {

				//有りは[is not null]
				if (wdata.equals("有り")) {

					wk = uf.gTanpyou_ColName[i] + " is not null ";

				} else if (wdata.equals("無し")) {

					wk = uf.gTanpyou_ColName[i] + " is null ";

				} else {

					if (uf.gTanpyou_ColAtt[i].equals("java.lang.String")) {

						if (uf.gTanpyou_ColFindJyouken[i].equals("LIKE")) {
							wk = uf.EditLIKE(uf.gTanpyou_ColName[i], wdata);
						} else {
							wk = uf.gTanpyou_ColName[i] + " = @" + wdata + "@";
						}

					} else { //数値項目も

						wk = uf.gTanpyou_ColName[i] + " = " + wdata;

					}

				}

				//ＡＮＤＣＯＮＤ
				if (where.equals("")) {
					where = wk;
				} else
					where = where + " and " + wk;

			}

		}

		String pDefID = uf.getArg1(s);

		uf.setJyouken(pDefID, where);

		// The finished condition is also saved under this screen's ID.
		uf.setJyoukenItem(uf.gDefID, where);

	}

	//------------------------------------------------------------------------------------------
	//更新条件のクリア
	void Proc_INPUT_FindClear(String s, String p) {

		// Clears what p selects: the search condition of the screen in the first argument, or its
		// display order. For export_sortset_clear it clears the sort column of the export
		// definition whose ID is uf.gPrm4, together with its sort items.
		String pDefID = uf.getArg1(s);
		String tDefID = uf.getArg2(s); //クリアされるテーブル定義名

		String Ans9[];

		if (p.equals("findset_clear")) {
			uf.setJyouken(pDefID, "");
			uf.setJyoukenItem(tDefID, "");
		}

		//表示順のクリア
		if (p.equals("dispset_clear")) {
			uf.setJyoukenSort(pDefID, "");
			uf.ClearJyoukenSortItem(tDefID);
		}

		//ソート定義のクリア
		if (p.equals("export_sortset_clear")) {

			Ans9 = new String[2];

			// uf.gPrm4 is joined unquoted, so it must hold the numeric ID stored by the export
			// sort case.
			Ans9[0] = "update " + uf.gTable
					+ " set [ソート] = null where [ID] =" + uf.gPrm4 + " ";

			Ans9[1] = "delete from "
					+ TableName.sysExport_SortItem + " where [元ID] =" + uf.gPrm4
					+ " ";

			AccessSQL2.Update(Ans9);
		}

		//スクロール位置を先頭に戻す
		if (p.equals("findset_clear") || p.equals("dispset_clear")) {

			// Only the search clear and the display-order clear reset the target's scroll
			// position.
			Rectangle rec = new Rectangle();

			rec.height = 0;
			rec.width = 0;
			rec.x = 0;
			rec.y = 0;

			uf.setScrollRowPos(rec, pDefID);

		}

		//リロード
		String arg3 = uf.getArg3(s);

		// With a third argument of reload, a new FInput is built for the same screen ID and this
		// one is disposed. Otherwise the form fields are refreshed in place from the cleared
		// values.
		if (arg3.equals("reload")) {
			getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			FInput FInput1 = new FInput(uf.gDefID);
			getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			Proc_INPUT_dispose();
		} else {

			//コンボボタンのクリア
			if (p.equals("findset_clear" /*会員名簿*/)) {

				uf.getJyoukenItem(gDefID);
			}

			//表示順のクリア
			if (p.equals("dispset_clear" /*会員名簿*/)) {

				uf.getJyoukenSortItem(gDefID);
			}

			if (p.equals("export_sortset_clear")) {

				uf.getJyoukenSortItem(gDefID);
			}
		}

	}

	//------------------------------------------------------------------------------------------
	//操作ログ検索
	void Proc_INPUT_Findlog(String s) {

		String where = "";
		String wk = "";

		// Fields 0 to 3 are start date, start time, end date and end time. Empty or 全て times
		// become 00:00:00 and 23:59:59, and an empty end date becomes today. A start date alone
		// therefore selects from its midnight to the end of today, and with no start date no
		// filter is set.
		String sdate = uf.tx_[0].getText();
		String stime = uf.tx_[1].getText();

		String edate = uf.tx_[2].getText();
		String etime = uf.tx_[3].getText();

		//時刻の編集
		if (stime.equals("全て") || stime.equals(""))
			stime = "00:00:00";

		if (edate.equals("全て") || edate.equals(""))
			edate = UComm.uGetDateString3();

		if (etime.equals("全て") || etime.equals(""))
			etime = "23:59:59";

		if (sdate.equals("全て") || sdate.equals(""))
			;
		else {

			String ssdate = "#" + sdate + " " + stime + "#";
			String eedate = "#" + edate + " " + etime + "#";

			where = "[内部日付] between " + ssdate + " and " + eedate;

		}

		String pDefID = uf.getArg1(s);
		uf.setJyouken(pDefID, where);

	}

	//------------------------------------------------------------------------------------------
	//印刷
	//	sAction: ボタンのアクション（引数１：帳票名、引数２：対象テーブル）
	void Proc_INPUT_Print(String sAction) {

		// Prints the report named by the first argument from the table in the second, using the
		// current condition uf.gJyoukenEx as the WHERE clause. Both arguments must be present.
		int rc = 0;
		Container pane = getContentPane();

		//帳票名と対象テーブルの取り出し
		String listname = uf.getArg1(sAction);
		String TargetTable = uf.getArg2(sAction);

		if (listname.equals("")) {
			UComm.uErrMsg("ボタン定義に帳票名の指定がありません。", pane);
			return;
		}

		if (TargetTable.equals("")) {
			UComm.uErrMsg("ボタン定義に対象テーブル名の指定がありません。", pane);
			return;
		}

		//範囲の取得
		String wWhere = uf.gJyoukenEx;

		if (!wWhere.equals("")) {
			wWhere = " where " + wWhere;
		}

		Proc_INPUT_member_print_run_sub(TargetTable, listname, wWhere);

	}

	//------------------------------------------------------------------------------------------
	//直接印刷
	void Proc_INPUT_DirectPrint(String Title) {

		// Writes the displayed rows and their column attributes into two work tables, dropping
		// each first if it exists. Both are registered as page 0 and sent straight to the printer.
		// The argument is used only for the status message.
		String ptbl = "_print_page0";
		String atbl = ptbl + "_att";

		//ワークテーブルの作成
		if (AccessSQL2.ExistTable(ptbl) == 1)
			AccessSQL2.DeleteTable(ptbl);

		if (AccessSQL2.ExistTable(atbl) == 1)
			AccessSQL2.DeleteTable(atbl);

		AccessSQL2.WriteTableFromTableModel(ptbl, TableModel1,
				uf.gHyou_ColName, uf.gHyou_ColAtt, uf.gHyou_ColW);

		AccessSQL2.WriteAttTableFromTableModel(atbl, TableModel1,
				uf.gHyou_ColName, uf.gHyou_ColAtt, uf.gHyou_ColW);

		//直接印刷
		CUPrint cp = new CUPrint();
		cp.PageMng_Clear();

		cp.PageMng_Add(0, "支払・月次", ptbl, atbl);

		cp.Print();

		String wtitle = uf.getTitle(Title);
		StatMsg.setText(wtitle + "を実行しました。");

	}

	//------------------------------------------------------------------------------------------
	//表の作成
	void MakeHyou(ActionListener al, JPanel pn1) {

		// The table definition is loaded into uf first. The names, edit kinds, types, alignments
		// and widths used below come from it and need one entry per column.
		uf.Proc_INPUT_MakeHyouDef();

		TableModel1 = new newModel(this, rowData, uf.gHyou_ColName,
				uf.gHyou_ColEdit);
		table = new JTable(TableModel1);

		if (uf.Hyoupos_ColAutoSize.equals("N")) {
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}

		JTableHeader tableHeader = table.getTableHeader();
		tableHeader.setFont(new Font("Helvetica", Font.PLAIN, 12));

		table.setRowHeight(uf.Hyoupos_RowHight);

		//列クラス設定
		TableColumnModel columnModel = (DefaultTableColumnModel) table
				.getColumnModel();

		int i;
		for (i = 0; i < uf.gHyou_ColName.length; i++) {

			TableColumn column0 = columnModel.getColumn(i);

			// Renderer per column: checkbox edit kind gets a checkbox renderer and editor, and
			// timestamps a date label. BigDecimal gets a right-aligned number, Integer, Short and
			// Float a number aligned as defined (right by default), and all else a label aligned
			// as defined (left by default).
			if (uf.gHyou_ColEdit[i].equals("checkbox")) {
				column0.setCellRenderer(new CellRenderer_CheckBox());

				//編集エディタの設定
				column0.setCellEditor(new CellEditor_JCheckBox());

			} else if (uf.gHyou_ColAtt[i].equals("java.sql.Timestamp")) {
				column0.setCellRenderer(new CellRenderer_Label_Date("yy/mm/dd"));

			} else if (uf.gHyou_ColAtt[i].equals("java.math.BigDecimal")) {

				//CENTER,LEFT(デフォルト),RIGHT
				column0.setCellRenderer(new CellRenderer_Label_Number("RIGHT",
						0, uf.gHyou_ColEdit[i]));

			} else if (uf.gHyou_ColAtt[i].equals("java.lang.Integer")
					|| uf.gHyou_ColAtt[i].equals("java.lang.Short")
					|| uf.gHyou_ColAtt[i].equals("java.lang.Float")) {

				//CENTER,LEFT(デフォルト),RIGHT
				if (uf.gHyou_ColAlg[i].equals(""))
					column0.setCellRenderer(new CellRenderer_Label_Number(
							"RIGHT", 0, uf.gHyou_ColEdit[i]));
				else
					column0.setCellRenderer(new CellRenderer_Label_Number(
							uf.gHyou_ColAlg[i], 0, uf.gHyou_ColEdit[i]));

			} else {

				if (uf.gHyou_ColAlg[i].equals(""))
					column0.setCellRenderer(new CellRenderer_Label("LEFT"));
				else
					column0.setCellRenderer(new CellRenderer_Label(
							uf.gHyou_ColAlg[i]));

			}

		}

		//行選択可
		table.setRowSelectionAllowed(true);

		//Mは複数行選択、それ以外は一行のみ
		if (uf.gSelectionModel.equals("M")) {
			// Selection mode M allows several ranges of rows; any other value allows one row.
			table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		} else {
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}

		//選択リスナー
		table.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {

					public void valueChanged(ListSelectionEvent e) {

						// Skips events while the selection is still adjusting, and any event while
						// uf.gDisplay_start is 1.
						if (e.getValueIsAdjusting())
							return;

						if (uf.gDisplay_start == 1) {
							return;
						}
						
						int sc = table.getSelectedRowCount();
						if (sc > 0) {

							int n = TableModel1.getRowCount();

							// Replaces uf.SelectedRow with the indices of all selected rows in
							// ascending order; selecting rows 2 and 5 gives {2, 5}. Only a single
							// selection is passed to uf.TanpyouSet. When the selection becomes
							// empty the previous array is kept.
							uf.SelectedRow = new int[sc];
							uf.SelectedRow_cnt = sc;

							int cnt = 0;

							for (int i = 0; i < n; i++) {

								if (table.isRowSelected(i)) {
									String Value = (String) TableModel1.getValueAt(i, 0);
									CLog.WriteLog("SelectedRow :" + i + "=" + Value);
									uf.SelectedRow[cnt] = i;
									cnt++;
								}
							}

							if (cnt == 1)
								uf.TanpyouSet(TableModel1, uf.gHyou_itemcnt,
										uf.SelectedRow[0], uf.gHyou_ColName);

							return;
						}

					}

				});

		for (i = 0; i < uf.gHyou_ColName.length; i++) {

			//列幅設定
			int i3 = Integer.parseInt(uf.gHyou_ColW[i]);
			// Each width in the definition must be integer text, and it becomes the preferred
			// width of that column.
			table.getColumnModel().getColumn(i).setPreferredWidth(i3);

		}

		int sw = this.getSize().width - 40;

		scrPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrPane.getViewport().setView(table);
		scrPane.setPreferredSize(new Dimension(sw, 100));
		pn1.add(scrPane);
		// The definition's position and size are applied with setBounds, which places the pane in
		// the null-layout panel.
		scrPane.setBounds(uf.Hyoupos_X, uf.Hyoupos_Y, uf.Hyoupos_W,
				uf.Hyoupos_H);

	}

	/**
	 * Table model that allows editing only in columns whose edit kind is checkbox. The edit kinds
	 * come from the table definition, one per column.
	 */
	@SuppressWarnings("serial")
	static class newModel extends DefaultTableModel {

		String[] nColEdit;

		// チェックボックス列以外は編集可能にさせないモデル
		public newModel(FInput input, Object[][] data, Object[] columns,
				String[] ColEdit) {
			super(data, columns);

			owner = input;

			nColEdit = ColEdit;

		}

		/**
		 * Instance for the outer class.
		 */
		private final FInput owner;

		// 編集可能なセルかどうかを返すメソッド
		public boolean isCellEditable(int row, int col) {

			// ColEdit needs an entry for every column index the table asks about.
			if (nColEdit[col].equals("checkbox")) {
				return true;
			} else {
				return false;
			}

		}
	}

	//------------------------------------------------------------------------------------------
	//画面表示（画面の元になるデータ作成）
	//・Whereの設定などは上位に任せる
	//					  pSortItem = ""
	//					  pWhere = ""
	int Proc_INPUT_Display(String pSortItem, String pWhere) {

		// Clears the status, then lets uf fill TableModel1 and table using the given sort and
		// extra condition, with empty strings meaning none. The returned row count is shown, for
		// example "25 件".
		StatMsg.setText("");
		Container pane = getContentPane();

		int rc2 = uf.Proc_INPUT_Display(pSortItem, pWhere, pane,
				TableModel1, table);

		StatMsg.setText("" + rc2 + " 件");

		return rc2;

	}

	void Proc_INPUT_Clear() {

		// Empties every form field not marked N in the clear flags and resets its background to
		// white. The -1 is set explicitly because the selection listener leaves uf.SelectedRow
		// untouched when the selection becomes empty.
		for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
			if (!uf.gTanpyou_ColCLEAR[i].equals("N")) {
				uf.tx_[i].setText("");
				uf.tx_[i].setBackground(Color.white);
			}
		}

		uf.SelectedRow[0] = -1;
		table.clearSelection();
	}

	/**
	 * Deletes the first selected row. While SelectedRow[0] is still -1 it shows an error and
	 * returns 1.
	 */
	int Proc_INPUT_Delete() {

		Container pane = getContentPane();
		if (uf.SelectedRow[0] > -1) {
			return Proc_INPUT_Delete_sub();
		} else
			UComm.uErrMsg("対象の行を選択してください。", pane);
		return 1;

	}

	/**
	 * Returns the cell of the first selected row in the column with the given name, or an empty
	 * string when no column has that name.
	 */
	String GetTableValueByName(String pColName) {

		for (int j = 0; j < uf.gHyou_ColName.length; j++) {

			if (uf.gHyou_ColName[j].equals(pColName)) {

				String wk = (String) TableModel1.getValueAt(
						uf.SelectedRow[0], j);

				return wk;

			}
		}

		return "";

	}

	/**
	 * Deletion by equality on the primary key.
	 */
	int Proc_INPUT_Delete_sub() {

		return Proc_INPUT_DeleteRecord("=");

	}

	/**
	 * Deletes from uf.gTable the rows whose primary key compares with the selected row's key by
	 * the given operator. The key column must be in the table definition, or an error is shown and
	 * 1 returned. String keys are quoted and other keys are inserted as they are: key ID, numeric,
	 * value 42 gives where [ID] =42.
	 */
	int Proc_INPUT_DeleteRecord(String Jyouken) {

		Container pane = getContentPane();

		int i = 0;
		int j = -1;
		String wkey = "";
		String watt = "";
		String keyname = "";

		//ＭＡＩＮキーの取り出し
		keyname = AccessSQL2.GetPrimaryKey(uf.gTable);

		for (i = 0; i < uf.gHyou_ColName.length; i++) {

			if (uf.gHyou_ColName[i].equals(keyname)) {
				j = i;
				watt = uf.gHyou_ColAtt[i];
				break;
			}

		}

		//選択された行のキーを取り出す
		if (j == -1) {
			UComm.uErrMsg("MAINキーが指定してありません。", pane);
			return 1;
		}

		wkey = (String) TableModel1.getValueAt(uf.SelectedRow[0], j);

		//行の削除
		String[] Ans9 = new String[1];

		if (watt.equals("java.lang.String"))
			Ans9[0] = "delete from " + uf.gTable + " where ["
					+ keyname + "] " + Jyouken + " '" + wkey + "' ";
		else
			Ans9[0] = "delete from " + uf.gTable + " where ["
					+ keyname + "] " + Jyouken + wkey + " ";

		AccessSQL2.Update(Ans9);
		System.out.println("Proc_INPUT_DeleteRecord:" + Ans9[0]);

		return 0;

	}

	//------------------------------------------------------------------------------------------
	//定義書き出し（エクセルbook）
	void Proc_INPUT_Defwrite_out() {

		// Exports table data to Excel files as listed in the displayed rows: column 6 Y marks a
		// row, column 2 holds the folder and column 3 the file. The paths are gathered first so
		// that each distinct file is checked and confirmed once before any writing.
		Container pane = getContentPane();

		String OutFile = "";

		String[] OutFileTable = new String[TableModel1.getRowCount()];
		int[] CheckFlag = new int[TableModel1.getRowCount()];

		int i = 0;
		int k = 0;
		int j = 0;

		int cnt = 0;

		//書き出し対象をためる
		for (i = 0; i < TableModel1.getRowCount(); i++) {

			//６．書き出すかチェック
			String v1 = (String) TableModel1.getValueAt(i, 6);

			if (v1.equals("Y")) {

				//書き出しファイル
				String opath = (String) TableModel1.getValueAt(i, 2);

				if (opath.equals(""))
					OutFileTable[cnt] = (String) TableModel1.getValueAt(
							i, 3);
				else
					OutFileTable[cnt] = opath + File.separator
							+ (String) TableModel1.getValueAt(i, 3);

				CheckFlag[cnt] = 0;

				cnt++;

			}

		}

		//書き出し対象がないとき
		if (cnt == 0) {

			UComm.uErrMsg("有効な指定がありません。", pane);
			return;

		}

		j = UComm.uConfarmMsg("本当に書出しますか？", pane);

		if (j != 0)
			return;

		//まず出力ファイル存在チェックから
		for (i = 0; i < cnt; i++) {

			if (CheckFlag[i] == 0) {

				if (UComm.ExistFile(OutFileTable[i]) == 1) {

					// uConfarmMsgEx has three outcomes: 0 deletes the file, 2 stops the whole
					// export, and anything else keeps the file.
					j = UComm
							.uConfarmMsgEx(
									"既にファイルがあります。削除しますか？",
									pane);

					//削除する
					if (j == 0) {
						UComm.DeleteFile(OutFileTable[i]);
					}

					//中断
					if (j == 2) {
						return;
					}

					//そのまま上書き→対象
				}

				//同じファイルは以降存在チェックしない
				CheckFlag[i] = 1;
				// Later entries naming the same file are marked as checked. For files A, B, A the
				// third entry is skipped, so A is asked about once.
				k = cnt - 1;

				if (i < k) {
					for (j = i + 1; j <= k; j++) {
						if (OutFileTable[j].equals(OutFileTable[i]))
							CheckFlag[j] = 1;
					}
				}

			}
		}

		Proc_INPUT_Defwrite_out_sub();

		UComm.uDispMsg("書出しました。", pane);
	}

	void Proc_INPUT_Defwrite_out_sub() {

		// For each marked row, the input table in column 1 is filtered into the work table _wk by
		// the condition in column 5, with @ turned into quotes. _wk is then exported as a sheet
		// named after the input table. The condition must not be empty, because "where" is always
		// added.
		String InTbl = "";
		String wTbl = "_wk";
		String OutFile = "";

		String Where = "";
		String[] Ans4 = new String[1];

		for (int i = 0; i < TableModel1.getRowCount(); i++) {

			//６．書き出すかチェック
			String v1 = (String) TableModel1.getValueAt(i, 6);

			if (v1.equals("Y")) {

				//１．入力テーブル
				InTbl = (String) TableModel1.getValueAt(i, 1);

				//５．外部Where
				Where = (String) TableModel1.getValueAt(i, 5);
				Where = Where.replaceAll("@", "'");

				//ワーク領域
				wTbl = "_wk";

				//書き出しファイル
				String opath = (String) TableModel1.getValueAt(i, 2);
				if (opath.equals(""))
					OutFile = (String) TableModel1.getValueAt(i, 3);
				else
					OutFile = opath + File.separator
							+ (String) TableModel1.getValueAt(i, 3);

				//---------------------------------
				//		ワーク領域を作成
				//---------------------------------
				Ans4 = new String[1];

				if (AccessSQL2.ExistTable(wTbl) == 1)
					AccessSQL2.DeleteTable(wTbl);

				Ans4[0] = "select * into " + wTbl + " from " + InTbl
						+ " where " + Where + " ;";
				System.out.println("dbg:" + Ans4[0]);
				AccessSQL2.Update(Ans4);

				//---------------------------------
				//		エクセルファイルに出力
				//---------------------------------
				POI_Excel poi = new POI_Excel();
				poi.ExportBook(wTbl, OutFile, InTbl, "");

			} //対象であれば、出力処理実行

		}

	}

	//------------------------------------------------------------------------------------------
	//定義読込
	void Proc_INPUT_Defwrite_in() {

		// Reading counterpart of the export above: column 8 Y marks a row and column 1 holds the
		// file. For a missing file the user is asked whether to go on, and answer 1 stops. Each
		// distinct file is asked about once.
		Container pane = getContentPane();

		String InFile = "";

		String[] InFileTable = new String[TableModel1.getRowCount()];
		int[] CheckFlag = new int[TableModel1.getRowCount()];

		int i = 0;
		int k = 0;
		int j = 0;

		int cnt = 0;

		//読込対象をためる
		for (i = 0; i < TableModel1.getRowCount(); i++) {

			String v1 = (String) TableModel1.getValueAt(i, 8);

			if (v1.equals("Y")) {

				//入力ファイル
				InFileTable[cnt] = (String) TableModel1.getValueAt(i, 1);

				CheckFlag[cnt] = 0;

				cnt++;

			}

		}

		//読込対象がないとき
		if (cnt == 0) {

			UComm.uErrMsg("有効な指定がありません。", pane);
			return;

		}

		j = UComm.uConfarmMsg("本当に読込みますか？", pane);

		if (j != 0)
			return;

		//まず入力ファイル存在チェックから
		for (i = 0; i < cnt; i++) {

			if (CheckFlag[i] == 0) {

				if (UComm.ExistFile(InFileTable[i]) == 0) {

					j = UComm
							.uConfarmMsg(
									"入力ファイルがありません。処理を続けますか？ ファイル名: "
											+ InFileTable[i], pane);

					//中断
					if (j == 1) {
						return;
					}

				}

				//同じファイルは以降存在チェックしない
				CheckFlag[i] = 1;
				k = cnt - 1;

				if (i < k) {
					for (j = i + 1; j <= k; j++) {
						if (InFileTable[j].equals(InFileTable[i]))
							CheckFlag[j] = 1;
					}
				}

			}
		}

		Proc_INPUT_Defwrite_in_sub();

		UComm.uDispMsg("読込みました。", pane);

	}

	/**
	 * For each marked row the file (column 1), sheet (2), target table (3), first row (4), mode
	 * (5), key column (6) and condition (7, with @ turned into quotes) go to POI_Excel.ImportBook.
	 */
	void Proc_INPUT_Defwrite_in_sub() {

		String InTbl = "";
		String InSheet = "";
		String InFile = "";

		String[] Ans4 = new String[1];

		for (int i = 0; i < TableModel1.getRowCount(); i++) {

			//８．読込みするかチェック
			String v1 = (String) TableModel1.getValueAt(i, 8);

			if (v1.equals("Y")) {

				//入力テーブル
				InTbl = (String) TableModel1.getValueAt(i, 3);
				InSheet = (String) TableModel1.getValueAt(i, 2);

				//入力ファイル
				InFile = (String) TableModel1.getValueAt(i, 1);

				String row1 = (String) TableModel1.getValueAt(i, 4);

				String mode = (String) TableModel1.getValueAt(i, 5);
				String KeyColName = (String) TableModel1.getValueAt(i, 6);

				String pWhere = (String) TableModel1.getValueAt(i, 7);
				pWhere = pWhere.replaceAll("@", "'");

				//エクセルファイルから入力
				POI_Excel poi = new POI_Excel();
				poi.ImportBook(InFile, InSheet, InTbl, row1, mode, pWhere,
						KeyColName);

			} //対象であれば、入力処理実行

		}

	}

	//------------------------------------------------------------------------------------------
	//フォーカス移動順の設定（入力項目とボタン）
	void Proc_INPUT_KeyOrder() {

		// Focus order is every form field not protected with Y, in definition order, followed by
		// every button. The first pass counts entries to size the array and the second fills it.
		int icnt = 0;

		//入力項目
		if (uf.gTanpyou_itemcnt > 0) {
			for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
				if (uf.gTanpyou_ColPROTECT[i].equals("Y"))
					;
				else
					icnt++;
			}
		}

		//ボタン
		int ocnt = 0;
		// With no buttons the array holds only the fields.
		if (uf.bt_ == null)
			ocnt = icnt;
		else
			ocnt = icnt + uf.bt_.length;

		//移動順の配列を作成
		Component[] order = new Component[ocnt];

		int j = 0;

		//入力項目
		if (uf.gTanpyou_itemcnt > 0) {
			for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
				if (uf.gTanpyou_ColPROTECT[i].equals("Y"))
					;
				else {
					order[j] = uf.tx_[i];
					j++;
				}
			}
		}

		//ボタン
		if (uf.bt_ != null) {
			for (int k = 0; k < uf.bt_.length; k++) {
				order[j] = uf.bt_[k];
				j++;
			}
		}

		FocusTraversalPolicy policy = new FInputClosure2(this, order);

		this.setFocusTraversalPolicy(policy);

	}

	//------------------------------------------------------------------------------------------
	//データ移入本体
	int Proc_INPUT_Import() {

		//定義側の取り出し
		String pInFile = (String) TableModel1.getValueAt(uf.SelectedRow[0], 0);
		// Reads the import definition from the selected row: file, type, sheet, table, first row,
		// mode and key column in columns 0 to 6. The checks run in order, and any failure returns
		// -1 before data is read.
		String pFileType = (String) TableModel1.getValueAt(uf.SelectedRow[0], 1);
		String pInSheet = (String) TableModel1.getValueAt(uf.SelectedRow[0], 2);
		String pTbl = (String) TableModel1.getValueAt(uf.SelectedRow[0], 3);
		String stype = (String) TableModel1.getValueAt(uf.SelectedRow[0], 4);
		String smode = (String) TableModel1.getValueAt(uf.SelectedRow[0], 5);
		String KeyColName = (String) TableModel1.getValueAt(uf.SelectedRow[0], 6);

		//各種チェック
		//ファイルがあるか

		Container pane = getContentPane();
		int ret;
		String SQL;
		String[] SQL2;

		File infile_file = new File(pInFile);

		if (!infile_file.exists()) {
			UComm.uErrMsg("入力ファイルが存在しません。", pane);
			return -1;
		}

		//読込テーブルはあるか
		if (AccessSQL2.ExistTable(pTbl) == 0) {
			ret = UComm.uConfarmMsg("テーブルが存在しません。作成しますか。",
					pane);
			if (ret != 0)
				return -1;

			// A missing table is created only after confirmation. For CSV each header token
			// becomes a TEXT(255) column, so tokens A and B give ( [A] TEXT(255), [B] TEXT(255) ).
			// For Excel the statement comes from POI_Excel.
			if (pFileType.equals("CSV"))	//CSVはタイトル行から
				SQL = " CREATE TABLE " + pTbl + " ( [" + String.join("] TEXT(255), [", CUCsv.GetToken(CUCsv.ReadHeader(pInFile))) + "] TEXT(255) )";
			else
				SQL = POI_Excel.MakeCreateTableStm(pInFile, "", pTbl);

			SQL2 = new String[1];
			SQL2[0] = SQL;
			AccessSQL2.Update(SQL2);

		}

		//先頭行
		//モード
		//KEY
		if (stype.equals("")) {
			UComm.uErrMsg("先頭行の指定がありません。", pane);
			return -1;
		}

		if (smode.equals("")) {
			UComm.uErrMsg("モードの指定がありません。", pane);
			return -1;
		} else if (smode.equals("ADD") || smode.equals("MERGE")) {

			// ADD and MERGE need a key column that exists in the target table.
			if (KeyColName.equals("")) {
				UComm.uErrMsg("このモードでは主キーの指定が必要です。", pane);
				return -1;
			}

			if (uf.CheckColName(pTbl, KeyColName) != 0) {
				UComm.uErrMsg("主キーの名称が不正です。", pane);
				return -1;
			}

		}

		//入力シートがあるか
		if (!pInSheet.equals("")) {
			// An empty sheet name skips the sheet check.
			if (POI_Excel.CheckSheetExist(pInFile, pInSheet) == 0) {
				UComm.uErrMsg("入力シートが存在しません。", pane);
				return -1;
			}
		}

		getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));

		//移入本体
		int rc = 0;

		if (pFileType.equals("XLS")) {
			POI_Excel poi = new POI_Excel();
			rc = poi.ImportBook(pInFile, pInSheet, pTbl, stype, smode, "",
					KeyColName);
		}

		if (pFileType.equals("CSV")) {
			CUCsv csv = new CUCsv();
			rc = csv.ImportFile(pInFile, pTbl, stype, smode, "", KeyColName);
		}

		//完了
		getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// A positive reader result reports import errors, and 0 reports success. The method
		// returns 0 in both cases.
		if (rc > 0)
			UComm.uErrMsg("搬入エラーがありました。", pane);
		else {
			UComm.uDispMsg("搬入しました。", pane);
		}

		// An import into a table whose bare name is member rebuilds the member work table. It also
		// clears the member list's scroll position, search condition, search form values and
		// display order.
		if (AccessSQL.GetTableNameOnly(pTbl).equals("member")) {

			uf.MakeMemberWorkTable(pTbl);

			//スクロール位置を先頭に戻す
			Rectangle rec = new Rectangle();

			rec.height = 0;
			rec.width = 0;
			rec.x = 0;
			rec.y = 0;

			//会員名簿のみ
			uf.setScrollRowPos(rec, "Fmember");

			// ****************************
			//
			//会員情報検索
			//
			// ****************************

			//条件情報　STRING　クリア
			uf.setJyouken("Fmember", "");

			// タイトル・ラベルクリア
			uf.setJyoukenItem("Ffindset_member", "");

			// ****************************
			//
			//表示順設定のクリア
			//
			// ****************************

			//条件情報　STRING　クリア
			uf.setJyoukenSort("Fmember", "");

			// タイトル・ラベルクリア　会員名簿
			uf.ClearJyoukenSortItem("Fdispset_member");

		}

		return 0;

	}

	/**
	 * Deletes every row of the operation log table.
	 */
	void Proc_INPUT_LogClear() {

		String[] Ans9 = new String[1];
		Ans9[0] = "delete from " + TableName.sysProcLog + " ;";
		AccessSQL2.Update(Ans9);

	}

	int getSelectedRow() {

		int r = 0;
		int i;

		i = 0;
		// Returns the first selected row, or 0 when uf.SelectedRow_cnt is 0.
		if (i < uf.SelectedRow_cnt)
			r = uf.SelectedRow[i];

		return r;

	}

	//------------------------------------------------------------------------------------------
	//出金準備
	int Proc_INPUT_NyuukinJyunbi(String s) {

		// Takes the key of the selected row in mode 0 and mode 1. The mode 1 form goes to
		// uf.Proc_INPUT_NyuukinJyunbiSub with uf.gTable as source and the second argument as
		// target. The mode 0 form, with "where" removed and quotes turned into @, becomes the
		// condition of the screen in the first argument. An empty key returns -1.
		Container pane = getContentPane();

		// 選択された行のキーを取り出す
		String wkeyvalue40 = uf.GetKeyValue(TableModel1, pane, 0);
		String wkeyvalue41 = uf.GetKeyValue(TableModel1, pane, 1);

		if (wkeyvalue40.equals("")) {
			return -1;
		}

		String FromTable = uf.gTable; //出金データのテーブル
		String ToTable = uf.getArg2(s); //出金台帳のテーブル
		String DefID = uf.getArg1(s);

		uf.Proc_INPUT_NyuukinJyunbiSub(DefID, FromTable, ToTable,
				wkeyvalue41);

		//移動先画面の条件を設定
		wkeyvalue40 = wkeyvalue40.replaceAll("where", "");
		wkeyvalue40 = wkeyvalue40.replaceAll("'", "@");

		uf.setJyouken(DefID, ((String) wkeyvalue40));

		return 0;
	}

	/**
	 * Looks for the 帳票名 column among the first gHyou_itemcnt definition columns and returns its
	 * value in the given row. When nothing matches, i ends at gHyou_itemcnt, so the found flag
	 * rather than i decides the error path, which returns an empty string.
	 */
	String GetListName(DefaultTableModel TableModel1, int iSelectedRow, Container pane)
	{
		//表定義から帳票名の列を探す
		int i;
		String wname = "";
		
		for( i = 0; i < uf.gHyou_itemcnt; i++)
		{
			if( uf.gHyou_ColName[i].equals("帳票名"))
			{
				wname = "有り";
				break;
			}
		}
		
		if( wname.equals("") )
		{
			UComm.uErrMsg( "表定義に帳票名が指定してありません。", pane );
			return "";
		}
		
		return (String)TableModel1.getValueAt(iSelectedRow,i);
		
	}
	
	/**
	 * Same lookup for the 目的テーブル column.
	 */
	String GetListMotoTable(DefaultTableModel TableModel1, int SelectedRow, Container pane)
	{
		//表定義から目的テーブルの列を探す
		int i;
		String wname = "";
		
		for( i = 0; i < uf.gHyou_itemcnt; i++)
		{
			if( uf.gHyou_ColName[i].equals("目的テーブル"))
			{
				wname = "有り";
				break;
			}
		}
		
		if( wname.equals("") )
		{
			UComm.uErrMsg( "表定義に目的テーブルが指定してありません。", pane );
			return "";
		}
		
		return (String)TableModel1.getValueAt(SelectedRow,i);
		
	}

	//------------------------------------------------------------------------------------------
	void Proc_INPUT_dispose() {

		// uf is set to null before dispose so that actionPerformed can tell the window has closed
		// and skip its final status update. No other method of this frame should be called
		// afterwards.
		uf = null;
		dispose();

	}

}
