/*
 * A modal Swing dialog builds a data-entry form from a screen definition ID, loads a record into
 * it, and turns each button press into a database or form operation. The constructor creates the
 * CUFrame `uf`, which holds the text fields `tx_`, the buttons `bt_` and the column metadata. It
 * then lays out the panel, loads the data, sets the focus order and shows the dialog.
 * `actionPerformed` first lets `uf` consume combo, date, reference and checked buttons. It then
 * maps the button's procedure name to a number and switches on it. Results go back to the caller
 * through `gParam.rc`, and most handlers close with `Proc_DIALOG_dispose`, which nulls `uf`.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Dialog_update extends JDialog implements ActionListener {
	  /**
	   * StatMsg shows status text at the bottom left; InfoMsg shows the user info followed by the
	   * current date and time.
	   */
	  JLabel			StatMsg,InfoMsg;
		/**
		 * Holds the form's fields, buttons and column lists; it is set to null by
		 * Proc_DIALOG_dispose, and actionPerformed checks for that after its switch.
		 */
		CUFrame uf;
		AccessSQL AccessSQL2;
		CProcLog CLog;
		/**
		 * Taken from uf.getPrm1() and passed to Proc_UPDATE_setTanpyouData whenever the form data
		 * is loaded or reloaded.
		 */
		String gMode = "";
		Frame ghost;
		CadGamenZokusei CZ;
		/**
		 * The caller's Param: rc receives a result code (-1 cancel, -2 back, 0 after database
		 * operations), and prm[] supplies database and table name parts.
		 */
		Param gParam;
		CTableName TableName = new CTableName();

		public Dialog_update(String pDefID,Frame host,Param prm){
		    // The dialog is modal, so the setVisible(true) at the end of the constructor blocks
		    // until dispose; the caller can read gParam.rc once the constructor returns.
		    super(host,"Dialog",true);

		    ghost = host;
		    gParam = prm;
		    CZ = new CadGamenZokusei();
			// The same screen bounds size the CUFrame definition and centre the dialog below.
			Rectangle screen = getGraphicsConfiguration().getBounds();
			uf = new CUFrame(pDefID,screen);

			CLog = new CProcLog("");
			gMode = uf.getPrm1();
			CLog.WriteLog("Dialog_update: ID="+pDefID+" Mode="+gMode);
    	AccessSQL2 = new AccessSQL();
		  setSize(uf.scW, uf.scH);
		  setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		  setTitle(uf.gTitle);
			if(uf.resize==1){
				setResizable(true);
			} else {
				setResizable(false);
			}
			// Centres the dialog on the screen, e.g. a 1920x1080 screen at the origin with an
			// 800x600 dialog gives (560, 240).
			setLocation(screen.x + screen.width/2 - getSize().width/2, screen.y + screen.height/2 - getSize().height/2);

		  JPanel pn1 = new JPanel();
		  pn1.setLayout(null);

		  // The form fields are built by MakeTanpyou only when GetRowCnt returns a nonzero count
		  // for the definition's where clause.
		  if(AccessSQL2.GetRowCnt(uf.gTanpyou_Table_Where) != 0){
	  	  uf.MakeTanpyou(this,pn1,CZ,0);
		  }
		  uf.MakeButton(pn1,this,1);
	      // Must run after setSize, because the label positions are computed from the dialog size.
	      setMsgDef(pn1);

		  Container pane = getContentPane();
		  pane.add(pn1);
		  // Data is loaded after the panel is attached; the key order then uses the fields and
		  // buttons the earlier calls created.
		  uf.Proc_UPDATE_setTanpyouData(gMode);
		  Proc_DIALOG_KeyOrder();

		  if(uf.gMenuSet.equals("Y")){
		      JMenuBar menubar1 = uf.MakeMenuBarEx(this);
		      setJMenuBar(menubar1);
		  }
		  setVisible(true);
		}

		/**
		 * Places both labels on one line near the bottom: y = height minus font height minus 35,
		 * minus a further 20 when a menu bar is present. For example, height 600 and font height
		 * 15 give y 550, or 530 with a menu. InfoMsg starts 220 pixels from the right edge.
		 */
		void setMsgDef(JPanel pn1){
		   	Font font12 = new Font("ＭＳ 明朝",Font.PLAIN,12);
		   	FontMetrics fo = getFontMetrics(font12);
		   	int h = fo.getHeight();
		   	int  y2 = getSize().height - h - 35;
		   	if(uf.gMenuSet.equals("Y")) y2 = y2 - 20;
			StatMsg = new JLabel(uf.gMsg,SwingConstants.LEFT);
			StatMsg.setFont(font12);
			pn1.add(StatMsg);
			StatMsg.setBounds( 10, y2, 300, h);

		    int x2 = getSize().width - 220;
			InfoMsg = new JLabel(uf.gMsg,SwingConstants.LEFT);
			InfoMsg.setFont(font12);
			pn1.add(InfoMsg);
			InfoMsg.setBounds( x2, y2, 300, h);
			String wnow = UComm.getToday() + " " + UComm.uGetTimeString();
			InfoMsg.setText(uf.gUserInfo + wnow);
		}

	  public void actionPerformed(ActionEvent e) {

		  // The command string is logged with the definition ID before any handling.
		  String s = e.getActionCommand();
		  CLog.WriteLog(uf.gDefID+" Action: " + s);

		  Container contentPane = getContentPane();
		  // Each uf check returns 1 when it consumed the command, which ends handling here.
		  if ( uf.CheckComboButton(s,contentPane) == 1) return;
		  if ( uf.CheckDateComboButton(s,contentPane) == 1)return;
		  if ( uf.CheckRefButton(s,contentPane) == 1) return;

		    // Procedure names that match nothing leave ProcNo at 0, which hands the command to
		    // uf.proc0 with a fresh Param; update_return and update_return2 share case 4.
		    int ProcNo = 0;
		    Container  pane = getContentPane();
		    if(uf.CheckButtonAction(s,0,pane) != 0) return;
		    String p = uf.getButtonProc(s);

		    if( p.equals("clear") ) 	ProcNo = 2;
		    if( p.equals("add_return") )  ProcNo = 3;
		    if( p.equals("update_return") )  ProcNo = 4;
		    if( p.equals("update_return2") )  ProcNo = 4;
		    if( p.equals("cad_kaiten") )  ProcNo = 5;
		    if( p.equals("delete_return") )  ProcNo = 8;
		    if( p.equals("find_zipcode") )  ProcNo = 9;

		    if( p.equals("past") )  ProcNo = 10;
		    if( p.equals("koubai_comp") )  ProcNo = 60;
		    if( p.equals("select_kikaku") )  ProcNo = 70;

		    if( p.equals("cancel") )  ProcNo = 80;
		    if( p.equals("modoru") )  ProcNo = 88;

		    if( p.equals("end") )  	ProcNo = 99;

		    if(p.equals("db_sqlstm_do")) ProcNo = 200;
		    if(p.equals("db_connect2")) ProcNo = 300;
		    if(p.equals("db_sqlrun_do")) ProcNo = 330;
		    if(p.equals("db_addcolumn")) ProcNo = 340;
		    if(p.equals("db_csvout_do")) ProcNo = 500;
		    if(p.equals("db_csvimport_do")) ProcNo = 510;
		    if(p.equals("db_renametable_do")) ProcNo = 520;

		    switch( ProcNo ){

		    case 0:
		    	Param prm0 = new Param();
		    	uf.proc0(s,pane,ghost,prm0);
		    	break;
			case 2:
			  	Proc_DIALOG_Clear();
			  	StatMsg.setText("初期化しました。");
			  	// Moves focus back to the first field after clearing.
			  	uf.tx_[0].requestFocus();
				break;

			case 3:		//新規登録 return
			  	// Add and update differ only in the Proc_InputCheck mode (0 or 1); both write
			  	// through Proc_UPDATE_Update with the current condition and close only when the
			  	// check returns 0.
			  	if(uf.Proc_InputCheck(0,pane) == 0){
			  		uf.Proc_UPDATE_Update(uf.gJyoukenEx);
			  		Proc_DIALOG_dispose();
			  	}
				break;
			case 4:		//更新 return
			  	if(uf.Proc_InputCheck(1,pane) == 0){
			  		uf.Proc_UPDATE_Update(uf.gJyoukenEx);
			  		Proc_DIALOG_dispose();
			  	}
				break;
			case 5:		//回転
			  	// After a mode-1 input check, only the three rotation columns are written, not the
			  	// whole record.
			  	if(uf.Proc_InputCheck(1,pane) == 0){
			  		Proc_DIALOG_kaiten();
			  		Proc_DIALOG_dispose();
			  	}
				break;
			case 8:
				// Proc_DIALOG_Delete returns 0 in every path, so the dialog always closes after a
				// delete.
				if(Proc_DIALOG_Delete() == 0){
					Proc_DIALOG_dispose();
				}
				break;
			case 9:		//郵便番号
			  	// getTextNo gives a field index by label, -1 when absent. The lookup runs only if
			  	// the postcode field exists, and fills 住所１ and 住所２ from Ans9[0] and Ans9[1].
			  	int tno = uf.getTextNo("〒");
			  	int jno1 = uf.getTextNo("住所１");
			  	int jno2 = uf.getTextNo("住所２");
			  	if(tno > -1){
			  		String zipcode = uf.tx_[tno].getText();
			  		if(zipcode.equals("")){
			  			UComm.uErrMsg("郵便番号を入力してください。",pane);
			  			break;
			  		}
			  		String[] Ans9 = uf.getAddrbyZipcode(zipcode);
			  		// An empty first element means no address was found; the address fields are
			  		// left unchanged.
			  		if(Ans9[0].equals("")){
			  			UComm.uErrMsg("住所が見つかりませんでした。",pane);
			  			break;
			  		}
			  		uf.tx_[jno1].setText(Ans9[0]);
			  		uf.tx_[jno2].setText(Ans9[1]);
			  	}
				break;
			case 10: //コピペ
			  	// getCopy yields the condition of a previously copied record; an empty result
			  	// means nothing was copied, otherwise that record is loaded into the form.
			  	String where = uf.getCopy();
			  	if(where.equals("")){
			  		StatMsg.setText("コピーされていません。");
			  		break;
			  	}
			  	uf.Proc_UPDATE_Display3_sub(where);
			  	StatMsg.setText("貼付けました。");
				break;
			case 60:
				Proc_Koubai_Comp();
				break;
			case 70:	//部品タイプによる選択起動
				// Saves the current form first, then takes the 部品タイプ field value (empty if no such
				// column). It sets `[部品タイプ]=value` as the condition for the screen named by arg1,
				// opens it via proc0, and reloads this form afterwards.
				Proc_DIALOG_Update();		//更新
			    String arg1 = uf.getArg1(s);
			    String arg3 = "";
		        String[] wValue = new String[uf.gTanpyou_itemcnt];
			    for(int i=0;i<uf.gTanpyou_itemcnt;i++){
			      if( uf.gTanpyou_ColName[i].equals("部品タイプ") ){
			        arg3 = uf.tx_[i].getText();
			        break;
			      }
			    }
			    uf.setJyouken(arg1,"[部品タイプ]="+arg3);
			    Param prm70 = new Param();
				uf.proc0(s,pane,ghost,prm70);
			    uf.Proc_UPDATE_setTanpyouData(gMode);
			    repaint();
				break;
			case 80:		//キャンセル
			    gParam.rc = -1;
				Proc_DIALOG_dispose();
				break;
			case 88:		//戻る
			    gParam.rc = -2;
				Proc_DIALOG_dispose();
				break;
			case 99:		//アプリケーションの終了
				// Ends the whole JVM, not only this dialog.
				System.exit(0);
				break;

		    case 200:			//SQL文の作成
		    	// Writes a statement built from field 0, the three caller parameters and field 1.
		    	AccessSQL2.WriteSQLstm(uf.tx_[0].getText(),gParam.prm[0],
		    		gParam.prm[1],gParam.prm[2],uf.tx_[1].getText());
		    	UComm.uDispMsg("SQL文を作成しました。",pane);
		    	Proc_DIALOG_dispose();
		    	break;
		    case 300:		//接続DBの追加
		    	String dbid = uf.tx_[0].getText();
		    	// Appends the entered DB id to the slash-separated UserRDB entry in sysgen.ini:
		    	// empty becomes "B", and "A" becomes "A/B". flush saves the file.
		    	IniFile gSysgen_Ini = new IniFile("sysgen.ini");
		    	String UserRDB = gSysgen_Ini.get("Main","UserRDB");
		    	if(UserRDB.equals(""))
		    		gSysgen_Ini.setString("Main", "UserRDB", dbid );
		    	else
		    		gSysgen_Ini.setString("Main", "UserRDB", UserRDB+"/"+dbid );
		    	gSysgen_Ini.flush();
		    	gParam.rc = 0;
		    	Proc_DIALOG_dispose();
		    	break;
		    case 330:		//SQL文の実行
		    	String infile = uf.tx_[0].getText();
		    	String dbid330 = gParam.prm[0];
		    	// Every line of the named file is passed as a statement to RunSQL2 on the database
		    	// in prm[0].
		    	String[] pSQL = UComm.Vecto2String2(CUCsv.GetLineAll(infile));
		    	AccessSQL2.RunSQL2(dbid330, pSQL);
		    	gParam.rc = 0;
		    	UComm.uDispMsg("SQL文を実行しました。",pane);
		    	Proc_DIALOG_dispose();
		    	break;
		    case 340:
		    	//add_column
		    	String ColName = uf.tx_[0].getText();
		    	String ColAtt = uf.tx_[1].getText();
		    	String ColSize = uf.tx_[2].getText();
		        // Tables are addressed as [db~table], e.g. prm D and T give [D~T]. A size is
		        // appended only for varchar or TEXT: name X, varchar, 20 gives "alter table [D~T]
		        // add column [X] varchar (20) ".
		        String TblEx = "["+gParam.prm[0]+"~"+gParam.prm[1]+"]";
		        String stm1 = "alter table "+TblEx +" add column ["+ColName+"] "+ColAtt+" ";
		    	if(ColAtt.equals("varchar") || ColAtt.equals("TEXT") )
		    		stm1 += "("+ColSize+") ";
		    	AccessSQL2.ConvSQLStm(stm1);
		    	System.out.println("add_column:"+stm1);
		    	AccessSQL2.RunSQL(stm1,TblEx,0);
		    	gParam.rc = 0;
		    	Proc_DIALOG_dispose();
		    	break;

		    case 500:
		    	String outfile = uf.tx_[0].getText();
		    	// An empty file name shows an error and keeps the dialog open.
		    	if(outfile.equals("")){
		    		UComm.uErrMsg("出力ファイルが指定してありません。",pane);
		    		break;
		    	}
		        String Tbl500 = "["+gParam.prm[0]+"~"+gParam.prm[1]+"]";
		    	CUCsv csv = new CUCsv();
		    	// Exports the whole table named [prm0~prm1] to the given file.
		    	csv.ExportFile(Tbl500,outfile,Tbl500,"");
		    	UComm.uDispMsg("CSVファイルを出力しました。",pane);
		    	Proc_DIALOG_dispose();
		    	break;
		    case 510:
		    	String infile510 = uf.tx_[0].getText();
		    	if(infile510.equals("")){
		    		UComm.uErrMsg("入力ファイルが指定してありません。",pane);
		    		break;
		    	}
		        String Tbl510 = "["+gParam.prm[0]+"~"+gParam.prm[1]+"]";
		    	// Imports with the options "TITLE" and "ADD", passing the table's primary key from
		    	// GetPrimaryKey.
		    	new CUCsv().ImportFile(infile510,Tbl510,"TITLE","ADD","",AccessSQL2.GetPrimaryKey(Tbl510));
		    	UComm.uDispMsg("CSVファイルを入力しました。"+Tbl510,pane);
		    	Proc_DIALOG_dispose();
		    	break;
		    case 520:		//rename
		    	String newtable = uf.tx_[0].getText();
		    	if(newtable.equals("")){
		    		UComm.uErrMsg("テーブル名が指定してありません。",pane);
		    		break;
		    	}
		    	// The old name uses prm[2], while the new name combines prm[0] with the entered
		    	// text. Derby gets "rename table", and every other SQL type gets "alter table ...
		    	// rename".
		    	newtable = "["+gParam.prm[0]+"~"+uf.tx_[0].getText()+"]";
 		        String Tbl_Old = "["+gParam.prm[0]+"~"+gParam.prm[2]+"]";
 		       String SQLTYPE = AccessSQL.getSQLTypeByDB(gParam.prm[0]);
 		       String sql520 = "";
 		       if(SQLTYPE.equals("Derby")){
 		    	  sql520 = "rename table "+Tbl_Old+" to "+newtable;
 		       } else {
 		    	  sql520 = "alter table "+Tbl_Old+" rename "+newtable;
 		       }
  	    	AccessSQL2.RunSQL(sql520,Tbl_Old,0);
		    	gParam.rc = 0;
		    	UComm.uDispMsg("テーブル名を変更しました。"+Tbl_Old+" : "+newtable,pane);
		    	Proc_DIALOG_dispose();
		    	break;
		   }

		  // A null uf means a handler already disposed the dialog, so the time refresh is skipped.
		  if( uf == null ) return;
	      InfoMsg.setText("");
	      int x2 = getSize().width - 220;
	      // The date and time are shown again only when the dialog is wider than 220 pixels.
	      if(x2 > 0){
			String wnow = UComm.getToday() + " " + UComm.uGetTimeString();
			InfoMsg.setText(uf.gUserInfo + wnow);
	      }
	}
	public void Proc_DIALOG_dispose(){
		// Nulling uf before dispose is what makes actionPerformed stop after its switch.
		uf = null;
		dispose();
	}
	/**
	 * Copies a file; any exception is printed and not passed on.
	 */
	void Proc_Backup_sub(String infile,String outfile){
		try {
			FileCopy.copy(infile,outfile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Converts the 勾配 field to an angle with atan2(勾配, 10), the angle whose tangent is 勾配/10. For
	 * example, 勾配 10 gives 45 degrees. It then rewrites L as the length L1 divided by the cosine
	 * of that angle, and puts the angle into 回転X or 回転Y.
	 */
	void Proc_Koubai_Comp(){
		String koubai = "";
		String L="";
		String L1="";
		int idx_L=0;
		int idx_X=0;
		int idx_Y=0;
		int idx_L1=-1;
		int rotz=0;
		for(int i=0;i<uf.gTanpyou_itemcnt;i++){
			if( uf.gTanpyou_ColName[i].equals("勾配") ){
		      koubai = uf.tx_[i].getText();
		    }
			if( uf.gTanpyou_ColName[i].equals("L") ){
			  L = uf.tx_[i].getText();
			  idx_L=i;
			}
			if( uf.gTanpyou_ColName[i].equals("回転X") ){
			  idx_X = i;
			}
			if( uf.gTanpyou_ColName[i].equals("回転Y") ){
			  idx_Y = i;
			}
			if( uf.gTanpyou_ColName[i].equals("回転Z") ){
			  String wk = uf.tx_[i].getText();
			  // A blank 回転Z counts as 0; the value is truncated to int, so 90.5 compares as 90.
			  if(wk.equals("")) wk = "0";
			  double wk2 = Double.parseDouble(wk);
			  rotz = (int)wk2;
			}
			if( uf.gTanpyou_ColName[i].equals("L1") ){
			  L1 = uf.tx_[i].getText();
			  idx_L1=i;
			}
		}
		// With no 勾配 entered, nothing is changed.
		if(koubai.equals(""))return;

		double ikoubai = Double.parseDouble(koubai);
		double r = Math.atan2(ikoubai, 10);
		double d = Math.toDegrees(r);
		double iL1 = L1.equals("") ? 0 : Double.parseDouble(L1);
		// A blank or zero L1 takes the value of L, and the L1 field is updated when that column
		// exists.
		if(iL1 == 0){
			L1 = L;
			if(idx_L1 >= 0) uf.tx_[idx_L1].setText(L);
		}
		double iL = Double.parseDouble(L1);
		// For example, L1 1000 with 勾配 10 gives 1000 / cos 45° ≈ 1414.2, formatted by
		// EditNumeric0.
		double iL2 = iL / Math.cos(r);
		uf.tx_[idx_L].setText(UComm.EditNumeric0(iL2));

		System.out.println("Proc_Koubai_Comp:rotz="+rotz);
		// When 回転Z is 90 or -90, the angle goes to 回転X and 回転Y becomes 0; any other rotation puts
		// the angle in 回転Y and 0 in 回転X.
		if(rotz == 90 || rotz == -90){
			uf.tx_[idx_X].setText(UComm.EditNumeric0(d));
			uf.tx_[idx_Y].setText("0");
		} else {
	      uf.tx_[idx_X].setText("0");
		  uf.tx_[idx_Y].setText(UComm.EditNumeric0(d));
		}

	}
	/**
	 * Reads every field in column order and builds one update statement from the column names and
	 * attributes; it returns 0 in every path.
	 */
	int Proc_DIALOG_Update(){
		String witem="";
		int cnt=0;

		String[] Value = new String[uf.gTanpyou_itemcnt];
		for(int i=0;i<uf.gTanpyou_itemcnt;i++)
			Value[i] = uf.tx_[i].getText();

		AccessSQL AccessSQL1 = new AccessSQL();
		String[] Ans4 = new String[1];
		Ans4[0] = AccessSQL1.MakeUpdateSQL3(uf.gTable,
				uf.gTanpyou_ColName,uf.gTanpyou_ColAtt,Value);
		AccessSQL1.Update(Ans4);
		AccessSQL1 = null;
		return 0;
	}
	/**
	 * Reads the fields by column name and replaces blanks with "0", then updates only the three
	 * rotation columns of the row whose ID matches the ID field.
	 */
	public void Proc_DIALOG_kaiten(){
		String id="";
		String pp_x="0";
		String pp_y="0";
		String pp_z="0";
		String lp_x="0";
		String lp_y="0";
		String lp_z="0";
		String rotx="0";
		String roty="0";
		String rotz="0";
 		for(int i=0;i<uf.gTanpyou_ColName.length;i++){
			if( uf.gTanpyou_ColName[i].equals("PP_X"))	pp_x = uf.tx_[i].getText();
			if( uf.gTanpyou_ColName[i].equals("PP_Y"))	pp_y = uf.tx_[i].getText();
			if( uf.gTanpyou_ColName[i].equals("PP_Z"))	pp_z = uf.tx_[i].getText();
			if( uf.gTanpyou_ColName[i].equals("LP_X"))	lp_x = uf.tx_[i].getText();
			if( uf.gTanpyou_ColName[i].equals("LP_Y"))	lp_y = uf.tx_[i].getText();
			if( uf.gTanpyou_ColName[i].equals("LP_Z"))	lp_z = uf.tx_[i].getText();
			if( uf.gTanpyou_ColName[i].equals("ID"))	id = uf.tx_[i].getText();
			if( uf.gTanpyou_ColName[i].equals("回転X"))	rotx = uf.tx_[i].getText();
			if( uf.gTanpyou_ColName[i].equals("回転Y"))	roty = uf.tx_[i].getText();
			if( uf.gTanpyou_ColName[i].equals("回転Z"))	rotz = uf.tx_[i].getText();
		}
 		if(pp_x.equals(""))	pp_x = "0";
 		if(pp_y.equals(""))	pp_y = "0";
 		if(pp_z.equals(""))	pp_z = "0";
 		if(lp_x.equals(""))	lp_x = "0";
 		if(lp_y.equals(""))	lp_y = "0";
 		if(lp_z.equals(""))	lp_z = "0";
 		if(rotx.equals(""))	rotx = "0";
 		if(roty.equals(""))	roty = "0";
 		if(rotz.equals(""))	rotz = "0";

 		String[] Ans4 = new String[1];
		Ans4[0] = "update "+uf.gTable+" set [回転X] = " + rotx + ", [回転Y] = " + roty + ", [回転Z] = " + rotz
			+ " where [ID] = " + id + " ;";
		AccessSQL AccessSQL1 = new AccessSQL();
		AccessSQL1.Update(Ans4);
		AccessSQL1 = null;
		System.out.println("Proc_DIALOG_kaiten:"+Ans4[0]);
	}
	/**
	 * Copies a row from FromTable into ToTable by matching column names. ID is emptied, timestamps
	 * become short dates, and 金額 is carried into 入金金額 for _入金 or 出金金額 for _出金. It then recomputes
	 * the balance for the same NO.
	 */
	public int Proc_DIALOG_Rireki(String FromTable,String ToTable){
		String wNO="";

		AccessSQL AccessSQL1 = new AccessSQL();
		String[] Ans4 = new String[1];
    	CDbTable fm = new CDbTable(FromTable,"select * from "+FromTable,0);
		String[] FValue = AccessSQL1.Get1Row(FromTable,"select * from "+FromTable);
		String wkin="";
		for(int j=0;j<fm.ColNum;j++) {
			if(fm.ColName[j].equals("金額")){
				wkin = FValue[j];
			} else if(fm.ColName[j].equals("ID") ) {
				FValue[j] = "";
			} else if(fm.ColAtt[j].equals("java.sql.Timestamp")){
				String v1 = UComm.GetYMD(FValue[j]);
				v1 = UComm.GetYYMMDD(v1);
				FValue[j] = v1;
			}
			if(fm.ColName[j].equals("NO"))	wNO = FValue[j];
		}
		CDbTable to       = new CDbTable(ToTable,"select * from "+ToTable,0);
		String[] Value = new String[to.ColNum];
		for(int i=0;i<to.ColNum;i++){
  			Value[i] = "";
  			for(int j=0;j<fm.ColNum;j++) {
				if( to.ColName[i].equals(fm.ColName[j])  ){
					Value[i] = FValue[j];
					break;
				}
			}
			if(FromTable.equals("_入金") && to.ColName[i].equals("入金金額") )
				Value[i] = wkin;
			if(FromTable.equals("_出金") && to.ColName[i].equals("出金金額") )
				Value[i] = wkin;
		}
		Ans4[0] = AccessSQL1.MakeInsertStm2(ToTable,Value,to.ColName,to.ColAtt,to.KeyName);
		CLog.WriteLog("Proc_Rireki:sql="+Ans4[0]+"//");
		AccessSQL1.Update(Ans4);

		double sum_in = 0,sum_out = 0,sum_total = 0;
		String sql = "select SUM([入金金額]) from "+ToTable+" where [NO] ="+wNO;
		String[] SUM = AccessSQL1.Get1Row(ToTable,sql);
		if(SUM[0] != null)  sum_in = Double.parseDouble(SUM[0]);
		String sql2 = "select SUM([出金金額]) from "+ToTable+" where [NO] ="+wNO;
		String[] SUM2 = AccessSQL1.Get1Row(ToTable,sql2);
		if(SUM2[0] != null) sum_out = Double.parseDouble(SUM2[0]);
		// For example, deposits 5000 and 3000 with withdrawals 2000 give 6000; a null SUM counts
		// as 0.
		sum_total = sum_in - sum_out;
		// Only rows of that NO whose 残高計算 is still null get the balance, and they are marked 'E'.
		Ans4[0] = "update "+ToTable+" set [残高] = "+sum_total+
				", [残高計算] = 'E' where [残高計算] is null and [NO] = "+wNO+" ;";
		AccessSQL1.Update(Ans4);

		fm = null;
		to = null;
		return 0;
	}
	/**
	 * Empties every form field and resets its background to white.
	 */
	public void Proc_DIALOG_Clear(){
		for(int i=0;i<uf.gTanpyou_itemcnt;i++){
			uf.tx_[i].setText("");
			uf.tx_[i].setBackground(Color.white);
		}
	}
	/**
	 * After the user confirms (uConfarmMsg returns 0), the target screen gets a condition on the
	 * current 名前 value and a return screen. The method returns 0 in that case and 1 when the user
	 * declines.
	 */
	public int Proc_DIALOG_History_disp(String s){
		String wname="";
		String wDefID = uf.getArg1(s);
		Container pane = getContentPane();
		if( UComm.uConfarmMsg("入力は消去されます。良いですか？",pane) == 0){
			for(int i=0;i<uf.gTanpyou_itemcnt;i++){
				if( uf.gTanpyou_ColName[i].equals("名前") )	wname = uf.tx_[i].getText();
			}
			String where = "[名前]=@" + wname + "@";
			uf.setJyouken(wDefID,where);
			uf.setModorigamen(wDefID,uf.gDefID);
			return 0;
		} else {
			return 1;
		}
	}

    public int Proc_DIALOG_Delete(){
    	AccessSQL AccessSQL1 = new AccessSQL();
    	String[] Ans9 = new String[1];
    	String wWhere = uf.gJyoukenEx;
    	Ans9[0] = "delete from "+uf.gTable+" where "+wWhere+" ;";
    	AccessSQL1.Update(Ans9);
    	// The companion table has "_" inserted after the optional "db~" prefix: [D~T] becomes
    	// [D~_T], and [T] becomes [_T]. Its rows are deleted only when ExistTable returns 1.
    	String wtbl = uf.gTable.replaceFirst("^\\[(.*~)?", "[$1_");	//[DB~_table]
		if(AccessSQL1.ExistTable(wtbl)==1){
			Ans9[0] = "delete from " +wtbl +" where "+wWhere+" ;";
	    	AccessSQL1.Update(Ans9);
		}
		return 0;
	}
    /**
     * Focus order lists unprotected fields first, then all buttons. The array size assumes
     * getInputItemNumber equals the count of fields whose PROTECT flag is not "Y".
     */
    public void Proc_DIALOG_KeyOrder() {
		int tcnt = uf.getInputItemNumber();
		if(uf.bt_ == null) CLog.WriteLog("FSkeleton_Dialog:Proc_KeyOrder: Button not found");

		int cnt = tcnt + uf.bt_.length;
		Component[] order = new Component[cnt];
		int i=0;
		for(int j=0;j<uf.gTanpyou_itemcnt;j++) {
			if(uf.gTanpyou_ColPROTECT[j].equals("Y")) continue;
			order[i] = uf.tx_[j];
			i++;
		}
		for(int j=0;j<uf.bt_.length;j++){
			order[i] = uf.bt_[j];
			i++;
		}

		FocusTraversalPolicy policy = new DialogUpdateClosure(this, order);
		    setFocusTraversalPolicy(policy);

    }

    /**
     * Builds a one-record report from the list definition's selected items, ordered by 表示順序. Item
     * names read "NULL" become blank placeholders. Each other item is read from the first row of
     * pTbl, formatted by attribute, and decorated for 名前, 金額 and 勘定日.
     */
    public void Proc_DIALOG_Ryousyusyo(String pTbl,String sAction){
    	Container pane = getContentPane();
        Vector oVector = new Vector();
    	String listname = uf.getArg1(sAction);
    	uf.Make_ListDef(listname,pTbl,0);
    	int Houkou =  uf.GetPrintDefHoukou(listname);

		CDbTable tb = new CDbTable(pTbl,
    		"select [項目名], [列幅] from "+TableName.sysListItemDef
    		+" where [帳票名]= '"+ listname + "' and [選択] = '1' order by [表示順序] ",0);

		Enumeration em = tb.oVector.elements();
	    int cnt = 0;
	    // The first pass only counts rows, to size the four arrays.
	    while( em.hasMoreElements() ) {
	        String[] S1 = (String[])em.nextElement();
	        cnt++;
	    }
	    String[] ColName = new String[cnt];
    	String[] ColLen  = new String[cnt];
    	String[] ColAtt = new String[cnt];
    	String[] Value = new String[cnt];

    	em = tb.oVector.elements();
    	cnt =0;
	    while( em.hasMoreElements() ) {
	        String[] S1 = (String[])em.nextElement();
	        ColName[cnt] = S1[0];
	        ColLen[cnt] = S1[1];
	    	if(S1[0].equals("NULL") ){
	    		ColAtt[cnt] = "";
	    		Value[cnt] = "";
	    	} else {
	    		String sql = "select ["+ColName[cnt]+"] from "+pTbl+" ";
  	        	CDbTable tb2 = new CDbTable(pTbl,sql,0);
  	        	ColAtt[cnt] = tb2.ColAtt[0];
  	        	String[] Ans = AccessSQL2.Get1Row(pTbl,sql);
  	        	Ans[0] = UComm.EditDatabyAtt(Ans[0],ColAtt[cnt]);
  	        	if(ColName[cnt].equals("名前") )Ans[0] = Ans[0] +" 様";
  	        	if(ColName[cnt].equals("金額"))Ans[0] = "金額 \\"+ Ans[0] +" -";
  	        	if(ColName[cnt].equals("勘定日")) Ans[0] = UComm.EditListDate(Ans[0],ColAtt[cnt]);
  	    	    Value[cnt] = Ans[0];
  	    	    tb2 = null;
	    	}
	        cnt++;
	    }
	    tb = null;

	    // Direction 1 prints vertically: each value becomes its own two-column row with a blank
	    // first cell, and the column headings are blanked.
	    if(Houkou == 1){
  	    	for(int j=0;j<cnt;j++){
  	    		String[] S2 = new String[2];
  	    		S2[0] = "";
  	    		S2[1] = Value[j];
  	    		oVector.addElement(S2);
  	    		ColName[j] = "";
  	    	}
  	    	ColAtt[0] = "";
 	    	ColLen[0]="";
  	    	ColAtt[1] = "java.lang.String";
  	    	ColLen[1] ="";
  	    } else oVector.addElement(Value);
  	    String whide = uf.GetEnvPrintProcHide();
  	 	// The dialog is hidden while the report is produced when the print-hide setting is "ON",
  	 	// then shown again; MakeReport returns 0 on success.
  	 	if(whide.equals("ON")) hide();
  	    if(uf.MakeReport(pane,oVector,listname,ColName,ColAtt,ColLen) == 0){
  	    	StatMsg.setText(listname+"を作成しました。");
  	    } else {
  	    	StatMsg.setText(listname+"の印刷は中断されました。");
  	    }
  	  if(whide.equals("ON")) show();

    }
}
