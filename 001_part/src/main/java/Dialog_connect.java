/*
 * Runs a modal Swing dialog that first asks for a database type and then for its connection
 * details: a DSN for Access, or a directory plus user name and password for Derby. The fields and
 * buttons come from a screen definition that CUFrame loads from pDefID. actionPerformed maps each
 * button's procedure name to a step number, then closes the dialog, exits, reveals the detail
 * fields, or checks the details and creates the connection. The result goes back through
 * gParam.rc: -1 while open, -2 on cancel, 0 on success. The remaining helpers read and write
 * database rows from the dialog fields or write a table script to a file, and actionPerformed
 * calls none of them.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

//-------------------------------------------------------------------------------
//FDbTool_Dialog_connect
//-------------------------------------------------------------------------------

public class Dialog_connect extends JDialog implements ActionListener {
	/**
	 * StatMsg shows the prompt for the next input, and InfoMsg shows the user info followed by the
	 * date and time, which actionPerformed refreshes after each action.
	 */
	JLabel				StatMsg, InfoMsg;
	/**
	 * Holds the screen definition and every generated component (tx_, cb_, ref_, bt_);
	 * Proc_DIALOG_dispose sets it to null, and actionPerformed checks that to stop touching a
	 * closed dialog.
	 */
	CUFrame				uf;
	AccessSQL			AccessSQL2;
	CProcLog			CLog;
	String				gMode ="";
	Frame				ghost;
	CadGamenZokusei		CZ;

	/**
	 * prm[0] selects the title and whether Access is refused, prm[1] prefills input 2, and rc
	 * carries the result back to the caller.
	 */
	Param				gParam;
	CTableName			TableName = new CTableName();				// テーブル・フィールド名

//------------------------------------------------------------------------------------------
//  コンストラクタ
//------------------------------------------------------------------------------------------
	public Dialog_connect(String pDefID, Frame host, Param prm) {
		// Because the dialog is modal, the setVisible(true) at the end of this constructor blocks
		// until the dialog is disposed, so the caller can read gParam.rc as soon as construction
		// returns.
		super(host, "Dialog", true);

		ghost		= host;
		gParam		= prm;
		// -1 is the result left in place when the window is closed from its frame, because
		// DISPOSE_ON_CLOSE does not touch rc.
		gParam.rc	= -1;
		System.out.println("FDbTool_Dialog_connect:");

		CZ = new CadGamenZokusei();

		//画面サイズの取得
		Rectangle    screen = this.getGraphicsConfiguration().getBounds();

		// CUFrame supplies the window size (scW, scH), the resize flag, the menu flag, the status
		// message and the user info used below.
		uf		= new CUFrame(pDefID, screen);
		CLog	= new CProcLog("");
		gMode	= uf.getPrm1();
		CLog.WriteLog("FDbTool_Dialog_connect: ID=" + pDefID + " Mode=" + gMode);
		// ＤＢアクセスクラスのコンストラクタ呼び出し
		AccessSQL2 = new AccessSQL();

		//フォントの設定
		Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

		//ウィンドウサイズ、クローズ時の動作
		setSize(uf.scW, uf.scH);
		// A frame close disposes the dialog directly, without going through Proc_DIALOG_dispose,
		// so uf stays set and rc stays -1.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Only these two modes get a title; any other prm[0] keeps "Dialog".
		if (gParam.prm[0].equals("db_createdb"))	setTitle("データベースの作成");
		if (gParam.prm[0].equals("db_connect0"))	setTitle("データベースの新規接続");

		// ウィンドウサイズ変更可能（resize=1) 変更不可能(resize=0)
		if (uf.resize == 1) {
			setResizable(true);
		} else {
			setResizable(false);
		}

		//画面中央に表示
		setLocation(screen.x + screen.width / 2 - this.getSize().width / 2,
					screen.y + screen.height / 2 - this.getSize().height / 2);

		JPanel pn1 = new JPanel();
		// With a null layout, every component needs explicit bounds, as the setBounds calls for
		// the status and info labels show.
		pn1.setLayout(null);

		// ラベル表示処理
		if (AccessSQL2.GetRowCnt(uf.gTanpyou_Table_Where) != 0) {
			// The input fields are built only when the definition's where-clause matches at least
			// one row.
			uf.MakeTanpyou(this, pn1, CZ, 0);
		}

		//ボタンの設置
		uf.MakeButton(pn1, this, 1);


		//ステータスバー
		int y2 = this.getSize().height - 60;
		// Space for the menu bar moves the status row up: with a height of 400, y2 is 340, or 320
		// with a menu.
		if (uf.gMenuSet.equals("Y"))	y2 -= 20;
		StatMsg = new JLabel(uf.gMsg, SwingConstants.LEFT);
		StatMsg.setFont(font1);
		pn1.add(StatMsg);
		StatMsg.setBounds(10, y2, 400, 30);
		StatMsg.setText(uf.gMsg);

		//インフォメーション
		int x2 = this.getSize().width - 220;
		// The info label starts 220 pixels from the right edge, for example at x = 380 in a window
		// 600 wide.
		InfoMsg = new JLabel(uf.gMsg, SwingConstants.LEFT);
		InfoMsg.setFont(font1);
		pn1.add(InfoMsg);
		InfoMsg.setBounds(x2, y2, 300, 30);
		String wnow = UComm.getToday() + " " + UComm.uGetTimeString();
		InfoMsg.setText(uf.gUserInfo + wnow);

		//表示の作成
		Container pane = this.getContentPane();
		pane.add(pn1);

		// Field values are filled for the current mode first, and then input 2 is overridden with
		// prm[1] when one is given.
		uf.Proc_UPDATE_setTanpyouData(gMode);
		if (gParam.prm[1] != null)	uf.tx_[2].setText(gParam.prm[1]);
		uf.tx_[2].setVisible(false);		uf.ref_[2].setVisible(false);
		uf.tx_[3].setVisible(false);
		uf.tx_[4].setVisible(false);		uf.bt_[1].setVisible(false);
		// bt_hide mirrors the visibility of each button so that Proc_DIALOG_KeyOrder leaves hidden
		// buttons out of the focus cycle; it must be set before that call.
		uf.bt_hide[1] = "Y";

		Proc_DIALOG_KeyOrder();

		//メニューバーの設置
		if (uf.gMenuSet.equals("Y")) {
			JMenuBar menubar1 = uf.MakeMenuBarEx(this);
			setJMenuBar(menubar1);
		}

		//ウィンドウの可視化
		setVisible(true);
     }
   
//------------------------------------------------------------------------------------------
// ボタン処理
//------------------------------------------------------------------------------------------
	public void actionPerformed(ActionEvent e ) {
		// Each Check* helper returns 1 when it has handled the command itself (combo, date combo
		// or reference button), which ends the handling at that point.
		String s = e.getActionCommand();
		CLog.WriteLog("FdbTool_Dialogconnect: Action: " + s);

		Container contentPane = getContentPane();
		int rc = uf.CheckComboButton(s, contentPane);
		if (rc == 1)					return;
		rc = uf.CheckDateComboButton(s, contentPane);
		if (rc == 1)					return;
		rc = uf.CheckRefButton(s, contentPane);		if (rc == 1)		return;


		int		ProcNo = 0;
		String	p = "";
		int r;
		
		// A nonzero result means CUFrame has already processed this button.
		Container pane = getContentPane();					r = uf.CheckButtonAction(s, 0, pane);
		if (r != 0)					return;

		// A procedure name not listed here leaves ProcNo at 0, so no case runs and only the time
		// display is refreshed.
		p = uf.getButtonProc(s);
		if (p.equals("modoru"))		ProcNo = 88;
		if (p.equals("end"))		ProcNo = 99;
		if (p.equals("db_connect0"))		ProcNo = 310;
		if (p.equals("db_connect0_do"))		ProcNo = 330;

		// 処理・条件処理
		switch (ProcNo) {
			case 88:	// 画面を閉じる
				// -2 tells the caller the user cancelled, as distinct from -1 (window closed from
				// its frame) and 0 (success).
				gParam.rc = -2;	// キャンセルの印
				Proc_DIALOG_dispose();
				break;

			case 99:	// 一発終了
				// This ends the whole JVM, not just the dialog.
				System.exit(0);
				break;

			case 310:	Proc_DbConnect0(pane);				break;
			
			case 330:		// 完了
				// The inputs are 0 = database type, 1 = id, 2 = DSN or directory, 3 = user, 4 =
				// password.
				String dbsyurui330 = uf.tx_[0].getText();
				String nid330      = uf.tx_[1].getText();
				String dsn         = uf.tx_[2].getText();
				String username    = uf.tx_[3].getText();
				String password    = uf.tx_[4].getText();
				// When the check is nonzero, the dialog stays open and rc keeps -1, so the user
				// can correct the input.
				if (uf.Proc_CreateDb_Check(dsn, username, password, pane) == 0) {
					uf.Proc_CreateDb_2(dbsyurui330, dsn, nid330, username, password, pane);
					gParam.rc = 0;		// 処理OKの印
					Proc_DIALOG_dispose();
				}
				break;
		}

		// 画面がクローズされているとき
		if (uf == null)		return;
		//  時間表示
		InfoMsg.setText("");
		// The clock is redrawn only when the window is wider than 220 pixels, the same offset used
		// when the label was placed.
		int x2 = this.getSize().width - 220;	if (x2 > 0) {
			String wnow = UComm.getToday() + " " + UComm.uGetTimeString();
			InfoMsg.setText(uf.gUserInfo + wnow);
		}
	}

//******************************************************************************************
//  データベース新規接続０（DBの種類押下）
//******************************************************************************************
	void	Proc_DbConnect0(Container pane) {
		String dbsyurui = uf.tx_[0].getText();
		String nid      = uf.tx_[1].getText();
		// A nonzero check result means the type or id was rejected, so nothing is unlocked.
		if (uf.Proc_DbSyurui_Check(dbsyurui, nid, pane) != 0)	return;
		
		// Create mode refuses Access before any field changes.
		if (gParam.prm[0].equals("db_createdb") && dbsyurui.equals("Access")) {
			UComm.uErrMsg("AccessのDBは作成できません。", pane);
			return;
		}

		// After a type is accepted, the type and id inputs are locked; Access then shows only the
		// DSN input, while Derby also shows the reference button and the user and password inputs.
		if (dbsyurui.equals("Access")) {
			uf.tx_[0].setEnabled(false);
			uf.cb_[0].setEnabled(false);
			uf.tx_[1].setEnabled(false);
			uf.tx_[2].setVisible(true);
			// Proc_DIALOG_KeyOrder reads ColPROTECT, and "Y" removes a field from the focus cycle,
			// so these flags must be set before it is called.
			uf.gTanpyou_ColPROTECT[0] = "Y";
			uf.gTanpyou_ColPROTECT[1] = "Y";
			uf.gTanpyou_ColPROTECT[2] = "N";
			uf.bt_[0].setVisible(false);
			uf.bt_hide[0] = "Y";
			uf.bt_[1].setVisible(true);
			// Button 0 is swapped for button 1, relabelled as the connect button; its procedure
			// name then leads to step 330 in actionPerformed.
			uf.bt_hide[1] = "N";		uf.bt_[1].setText("接続");
	        Border bd_ = UComm.uTitleBorder("DSN名");
	        uf.tx_[2].setBorder(bd_);
			// The focus order is rebuilt because the protect flags and the button visibility have
			// just changed.
			Proc_DIALOG_KeyOrder();
			uf.tx_[2].requestFocus();
			StatMsg.setText("DSN名を入力してください。");
		} else if (dbsyurui.equals("Derby")) {
			uf.tx_[0].setEnabled(false);
			uf.cb_[0].setEnabled(false);
			uf.tx_[1].setEnabled(false);
			uf.tx_[2].setVisible(true);
			uf.ref_[2].setVisible(true);
			uf.tx_[3].setVisible(true);
			uf.tx_[4].setVisible(true);
			uf.gTanpyou_ColPROTECT[0] = "Y";
			uf.gTanpyou_ColPROTECT[1] = "Y";
			uf.gTanpyou_ColPROTECT[2] = "N";
			uf.gTanpyou_ColPROTECT[3] = "N";
			uf.gTanpyou_ColPROTECT[4] = "N";
			uf.bt_[0].setVisible(false);
			uf.bt_hide[0] = "Y";
			uf.bt_[1].setVisible(true);
			uf.bt_hide[1] = "N";				uf.bt_[1].setText("接続");
	        Border bd_ = UComm.uTitleBorder("ディレクトリ名");
	        uf.tx_[2].setBorder(bd_);
			Proc_DIALOG_KeyOrder();
			uf.tx_[2].requestFocus();
			StatMsg.setText("ディレクトリ名を入力してください。");
		} else {
			// An unknown type leaves every field and button as it was.
			UComm.uErrMsg("DBの種類に誤りがあります。", pane);
		}
	}

//------------------------------------------------------------------------------------------
// [閉じる]ボタン押下
//------------------------------------------------------------------------------------------
	public void Proc_DIALOG_dispose() {
		// uf is cleared before dispose so that actionPerformed, which continues after this call,
		// returns before updating the labels.
		uf = null;
		dispose();
	}

// ************************************************************************
// ＳＱＬ文出力処理
// ************************************************************************
	/**
	 * ＳＱＬ文を出力する。<BR>
	 */
	public void xProc_DIALOG_WriteSQLstm() {
		// データベースの種類をＧｅｔする　（各RDBの標準テーブルのフィールド名）
		String sqltype = uf.tx_[0].getText();
		// テーブル名をＧｅｔする
		String tbl = gParam.prm[0];
		// Here prm[0] is read as a table name and prm[1] as a database name, not as a mode and a
		// prefill as in the constructor.
		String db  = gParam.prm[1];
		System.out.println("db_sqlstm_do:tbl=" + gParam.prm[0] + ", db=" + gParam.prm[1] + ", sqltype=" + sqltype);

		// テンポラリ（固定ＳＱＬ）を作成する
		String wTable = "[_SQLSTM]";
		// The work table is dropped and recreated on each call, so no rows from a previous run
		// remain.
		if (AccessSQL2.ExistTable(wTable) == 1)	AccessSQL2.DeleteTable(wTable);
		String sql =
			" CREATE TABLE " + wTable + " ( [項目名] TEXT(50), [属性] TEXT(20), [サイズ] TEXT(20), [サイズ指定] TEXT(2), [主キー] TEXT(2), [変換後属性] TEXT(20) ) ";
		AccessSQL2.RunSQL(sql, wTable, 0);		// テーブル作成

		// 項目を取得すんねん
		// 1. 項目、属性をいれる
		// 2. 主キーの項目をいれる（２）
		String itbl = "[" + db + "~" + tbl + "]";		// Accessテーブルの場合、テーブル名にDB名を付ける
		sql = "select * from " + itbl;
		// CDbTable provides the column names, the Java type names, the sizes, the key column and
		// the row data of the source table.
		CDbTable		tb_terget = new CDbTable(itbl, sql, 0);				// テーブル情報獲得
		Enumeration 	em = tb_terget.oVector.elements();
		String[]		Ans86 = new String[tb_terget.ColNum];
		// Each source column becomes one row of the work table, holding its name, type and size.
		for (int i1 = 0; i1 < tb_terget.ColNum; i1++) {
			Ans86[i1] = "INSERT INTO " + wTable + " ( [項目名], [属性], [サイズ] ) VALUES ( '" + tb_terget.ColName[i1] + "','" + tb_terget.ColAtt[i1] + "','" + tb_terget.ColSize[i1] + "') ";
		}
		AccessSQL2.Update(Ans86);			// スキーマ行を挿入する

		// 主キー項目を更新する
		if (!tb_terget.KeyName.equals("")) {
			// Only a single key column, KeyName, is marked.
			sql = " UPDATE " + wTable + " set [主キー] = 'Y' WHERE [項目名] = '" + tb_terget.KeyName + "' ";
			AccessSQL2.RunSQL(sql, wTable, 0);
		}

		// 3. 変換後属性、サイズ指定項目をいれる
			// sql文のデータベースの種類ごとの各変換後属性を格納する。（１）
		sql = "select [JDBC型],[変換先DB型],[サイズ指定] from [jsysDB_Convert] where [SQLTYPE]='" + sqltype + "' ";
		// Each conversion row maps a JDBC type to a target type and a size flag for the chosen SQL
		// type.
		CDbTable tb_cnv = new CDbTable("[jsysDB_Convert]", sql, 0);
		em = tb_cnv.oVector.elements();
		String[]		Ans87 = new String[tb_cnv.ocnt];
		
		int i1 = 0;
		while(em.hasMoreElements()) {
			String[] S1 = (String[]) em.nextElement();
			// Each UPDATE sets the converted type and size flag on every work row whose type
			// matches S1[0].
			Ans87[i1] =  " UPDATE " + wTable + " set [変換後属性] = '" + S1[1] + "', [サイズ指定] = '" + S1[2] + "' WHERE [属性] = '" + S1[0] + "' ";
			i1++;
		}
		AccessSQL2.Update(Ans87);			// 変換後属性、サイズ指定をアップデート
		tb_cnv = null;

		//＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋
		// テンポラリの内容を取得する
		sql = "select [項目名], [変換後属性], [サイズ], [サイズ指定], [主キー] from " + wTable;
		CDbTable		tb_after = new CDbTable(wTable, sql, 0);
		em = tb_after.oVector.elements();

		// For example, columns A (VARCHAR, size 50, flag Y) and B (INTEGER, flag N) with key A
		// produce: CREATE TABLE "T" ("A" VARCHAR (50) , "B" INTEGER , PRIMARY KEY( "A" ) ) ;
		String stm = "CREATE TABLE \"" + tbl + "\" (";
		i1 = 0;
		while (em.hasMoreElements()) {
			String[] S1 = (String[])em.nextElement();
			String col    = S1[0];
			String type   = S1[1];
			String size   = S1[2];
			String sizeyn = S1[3];
			String pkey   = S1[4];
			String item = "";
			if (sizeyn.equals("Y")) {
				item = "\"" + col + "\" " + type + " (" + size + ") ";
			} else {
				item = "\"" + col + "\" " + type + " ";
			}
			// The first column is added without a leading comma, and every later one with a comma.
			if (i1 == 0) {
				stm += item;
			} else {
				stm += ", " + item;
			}
			i1++;
		}
		if (!tb_terget.KeyName.equals(""))	stm += ", PRIMARY KEY( \"" + tb_terget.KeyName + "\" )";
		stm += " ) ;";
		System.out.println("db_sqlstm_do:stm=" + stm);

		//-------------------------------------------------------------------------------
		//  表作成と、データ挿入のＳＱＬ文をファイルに書き込む
		//-------------------------------------------------------------------------------
		String OUTDIR = uf.GetSystemEnv("SQLDIR") + "\\";
		// The script is named after the table, with the suffix _sql.txt, and written to the SQLDIR
		// directory.
		String fname = OUTDIR + tbl + "_sql.txt";		// SQL文ファイル　　<テーブル名>_sql.txt

		// A fixed CONNECT statement heads the script, before the CREATE TABLE and the INSERTs.
		String stm0 = "CONNECT 'jdbc:derby:e:\\derbyDBxxx;create=true' user 'user1' password 'user1' ;";

		try {
			// If any write fails, the stack trace is printed, close is skipped, and the completion
			// message is still shown.
			BufferedWriter writer = new BufferedWriter(new FileWriter(fname));
				writer.write(stm0);						// connectのＳＱＬ文
				writer.newLine();
				writer.write(stm);
				writer.newLine();
			// The INSERT statements follow the CREATE TABLE statement in the same file.
			Proc_DIALOG_WriteSQLstm_Sub(tb_terget, tbl, writer);	// データ挿入のＳＱＬ文
			writer.close();
		}catch(Exception e2) {
			e2.printStackTrace();
		}

		tb_terget = null;

		Container pane = getContentPane();
		UComm.uDispMsg("SQL文を作成しました。", pane);
	}

// ************************************************************************
// データ挿入のＳＱＬ文をファイルに書き出す
// ************************************************************************
	/**
	 * データ挿入のＳＱＬ文をファイルに書き出す。<BR>
	 * @param tb_terget			ＣＤｂＴａｂｌｅクラス
	 * @param tbl				テーブル名
	 * @param writer			出力ファイル
	 */
	public void Proc_DIALOG_WriteSQLstm_Sub(CDbTable tb_terget, String tbl, BufferedWriter writer) {
		// Each element of oVector is one source row, in the same column order as ColName and
		// ColAtt.
		Enumeration em = tb_terget.oVector.elements();
		while (em.hasMoreElements()) {
			String[] pValue = (String[])em.nextElement();
			{
				int cnt;
				String stm2;
				StringBuffer wItem  = new StringBuffer();
				StringBuffer wValue = new StringBuffer();
				cnt = 0;
				for (int i = 0; i < pValue.length; i++) {
					// Empty values are left out of both lists, so that column gets no value: with
					// types Integer, String, String, the row ["1","","x"] gives ("C0","C2") VALUES
					// (1,'x').
					if (!pValue[i].equals("")) {
						String xValue = pValue[i];
						// Only String and Timestamp values are quoted; all other values are
						// written as bare literals.
						if (tb_terget.ColAtt[i].equals("java.lang.String") || tb_terget.ColAtt[i].equals("java.sql.Timestamp")) {
							xValue = "'" + pValue[i] + "'";
						} else {
							xValue = pValue[i];
						}
						String wColName = "\"" + tb_terget.ColName[i] + "\"";
						if (cnt == 0) {
							wItem.append(wColName);
							wValue.append(xValue);
						} else {
							wItem.append(",");
							wItem.append(wColName);
							wValue.append(",");
							wValue.append(xValue);
						}
						cnt++;
					}
				}
				stm2 = "INSERT INTO \"" + tbl + "\" ( " + wItem + " ) VALUES ( " + wValue + ") ;";
				try {
					writer.write(stm2);
					writer.newLine();
				} catch(Exception e) {
					e.printStackTrace();
					// Writing stops at the first failed row, so the file can end partway through
					// the table.
					return;
				}
			}
		}
	}

//******************************************************************************************
// Proc_Koubai_Comp	勾配の変更
//******************************************************************************************
	void	Proc_Koubai_Comp() {
		String koubai = "", L = "", L1 = "";
		int	idx_L = 0, idx_X = 0, idx_Y = 0, idx_L1 = 0;
		int rotz = 0;
		// The fields are found by their column names; a name that is missing leaves its index at
		// 0.
		for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
			if (uf.gTanpyou_ColName[i].equals("勾配")) {
				koubai = uf.tx_[i].getText();
			}
			if (uf.gTanpyou_ColName[i].equals("L")) {
				L = uf.tx_[i].getText();
				idx_L = i;
			}
			if (uf.gTanpyou_ColName[i].equals("回転X"))	idx_X = i;
			if (uf.gTanpyou_ColName[i].equals("回転Y"))	idx_Y = i;
			if (uf.gTanpyou_ColName[i].equals("回転Z")) {
				// The Z rotation is truncated to an int so it can be compared exactly with ±90.
				String wk = uf.tx_[i].getText();		double wk2 = Double.parseDouble(wk);		rotz = (int)wk2;
			}
			if (uf.gTanpyou_ColName[i].equals("L1")) {
				L1 = uf.tx_[i].getText();
				idx_L1 = i;
			}
		}
		if (!koubai.equals("")) {
			double ikoubai = Double.parseDouble(koubai);
			// The gradient is read as a rise per 10 units of run, so a gradient of 10 gives
			// atan2(10, 10) = 45 degrees.
			double r = Math.atan2(ikoubai, 10);
			double d = Math.toDegrees(r);
			double iL1 = Double.parseDouble(L1);
			// An L1 of zero is replaced by the current L, so the horizontal length comes from L.
			if (iL1 == 0) {
				L1 = L;
				uf.tx_[idx_L1].setText(L);
			}
			double iL = Double.parseDouble(L1);
			// The sloped length is L1 / cos(angle): L1 = 100 with a gradient of 10 gives about
			// 141.42, which is then formatted by EditNumeric0.
			double iL2 = iL / Math.cos(r);
			uf.tx_[idx_L].setText(UComm.EditNumeric0(iL2));
			System.out.println("Proc_Koubai_Comp:rotz=" + rotz);
			// At a Z rotation of ±90 the slope angle goes to rotation X; otherwise it goes to
			// rotation Y, and the other axis is set to 0.
			if (rotz == 90 || rotz == -90) {
				uf.tx_[idx_X].setText(UComm.EditNumeric0(d));
				uf.tx_[idx_Y].setText("0");
			} else {
				uf.tx_[idx_X].setText("0");
				uf.tx_[idx_Y].setText(UComm.EditNumeric0(d));
			}
		}
	}
	
//------------------------------------------------------------------------------------------
// [更新]ボタン押下
// 	・入力項目のデータベース更新
//------------------------------------------------------------------------------------------
	int		Proc_DIALOG_Update() {
		String witem = "";
		int cnt = 0;
		String[] Value = new String[uf.gTanpyou_itemcnt];
		// 項目値の取得
		for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
			Value[i] = uf.tx_[i].getText();
		}

		// ＳＱＬと実行
		AccessSQL	AccessSQL1 = new AccessSQL();
		String[] 	Ans4 = new String[1];
		// One UPDATE statement is built from every field value together with the definition's
		// column names and types; the method returns 0 whatever the outcome.
		Ans4[0] = AccessSQL1.MakeUpdateSQL3(uf.gTable, uf.gTanpyou_ColName, uf.gTanpyou_ColAtt, Value);
		AccessSQL1.Update(Ans4);
		AccessSQL1 = null;
		return 0;
	}

//------------------------------------------------------------------------------------------
// [回転]ボタン押下
// 	・回転角を管廊情報に書き込む
//------------------------------------------------------------------------------------------
	public void		Proc_DIALOG_kaiten() {
		String id    = "";
		String pp_x = "0", pp_y = "0", pp_z = "0";
		String lp_x = "0", lp_y = "0", lp_z = "0";
		String rotx = "0", roty = "0", rotz = "0";

		// This loop runs over the full ColName array, not gTanpyou_itemcnt, so tx_ must have an
		// entry for each name.
		for (int i = 0; i < uf.gTanpyou_ColName.length; i++) {
			if (uf.gTanpyou_ColName[i].equals("PP_X"))	pp_x = uf.tx_[i].getText();
			if (uf.gTanpyou_ColName[i].equals("PP_Y"))	pp_y = uf.tx_[i].getText();
			if (uf.gTanpyou_ColName[i].equals("PP_Z"))	pp_z = uf.tx_[i].getText();
			if (uf.gTanpyou_ColName[i].equals("LP_X"))	lp_x = uf.tx_[i].getText();
			if (uf.gTanpyou_ColName[i].equals("LP_Y"))	lp_y = uf.tx_[i].getText();
			if (uf.gTanpyou_ColName[i].equals("LP_Z"))	lp_z = uf.tx_[i].getText();
			if (uf.gTanpyou_ColName[i].equals("ID"))	id   = uf.tx_[i].getText();
			if (uf.gTanpyou_ColName[i].equals("回転X"))	rotx = uf.tx_[i].getText();
			if (uf.gTanpyou_ColName[i].equals("回転Y"))	roty = uf.tx_[i].getText();
			if (uf.gTanpyou_ColName[i].equals("回転Z"))	rotz = uf.tx_[i].getText();
		}
		// Empty inputs become 0 so that each value stays a valid numeric literal in the UPDATE.
		if (pp_x.equals("")) pp_x ="0";
		if (pp_y.equals("")) pp_y ="0";
		if (pp_z.equals("")) pp_z ="0";
		if (lp_x.equals("")) lp_x ="0";
		if (lp_y.equals("")) lp_y ="0";
		if (lp_z.equals("")) lp_z ="0";
		if (rotx.equals("")) rotx ="0";
		if (roty.equals("")) roty ="0";
		if (rotz.equals("")) rotz ="0";
		String[] 	Ans4 = new String[1];
		// The rotations are written without quotes for the row whose [ID] equals the ID field.
		Ans4[0] = "update " + uf.gTable + " set [回転X] = " + rotx + ", [回転Y] = " + roty + ", [回転Z] = " + rotz + " where [ID] = " + id + " ;";
		AccessSQL	AccessSQL1 = new AccessSQL();
		AccessSQL1.Update(Ans4);
		AccessSQL1 = null;
		System.out.println("Proc_DIALOG_kaiten:" + Ans4[0]);
	}

//------------------------------------------------------------------------------------------
// [履歴]ボタン押下
// 	・金額が入力された場合、入出金履歴をテーブルに登録する
//------------------------------------------------------------------------------------------
	public	int		Proc_DIALOG_Rireki(String FromTable, String ToTable) {
		String wNO = "";

		AccessSQL	AccessSQL1 = new AccessSQL();
		String[] 	Ans4 = new String[1];
		CDbTable	fm = new CDbTable(FromTable, "select * from " + FromTable, 0);
		String[]	FValue = AccessSQL1.Get1Row(FromTable, "select * from " + FromTable);
		String		wkin   = "";
		// From the first source row, the amount is captured, ID is blanked, and Timestamp values
		// are converted with GetYMD and then GetYYMMDD.
		for (int j = 0; j < fm.ColNum; j++) {
			if (fm.ColName[j].equals("金額")) {
				wkin = FValue[j];
			} else if (fm.ColName[j].equals("ID")) {
				FValue[j] = "";
			} else if (fm.ColAtt[j].equals("java.sql.Timestamp")) {
				String v1 = UComm.GetYMD(FValue[j]);
				v1 = UComm.GetYYMMDD(v1);
				FValue[j] = v1;
			}
			if (fm.ColName[j].equals("NO"))		wNO = FValue[j];
		}

		CDbTable	to = new CDbTable(ToTable, "select * from " + ToTable, 0);
		String[] Value = new String[to.ColNum];
		// Destination columns take the value of the source column with the same name, or an empty
		// string when there is none.
		for (int i = 0; i < to.ColNum; i++) {
			Value[i] = "";
			for (int j = 0; j < fm.ColNum; j++) {
				if (to.ColName[i].equals(fm.ColName[j])) {
					Value[i] = FValue[j];
					break;
				}
			}
			// The captured amount goes into the deposit or withdrawal column, depending on which
			// of the two source tables is used.
			if (FromTable.equals("_入金") && to.ColName[i].equals("入金金額"))		Value[i] = wkin;
			if (FromTable.equals("_出金") && to.ColName[i].equals("出金金額"))		Value[i] = wkin;
		}
		Ans4[0] = AccessSQL1.MakeInsertStm2(ToTable, Value, to.ColName, to.ColAtt, to.KeyName);		//ＳＱＬ文を生成する
		CLog.WriteLog("Proc_Rireki:sql=" + Ans4[0] + "//");
		AccessSQL1.Update(Ans4);

		//残高更新
		double sum_in = 0, sum_out = 0, sum_total = 0;
		String sql = "select SUM([入金金額]) from " + ToTable + " where [NO] =" + wNO;
		String[] SUM = AccessSQL1.Get1Row(ToTable, sql);
		// A null sum, meaning no matching rows, counts as 0.
		if (SUM[0] != null)		sum_in = Double.parseDouble(SUM[0]);

		String sql2 = "select SUM([出金金額]) from " + ToTable + " where [NO] =" + wNO;
		String[] SUM2 = AccessSQL1.Get1Row(ToTable, sql2);
		if (SUM2[0] != null)	sum_out = Double.parseDouble(SUM2[0]);
		sum_total = sum_in - sum_out;

		// The balance is deposits minus withdrawals for this NO (for example 5000 - 1200 = 3800),
		// and it is written only to rows with no balance flag, which are then marked 'E'.
		Ans4[0] = "update " + ToTable + " set [残高] = " + sum_total + ", [残高計算] = 'E' where [残高計算] is null and [NO] = " + wNO + " ;";
		AccessSQL1.Update(Ans4);

		fm = null;
		to = null;
		return (0);
	}

//------------------------------------------------------------------------------------------
// [クリア]ボタン押下
//------------------------------------------------------------------------------------------
	public void Proc_DIALOG_Clear() {
		// Each text is cleared and any highlight is reset to a white background.
		for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
			uf.tx_[i].setText("");
			uf.tx_[i].setBackground(Color.white);
		}
	}

//------------------------------------------------------------------------------------------
// [履歴]ボタン押下
// 	・直前入力画面の項目値を条件にする。（注；当画面との共通項目について）
//------------------------------------------------------------------------------------------
	public	int		Proc_DIALOG_History_disp(String s) {
		String wname = "";
		String wDefID = uf.getArg1(s);
		
		Container pane = getContentPane();
		// A nonzero answer cancels the action, and 1 is returned without changing anything.
		int rc = UComm.uConfarmMsg("入力は消去されます。良いですか？", pane);
		if (rc != 0)	return (1);

		// 直前入力画面
		for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
			// The value of the name field becomes the condition, wrapped in @ marks, that is
			// stored for the target screen wDefID, along with this screen as its return screen.
			if (uf.gTanpyou_ColName[i].equals("名前"))	wname = uf.tx_[i].getText();
		}

		// 条件の生成
		String where = "[名前]=@" + wname + "@";
		// ＩＤよりJyoukenにセットする
		uf.setJyouken(wDefID, where);
		// ID保存
		uf.setModorigamen(wDefID, uf.gDefID);
		
		return (0);
	}

//******************************************************************************************
//  削除の実行
//******************************************************************************************
	public	int		Proc_DIALOG_Delete() {
		AccessSQL	AccessSQL1 = new AccessSQL();
		String[] 	Ans9 = new String[1];
		// The rows are deleted by the stored condition gJyoukenEx, and the same condition is
		// applied to the underscore-prefixed table when that table exists.
		String wWhere = uf.gJyoukenEx;
		Ans9[0] = "delete from " + uf.gTable + " where " + wWhere + " ;";
		AccessSQL1.Update(Ans9);			// 削除ＳＱＬの実行
		String wtbl = "_" + uf.gTable;
		if (AccessSQL1.ExistTable(wtbl) == 1) {
			Ans9[0] = "delete from " + wtbl + " where " + wWhere + " ;";
			AccessSQL1.Update(Ans9);		// ログテーブルからも削除
		}
		return 0;
	}

//------------------------------------------------------------------------------------------
//  KeyOrder
//------------------------------------------------------------------------------------------
	public void	Proc_DIALOG_KeyOrder() {
		int tcnt = uf.getInputItemNumber();
		if (uf.bt_ == null)		CLog.WriteLog("FSkeleton_Dialog:Proc_KeyOrder: Button not found");
		// The array has room for every input and every button; slots for protected fields and
		// hidden buttons are left null at the end.
		int cnt = tcnt + uf.bt_.length;
		Component[] order = new Component[cnt];
		int i = 0;
		for (int j = 0; j < uf.gTanpyou_itemcnt; j++) {
			// Fields protected with "Y" are skipped, so only editable inputs take focus, followed
			// by the visible buttons.
			if (!uf.gTanpyou_ColPROTECT[j].equals("Y")) {
				order[i] = uf.tx_[j];
				i++;
			}
		}
		for (int j = 0; j < uf.bt_.length; j++) {
			if (!uf.bt_hide[j].equals("Y")) {
				order[i] = uf.bt_[j];				// ボタン
				i++;
			}
		}

		// 入力項目、ボタンの順にフォーカスを移動する
		FocusTraversalPolicy policy = new DialogConnectClosure(this, order);
		setFocusTraversalPolicy(policy);
	}	
}
