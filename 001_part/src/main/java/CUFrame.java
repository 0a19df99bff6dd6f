/*
 * Builds and runs database-defined Swing screens from one screen-definition name. The constructor
 * reads that definition row plus environment and login settings into fields. The other methods
 * read further definition tables to lay out buttons, menus, single-record input fields and the
 * list grid, then carry out button and menu actions against the target table. Field arrays are
 * shared, so order matters: MakeTanpyou, MakeTanpyouByDb or MakeTanpyou_dispset must run before
 * anything that reads tx_, the gTanpyou_ arrays or gTanpyou_itemcnt, and Proc_INPUT_MakeHyouDef
 * must run before the grid display and key methods that read the gHyou_ arrays. Action strings
 * that start with "m_" are looked up in the menu-item table under gMenu_Table_ID, and the rest in
 * the button table. Stored conditions use "@" in place of single quotes and are turned back into
 * quotes when read.
 */
import java.awt.Container;
import java.awt.Rectangle;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import java.awt.Frame;
import java.util.Enumeration;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import java.text.DecimalFormat;
import javax.swing.DefaultComboBoxModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import java.awt.Cursor;
import javax.swing.JTable;
import java.util.Vector;

// ***************************************************
//  CUFrame
//    画面定義に基づく画面の共通処理
// ***************************************************
public class CUFrame {
//  グローバル変数宣言

	String      gTable="";               // 対象テーブル
	/**
	 * Title column of the definition row; stays "" when no row matches the definition name.
	 */
	String      gTitle="";               // 画面タイトル
	/**
	 * Definition names for the single-record item rows and the grid item rows, trimmed when read;
	 * they feed the two where strings the constructor builds.
	 */
	String      gTanpyou_Table_ID="";    // 単票画面定義
	String      gHyou_Table_ID="";       // 表定義
	String      gButton_Table_ID="";     // ボタン定義
	/**
	 * Table name followed by a where clause on [定義名]; callers append " and ..." and an order by
	 * clause, so the text must keep ending in a complete where condition.
	 */
	String      gTanpyou_Table_Where="";
	String      gHyou_Table_Where="";
	/**
	 * Screen definition name passed to the constructor; it is the key for most lookups in the
	 * definition, condition, sort and scroll tables.
	 */
	String      gDefID;                  //画面定義名
	/**
	 * Free parameters from the definition row. gPrm1 is also copied into gMode, gPrm2 holds a
	 * condition or "#", gPrm3 names an alternate source table for combo lists, and gPrm4 is used
	 * as the [元ID] or [ID] value by the export sort methods.
	 */
	String      gPrm1="";                //パラメータ
	String      gPrm2="";
	String      gPrm3="";
	String      gPrm4="";
	/**
	 * "Y" turns the menu bar on: the constructor adds 20 to scH, MakeButton raises a horizontal
	 * button row by 20, and setHensuuHyouDef takes 35 off the grid height.
	 */
	String 		gMenuSet="";             // メニュー設定
	/**
	 * Menu definition name used for every "m_" lookup; the constructor falls back to the screen's
	 * own definition name when the column is blank.
	 */
	String      gMenu_Table_ID="";       // メニュー定義

	/**
	 * Definition name of the screen to return to; getModori turns the value "_top" into the main
	 * menu name.
	 */
	String      gModori="";  //戻り画面

	/**
	 * Row selection mode for the grid, read by setHensuuHyouDef and set to "S" when the stored
	 * value is blank.
	 */
	String      gSelectionModel="";      // 表選択モード

	/**
	 * Where-clause text without the "where" keyword, produced by getJyoukenEx; display, delete and
	 * default-value code use it as the screen's record filter.
	 */
	String      gJyoukenEx="";           // 条件式
	/**
	 * Reset to "" by getJyoukenEx; the field builders set gJyouken_type to 2 only when a field
	 * name equals a non-empty gJyouken_ColName.
	 */
	String      gJyouken_ColName="";
	String      gJyouken_ColAtt="";
	int         gJyouken_type=0;

	/**
	 * Resize column of the definition row, parsed as an integer.
	 */
	int         resize=0;       //リサイズ機能

	/**
	 * Start point for buttons that have no fixed position: X defaults to 20, and Y is worked out
	 * in the constructor from the stored value and the button placement setting.
	 */
	int      iButtonStartX=0;
	int      iButtonStartY=0;
	String gMsg="";

	/**
	 * Frame width and height after the constructor's defaults; MakeButton wraps at scW,
	 * MakeTanpyouByDb stops at scH, and setHensuuHyouDef sizes the grid from both.
	 */
	int scW;
	int scH;
	/**
	 * Grid bounds and row height computed by setHensuuHyouDef; they stay 0 when the screen has no
	 * grid definition name.
	 */
	int Hyoupos_X;
	int Hyoupos_Y;
	int Hyoupos_W;
	int Hyoupos_H;
	int Hyoupos_RowHight;
	/**
	 * "N" by default; setHensuuHyouDef stores any other non-blank value from the grid settings
	 * row.
	 */
	String Hyoupos_ColAutoSize="";
	String Hyoupos_FirstDisp="";
	/**
	 * When 1, getCopy writes its condition to the log.
	 */
	int gDebug=1;
	/**
	 * One button per visible button-definition row, in display order; MakeButton also fills
	 * bt_hide with "" for each button.
	 */
	JButton[] bt_;
	String[] bt_hide;
	/**
	 * Input widgets indexed by field number i; tx_[i] always exists for a built field, while
	 * cb_[i], ref_[i] and the three date combos are set only when that field asked for them.
	 */
	JTextField[] tx_;
	JComboBox[] cb_;
	JComboBox[] dcb_yy;
	JComboBox[] dcb_mm;
	JComboBox[] dcb_dd;
	JButton[] ref_;
	/**
	 * Six radio-button slots; getJyoukenItem selects slots 0 to 2 for one date item and 3 to 5 for
	 * the other, by comparison operator.
	 */
	JRadioButton[] rb_;
	/**
	 * Number of fields actually built. Loops use it rather than the array lengths, because
	 * MakeTanpyouByDb can stop before filling every slot.
	 */
	int gTanpyou_itemcnt=0;
	/**
	 * Largest Y of any built field; setHensuuHyouDef places the grid 50 pixels below it.
	 */
	int gTanpyou_posY_max=0;
	/**
	 * Per-field attributes, parallel to tx_: column name, Java type name (for example
	 * "java.lang.String" or "java.sql.Timestamp"), display pattern, required flag and so on.
	 */
	String[] gTanpyou_ColName;
	String[] gTanpyou_ColAtt;
	/**
	 * Column sizes; filled only by MakeTanpyouByDb.
	 */
	int[] gTanpyou_ColSize;
	String[] gTanpyou_ColEdit;
	String[] gTanpyou_ColHissu;
	String[] gTanpyou_ColCOMBOBOX;
	String[] gTanpyou_ColCOMBOTYPE;
	String[] gTanpyou_ColREFBUTTON;
	String[] gTanpyou_ColREFTYPE;
	/**
	 * "Y" marks a read-only field; getInputItemNumber skips these and Proc_UPDATE_Display3_sub
	 * paints them yellow.
	 */
	String[] gTanpyou_ColPROTECT;
	/**
	 * "NULL" adds a blank first item to code, procedure and data combos; "" adds "全て" first to
	 * data combos.
	 */
	String[] gTanpyou_ColCOMBOEDIT;
	/**
	 * Combo width as text; "0" means half the field width with a floor of 80.
	 */
	String[] gTanpyou_ColCOMBOSIZE;
	String[] gTanpyou_ColCLEAR;
	/**
	 * Extra where condition for a field; MakeComboBoxByProc uses it, with "@" turned into quotes,
	 * to filter the #SQLDATATYPE list.
	 */
	String[] gTanpyou_ColFindJyouken;
	/**
	 * Field X position and width; filled only by MakeTanpyouByDb.
	 */
	int[] gTanpyou_PosX;
	int[] gTanpyou_PosW;
	/**
	 * Button font sizes from the environment; 0 when blank. MakeButton uses the second one for
	 * horizontal rows.
	 */
	int gButtonFontSize;
	int gButtonFontSize2;
	/**
	 * Text font size, 12 when the environment value is blank; a field's own font size column
	 * overrides it in MakeTanpyou.
	 */
	int gTextFontSize;
	/**
	 * Width of reference buttons, 100 when the environment value is blank.
	 */
	int gRefButtonSize;
	/**
	 * Copy of gPrm1. "delete" makes every field read-only and skips combos and reference buttons;
	 * "update" locks only the key field.
	 */
	String gMode="";
	/**
	 * Default export output folder from the system environment table.
	 */
	String gEnvExportOutDir="";
	AccessSQL AccessSQL2;
	CProcLog CLog;
	/**
	 * "name : role" text for the title bar when the user display setting is "YES"; otherwise "".
	 */
	String gUserInfo="";
	/**
	 * Role of the logged-in user and its numeric restriction level. Buttons and menu items whose
	 * [制約] is above gSeiyaku are left out, and CheckButtonAction rejects actions above it.
	 */
	String gKengen="";
	int gSeiyaku=0;
	/**
	 * Menu items and their menu name, caption and action, all indexed by menuitem_cnt in the order
	 * MakeMenuEx adds them.
	 */
	JMenuItem[] menuitem_;
	String[] gMenu_name;
	String[] gMenu_title;
	String[] gMenu_action;
	/**
	 * Caption given to the menu item whose action is "read_last".
	 */
	String gMenu_outfile_last="";
	int menuitem_cnt;
	/**
	 * Grid column count and per-column name, type, display pattern, alignment, width, sum flag and
	 * key flag, filled by Proc_INPUT_MakeHyouDef or Proc_INPUT_MakeHyouDefByDb.
	 */
	int gHyou_itemcnt=0;
	String[] gHyou_ColName;
	String[] gHyou_ColAtt;
	String[] gHyou_ColEdit;
	String[] gHyou_ColAlg;
	String[] gHyou_ColW;
	String[] gHyou_ColSUM;
	/**
	 * "MAIN" marks the primary key column; GetKeyValue needs exactly this value to build its where
	 * clause.
	 */
	String[] gHyou_ColKey;
	/**
	 * Selected grid rows and their count; the display methods reset them to one entry of -1.
	 */
	int[] SelectedRow;
	int SelectedRow_cnt;
	/**
	 * 1 while a display method is refilling the grid, 0 otherwise.
	 */
	int gDisplay_start=0;
	/**
	 * "N" makes MakeButton build no buttons; the constructor sets "Y" when the column is blank.
	 */
	String gButtonSet="";
	CTableName TableName;

	//コンストラクタ
	public CUFrame(String pDefID,Rectangle screen){

		// Raw definition values; an empty string here means "use the default" in the sizing code
		// below, which also covers the case where no definition row exists.
		String sW="";
		String sH="";
		String ButtonStartX="";
		String ButtonStartY="";
		String wType="";
		String wButtonPosY="";

		TableName=new CTableName();

		gDefID=pDefID;

		CLog=new CProcLog("");

		AccessSQL2=new AccessSQL();


		// The column order in this select fixes the clist indexes used below (0 and 1 size, 2
		// title, 3 resize, and so on up to 20 for the button setting). Adding a column anywhere
		// except the end shifts every later index.
		String[] clist= AccessSQL2.Get1Row(TableName.sysGamenDefTable,
				"select [Screen_W], [Screen_H], [Title], [Resize], [ButtonStartX], [ButtonStartY],  [prm1], [prm2], [単票定義], [表定義], [TargetTable], [メッセージ], [ボタン定義],  [prm3], [戻り画面定義名], [prm4], [メニュー設定],[TYPE],[ボタン配置],[メニュー定義],[ボタン設定] from " + TableName.sysGamenDefTable +
											" where [定義名]='" + pDefID +"' ");

		// With no matching row, every string field keeps "", gJyoukenEx stays "", and the size
		// code falls back to screen-based values.
		if (clist.length != 0) {

			sW=clist[0];
			sH=clist[1];

			gTitle=clist[2];

			// The Resize column must hold an integer; a blank value makes parseInt throw
			// NumberFormatException.
			resize=Integer.parseInt(clist[3]);

			ButtonStartX=clist[4];
			ButtonStartY=clist[5];

			gPrm1 = clist[6];
			gMode = gPrm1;
			gPrm2 = clist[7];
			gTanpyou_Table_ID = clist[8].trim() ;
			gHyou_Table_ID = clist[9].trim();
			// Target table is wrapped in brackets, so a blank column gives "[]", which MakeTanpyou
			// and Proc_INPUT_MakeHyouDef treat the same as no table.
			gTable="[" +clist[10].trim()+"]";
			gMsg = clist[11];
			gButton_Table_ID = clist[12];
			// A blank button definition name falls back to this screen's own definition name, so
			// the button rows can sit under the screen name.
			if(gButton_Table_ID.equals("")) gButton_Table_ID=pDefID;
			gPrm3 = clist[13];
			gModori = clist[14];
			gPrm4 = clist[15];
			gMenuSet = clist[16];
			wType = clist[17];
			wButtonPosY = clist[18];
			gMenu_Table_ID = clist[19];
			if(gMenu_Table_ID.equals("")) gMenu_Table_ID=pDefID;
			gButtonSet = clist[20];
			if(gButtonSet.equals("")) gButtonSet="Y";

			// Both where strings are built from the trimmed definition names read just above, so
			// they must come after those assignments.
			gTanpyou_Table_Where=TableName.sysScrnDef_TanpyouItem +  " where [定義名]='" + gTanpyou_Table_ID + "'";
			gHyou_Table_Where=TableName.sysScrnDef_HyouItem+  " where [定義名]='" + gHyou_Table_ID + "'";

			// getJyoukenEx reads gPrm2 and, for "#", gDefID, so it has to run after both are set.
			gJyoukenEx=getJyoukenEx();   //条件式を取得
		}

		CLog.WriteLog("画面開始: " + gDefID + " TYPE:" + wType);

		//フレーム自動処理
		// 画面の幅
		if(sW.equals("")  ) {
			// Width: blank or "0" gives the screen width minus 20 (1920 gives 1900); any other
			// text is parsed, and a parsed 0 such as "00" gives the width minus 80.
			scW=screen.width-20;
		} else if(sW.equals("0")){
			scW=screen.width-20;
		} else {
			scW=Integer.parseInt(sW);
			if(scW==0)scW=screen.width-80;
		}

		// 画面の高さ
		if(sH.equals("")  ) {
			// Height: blank, "0" or a parsed 0 all give the screen height minus 80, so 1080 gives
			// 1000.
			scH=screen.height-80;
		} else if(sH.equals("0")){
			scH=screen.height-80;
		} else {
			scH=Integer.parseInt(sH);
			if(scH==0)scH=screen.height-80;
		}

		System.out.println("CUFrame:screen.height=" + screen.height + ",scH:" + scH);

		// The menu bar adds 20 pixels of height, so a stored 600 becomes 620; the button Y below
		// is worked out from this enlarged value.
		if(gMenuSet.equals("Y"))  scH=scH+20;


		// A blank or zero button X falls back to 20 pixels.
		if(ButtonStartX.equals("")  ) {
			iButtonStartX=20;
		} else {
			iButtonStartX=Integer.parseInt(ButtonStartX);
			if(iButtonStartX==0)iButtonStartX=20;
		}

		// ボタン配置が"1"なら画面下部に配置
		if(ButtonStartY.equals("")  ) {
			// With no usable stored Y, placement "1" puts buttons 75 pixels above the bottom (scH
			// 620 gives 545); anything else puts them at the top.
			if(wButtonPosY.equals("1")) {
				iButtonStartY=scH-75;
			} else {
				iButtonStartY=0;
			}
		} else {
			// A non-zero stored Y wins over the placement setting; only a stored 0 falls back to
			// the same rule as a blank value.
			iButtonStartY=Integer.parseInt(ButtonStartY);
			if(iButtonStartY==0) {
				if(wButtonPosY.equals("1")) {
					iButtonStartY=scH-75;
				} else {
					iButtonStartY=0;
				}
			}
		}

		// 環境設定からフォントサイズなどを取得
		CEnv Env=new CEnv("","");
		// Blank environment values fall back to 0 for both button font sizes, 12 for text and 100
		// for the reference button width; non-blank values must be integers.
		String clist3=Env.GetEnvValue("ボタンフォントサイズ");
		if(clist3.equals("")) {
			gButtonFontSize=0;
		} else {
			gButtonFontSize=Integer.parseInt(clist3);
		}
		clist3=Env.GetEnvValue("画面ボタンフォントサイズ");
		if(clist3.equals("")) {
			gButtonFontSize2=0;
		} else {
			gButtonFontSize2=Integer.parseInt(clist3);
		}
		clist3=Env.GetEnvValue("テキストフォントサイズ");
		if(clist3.equals("")) {
			gTextFontSize=12;
		} else {
			gTextFontSize=Integer.parseInt(clist3);
		}
		clist3=Env.GetEnvValue("参照ボタンサイズ");
		if(clist3.equals("")) {
			gRefButtonSize=100;
		} else {
			gRefButtonSize=Integer.parseInt(clist3);
		}

		gEnvExportOutDir=GetEnvExportOutDir();

		// Only the exact value "YES" turns the user display on; blank becomes "NO".
		clist3=Env.GetEnvValue("ユーザ名表示");
		String UserInfoDisp="";
		if(clist3.equals("")) {
			UserInfoDisp="NO";
		} else {
			UserInfoDisp=clist3;
		}
		Env=null;

		// ログイン中のユーザと権限を取得
		gUserInfo="";
		gKengen="";
		gSeiyaku=0;
		// Reads the user row marked as logged in; when none is returned gUserInfo and gKengen stay
		// "" and gSeiyaku stays 0.
		String[] list= AccessSQL2.Get1Row(TableName.sysUserManage,
				"select [ユーザ名],[権限] from " + TableName.sysUserManage + " where [ログイン]='ON' ");
		if (list.length != 0) {
			if(UserInfoDisp.equals("YES")) {
				// Role and name are joined with " : " and followed by two ideographic spaces
				// (U+3000).
				gUserInfo=list[0] + " : " + list[1] + "\u3000\u3000";
			}
			gKengen=list[1];
			// The restriction level comes from the permission table row whose [名称] equals the
			// role; it stays 0 when that row is missing.
			String[] list2= AccessSQL2.Get1Row(TableName.sysKengen,
					"select [制約] from " + TableName.sysKengen + " where [名称]='" + gKengen + "' ");
			if(list2.length > 0) {
				gSeiyaku=Integer.parseInt(list2[0]);
			}
		}

    }
	//コンストラクタ end


	// メインメニューの定義名を取得
	public String getMainMenuID() {
		// Main menu definition name comes from the [Main] MainMenu entry of sysgen.ini, and
		// "FMainMenu" is used when get returns null.
		IniFile Sysgen_Ini=new IniFile("sysgen.ini");
		String MainMenuID=Sysgen_Ini.get("Main", "MainMenu");
		if(MainMenuID==null) MainMenuID="FMainMenu";
		return MainMenuID;
	}


	public String getPrm1() {
		return gPrm1;
	}

	public String getPrm2() {
		return gPrm2;
	}

	public String getPrm3() {
		return gPrm3;
	}

	public String getPrm4() {
		return gPrm4;
	}


	//戻り先が指定されていれば、、、取得する。 "_top"はメインメニュー

	public String getModori() {
		// "_top" is the marker for the main menu; any other value, including "", is returned as
		// stored.
		if(gModori.equals("_top")) return getMainMenuID();
		return gModori;
	}


	//戻り画面の種類に応じて画面を開く
	public void modoru(Container pane){
		// Opens the return screen by its definition type. GetGamenType gives "INPUT" when the
		// definition is missing, so a missing target still opens FInput, while an unknown type
		// opens nothing.
		String modori=getModori();
		if(!modori.equals("")){
			String gtype=GetGamenType(modori);
			if(gtype.equals("")) new FInput(modori);
			if(gtype.equals("INPUT")) new FInput(modori);
			if(gtype.equals("MENU")) new FMenu(modori);
			if(gtype.equals("UPDATE")) new FUpdate(modori);
			if(gtype.equals("CAD")) new FCad(modori,"");
			if(gtype.equals("PRINT")) new FPrint(modori);
		}
	}


	//定義のターゲットテーブルを返す。
	public String GetTargetTable(String pDefID){
		// Replaces the shared AccessSQL2 with a new instance before querying, so later calls on
		// this object use that instance. Returns "" when the definition is not found.
		String TargetTable="";
		AccessSQL2=new AccessSQL();

		String[] clist= AccessSQL2.Get1Row(TableName.sysGamenDefTable,
				"select [TargetTable] from " + TableName.sysGamenDefTable +
				" where [定義名]='" + pDefID +"' ");

		if (clist.length!=0) {
			TargetTable=clist[0];
		}
		return TargetTable;
	}

    // gPrm2が"#"なら条件テーブルから取得、それ以外は"@"を"'"に変換
	public String getJyoukenEx(){
		// Clears the condition column fields, then resolves gPrm2: "#" loads the stored condition
		// for this screen, and any other text has "@" turned into quotes, so "[区分]=@A@" becomes
		// "[区分]='A'".
		String wWhere="";

		gJyouken_ColAtt="";
		gJyouken_ColName="";

		wWhere=gPrm2;

		if(gPrm2.equals("#")){
		    wWhere=getJyouken2();
		}else {
			wWhere=wWhere.replaceAll("@", "'");
		}

		return wWhere;

	}



	// 条件テーブルから条件式を取得
	private String getJyouken2(){

		String[] wList;

		// Condition text for this screen from the condition table, with "@" turned into quotes; ""
		// when there is no row.
		wList=AccessSQL2.Get1Row(TableName.sysJyouken,"select [条件] from " + TableName.sysJyouken +
				" where [定義名]='" + gDefID +"' ");

		if(wList.length==0)return "";

		wList[0]=wList[0].replaceAll("@", "'");      //"@"を"'"クォートに自動変換

		return wList[0];

	}


	// 条件テーブルからソート式を取得
	String GetSortEx(){

		String[] wList;

		// Sort text from the same condition row; unlike the condition it is returned without any
		// "@" conversion, and "" means no stored sort.
		wList=AccessSQL2.Get1Row(TableName.sysJyouken,"select [ソート] from " + TableName.sysJyouken +
				" where [定義名]='" + gDefID +"' ");

		if(wList.length==0)return "";

		return wList[0];

	}


	// コピー条件を取得
	public String getCopy(){

		// Copy condition keyed by the target table name after UComm.DelKagi2 is applied to gTable,
		// with "@" turned into quotes; "" when no row exists.
		String wtable=UComm.DelKagi2(gTable);

		String sql="select [条件] from " + TableName.sysCopy +
				" where [テーブル名]='" + wtable +"' ";
		System.out.println("getCopy:" + sql);

		String[] wList=AccessSQL2.Get1Row(TableName.sysCopy,sql);

		if(wList.length==0)return "";

		wList[0]=wList[0].replaceAll("@", "'");      //"@"を"'"クォートに自動変換

		if(gDebug==1) CLog.WriteLog("CUFrame: getCopy: where=" + wList[0]);

		return wList[0];

	}



	//ボタンに応じた条件式を取得。 pAction= m_各種動作など，ボタン動作
	public String getArg1(String pAction){

		String[] button_ID;

		String [] action1;


		// Each of these lookups re-reads the button definition name of this screen and uses the
		// screen name when it is blank. An "m_" action such as "m_save" is looked up as Action
		// "save" in the menu items of gMenu_Table_ID; any other action is looked up in the button
		// rows.
		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
				                     " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);
			action1=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [arg1] from " + TableName.sysProcDef_MenuItem +
		                               " where [定義名]='"+ gMenu_Table_ID+ "' and [Action]='"+ wAction+ "' ");

		}else{
			action1=AccessSQL2.Get1Row(TableName.sysProcDef_Button,"select [arg1] from " + TableName.sysProcDef_Button +
                                   " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ pAction+ "' ");
		}

		// "" when no row matches, which proc0 treats as an action with no target screen.
		if(action1==null) return "";
		if(action1.length==0) return "";
		return action1[0];

	}


	//ボタンに対する２つ目の条件式を設定
	public String getArg2(String pAction){

		String[] button_ID;
		String [] action2;


		// Same lookup as getArg1, for the [arg2] column.
		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
                " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);

			action2=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [arg2] from " + TableName.sysProcDef_MenuItem +
		                                   " where [定義名]='"+ gMenu_Table_ID+ "' and [Action]='"+ wAction+ "' ");

		}else{
			action2=AccessSQL2.Get1Row(TableName.sysProcDef_Button,"select [arg2] from " + TableName.sysProcDef_Button +
                                   " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ pAction+ "' ");
		}

		if(action2.length==0) return "";
		return action2[0];


    }



	//ボタンに対する３つ目の条件式を設定
	public String getArg3(String pAction){

		String[] button_ID;
		String [] action3;


		// Same lookup as getArg1, for the [arg3] column.
		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
                " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);
			action3=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [arg3] from " + TableName.sysProcDef_MenuItem +
		                                    " where [定義名]='"+ gMenu_Table_ID+ "' and [Action]='"+ wAction+ "' ");

		}else{
			action3=AccessSQL2.Get1Row(TableName.sysProcDef_Button,"select [arg3] from " + TableName.sysProcDef_Button +
                                    " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ pAction+ "' ");
	    }

		if(action3.length==0) return "";
		return action3[0];

	}


	public String getModoriSet(String pAction){
		String[] button_ID;
		String [] modoriSet;

		// Reads the return-screen flag for an action; proc0 records this screen as the opened
		// screen's return target only when the value is "Y".
		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
		                " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		//戻り画面セット
		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);
			modoriSet=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [戻り画面セット] from " + TableName.sysProcDef_MenuItem +
	                                " where [定義名]='"+ gMenu_Table_ID+ "' and [Action]='"+ wAction+ "' ");

		}else{
			modoriSet=AccessSQL2.Get1Row(TableName.sysProcDef_Button,"select [戻り画面セット] from " + TableName.sysProcDef_Button +
										" where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ pAction+ "' ");
		}


		if(modoriSet==null) return "";
		if(modoriSet.length==0) return "";
		return modoriSet[0];


	}


	/**
	 * Resolves the procedure name for an action. When no row or a blank [Proc] is found, the
	 * action itself is returned, with "m_" removed for menu items, so "m_print" gives "print".
	 * Buttons here use gButton_Table_ID directly.
	 */
	public String getButtonProc(String pAction){

		String Ans=pAction;

        String sql="";

		String Proc[];

		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);

			sql="select [Proc] from " + TableName.sysProcDef_MenuItem +
												" where [定義名]='"+ gMenu_Table_ID+ "' and [Action]='"+ wAction+ "' ";

			Proc=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,sql);
			Ans=pAction.substring(2);
		}else{

			Proc=AccessSQL2.Get1Row(TableName.sysProcDef_Button,"select [Proc] from " + TableName.sysProcDef_Button +
										" where [定義名]='"+ gButton_Table_ID+ "' and [Action]='"+ pAction+ "' ");
		}

		if(Proc==null) return Ans;
		if(Proc.length==0) return Ans;

		if(Proc[0].equals("")) return Ans;

		return Proc[0];

	}


	// タイトルを取得
	public String getTitle(String pAction){
		String[] button_ID;
		String [] action1;


		// Same lookup as getArg1, for the caption in [Title]; CheckButtonAction shows it in the
		// confirmation message.
		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
                                  " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);
			action1=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [Title] from " + TableName.sysProcDef_MenuItem +
		                                   " where [定義名]='"+ gMenu_Table_ID+ "' and [Action]='"+ wAction+ "' ");

		}else{
			action1=AccessSQL2.Get1Row(TableName.sysProcDef_Button,"select [Title] from " + TableName.sysProcDef_Button +
                                   " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ pAction+ "' ");
		}

		if(action1==null) return "";
		if(action1.length==0) return "";
		return action1[0];
	}





  public String getRowSelect(String sAction)
  {//行選択の設定を取得

    // Row-selection flag for an action; CheckButtonAction requires a selected row unless the value
    // is "" or "N".
    String[] button_ID;
    String[] arg1;
    //ボタン定義名の取得-----------------------------------
    button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable
                    ,"select [ボタン定義] from "+TableName.sysGamenDefTable
                    +" where [定義名]='"+gDefID+"' ");
    if(button_ID[0].equals(""))button_ID[0]=gDefID;//ボタン定義名がなければ、画面定義名とおなじにする
    //-----------------------------------------------------

    if(sAction.indexOf("m_")==0){
      String wAction=sAction.substring(2);
      arg1=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem
                      ,"select [行選択] from "+TableName.sysProcDef_MenuItem
                      +" where [定義名]='"+gMenu_Table_ID+"' and [Action]='"+wAction+"' ");
    }else{
      arg1=AccessSQL2.Get1Row(TableName.sysProcDef_Button
                      ,"select [行選択] from "+TableName.sysProcDef_Button
                      +" where [定義名]='"+button_ID[0]+"' and [Action]='"+sAction+"' ");
    }
    if(arg1==null||arg1.length==0)return "";
    return arg1[0];
  }

  public int getSeiyaku(String sAction)
  {
    // Restriction level for an action, 0 when no row matches; a non-blank value must be an
    // integer.
    String[] button_ID;
    String[] arg1;
    //ボタン定義名の取得-----------------------------------
    button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable
                    ,"select [ボタン定義] from "+TableName.sysGamenDefTable
                    +" where [定義名]='"+gDefID+"' ");
    if(button_ID[0].equals(""))button_ID[0]=gDefID;//ボタン定義名がなければ、画面定義名とおなじにする
    //-----------------------------------------------------

    if(sAction.indexOf("m_")==0){
      String wAction=sAction.substring(2);
      arg1=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem
                      ,"select [制約] from "+TableName.sysProcDef_MenuItem
                      +" where [定義名]='"+gMenu_Table_ID+"' and [Action]='"+wAction+"' ");
    }else{
      arg1=AccessSQL2.Get1Row(TableName.sysProcDef_Button
                      ,"select [制約] from "+TableName.sysProcDef_Button
                      +" where [定義名]='"+button_ID[0]+"' and [Action]='"+sAction+"' ");
    }
    if(arg1==null||arg1.length==0)return 0;
    return Integer.parseInt(arg1[0]);
  }

  public String getConfMsgYN(String sAction)
  {
    // Confirmation flag for an action; CheckButtonAction asks before running unless the value is
    // "" or "N".
    String[] button_ID;
    String[] cmsg;
    //ボタン定義名の取得-----------------------------------
    button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable
                    ,"select [ボタン定義] from "+TableName.sysGamenDefTable
                    +" where [定義名]='"+gDefID+"' ");
    if(button_ID[0].equals(""))button_ID[0]=gDefID;//ボタン定義名がなければ、画面定義名とおなじにする
    //-----------------------------------------------------

    if(sAction.indexOf("m_")==0){
      String wAction=sAction.substring(2);
      cmsg=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem
                      ,"select [確認メッセージ] from "+TableName.sysProcDef_MenuItem
                      +" where [定義名]='"+gMenu_Table_ID+"' and [Action]='"+wAction+"' ");
    }else{
      cmsg=AccessSQL2.Get1Row(TableName.sysProcDef_Button
                      ,"select [確認メッセージ] from "+TableName.sysProcDef_Button
                      +" where [定義名]='"+button_ID[0]+"' and [Action]='"+sAction+"' ");
    }
    if(cmsg==null||cmsg.length==0)return "";
    return cmsg[0];
  }

  public String GetHozonFile()
  {//保存ファイルを決定
    // Save file comes from the [CAD] outfile entry of sysgen.ini, and when that is empty, from the
    // default value in the CAD environment table; "" when neither has one.
    String wk="";
    wk=GetOutFile();
    if(wk.equals("")){
      AccessSQL AccessSQL0 = new AccessSQL();
      String[] vlist;
      vlist=AccessSQL0.Get1Row(TableName.jsysCAD_Env
                        ,"select [値] from "+TableName.jsysCAD_Env
                        +" where [項目名]='保存ファイル省略値' ");
      if(vlist.length>0){//環境にファイル情報があれば
        wk=vlist[0];
      }
    }
    return wk;
  }

  String GetOutFile()
  {
    String wk="";
    IniFile Sysgen_Ini;
    Sysgen_Ini = new IniFile("sysgen.ini");
    wk=Sysgen_Ini.getString("CAD", "outfile",wk);
    return wk;
  }

  public String GetGamenType(String arg1)
  {//画面定義名から画面定義タイプを取得
    String[] clist;

    // Definition type for a screen name; "INPUT" when no definition row exists, and "" when the
    // row's TYPE is blank.
    clist=AccessSQL2.Get1Row(TableName.sysGamenDefTable
                    ,"select [TYPE] from "+TableName.sysGamenDefTable
                    +" where [定義名]='"+arg1+"' ");
    if(clist.length==0)return "INPUT";//見つからなければ"INPUT"
    return clist[0];
  }

  public int proc0(String sAction,Container pane,Frame host,Param prm)
  {
    // Opens the screen named by the action's [arg1]. Returns 0 when a screen was opened and 1 when
    // the action is undefined, the type is blank or the type is not in the accepted list.
    String arg1;
    arg1=getArg1(sAction);
    if (arg1.equals("")) {
      UComm.uDispMsg("次期バージョンで対応予定です。",pane);
      CLog.WriteLog("Arg1が未定です。:"+sAction);
    }else if(arg1.equals("Fdb_tool")){
      //FDB 特別列の処理---------------------
      FDbTool FDbTool=new FDbTool("Fdb_tool");
      host.dispose();
      //-------------------------------------
    }else{

      String gtype=GetGamenType(arg1);
      if (gtype.equals("")) {
        UComm.uDispMsg("次期バージョンで対応予定です。",pane);
        CLog.WriteLog("画面定義が未定です。:"+sAction);
      }else{ //画面種類により場合分け----------------------------------
        if(gtype.equals("")||
           gtype.equals("INPUT")||
           gtype.equals("MENU")||
           gtype.equals("UPDATE")||
           gtype.equals("INPUT")||
           gtype.equals("PRINT")||
           gtype.equals("CAD")||
           gtype.equals("CAD3D")||
           gtype.equals("DIALOG")||
           gtype.equals("DIALOGINPUT")
           ){
          String ModoriSet;
          // When the action's return flag is "Y", the opened screen's return target is set to this
          // screen before the screen is created, so its constructor can read the new value.
          ModoriSet=getModoriSet(sAction);
          if(ModoriSet.equals("Y")){
            setModorigamen(arg1,gDefID);//戻り画面設定にチェックが入っていたら、戻り画面をセットする
          }

          if(gtype.equals(""))   { FInput FInput0 = new FInput(arg1);}
          if(gtype.equals("INPUT"))   { FInput FInput0 = new FInput(arg1);}
          if(gtype.equals("MENU"))    { FMenu FMenu0 = new FMenu(arg1);}
          if(gtype.equals("UPDATE"))  { FUpdate FUpdate0 = new FUpdate(arg1);}
          if(gtype.equals("CAD"))     { FCad FCad0 = new FCad(arg1,"");}
          if(gtype.equals("PRINT"))   { FPrint FPrint0 = new FPrint(arg1);}
          // Dialog types receive the host frame and the shared Param object, so results can be
          // passed back through Param.
          if (gtype.equals("DIALOG")) { Dialog_update fupdate0=new Dialog_update(arg1,host,prm);}
          if (gtype.equals("DIALOGINPUT")) { Dialog_input finput0=new Dialog_input(arg1,host,prm);}// ダイアログINPUT対応
          return 0;

        }else{
          UComm.uDispMsg("画面種類が不正です。",pane);
        }
      }
      //-----------------------------------------------------------------
    }
    return 1;
  }

  public String GetKeyName()
  {//キー列名を取得
      // Primary key column of gTable, read through a fresh AccessSQL instance.
      AccessSQL AccessSQL1 = new AccessSQL();
      String Ans;
      Ans=AccessSQL1.GetPrimaryKey(gTable);
      AccessSQL1=null;
      Ans.equals("");
      return Ans;
  }

  public String GetKeyNameTanpyou()
  {//キー列名を取得
    // Key lookup for the single-record view; it gives the same result as GetKeyName.
    return GetKeyName();
  }

  public void setJyouken(String pDefID,String where)
  {//条件をsysJyoukenに設定
    // Stores a condition for a screen, updating the row when one exists and inserting otherwise.
    // An empty condition clears both condition and sort on update. Setting [prm2] to "#"
    // afterwards makes the screen's next getJyoukenEx read this stored condition.
    String stm1;
    String stm2;
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){
      if(where.equals("")){
        stm1="update "+TableName.sysJyouken+" set [条件] = null, [ソート] = null where [定義名] ='"+pDefID+"' ";
      }else{
        stm1="update "+TableName.sysJyouken+" set [条件] = '"+escapeSql(where)+"' where [定義名] ='"+pDefID+"' ";
      }
      CLog.WriteLog("CUFrame:setJyouken: "+stm1);
    }else{
      if(where.equals("")){
        stm1="INSERT INTO "+TableName.sysJyouken+" ( [定義名], [条件] ) VALUES ( '"+pDefID+"', null ) ";
      }else{
        stm1="INSERT INTO "+TableName.sysJyouken+" ( [定義名], [条件] ) VALUES ( '"+pDefID+"', '"+escapeSql(where)+"' ) ";
      }
    }
    stm2="update "+TableName.sysGamenDefTable+" set [prm2] = '#' where [定義名] ='"+pDefID+"' ";
    System.out.println("debug222:"+stm1);
    System.out.println("debug223:"+stm2);
    AccessSQL2.RunSQL(stm1,TableName.sysJyouken,0);
    AccessSQL2.RunSQL(stm2,TableName.sysGamenDefTable,0);
  }

  public void setJyoukenSort(String pDefID,String where)
  {//条件ソートをsysJyoukenに設定
    // Same insert-or-update as setJyouken for the sort column; both statements go to Update
    // together in one array.
    String[] Ans9;
    Ans9=new String[2];
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){
      if(where.equals("")){
        Ans9[0]="update "+TableName.sysJyouken+" set [ソート] = null where [定義名] ='"+pDefID+"' ";
      }else{
        Ans9[0]="update "+TableName.sysJyouken+" set [ソート] = '"+where+"' where [定義名] ='"+pDefID+"' ";
      }
      CLog.WriteLog("CUFrame:setJyoukenSort: "+Ans9[0]);
    }else{
      if(where.equals("")){
        Ans9[0]="INSERT INTO "+TableName.sysJyouken+" ( [定義名], [ソート] ) VALUES ( '"+pDefID+"', null ) ";
      }else{
        Ans9[0]="INSERT INTO "+TableName.sysJyouken+" ( [定義名], [ソート] ) VALUES ( '"+pDefID+"', '"+where+"' ) ";
      }
    }
    Ans9[1]="update "+TableName.sysGamenDefTable+" set [prm2] = '#' where [定義名] ='"+pDefID+"' ";
    AccessSQL2.Update(Ans9);
  }

  public void setJyoukenItem(String pDefID,String pWhere)
  {//条件をsysJyouken_Itemに設定
    // Replaces the stored field values for a screen: existing rows are deleted, then, when pWhere
    // is not empty, one row per field is inserted. IDs run on from MakeID, so "41" with three
    // fields gives 41, 42 and 43, and an empty field is stored as null.
    String[] sql;
    String v1="";
    int id;
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken_Item+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){//すでに同じ定義名があれば、同じ定義名をすべて削除
      String[] Ans9;
      Ans9=new String[1];
      Ans9[0]="delete from "+TableName.sysJyouken_Item+" where [定義名] ='"+pDefID+"' ";
      AccessSQL2.Update(Ans9);
    }
    if (!pWhere.equals("")) {
      //入力欄の値を、項目名ごとにsysJyouken_Itemに登録
      sql=new String[gTanpyou_itemcnt];
      id=Integer.parseInt(AccessSQL2.MakeID(TableName.sysJyouken_Item));
      for(int i=0;i<gTanpyou_itemcnt;i++){
        v1=tx_[i].getText();
        if(v1.equals(""))v1=" null ";
        else v1="'"+escapeSql(v1)+"'";
        sql[i]="INSERT INTO "+TableName.sysJyouken_Item
              +" ( [定義名], [項目名], [値], [ID] ) VALUES ( '"+pDefID+"', '"+gTanpyou_ColName[i]+"', "+v1+", "+id+" ) ";
        id++;
      }
      AccessSQL2.Update(sql);
    }
    CLog.WriteLog("CUFrame:setJyoukenItem:DefID="+pDefID+", where="+pWhere);
  }

  public void setJyoukenItemEx(String pDefID,String[] pItemname,String[] pValue,String[] pJyouken)
  {//条件をsysJyouken_Itemに設定(拡張)
    // Same replacement as setJyoukenItem for caller-supplied arrays; pValue and pJyouken must be
    // at least as long as pItemname, and empty entries become null.
    String[] sql;
    String v1="";
    String j1="";
    int id;
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken_Item+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){//すでに同じ定義名があれば、同じ定義名をすべて削除
      String[] Ans9;
      Ans9=new String[1];
      Ans9[0]="delete from "+TableName.sysJyouken_Item+" where [定義名] ='"+pDefID+"' ";
      AccessSQL2.Update(Ans9);
    }

    sql=new String[pItemname.length];
    id=Integer.parseInt(AccessSQL2.MakeID(TableName.sysJyouken_Item));
    for(int i=0;i<pItemname.length;i++){
      v1=pValue[i];
      j1=pJyouken[i];
      if(v1.equals(""))v1=" null ";
      else v1="'"+escapeSql(v1)+"'";
      if(j1.equals(""))j1=" null ";
      else j1="'"+j1+"'";
      sql[i]="INSERT INTO "+TableName.sysJyouken_Item
            +" ( [定義名], [項目名], [値], [条件],[ID] ) VALUES ( '"+pDefID+"', '"+pItemname[i]+"', "+v1+", "+j1+", "+id+" ) ";
      id++;
    }
    AccessSQL2.Update(sql);
    CLog.WriteLog("CUFrame:setJyoukenItemEx:DefID="+pDefID);
  }

  public void setJyoukenSortItemEx(String pDefID,String[] pSortItemname,String[] pValue)
  {//条件ソートをsysJyouken_SortItemに設定(拡張)
    // Replaces the sort items for a screen: deletes existing rows, then inserts one row per name
    // with its matching value.
    String[] sql;
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken_SortItem+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){//すでに同じ定義名があれば、同じ定義名をすべて削除
      String[] Ans9;
      Ans9=new String[1];
      Ans9[0]="delete from "+TableName.sysJyouken_SortItem+" where [定義名] ='"+pDefID+"' ";
      AccessSQL2.Update(Ans9);
    }

    sql=new String[pSortItemname.length];
    for(int i=0;i<pSortItemname.length;i++){
      if (!pSortItemname.equals("")){
        sql[i]="INSERT INTO "+TableName.sysJyouken_SortItem
              +" ( [定義名], [項目名], [値] ) VALUES ( '"+pDefID+"', '"+pSortItemname[i]+"', '"+pValue[i]+"' ) ";
      }
    }
    AccessSQL2.Update(sql);
  }

  public void ClearJyoukenSortItem(String pDefID)
  {//条件ソートをsysJyouken_SortItemから削除
    // Deletes every sort item row of the screen; a count of 0 skips the delete.
    String v1="";
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken_SortItem+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){//すでに同じ定義名があれば、同じ定義名をすべて削除
      String[] Ans9;
      Ans9=new String[1];
      Ans9[0]="delete from "+TableName.sysJyouken_SortItem+" where [定義名] ='"+pDefID+"' ";
      AccessSQL2.Update(Ans9);
    }
    CLog.WriteLog("CUFrame:ClearJyoukenSortItem:DefID="+pDefID);
  }

  public void getJyoukenItem(String pDefID)
  {//sysJyouken_Itemの条件を入力欄に表示
    // Fills each field from the stored value whose [項目名] equals the field name, or clears it when
    // none exists. For the Ffindset_member screen the stored comparison ("<=", ">=" or "=") also
    // selects a radio button for the two date items.
    String sql;
    String[] v1;
    System.out.println("getJyoukenItem:"+pDefID);
    for(int i=0;i<gTanpyou_itemcnt;i++){
      //定義名から、項目名にしたがって、sysJyouken_Itemから取り出す
      sql="select [値],[項目名],[条件] from "+TableName.sysJyouken_Item
            +" where [定義名] = '"+pDefID
            +"' and [項目名] = '"+gTanpyou_ColName[i]+"' ";
      v1=AccessSQL2.Get1Row(TableName.sysJyouken_Item,sql);
      if(v1.length==0)tx_[i].setText("");
      else tx_[i].setText(v1[0]);

      if(pDefID.equals("Ffindset_member") && v1.length>=3){//加入日、更新日の条件
            if(v1[1].equals("加入日")){
                if(v1[2].equals("<="))rb_[0].setSelected(true);
                if(v1[2].equals(">="))rb_[1].setSelected(true);
                if(v1[2].equals("="))rb_[2].setSelected(true);
            }
            if(v1[1].equals("更新日")){
                if(v1[2].equals("<="))rb_[3].setSelected(true);
                if(v1[2].equals(">="))rb_[4].setSelected(true);
                if(v1[2].equals("="))rb_[5].setSelected(true);
            }
      }
    }
  }

  public void getJyoukenSortItem(String pDefID)
  {//ソート条件を入力欄に表示
    // Clears the item fields, leaving the order fields named "ソート順", then loads sort rows in
    // order. The 1-based [ソート順序] picks the item field and the direction goes five fields later, so
    // (2, 名前, DESC) sets tx_[1] to "名前" and tx_[6] to "降順". This matches the ten-field layout of
    // MakeTanpyou_dispset.
    String sql;
    String[] S1;
    int i;
    System.out.println("getJyoukenSortItem:"+pDefID);
    for(int j=0;j<gTanpyou_itemcnt;j++){
        if (!gTanpyou_ColName[j].equals("ソート順")){
            tx_[j].setText("");
        }
    }
    sql="";
    // The export sort screen reads rows keyed by gPrm4 in the export sort table; every other
    // screen reads its own rows by definition name.
    if(pDefID.equals("Fexport_sortset")){
      sql="select [ソート順序], [項目名], [ソート方向] from "+TableName.sysExport_SortItem+" where [元ID] = "+gPrm4+" order by [ソート順序] "+" ";
    }else{
      sql="select [ソート順序], [項目名], [ソート方向] from "+TableName.sysJyouken_SortItem+" where [定義名] = '"+pDefID+"' order by [ソート順序] "+" ";
    }

      CDbTable tb = new CDbTable(TableName.sysJyouken_SortItem,sql,0);
      for (Enumeration em = tb.oVector.elements(); em.hasMoreElements();) {
        S1=(String[])em.nextElement();
        i=Integer.parseInt(S1[0]);
        i--;
        tx_[i].setText(S1[1]);
        if(S1[2].equals("ASC")){
          tx_[i+5].setText("昇順");
        }
        if(S1[2].equals("DESC")){
          tx_[i+5].setText("降順");
        }
      }
      tb=null;
  }

  public void setModorigamen(String pDefID,String pModoriDefID)
  {//戻り画面をsysGamenDefTableに設定
    // Points the given screen's return target at pModoriDefID, in a single update.
    String[] Ans9;
    Ans9=new String[1];
    Ans9[0]="update "+TableName.sysGamenDefTable+" set [戻り画面定義名] = '"+pModoriDefID+"' where [定義名] ='"+pDefID+"' ";
    AccessSQL2.Update(Ans9);
  }


















  public void xsetSortPrm(String pDefID, String pTbl, String ExportTable) {
    // Writes ExportTable into both [prm3] and [prm4] and pTbl into [TargetTable] of the given
    // definition, with quotes doubled.
    String[] Ans9 = new String[1];
    Ans9[0] =
        "update " + TableName.sysGamenDefTable + " set [prm3] = '" + escapeSql(ExportTable)
            + "' , [TargetTable] = '" + escapeSql(pTbl) + "', [prm4] = '" + escapeSql(ExportTable)
            + "' where [定義名] ='"
            + escapeSql(pDefID) + "' ";
    System.out.println("CUFram.setSortPrm:sql=" + Ans9[0]);
    AccessSQL2.Update(Ans9);
  }

  /**
   * Overwrites [prm3] of the given definition, with quotes doubled; setPrm4 below does the same
   * for [prm4].
   */
  public void setPrm3(String pDefID, String pData) {
    String[] Ans9 = new String[1];
    Ans9[0] =
        "update " + TableName.sysGamenDefTable + " set [prm3] = '" + escapeSql(pData)
            + "' where [定義名] ='"
            + escapeSql(pDefID) + "' ";
    AccessSQL2.Update(Ans9);
  }

  public void setPrm4(String pDefID, String pData) {
    String[] Ans9 = new String[1];
    Ans9[0] =
        "update " + TableName.sysGamenDefTable + " set [prm4] = '" + escapeSql(pData)
            + "' where [定義名] ='"
            + escapeSql(pDefID) + "' ";
    AccessSQL2.Update(Ans9);
  }

  public void setCopy(String pTargetTable, String where) {
    // Insert-or-update of the copy condition for a table in the "jsysコピー" table; an empty
    // condition is stored as null.
    String JyoukenTable = "jsysコピー";
    String[] Ans9 = new String[1];
    String sql =
        JyoukenTable + " where [テーブル名] = '" + escapeSql(pTargetTable)
            + "'";
    int cnt = AccessSQL2.GetRowCnt(sql);
    if (cnt > 0) {
      if (where.equals("")) {
        Ans9[0] =
            "update " + JyoukenTable + " set [条件] = null"+" where [テーブル名] ='"
                + escapeSql(pTargetTable) + "' ";
      } else {
        Ans9[0] =
            "update " + JyoukenTable + " set [条件] = '" + escapeSql(where)
                + "'"
                + " where [テーブル名] ='"
                + escapeSql(pTargetTable) + "' ";
      }
      CLog.WriteLog("CUFrame:setJyouken: " + Ans9[0]);
    } else {
      if (where.equals("")) {
        Ans9[0] =
            "INSERT INTO "
                + JyoukenTable
                + " ( [テーブル名], [条件] ) VALUES ( '"
                + escapeSql(pTargetTable)
                + "'"
                + ", null ) ";
      } else {
        Ans9[0] =
            "INSERT INTO "
                + JyoukenTable
                + " ( [テーブル名], [条件] ) VALUES ( '"
                + escapeSql(pTargetTable)
                + "'"
                + ", '"
                + escapeSql(where)
                + "' ) ";
      }
    }
    AccessSQL2.Update(Ans9);
  }

  public String GetSortKey() {
    // A stored sort for this screen wins. Otherwise grid item rows with a non-null order are
    // joined in order, skipping rows with a blank name or direction or order "0": (コード, ASC, 1)
    // and (名前, DESC, 2) give "[コード] ASC, [名前] DESC ".
    String sortitemname = "";
    String wk = GetSortEx();
    if (!wk.equals("")) {
      return wk;
    }

    String wWhere =
        " " + gHyou_Table_Where
            + " and ソート順序 is not null order by ソート順序 ";
    CDbTable tb =
        new CDbTable(TableName.sysScrnDef_HyouItem,
            "select 項目名, ソート方向, ソート順序 from "
                + TableName.sysScrnDef_HyouItem
                + wWhere + " ", 0);

    String[] S1;
    Enumeration em = tb.oVector.elements();
    // With no ordered item rows, falls back to "[表示順序] ASC" only when the grid has a 表示順序 column;
    // otherwise the result is "" and no order by is added.
    if (tb.ocnt == 0) {
      for (int i = 0; i < gHyou_itemcnt; i++) {
        if (gHyou_ColName[i].equals("表示順序")) {
          sortitemname = "[表示順序] ASC";
          break;
        }
      }
    } else {
      while (em.hasMoreElements()) {
        S1 = (String[]) em.nextElement();
        if (!S1[0].equals("")) {
          if ( !S1[1].equals("")) {
            if ( !S1[2].equals("0")) {
              if (sortitemname.equals("")) {
                sortitemname = "[" + S1[0] + "] " + S1[1];
              } else {
                sortitemname =
                    sortitemname + ", [" + S1[0] + "] " + S1[1] + " ";
              }
            }
          }
        }
      }
    }
    tb = null;
    return sortitemname;
  }

  /**
   * Same joining as GetSortKey for the report items of one report name, with no stored-sort or
   * fallback step.
   */
  public String GetListSortKey(String listname) {
    String sortitemname = "";

    String wWhere =
        " where [帳票名] = '" + escapeSql(listname)
            + "' and ソート順序 is not null order by ソート順序 ";
    CDbTable tb =
        new CDbTable(TableName.sysListItemDef,
            "select 項目名, ソート方向, ソート順序 from "
                + TableName.sysListItemDef
                + wWhere + " ", 0);

    String[] S1;
    Enumeration em = tb.oVector.elements();
    while (em.hasMoreElements()) {
      S1 = (String[]) em.nextElement();
      if (!S1[0].equals("")) {
        if (!S1[1].equals("")) {
          if (S1[2].equals("0")) {
            continue;
          }
          if (sortitemname.equals("")) {
            sortitemname = "[" + S1[0] + "] " + S1[1];
          } else {
            sortitemname = sortitemname + ", [" + S1[0] + "] " + S1[1] + " ";
          }
        }
      }
    }
    tb = null;
    CLog.WriteLog("GetListSortKey:" + sortitemname);
    return sortitemname;
  }

  public String ReferDialog(Container Pane, int mode, String f0, String ft) {
    // Mode 1 selects files and mode 2 directories; the chooser starts at f0 and returns the chosen
    // path, or "" when not approved. The pane is repainted after the dialog closes.
    File fl1 = new File(f0);
    JFileChooser jFileChooser1 = new JFileChooser(fl1);
    String s;
    if (mode == 1) {
      jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
      s = "ファイル選択";
    }
    if (mode == 2) {
      jFileChooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      s = "ファルダ選択";
    }
    jFileChooser1.setSelectedFile(fl1);
    int returnCals = jFileChooser1.showDialog(Pane, "選択");

    String s1 = "";
    if (returnCals == JFileChooser.APPROVE_OPTION) {
      File f1 = jFileChooser1.getSelectedFile();
      s1 = f1.getPath();
    }
    Pane.repaint();
    return s1;
  }

  /**
   * Same as ReferDialog, with a caller-chosen caption on the approve button.
   */
  public String ReferDialog2(Container Pane, int mode, String f0, String ft,
      String pCaption) {
    File fl1 = new File(f0);
    JFileChooser jFileChooser1 = new JFileChooser(fl1);
    String s;
    if (mode == 1) {
      jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
      s = "ファイル選択";
    }
    if (mode == 2) {
      jFileChooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      s = "ファルダ選択";
    }
    jFileChooser1.setSelectedFile(fl1);
    int returnCals = jFileChooser1.showDialog(Pane, pCaption);

    String s1 = "";
    if (returnCals == JFileChooser.APPROVE_OPTION) {
      File f1 = jFileChooser1.getSelectedFile();
      s1 = f1.getPath();
    }
    Pane.repaint();
    return s1;
  }







  /**
   * Builds the screen's buttons and returns the largest bottom edge (Y plus height), or 0 when
   * none are built. Houkou 0 stacks buttons downward, 1 lays them in rows that wrap at scW.
   */
  public int MakeButton(JPanel pn1, ActionListener al, int Houkou) {
    int x1_next;
    int x1;
    int y1;
    int last_y = 0;
    int FontSize = gButtonFontSize;
    if (Houkou == 1) {
      FontSize = gButtonFontSize2;
    }
    if (gButtonSet.equals("N")) {
      return last_y;
    }

      Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, FontSize);
      x1 = iButtonStartX;
      y1 = iButtonStartY;
      x1_next = 0;
      // With the menu bar on, a horizontal row below the top moves up 20 pixels, the same amount
      // the constructor added to scH.
      if (gMenuSet.equals("Y") == true) {
        if (Houkou == 1) {
          if (y1 > 0) {
            y1 = y1 - 20;
          }
        }
      }
      int save_x = x1;
      int save_y = y1;
      Border bd3 = BorderFactory.createRaisedBevelBorder();
      String sql =
          "select * from " + TableName.sysProcDef_Button +
          " where [定義名]='"
          + escapeSql(gButton_Table_ID) + "' and [有効]='Y' and [制約] <= " + gSeiyaku +
          " " ;
      // The count applies the restriction filter so the arrays fit only visible buttons. The row
      // query below has no such filter, so the loop re-checks the level and advances i only for
      // kept rows, keeping i below cnt.
      int cnt = AccessSQL2.GetRowCntBySQL(sql);
      if (cnt == 0) {
        CLog.WriteLog("CUFrame:MakeButton: cnt=0");
        new FErrMsg("エラーメッセージ", "ボタン定義がありません。");
        return last_y;
      }
      bt_ = new JButton[cnt];
      bt_hide = new String[cnt];
      String[] bt_Title = new String[cnt];
      String[] bt_Action = new String[cnt];
      String[] bt_Color = new String[cnt];
      String[] bt_Alig = new String[cnt];
      String[] bt_Mnemonic = new String[cnt];
      int[] bt_X = new int[cnt];
      int[] bt_Y = new int[cnt];
      int[] bt_W = new int[cnt];
      int[] bt_H = new int[cnt];
      int[] bt_setX = new int[cnt];
      int[] bt_setY = new int[cnt];
      int[] bt_Hkankaku = new int[cnt];
      sql =
          "select [Title], [Action], [Color], [W], [H], [表示配置], [X], [Y], [ニーモニック], [制約], [平行ボタン間隔] from " +
          TableName.sysProcDef_Button +
          " where [定義名]='"
          + escapeSql(gButton_Table_ID) + "' and [有効]='Y' order by [表示順序] " ;
      CDbTable tb = new CDbTable(TableName.sysProcDef_Button, sql, 0);
      String[] v1;
      Enumeration em = tb.oVector.elements();
      int i=0;
      while (em.hasMoreElements()) {
        v1 = (String[]) em.nextElement();
        int Seiyaku = Integer.parseInt(v1[9]);
        if (gSeiyaku >= Seiyaku) { //制約による
          bt_Title[i] = v1[0];
          bt_Action[i] = v1[1];
          bt_Color[i] = v1[2];
          bt_Alig[i] = v1[5];
          bt_Mnemonic[i] = v1[8];
          bt_W[i] = 0;
          bt_H[i] = 0;
          bt_X[i] = 0;
          bt_Y[i] = 0;
          // Horizontal gap defaults to 5 pixels; [平行ボタン間隔] overrides it.
          bt_Hkankaku[i] = 5;
          if (!v1[3].equals("")) {
            bt_W[i] = Integer.parseInt(v1[3]);
          }
          if (!v1[4].equals("")) {
            bt_H[i] = Integer.parseInt(v1[4]);
          }
          if (!v1[6].equals("")) {
            bt_X[i] = Integer.parseInt(v1[6]);
          }
          if (!v1[7].equals("")) {
            bt_Y[i] = Integer.parseInt(v1[7]);
          }
          if (!v1[10].equals("")) {
            bt_Hkankaku[i] = Integer.parseInt(v1[10]);
          }
          // A button with both X and Y non-zero keeps that fixed position. Others flow from the
          // start point: vertically, buttons of height 30 starting at 0 land at 0, 35 and 70.
          if ((bt_X[i] != 0) && (bt_Y[i] != 0)) {
            bt_setX[i] = bt_X[i];
            bt_setY[i] = bt_Y[i];
          } else {
            bt_setX[i] = x1;
            bt_setY[i] = y1;
            if (Houkou == 0) {
              y1 = y1 + bt_H[i] + 5;
            }
            if (Houkou == 1) {
              x1 = x1 + bt_W[i] + bt_Hkankaku[i];
            }
          }
          i++;
        }
      }
      tb=null;
      // Second pass for horizontal rows that wraps when the next button's right edge would pass
      // scW. With start 20, widths 200, gap 5 and scW 800, buttons sit at 20, 225 and 430; the
      // next edge would be 840, so the fourth button starts a new row at 20, one button height
      // lower.
      if (Houkou == 1) {
        // horizontal layout: wrap to the next row when the next button would pass scW
        x1 = save_x;
        y1 = save_y;
        for (i = 0; i < cnt; i++) {
          if ((bt_X[i] != 0) && (bt_Y[i] != 0)) {
            continue;
          }
          bt_setX[i] = x1;
          bt_setY[i] = y1;
          x1 = x1 + bt_W[i] + bt_Hkankaku[i];
          x1_next = (i + 1 < cnt) ? x1 + bt_W[i + 1] + bt_Hkankaku[i + 1] : 0;
          if (x1_next > scW) {
            y1 = y1 + bt_H[i];
            x1 = iButtonStartX;
          }
        }
      }
      for (i = 0; i < cnt; i++) {
        bt_[i] = new JButton(bt_Title[i]);
        bt_[i].setBorder(bd3);
        bt_[i].setPreferredSize(new Dimension(bt_W[i], bt_H[i]));
        bt_hide[i] = "";
        // Only the listed color names change the background; any other name leaves the default.
        if (!bt_Color[i].equals("")) {
          if (bt_Color[i].equals("green")) {
            bt_[i].setBackground(Color.green);
          }
          if (bt_Color[i].equals("white")) {
            bt_[i].setBackground(Color.white);
          }
          if (bt_Color[i].equals("red")) {
            bt_[i].setBackground(Color.red);
          }
          if (bt_Color[i].equals("blue")) {
            bt_[i].setBackground(Color.blue);
          }
          if (bt_Color[i].equals("cyan")) {
            bt_[i].setBackground(Color.cyan);
          }
          if (bt_Color[i].equals("darkGray")) {
            bt_[i].setBackground(Color.darkGray);
          }
          if (bt_Color[i].equals("lightGray")) {
            bt_[i].setBackground(Color.lightGray);
          }
          if (bt_Color[i].equals("gray")) {
            bt_[i].setBackground(Color.gray);
          }
          if (bt_Color[i].equals("magenta")) {
            bt_[i].setBackground(Color.magenta);
          }
          if (bt_Color[i].equals("orange")) {
            bt_[i].setBackground(Color.orange);
          }
          if (bt_Color[i].equals("pink")) {
            bt_[i].setBackground(Color.pink);
          }
          if (bt_Color[i].equals("yellow")) {
            bt_[i].setBackground(Color.yellow);
          }
        }
        bt_[i].setForeground(new Color(100, 50, 50));
        bt_[i].setFont(font1);
        if (!bt_Alig[i].equals("")) {
          if (bt_Alig[i].equals("LEFT")) {
            bt_[i].setHorizontalAlignment(2);
          }
          if (bt_Alig[i].equals("CENTER")) {
            bt_[i].setHorizontalAlignment(0);
          }
          if (bt_Alig[i].equals("RIGHT")) {
            bt_[i].setHorizontalAlignment(4);
          }
        }

        bt_[i].setBounds(bt_setX[i], bt_setY[i], bt_W[i], bt_H[i]);
        bt_[i].addActionListener(al);
        // The action command is the row's [Action] text, which is what the lookups such as getArg1
        // and CheckButtonAction receive.
        bt_[i].setActionCommand(bt_Action[i]);
        if (!bt_Mnemonic[i].equals("")) {
          // Single-letter mnemonics are turned into key codes by getKeyCodebyString; other values
          // give 0.
          bt_[i].setMnemonic(this.getKeyCodebyString(bt_Mnemonic[i]));
        }
        pn1.add(bt_[i]);

        int wy = bt_setY[i] + bt_H[i];
        if (last_y < wy) {
          last_y = wy;
        }
      }

    return last_y;
  }


  /**
   * Builds the menu bar in two passes: the first counts the visible items of every menu to size
   * the shared item arrays, the second builds each menu through MakeMenuEx, which fills those
   * arrays at menuitem_cnt. An empty menu definition returns an empty bar.
   */
  public JMenuBar MakeMenuBarEx(ActionListener al) {
    JMenu menu1;
    UserMenu um;
    JMenuBar menubar = new JMenuBar();
    int MenuCount = 0;
    int MenuItemCount = 0;
    menuitem_cnt = 0;
    ArrayList array_menu = new ArrayList();
    String sql =
        "select [メニュー名], [Title], [ニーモニック] from " + TableName.sysProcDef_Menu +
        " where [定義名]='"
        + escapeSql(gMenu_Table_ID) + "' and [有効]='Y' order by [表示順序] " ;
    CDbTable tb = new CDbTable(TableName.sysProcDef_Menu, sql, 0);
    if( tb.ocnt== 0){
    	tb = null;
    	return menubar;
    }
    String[] v1;
    Enumeration em = tb.oVector.elements();

    while( em.hasMoreElements() ){
      v1 = (String[]) em.nextElement();
      // A blank menu title falls back to the menu name.
      if (v1[1].equals("")) {
        v1[1] = v1[0];
      }
      array_menu.add(new UserMenu(v1[0], v1[1], v1[2]));
      MenuCount++;
    }

    tb = null;
    String str1;
    String[] S1;

    if (MenuCount > 0) {
      int m = array_menu.size();
      if (m > 0) {
        for (int i = 0; i < m; i++) {
          um = (UserMenu) array_menu.get(i);
          str1 =
              "select COUNT(*) from " + TableName.sysProcDef_MenuItem +
              " where [定義名]='"
              + escapeSql(gMenu_Table_ID) + "' and [メニュー名] ='"
              + escapeSql(um.Name)
              + "' and [有効]='Y' and [制約] <= " + gSeiyaku + " ";
          // The count uses the same definition, menu, enabled and restriction filters as
          // MakeMenuEx's item query. If the two drift apart, MakeMenuEx writes past the arrays
          // sized here.
          S1 = AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem, str1);
          if (S1 != null) {
            MenuItemCount = MenuItemCount + Integer.parseInt(S1[0]);
          }
        }
      }
    }
    // With no visible items at all, no menus are added, so the bar stays empty.
    if (MenuItemCount > 0) {
      menuitem_ = new JMenuItem[MenuItemCount];
      gMenu_name = new String[MenuItemCount];
      gMenu_title = new String[MenuItemCount];
      gMenu_action = new String[MenuItemCount];
      int m = array_menu.size();
      if (m > 0) {
        for (int i = 0; i < m; i++) {
          um = (UserMenu) array_menu.get(i);
          menu1 = MakeMenuEx(al, um.Name, um.Title, um.Nm);
          menubar.add(menu1);

        }
      }
    }

    return menubar;
  }

  /**
   * Builds one menu. A mnemonic letter is shown as "Title(F)" and set as the mnemonic. Each item
   * gets the action "m_" plus its [Action], and an accelerator letter becomes Ctrl plus that key.
   */
  JMenu MakeMenuEx(ActionListener al, String MenuName, String Title, String Nm) {
    JMenu menu1;

    if (Nm.equals("")) {
      menu1 = new JMenu(Title);
    } else {
      menu1 = new JMenu(Title + "(" + Nm + ")");
      menu1.setMnemonic(this.getKeyCodebyString(Nm));
    }

    String sql =
        "select [Title], [Action], [ニーモニック], [アクセレレータ], [制約], [Group] from " +
        TableName.sysProcDef_MenuItem + " where [定義名]='"
        + escapeSql(gMenu_Table_ID) + "' and [メニュー名] ='"
        + escapeSql(MenuName)
        + "' and [有効]='Y' and [制約] <= "
        + gSeiyaku + " order by [表示順序] " ;
    CDbTable tb = new CDbTable(TableName.sysProcDef_MenuItem, sql, 0);
    String[] v1;

    Enumeration em = tb.oVector.elements();

    while (em.hasMoreElements()) {
      v1 = (String[]) em.nextElement();
      int Seiyaku = Integer.parseInt(v1[4]);
      String group = v1[5];
      // The "read_last" item is captioned with gMenu_outfile_last rather than its stored title.
      if( v1[1].equals("read_last") ){
      	v1[0]= gMenu_outfile_last;
      }
      if (v1[2].equals("")) {
        menuitem_[menuitem_cnt] = new JMenuItem(v1[0]);
      } else {
        menuitem_[menuitem_cnt] = new JMenuItem(v1[0] + "(" + v1[2] + ")");
        menuitem_[menuitem_cnt].setMnemonic(this.getKeyCodebyString(v1[2]));
      }
      menuitem_[menuitem_cnt].setActionCommand("m_" + v1[1]);
      if (!v1[3].equals("")) {
        menuitem_[menuitem_cnt].setAccelerator(KeyStroke.getKeyStroke(
            this.getKeyCodebyString(v1[3]), ActionEvent.CTRL_MASK));
      }
      menuitem_[menuitem_cnt].addActionListener(al);
      menu1.add(menuitem_[menuitem_cnt]);
      gMenu_name[menuitem_cnt] = MenuName;
      gMenu_title[menuitem_cnt] = v1[0];
      gMenu_action[menuitem_cnt] = v1[1];
      menuitem_cnt++;

    }
    tb = null;
    return menu1;
  }

  /**
   * Doubles each single quote for use inside SQL string literals, so it's becomes it''s; null is
   * returned unchanged.
   */
  private static String escapeSql(String value) {
    return value == null ? null : value.replace("'", "''");
  }



	









	
	/**
	 * Maps one letter, in either case, to the same code, so "a" and "A" both give 65; any other
	 * text, including "" or more than one letter, gives 0.
	 */
	public int getKeyCodebyString(String s1){
		int rc = 0;
		if(s1.equals("A")){rc = 65;}
		if(s1.equals("B")){rc = 66;}
		if(s1.equals("C")){rc = 67;}
		if(s1.equals("D")){rc = 68;}
		if(s1.equals("E")){rc = 69;}
		if(s1.equals("F")){rc = 70;}
		if(s1.equals("G")){rc = 71;}
		if(s1.equals("H")){rc = 72;}
		if(s1.equals("I")){rc = 73;}
		if(s1.equals("J")){rc = 74;}
		if(s1.equals("K")){rc = 75;}
		if(s1.equals("L")){rc = 76;}
		if(s1.equals("M")){rc = 77;}
		if(s1.equals("N")){rc = 78;}
		if(s1.equals("O")){rc = 79;}
		if(s1.equals("P")){rc = 80;}
		if(s1.equals("Q")){rc = 81;}
		if(s1.equals("R")){rc = 82;}
		if(s1.equals("S")){rc = 83;}
		if(s1.equals("T")){rc = 84;}
		if(s1.equals("U")){rc = 85;}
		if(s1.equals("V")){rc = 86;}
		if(s1.equals("W")){rc = 87;}
		if(s1.equals("X")){rc = 88;}
		if(s1.equals("Y")){rc = 89;}
		if(s1.equals("Z")){rc = 90;}

		if(s1.equals("a")){rc = 65;}
		if(s1.equals("b")){rc = 66;}
		if(s1.equals("c")){rc = 67;}
		if(s1.equals("d")){rc = 68;}
		if(s1.equals("e")){rc = 69;}
		if(s1.equals("f")){rc = 70;}
		if(s1.equals("g")){rc = 71;}
		if(s1.equals("h")){rc = 72;}
		if(s1.equals("i")){rc = 73;}
		if(s1.equals("j")){rc = 74;}
		if(s1.equals("k")){rc = 75;}
		if(s1.equals("l")){rc = 76;}
		if(s1.equals("m")){rc = 77;}
		if(s1.equals("n")){rc = 78;}
		if(s1.equals("o")){rc = 79;}
		if(s1.equals("p")){rc = 80;}
		if(s1.equals("q")){rc = 81;}
		if(s1.equals("r")){rc = 82;}
		if(s1.equals("s")){rc = 83;}
		if(s1.equals("t")){rc = 84;}
		if(s1.equals("u")){rc = 85;}
		if(s1.equals("v")){rc = 86;}
		if(s1.equals("w")){rc = 87;}
		if(s1.equals("x")){rc = 88;}
		if(s1.equals("y")){rc = 89;}
		if(s1.equals("z")){rc = 90;}
		return rc;
	}	

	/**
	 * Print-processing hide setting from the system environment, "ON" when blank.
	 */
	public String GetEnvPrintProcHide() {
		String Ans = GetSystemEnv("印刷処理時の非表示");
		if(Ans.equals("")){
			Ans = "ON";
		}
		return Ans;

	}

	String GetEnvExportOutDir() {
		String Ans = GetSystemEnv("搬出出力フォルダ省略値");
		return Ans;
	}

	/**
	 * Builds the single-record fields from the item definition rows, in row-by-row, left-to-right
	 * order. Arrays are sized to the row count and filled by position. With no rows, fields are
	 * generated from the target table's columns when it exists, and nothing is built when it
	 * doesn't.
	 */
	public void  MakeTanpyou(ActionListener al,JPanel pn1,CadGamenZokusei CZ,int pPos_Y) {

		int flg_TableExist = 0;
		String SQLMst = ""; //SQL文
		CDbTable tb = null;
		CDbTable tb_target = null; //入力対象テーブルの定義

		System.out.println("MakeTanpyou:" + gTanpyou_Table_Where);

		//入力対象テーブルの項目情報を読み込む
		if (!(gTable.equals("")) && !(gTable.equals("[]")) ) {

			flg_TableExist = AccessSQL2.ExistTable(gTable);

			if(flg_TableExist == 1){
				SQLMst = "select * from " + gTable;
				tb_target = new CDbTable(gTable,SQLMst,0); //テーブル定義情報の取得
			}

		}

		String wWhere = "";

		int pos_X = 0;
		int pos_Y = 0;
		int pos_W = 0;
		int pos_H = 0;
		int pcb_W = 0;
		int cb_W = 0;

		wWhere = " " + gTanpyou_Table_Where + " and [有効] = 'Y'  order by 表示Y, 表示X ";
		// The select order fixes the S1 indexes below: 0 name, 1 to 4 position and size, 5 search
		// condition, 6 display pattern, 7 required, 8 to 10 combo settings, 11 and 12 reference
		// button, 13 protect, 14 combo edit, 15 clear flag, 16 font size.
		SQLMst = "select 項目名, 表示X, 表示Y, 表示W, 表示H, [検索条件], 表示編集, 必須,  COMBOBOX, COMBOTYPE, [COMBOSIZE], [REFBUTTON], [REFTYPE], [入力抑止], [COMBOEDIT], [入力後初期化], [フォントサイズ] from " + TableName.sysScrnDef_TanpyouItem + wWhere;

		tb = new CDbTable(TableName.sysScrnDef_TanpyouItem,SQLMst,0); //テーブル定義情報の取得

	    Enumeration em = tb.oVector.elements();

	    //定義情報がない場合は、入力対象テーブルの項目から生成する
	    if(tb.ocnt == 0){
		    if(flg_TableExist == 1){
		    	//入力対象テーブルより帳票画面を生成する
		    	MakeTanpyouByDb(al,pn1,CZ,
		    					pPos_Y,
		    					tb_target,
		    					0,
		    					0);
		    }
		    return;
	    }

		//クラス配列はテーブル定義の項目数で宣言
		tx_ = new JTextField[tb.ocnt];
		cb_ = new JComboBox[tb.ocnt];
		ref_ = new JButton[tb.ocnt];

		rb_ = new JRadioButton[6];

		dcb_yy = new JComboBox[tb.ocnt];
		dcb_mm = new JComboBox[tb.ocnt];
		dcb_dd = new JComboBox[tb.ocnt];

		gTanpyou_ColName = new String[tb.ocnt];
		gTanpyou_ColAtt = new String[tb.ocnt];
		gTanpyou_ColEdit = new String[tb.ocnt];
		gTanpyou_ColHissu = new String[tb.ocnt];
		gTanpyou_ColCOMBOBOX = new String[tb.ocnt];
		gTanpyou_ColCOMBOTYPE = new String[tb.ocnt];
		gTanpyou_ColREFBUTTON = new String[tb.ocnt];
		gTanpyou_ColREFTYPE = new String[tb.ocnt];
		gTanpyou_ColPROTECT = new String[tb.ocnt];
		gTanpyou_ColCOMBOEDIT = new String[tb.ocnt];
		gTanpyou_ColCOMBOSIZE = new String[tb.ocnt];
		gTanpyou_ColCLEAR = new String[tb.ocnt];
		gTanpyou_ColFindJyouken = new String[tb.ocnt];

	    int i = 0;

	    while(em.hasMoreElements()){

	    	String[] S1 = (String[])em.nextElement();

			//タイトルボーダーを作成する
			Border bd_ = UComm.uTitleBorder(S1[0]);

			pos_X = Integer.parseInt(S1[1]);
			pos_Y = Integer.parseInt(S1[2]);
			pos_W = Integer.parseInt(S1[3]);
			pos_H = Integer.parseInt(S1[4]);

			String wfontsize = "";
			int wfontsize_i = 0;
			wfontsize = S1[16];

			// A blank font size uses gTextFontSize; a non-blank value must be an integer.
			if(wfontsize.equals("")){
				wfontsize_i = gTextFontSize;
			}else{
				wfontsize_i = Integer.parseInt(wfontsize);
			}
			Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, wfontsize_i);

			if(gTanpyou_posY_max < pos_Y){
				gTanpyou_posY_max = pos_Y;
			}

				//テキストフィールドを生成する
				tx_[i] = new JTextField("",pos_W);
				tx_[i].setBorder(bd_);
				tx_[i].setFont(font1);

				// In update mode the key is read from tb_target, so the target table must exist;
				// the key field is locked and marked protected. Delete mode locks and protects
				// every field.
				if(gMode.equals("delete")){
					//データ抹消モード
					tx_[i].setEditable(false); //入力抑止
					S1[13] = "Y";
				}else if(gMode.equals("update")){
					//上書きモード
					if(S1[0].equals(tb_target.KeyName)){
						//キーは入力抑止
						tx_[i].setEditable(false); //入力抑止
						S1[13] = "Y";
					}
				}

				if(S1[13].equals("Y")) { tx_[i].setEditable(false); } //入力抑止

				pn1.add(tx_[i]);
				tx_[i].setBounds(pos_X, pos_Y, pos_W, pos_H);

				gTanpyou_ColName[i] = S1[0];
				// Type defaults to String and is replaced by the column type when the table has a
				// column with the same name.
				gTanpyou_ColAtt[i] = "java.lang.String";
				if(flg_TableExist == 1) {
					for(int j=0;j<tb_target.ColName.length;j++){
						if(gTanpyou_ColName[i].equals(tb_target.ColName[j])){
							gTanpyou_ColAtt[i] = tb_target.ColAtt[j];
							break;
						}
					}
				}

				gTanpyou_ColEdit[i] = S1[6];
				gTanpyou_ColHissu[i] = S1[7];
				gTanpyou_ColCOMBOBOX[i] = S1[8];
				gTanpyou_ColCOMBOTYPE[i] = S1[9];
				gTanpyou_ColREFBUTTON[i] = S1[11];
				gTanpyou_ColREFTYPE[i] = S1[12];
				gTanpyou_ColPROTECT[i] = S1[13];
				gTanpyou_ColCOMBOEDIT[i] = S1[14];
				gTanpyou_ColCLEAR[i] = S1[15];
				gTanpyou_ColFindJyouken[i] = S1[5];
				
				if((!gJyouken_ColName.equals("")) && S1[0].equals(gJyouken_ColName)){
					gJyouken_type = 2;
				}
				
				// A blank or zero combo size means half the field width with a floor of 80: a
				// 120-wide field gets 80, a 300-wide field gets 150.
				if(S1[10].equals("")){
					gTanpyou_ColCOMBOSIZE[i] = "0";
					pcb_W = 0;
				}else{
					gTanpyou_ColCOMBOSIZE[i] = S1[10];
					pcb_W = Integer.parseInt(S1[10]);
				}

				if(pcb_W == 0){
					cb_W = pos_W / 2;
					if(cb_W < 80){
						cb_W = 80;
					}
					pcb_W = cb_W;
				}

				// Delete mode builds no combos or reference buttons. A Timestamp field with a
				// combo flag and no combo type gets the year/month/day trio instead of a single
				// list.
				if(!gMode.equals("delete")){
					//コンボボックスを作成する
					//リファレンスボタンを作成する
					if(S1[8].equals("Y")){
						if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp") && S1[9].equals("")){
							MakeDateComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H);
						}else{
							MakeComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H,pcb_W);
						}
					}
					if(S1[11].equals("Y")){
						MakeRefButton(al,pn1,i,pos_X,pos_Y,pos_W,pos_H);
					}
				}
			i++;
	    }

	    tb = null;

	    // The count is set after the loop, so code reading gTanpyou_itemcnt sees the new fields
	    // only once building is done.
	    gTanpyou_itemcnt = i;


	}
	
	//パネルにテキストフィールを作成する処理
	//データベースからテキストフィールドを作成する場合
	public void  MakeTanpyouByDb(ActionListener al,JPanel pn1,CadGamenZokusei CZ,
									int pPos_y,
									CDbTable tb,
									int Houkou,
									int pCombo) {

		// Generates one field per table column. Widths follow the column size: up to 99 gives 100,
		// 100 to 199 gives 150, 200 and more gives 180. Houkou 0 flows fields across and wraps;
		// any other value stacks them and stops when the next field would not fit. pCombo 1 adds a
		// combo to every field.
		System.out.println("MakeTanpyouByDb:");
		
		String keyname = GetKeyNameTanpyou();

		int cb_W = 0;
		int pos_X = 10;
		int pos_Y = 0;
		int pos_W = 0;
		int pos_H = 40;
		
		String wProtect = "";

		// A table with no columns builds nothing and leaves gTanpyou_itemcnt unchanged.
		if(tb.ColNum == 0) { return; }

		pos_Y = pPos_y + 10;

		Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, gTextFontSize);

		//クラス配列はテーブル定義の項目数で宣言
		tx_ = new JTextField[tb.ColNum];
		cb_ = new JComboBox[tb.ColNum];
		ref_ = new JButton[tb.ColNum];

		rb_ = new JRadioButton[6];

		dcb_yy = new JComboBox[tb.ColNum];
		dcb_mm = new JComboBox[tb.ColNum];
		dcb_dd = new JComboBox[tb.ColNum];

		gTanpyou_ColName = new String[tb.ColNum];
		gTanpyou_ColAtt = new String[tb.ColNum];
		gTanpyou_ColSize = new int[tb.ColNum];
		gTanpyou_ColEdit = new String[tb.ColNum];
		gTanpyou_ColHissu = new String[tb.ColNum];
		gTanpyou_ColCOMBOBOX = new String[tb.ColNum];
		gTanpyou_ColCOMBOTYPE = new String[tb.ColNum];
		gTanpyou_ColREFBUTTON = new String[tb.ColNum];
		gTanpyou_ColREFTYPE = new String[tb.ColNum];
		gTanpyou_ColPROTECT = new String[tb.ColNum];
		gTanpyou_ColCOMBOEDIT = new String[tb.ColNum];
		gTanpyou_ColCOMBOSIZE = new String[tb.ColNum];
		gTanpyou_ColCLEAR = new String[tb.ColNum];
		gTanpyou_ColFindJyouken = new String[tb.ColNum];

		gTanpyou_PosW = new int[tb.ColNum];
		gTanpyou_PosX = new int[tb.ColNum];

	    for(int i=0;i<tb.ColNum;i++){

			//タイトルボーダーを作成する
			Border bd_ = UComm.uTitleBorder(tb.ColName[i]);

			if(tb.ColSize[i].equals("")){
				gTanpyou_ColSize[i] = 0;
			}else{
				gTanpyou_ColSize[i] = Integer.parseInt(tb.ColSize[i]);
			}

			//横幅は、項目サイズに応じて決める
			pos_W = 100;

			if(gTanpyou_ColSize[i] > 99){
				pos_W = 150;
			}
			if(gTanpyou_ColSize[i] > 199){
				pos_W = 180;
			}

	    	//テキストフィールドの位置XYを配置する
	    	if(i > 0) {

				//テキストフィールド１つ分の幅を足して、
				//横軸最大値に到達しているかどうかを判定する

				double PosX_End = pos_X + pos_W + 10;

				//画面の横幅を見て、画面幅より小さいかどうかをチェック
				if(CZ.sc_w==0) {
					// A field whose right edge plus 10 would pass the width limit starts a new row
					// at X 10, 50 pixels lower. CZ.sc_w is the limit when non-zero, otherwise scW.
					if(PosX_End > scW) {
						pos_X = 10;
						pos_Y = pos_Y + 50;
					}
				}else{
					if(PosX_End > CZ.sc_w) {
						pos_X = 10;
						pos_Y = pos_Y + 50;
					}
				}

	    	}
	    	
			if(gTanpyou_posY_max < pos_Y){
				gTanpyou_posY_max = pos_Y;
			}
	    	
	    	//テキストフィールドを生成する
			tx_[i] = new JTextField("",pos_W);
			tx_[i].setBorder(bd_);
			tx_[i].setFont(font1);


			wProtect = "";
			if(gMode.equals("delete")){
				//データ抹消モード
				tx_[i].setEditable(false); //入力抑止
				wProtect = "Y";
			}else if(gMode.equals("update")){
				//上書きモード
				if(tb.ColName[i].equals(keyname)){
					//キーは入力抑止
					tx_[i].setEditable(false); //入力抑止
					wProtect = "Y";
				}
			}

			//画面にオブジェクトを張り付け
			pn1.add(tx_[i]);
			tx_[i].setBounds(pos_X, pos_Y, pos_W, pos_H);

			gTanpyou_ColName[i] = tb.ColName[i];
			gTanpyou_ColAtt[i] = tb.ColAtt[i];
			gTanpyou_ColEdit[i] = "";
			gTanpyou_ColHissu[i] = "";
			gTanpyou_ColCOMBOBOX[i] = "";
			gTanpyou_ColCOMBOTYPE[i] = "";
			gTanpyou_ColREFBUTTON[i] = "";
			gTanpyou_ColREFTYPE[i] = "";
			gTanpyou_ColPROTECT[i] = wProtect;
			gTanpyou_ColCOMBOEDIT[i] = "";
			gTanpyou_ColCLEAR[i] = "";
			gTanpyou_ColFindJyouken[i] = "";
			
			if((!gJyouken_ColName.equals("")) && tb.ColName[i].equals(gJyouken_ColName)){
				gJyouken_type = 2;
			}

			gTanpyou_ColCOMBOSIZE[i] = "0";

			gTanpyou_PosW[i] = pos_W;
			gTanpyou_PosX[i] = pos_X;

			// With combos on, every column gets one: Timestamp columns get the date trio, others a
			// data list as wide as the field but at least 80.
			if(pCombo == 1){
				gTanpyou_ColCOMBOBOX[i] = "Y";
				//コンボボックスを生成
				if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp")){
					MakeDateComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H);
				}else{
					cb_W = pos_W;
					if(cb_W < 80){
						cb_W = 80;
					}
					int pcb_W = cb_W;
					MakeComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H,pcb_W);
				}
			}

			//横方向分割なら
			if(Houkou == 0){
				// Horizontal flow moves X by the field width plus 10; vertical flow moves Y by 50.
				pos_X = pos_X + pos_W + 10;
			}else{
				pos_Y = pos_Y + 50;
				
				//次の項目が画面の高さを超える場合はここで打ち切る
				int next_pos_Y = pos_Y + 50 + 90;
				
				// Stops when the next field's Y plus 140 would pass scH. With scH 300 and a start
				// of 10, fields land at 10, 60, 110 and 160, the fourth makes the test 350, and
				// the count becomes 4.
				if(next_pos_Y > scH) {
					gTanpyou_itemcnt = i + 1;
					return;					
				}

			}
	    }
	    gTanpyou_itemcnt = tb.ColNum;
	}


	//パネルにテキストフィールを作成する処理
	public void  MakeTanpyou_dispset(ActionListener al,JPanel pn1) {

		// Builds the fixed sort-setting layout of ten fields: fields 0 to 4 choose a column (combo
		// type "*", the column names of the gPrm3 table), fields 5 to 9 choose its direction
		// (combo type SORTORDER). Getters and Proc_dispset rely on item i pairing with field i+5.
		CLog.WriteLog("MakeTanpyou_dispset:");

		String[] S1 = null;

		int pos_X = 0;
		int pos_Y = 0;
		int pos_W = 0;
		int pos_H = 0;

		int i;

		int StartY;
		int Y1;
		int Y2;

		StartY = 20;

		Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

		int cnt = 10;

		//クラス配列は固定の項目数で宣言
		tx_ = new JTextField[cnt];
		cb_ = new JComboBox[cnt];
		ref_ = new JButton[cnt];

		dcb_yy = new JComboBox[cnt];
		dcb_mm = new JComboBox[cnt];
		dcb_dd = new JComboBox[cnt];

		gTanpyou_ColName = new String[cnt];
		gTanpyou_ColAtt = new String[cnt];
		gTanpyou_ColEdit = new String[cnt];
		gTanpyou_ColHissu = new String[cnt];
		gTanpyou_ColCOMBOBOX = new String[cnt];
		gTanpyou_ColCOMBOTYPE = new String[cnt];
		gTanpyou_ColREFBUTTON = new String[cnt];
		gTanpyou_ColREFTYPE = new String[cnt];
		gTanpyou_ColPROTECT = new String[cnt];
		gTanpyou_ColCOMBOEDIT = new String[cnt];
		gTanpyou_ColCOMBOSIZE = new String[cnt];

	    for(i=0; i<cnt; i++){
	    	// S1 mirrors the row layout used by MakeTanpyou, except that index 5 holds the type
	    	// here.
	    	S1 = new String[13];
	    	if(i < 5){
	    		S1[0] = "ソート" + UComm.EditNumeric(i+1);
	    		S1[1] = "20"; //項目X
	    		// Rows are 55 pixels apart from Y 20, so both columns sit at 20, 75, 130, 185 and
	    		// 240, item fields at X 20 and direction fields at X 220.
	    		Y1  = i * 55 + StartY;
	    		S1[2] = UComm.EditNumeric(Y1); //項目Y

	    		S1[9] = "*"; //COMBOTYPE
	    	}else{
	    		S1[0] = "ソート順";
	    		S1[1] = "220"; //項目X
	    		Y2 = i - 5;
	    		Y2  = Y2 * 55 + StartY;
	    		S1[2] = UComm.EditNumeric(Y2); //項目Y

	    		S1[9] = "SORTORDER"; //COMBOTYPE

	    	}
			S1[3] = "80"; //項目W
			S1[4] = "50"; //項目H
			S1[5] = "java.lang.String";
			S1[6] = ""; //表示編集
			S1[7] = ""; //S1[7].equals("Y")は必須項目となる
			S1[8] = "Y"; //COMBOBOX
			S1[10] = ""; //COMBOSIZE
			S1[11] = ""; //REFBUTTON
			S1[12] = ""; //REFTYPE

			//タイトルボーダーを作成する
			Border bd_ = UComm.uTitleBorder(S1[0]);

			pos_X = Integer.parseInt(S1[1]);
			pos_Y = Integer.parseInt(S1[2]);

			if(gTanpyou_posY_max < pos_Y){
				gTanpyou_posY_max = pos_Y;
			}

			pos_W = Integer.parseInt(S1[3]);
			pos_H = Integer.parseInt(S1[4]);

			//テキストフィールドを生成する
			tx_[i] = new JTextField("",pos_W);
			tx_[i].setBorder(bd_);

			pn1.add(tx_[i]);
			tx_[i].setBounds(pos_X, pos_Y, pos_W, pos_H);

			gTanpyou_ColName[i] = S1[0];
			gTanpyou_ColAtt[i] = S1[5];
			gTanpyou_ColEdit[i] = S1[6];
			gTanpyou_ColHissu[i] = S1[7];
			gTanpyou_ColCOMBOBOX[i] = S1[8];
			gTanpyou_ColCOMBOTYPE[i] = S1[9];
			gTanpyou_ColREFBUTTON[i] = S1[11];
			gTanpyou_ColREFTYPE[i] = S1[12];

			gTanpyou_ColPROTECT[i] = "";
			gTanpyou_ColCOMBOEDIT[i] = "";

			if(S1[8].equals("Y")){
				if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp")){
					MakeDateComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H);
				}else{
					MakeComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H,100);

					// Direction fields start as "昇順", which Proc_dispset turns into ASC.
					if(gTanpyou_ColName[i].equals("ソート順")){
						tx_[i].setText("昇順");
					}

				}
			}
	    }
	    gTanpyou_itemcnt = i;
	}


	
	

	


	



	//ボタンを作成
		public void MakeRefButton(ActionListener al,JPanel pn1,int i,int pos_X, int pos_Y, int pos_W, int pos_H)
	{
		
		//フォントの設定
    	Font font1 = new Font("ＭＳ 明朝",Font.PLAIN,12);
    	// Places a "参照" button 5 pixels right of field i, 7 pixels lower and 10 shorter,
    	// gRefButtonSize wide. Its command "ref_" plus the index is what CheckRefButton parses.
    	int RefButtonSize = gRefButtonSize;
    	Border bd3 = BorderFactory.createRaisedBevelBorder();

		ref_[i] = new JButton("参照");
		ref_[i].setBorder(bd3);
		ref_[i].setPreferredSize(new Dimension(100, pos_H));
		ref_[i].setBackground(Color.green);
		ref_[i].setForeground(new Color(100,50,50));
		ref_[i].setFont(font1);
		ref_[i].addActionListener(al);
		ref_[i].setActionCommand("ref_" + i);
		pn1.add(ref_[i]);
		int Y = pos_Y+7;
		int H = pos_H-10;
		ref_[i].setBounds(pos_X + pos_W +5, Y, RefButtonSize, H);
	}

	/**
	 * Fills and places combo i by its combo type. A type starting with its only "[" lists distinct
	 * values of the bracketed column, so "[区分]" qualifies but "[a][b]" does not. "*" lists column
	 * names, "#" uses MakeComboBoxByProc, other text lists codes, and a blank type lists distinct
	 * values of the field's own column.
	 */
	public void MakeComboBox(ActionListener al,JPanel pn1,int i,int pos_X, int pos_Y, int pos_W, int pos_H,int pcb_W)
	{
		
		//フォントの設定
    	Font font2 = new Font("ＭＳ 明朝",Font.PLAIN,12);
    	
		cb_[i] = new JComboBox();
		
		//コンボボックスにデータを設定
		if(!gTanpyou_ColCOMBOTYPE[i].equals(""))
		{
			String code = gTanpyou_ColCOMBOTYPE[i];
			if(code.lastIndexOf("[")==0)
			{
				String itemname = UComm.DelKagi(code);
				MakeComboBoxByData(itemname,i);
			}else
				if(code.lastIndexOf("*")==0)
				{
					cb_[i].addItem("");
					MakeComboBoxByColName(i);
				}else
				if(code.lastIndexOf("#")==0)
				{
					MakeComboBoxByProc(i);
				}else
				{
					MakeComboBoxByCode(i);
				}
			}else
		{
			MakeComboBoxByData(gTanpyou_ColName[i],i);
		}
    	
    	
		cb_[i].setFont(font2);
		pn1.add(cb_[i]);
		int Y = pos_Y+7;
		int H = pos_H-10;
		// The combo sits 5 pixels right of the field, 7 pixels lower and 10 shorter; its command
		// "cb_" plus the index is what CheckComboButton parses.
		cb_[i].setBounds(pos_X + pos_W +5, Y, pcb_W, H);


		 cb_[i].addActionListener(al);
		 cb_[i].setActionCommand("cb_" + i);
	}

	public void MakeComboBoxByCode(int i)
	{
		// Lists the code values whose [コード名] equals the combo type, skipping rows with [有効] 'N',
		// in display order. SORTORDER direction fields are filled this way.
		if(gTanpyou_ColCOMBOEDIT[i].equals("NULL"))
		{
			cb_[i].addItem("");
		}
		String sql = "select 値 from " + TableName.sysCode + " where [コード名]='" + gTanpyou_ColCOMBOTYPE[i] + "' AND [有効] <> 'N' order by 表示順序 ";
		CDbTable tb = new CDbTable(TableName.sysCode,sql,0);
		Enumeration em = tb.oVector.elements();
		while(em.hasMoreElements())
		{
			String [] S1 = (String [])em.nextElement();
			cb_[i].addItem( S1[0]);
			
		}
		tb = null;
	}
		/**
		 * Returns the [備考] note of one code value, or "" when it isn't found.
		 */
		public String GetCodeName(String code,String value)
		{
			String ans = "";
			AccessSQL	AccessSQL1 = new AccessSQL();
			String sql = "select [備考] from " + TableName.sysCode + " where [コード名]='" + code + "' and [値] = '" + value + "' ";
			String [] wk = AccessSQL1.Get1Row(TableName.sysCode,sql);
			if(ans!=null)
				{
				if(wk.length > 0)
					ans = wk[0];
				}
			AccessSQL1 = null;

			return ans;
		}
		
		/**
		 * Fills lists from fixed sources by name: #TEKIYOU names, #BANK entries shown as "number:
		 * bank branch", #PRINTER names, and #SQLDATATYPE target types. A "NULL" combo edit setting
		 * adds a blank first item.
		 */
		void MakeComboBoxByProc(int i)
		{
			if(gTanpyou_ColCOMBOEDIT[i].equals("NULL"))
			{
				cb_[i].addItem("");
			}
			if(gTanpyou_ColCOMBOTYPE[i].equals("#TEKIYOU"))
			{
				String sql = "select [コード], [名称] from " + TableName.sysTekiyouDef + " order by 表示順序 ";
				CDbTable tb = new CDbTable(gTable,sql,0);
				if(tb.ocnt==0)
					return;
				Enumeration em = tb.oVector.elements();
				while(em.hasMoreElements())
				{
					String [] S1 = (String [])em.nextElement();
					cb_[i].addItem( S1[1]);
					
				}
				tb = null;
			}
			if(gTanpyou_ColCOMBOTYPE[i].equals("#BANK"))
			{
				String sql = "select [登録番号], [銀行名], [支店名] from " + TableName.sysKouzaDef + " order by 表示順序 ";
				CDbTable tb = new CDbTable(gTable,sql,0);
				if(tb.ocnt==0)
					return;
				Enumeration em = tb.oVector.elements();
				while(em.hasMoreElements())
				{
					String [] S1 = (String [])em.nextElement();
					cb_[i].addItem( S1[0] + ": " + S1[1]+ " " + S1[2]);
					
				}
				tb = null;
			}
			if(gTanpyou_ColCOMBOTYPE[i].equals("#PRINTER"))
			{
				String sql = "select [プリンタ名] from " + TableName.sysPrinter + " " ;
				CDbTable tb = new CDbTable(TableName.sysPrinter,sql,0);
				Enumeration em = tb.oVector.elements();
				while(em.hasMoreElements())
				{
					String [] S1 = (String [])em.nextElement();
					cb_[i].addItem(S1[0]);
					
				}
				tb = null;
			}
			// The where clause, with "@" turned into quotes, is built only from the field's search
			// condition and used only by the #SQLDATATYPE branch.
			String wwhere = "";
			if(!gTanpyou_ColFindJyouken[i].equals(""))
			{
				String wk = " where " + gTanpyou_ColFindJyouken[i];
				wwhere = wk.replace('@','\'');
			}
			if(gTanpyou_ColCOMBOTYPE[i].equals("#SQLDATATYPE"))
			{
				CDbTable tb = new CDbTable(TableName.jsysDB_Convert,"select [変換先DB型] from " + TableName.jsysDB_Convert +" "+wwhere,0);
				Enumeration em = tb.oVector.elements();
				if(tb.ocnt==0)
					return;
				while(em.hasMoreElements())
				{
					String [] S1 = (String [])em.nextElement();
					cb_[i].addItem(S1[0]);
				}
				tb = null;
				return;
			}
		}

	
	/**
	 * Lists the column names of the table named by gPrm3, skipping blank names.
	 */
	public void MakeComboBoxByColName(int i)
	{
		String tbl = getPrm3();
		String v1;
		CDbTable tb = new CDbTable(tbl,"select * from " + tbl,0);
			for(int j=0;j<tb.ColNum;j++)
			{
				v1 = tb.ColName[j];
				if(!v1.equals(""))
				{
					if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp"))
					{
						v1=UComm.GetYMD(v1);
						v1=UComm.GetYYMMDD(v1);
					}else 
						if(!gTanpyou_ColEdit[i].equals("") && !gTanpyou_ColAtt[i].equals("java.lang.String"))
					{
						DecimalFormat exFormat1 = new DecimalFormat( gTanpyou_ColEdit[i] );
						v1 = exFormat1.format(Double.parseDouble(v1));
					}
						cb_[i].addItem(v1);
				}
			}
		tb=null;
	}

	/**
	 * Lists distinct non-blank values of one column, sorted, from gPrm3 when set or else gTable.
	 * Timestamps are reformatted through UComm, and numbers with a display pattern pass through
	 * DecimalFormat, so "#,##0" turns 1234.0 into "1,234".
	 */
	public void MakeComboBoxByData(String pColName,int i)
	{
		String wTbl="";
		String v1 = "";
		
		// A blank combo edit setting adds "全て" first, "NULL" adds a blank first; any other setting
		// adds neither.
		if(gTanpyou_ColCOMBOEDIT[i].equals(""))
		{
			cb_[i].addItem("全て");
		}
		if(gTanpyou_ColCOMBOEDIT[i].equals("NULL"))
		{
			cb_[i].addItem("");
		}
		
		
		if(gPrm3.equals(""))
			wTbl = gTable;
		else
			wTbl = gPrm3;
		
			CDbTable tb = new CDbTable(wTbl,"select distinct [" + pColName + "] from " + wTbl + " order by [" + pColName + "] ",0);
			Enumeration em = tb.oVector.elements();
			String [] clist = UComm.Vecto2String(tb.oVector);
			for(int j=0;j<clist.length;j++)
			{
				v1=clist[j];
				if(!v1.equals(""))
				{
					if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp"))
					{
						v1=UComm.GetYMD(v1);
						v1=UComm.GetYYMMDD(v1);
					}else 
						if(!gTanpyou_ColEdit[i].equals("") && !gTanpyou_ColAtt[i].equals("java.lang.String"))
					{
						DecimalFormat exFormat1 = new DecimalFormat( gTanpyou_ColEdit[i] );
						v1 = exFormat1.format(Double.parseDouble(v1));
					}
						cb_[i].addItem(v1);
				}
			}
		tb=null;
	}

	/**
	 * Builds year, month and day combos right of field i at offsets 0, 80 and 160 and writes
	 * today's date into the field as "year/month/day". The month and day come from String.valueOf,
	 * so single digits are not padded.
	 */
	public void MakeDateComboBox(ActionListener al,JPanel pn1,int i,int pos_X, int pos_Y, int pos_W, int pos_H)
	{
		int yy = UComm.getToday_yy();
		int mm = UComm.getToday_mm();
		int dd = UComm.getToday_dd();
		int k;
		dcb_yy[i] = new JComboBox();
		dcb_mm[i] = new JComboBox();
		dcb_dd[i] = new JComboBox();
		
		//フォントの設定
	Font font1 = new Font("ＭＳ 明朝",Font.PLAIN,12);

		//フォントの設定コンボ
    	Font font2 = new Font("ＭＳ 明朝",Font.PLAIN,12);
    	
    	Border tb_yy = new TitledBorder("年");
    	dcb_yy[i].setBorder(tb_yy);
    	k = UComm.getToday_yy();
    	k = k -5;
    	// Nine years, from five years back to three ahead; index 5 is the current year.
    	for(int j=1;j<10;j++)
    	{
    		dcb_yy[i].addItem(String.valueOf(k));
    		if(k==yy)
        		dcb_yy[i].setSelectedIndex(j-1);;
    		k++;
    	}
		dcb_yy[i].setSelectedIndex(5);;
    	
		
		dcb_yy[i].setFont(font2);
		pn1.add(dcb_yy[i]);

		 dcb_yy[i].addActionListener(al);
		 dcb_yy[i].setActionCommand("dcb_yy_" + i);

		// Each combo is a third of the field width, but any third under 100 becomes 80, so a
		// 300-wide field gives 100 and a 240-wide field gives 80.
		int cb_W = pos_W/3;
		if(cb_W<100)
			cb_W=80;
			dcb_yy[i].setBounds(pos_X + pos_W, pos_Y, cb_W, pos_H);

		Border tb_mm = new TitledBorder("月");
		dcb_mm[i].setBorder(tb_mm);
		for(k=1;k<13;k++)
		{
			dcb_mm[i].addItem(String.valueOf(k));
		}
		dcb_mm[i].setSelectedIndex(mm -1);;
		
		dcb_mm[i].setFont(font2);
		pn1.add(dcb_mm[i]);

		dcb_mm[i].addActionListener(al);
		dcb_mm[i].setActionCommand("dcb_mm_" + i);
		cb_W = pos_W/3;
		if(cb_W<100)
			cb_W=80;
		dcb_mm[i].setBounds(pos_X + pos_W + 80, pos_Y, cb_W, pos_H);

		Border tb_dd = new TitledBorder("日");
		dcb_dd[i].setBorder(tb_dd);
		for(k=1;k<32;k++)
		{
			dcb_dd[i].addItem(String.valueOf(k));
		}
		dcb_dd[i].setSelectedIndex(dd -1);;
		
		dcb_dd[i].setFont(font2);
		pn1.add(dcb_dd[i]);

		dcb_dd[i].addActionListener(al);
		dcb_dd[i].setActionCommand("dcb_dd_" + i);
		cb_W = pos_W/3;
		if(cb_W<100)
			cb_W=80;
		dcb_dd[i].setBounds(pos_X + pos_W + 160, pos_Y, cb_W, pos_H);

		
		String [] wk4 = new String[3];
		wk4[0] = "";
		wk4[1] = "";
		wk4[2] = "";
			
		DefaultComboBoxModel combo1_model = (DefaultComboBoxModel)dcb_yy[i].getModel();
		wk4[0] = (String)combo1_model.getSelectedItem();

				
		DefaultComboBoxModel combo2_model = (DefaultComboBoxModel)dcb_mm[i].getModel();
		wk4[1] = (String)combo2_model.getSelectedItem();

		DefaultComboBoxModel combo3_model = (DefaultComboBoxModel)dcb_dd[i].getModel();
		wk4[2] = (String)combo3_model.getSelectedItem();
		
		tx_[i].setText(wk4[0] + "/" + wk4[1] + "/" + wk4[2]);
		
	}


/**
 * Counts fields not marked "Y" in the protect column.
 */
public int getInputItemNumber()
{
	int cnt = 0;
	
	for(int i=0;i<gTanpyou_itemcnt ;i++)
	{
		if( !gTanpyou_ColPROTECT[i].equals("Y"))
				cnt ++;
	}
	return cnt;
}


//コンボボックスの再作成
public void ReMakeComboBox()
{

	// Reloads data-driven combos (blank or "[" combo type, non-Timestamp) so their lists match
	// current table contents. Code, procedure and column-name combos are left alone.
	String itemname = "";
	int rc3;

	for(int i=0;i<gTanpyou_itemcnt ;i++)
	{
		if(gTanpyou_ColCOMBOBOX[i].equals("Y") && (gTanpyou_ColCOMBOTYPE[i].equals("") || gTanpyou_ColCOMBOTYPE[i].lastIndexOf("[")==0)
			 && !gTanpyou_ColAtt[i].equals("java.sql.Timestamp"))
		{
			rc3 = cb_[i].getItemCount();
			// Removes index 0 once per original item, emptying the list before MakeComboBoxByData
			// refills it.
			for(int k=0;k<rc3;k++)
				{
			  	cb_[i].removeItemAt(0);
				}
			itemname = "";
			if(gTanpyou_ColCOMBOTYPE[i].lastIndexOf("[")==0)
			{
				itemname = UComm.DelKagi(gTanpyou_ColCOMBOTYPE[i]);
			}else
			{
				itemname = gTanpyou_ColName[i];
			}
			MakeComboBoxByData(itemname,i);
		}
	}
}

/**
 * Copies one grid row into fields whose name matches a grid column, formatting dates and numbers,
 * and resets the background to white. The parameters shadow the fields of the same names, so the
 * caller's row, count and names are used. Fields with no matching column keep their text.
 */
public void TanpyouSet( DefaultTableModel TableModel1, int gHyou_itemcnt,int SelectedRow,String [] gHyou_ColName)
{
	CLog.WriteLog("UComm:TanpyouSet:Row=" + SelectedRow);
	
	if(gHyou_itemcnt==0)
		return;
	String [] Value = new String[gHyou_itemcnt];
	for(int i=0;i<gHyou_itemcnt;i++)
	{
		Value[i] = (String)TableModel1.getValueAt(SelectedRow, i);
	}
	
	String v1 = "";
	for(int i=0;i<gHyou_itemcnt;i++)
		{
		int j = 0;
		for(j=0;j<gTanpyou_itemcnt;j++)
		{
			if(gHyou_ColName[i].equals(gTanpyou_ColName[j]))
			{
				v1 = Value[i];
				if(gTanpyou_ColAtt[j].equals("java.sql.Timestamp"))
				{
					v1=UComm.GetYMD(v1);
					v1=UComm.GetYYMMDD(v1);
				}else 
					if(!gTanpyou_ColEdit[j].equals("") && !gTanpyou_ColAtt[j].equals("java.lang.String") && !v1.equals(""))
				{
					DecimalFormat exFormat1 = new DecimalFormat( gTanpyou_ColEdit[j] );
					v1 = exFormat1.format(Double.parseDouble(v1));
				}

				tx_[j].setText(v1);
				tx_[j].setBackground(Color.white);
				break;
			}
		}
	}
	if(gTanpyou_itemcnt>0)
		tx_[0].requestFocus();

}


	/**
	 * Inserts the field values through setScrnDefEx2 in add mode with the "画面入力後" defaults; the
	 * where text passed is not used in add mode.
	 */
	public int Proc_Add()
	 {
		//入力項目をすべて登録
		 String [] Ans4 = new String[1];
		 String [] Value = new String[gTanpyou_itemcnt ];
		 
			for(int i=0;i<gTanpyou_itemcnt ;i++)
			{
				Value[i] = tx_[i].getText();
			}
			Ans4[0] = setScrnDefEx2("add",gDefID ,"画面入力後",gTable,Value,gTanpyou_ColName,gTanpyou_ColAtt," where " + gJyoukenEx );
			CLog.WriteLog("Proc_Add:" + Ans4[0]);
		AccessSQL2.Update(Ans4);	

		return 0;
	 }

	/**
	 * Saves the fields as an update when pJyouken is given, else as an insert. For the [member]
	 * table with an existing work table, the same values plus [選択] are also written to the work
	 * table.
	 */
	public int Proc_UPDATE_Update(String pJyouken)
	 {
		 AccessSQL	AccessSQL1 = new AccessSQL();
		 String wSentaku="";
		 // Work table name is the target with "_" before the bare name: "[member]" becomes
		 // "[_member]" and "[DB~member]" becomes "[DB~_member]".
		 String wtbl = gTable.replaceFirst("^\\[(.*~)?", "[$1_");	//[DB~_table]
		 int flg1 = AccessSQL1.ExistTable(wtbl);
		 int flg2 = 0;
		 if(flg1==1)
		 {
			 if(gTable.equals("[member]"))
			 {
					
					// [選択] is read from the work table row matching gJyoukenEx, or set to "1" when
					// the screen has no condition.
					if(!gJyoukenEx.equals(""))
					{
						String[] wValue = AccessSQL1.Get1Row(wtbl,"select [選択] from " + wtbl + " where " + gJyoukenEx);
						wSentaku=wValue[0];
					}else
						wSentaku="1";
					flg2 = 1;
			 }
		 }
		 
		 //入力項目をすべて登録
		 String [] Ans4 = new String[1];
		 String [] wValue = new String[gTanpyou_itemcnt ];
		 
			for(int i=0;i<gTanpyou_itemcnt ;i++)
			{
				wValue[i] = tx_[i].getText();
			}
			if(pJyouken.equals(""))
			{
				Ans4[0] = setScrnDefEx2("add",gDefID ,"画面入力後",gTable,wValue,gTanpyou_ColName,gTanpyou_ColAtt,"");
			}else
			{
				Ans4[0] = setScrnDefEx2("update",gDefID ,"画面入力後",gTable,wValue,gTanpyou_ColName,gTanpyou_ColAtt," where " + pJyouken );
			}
			AccessSQL1.Update(Ans4);	
			AccessSQL1=null;
			CLog.WriteLog("Proc_Update:" + Ans4[0]);
			if(flg2==1)			//選択の更新
			{
				String [] Value2 = new String[gTanpyou_itemcnt + 1];
				String [] ColName2 = new String[gTanpyou_itemcnt + 1];
				String [] ColAtt2 = new String[gTanpyou_itemcnt + 1];
				UComm.CopyStringArry(wValue,Value2);
				UComm.CopyStringArry(gTanpyou_ColName,ColName2);
				UComm.CopyStringArry(gTanpyou_ColAtt,ColAtt2);
				Value2[gTanpyou_itemcnt] = wSentaku;
				ColName2[gTanpyou_itemcnt] = "選択";
				ColAtt2[gTanpyou_itemcnt] = "java.lang.String";

				if(pJyouken.equals(""))
				{
					Ans4[0] = setScrnDefEx2("add",gDefID ,"画面入力後",wtbl,Value2,ColName2,ColAtt2,"");
				}else
				{
					Ans4[0] = setScrnDefEx2("update",gDefID ,"画面入力後",wtbl,Value2,ColName2,ColAtt2," where " + pJyouken );
				}

				AccessSQL1=new AccessSQL();
				AccessSQL1.Update(Ans4);	
				AccessSQL1= null;
			}

		return 0;
	 }

	/**
	 * Builds " where [key] in (...)" from the selected grid rows using the column marked MAIN,
	 * quoting String keys: rows "A" and "B" give " where [コード] in ('A', 'B')". pFirst 1 uses only
	 * the first selected row. Without a MAIN column an error is shown and "" returned.
	 */
	String GetKeyValue(DefaultTableModel TableModel1, Container pane,int pFirst)
	{
		String Ans = "";
		int KeyItemCol = -1;
		String KeyItemName = "";
		String KeyItemAtt = "";
		int r;
		for(int i=0;i<gHyou_itemcnt;i++)
		{
			if(gHyou_ColKey[i].equals("MAIN"))			//キー項目を取得
			{
				KeyItemCol = i;
				KeyItemName = gHyou_ColName[i];				//KeyItemCol番目の項目
				KeyItemAtt = gHyou_ColAtt[i];
				break;
			}
		}
		if(KeyItemCol==-1)
		{
			UComm.uErrMsg("表定義にMAINキーが指定してありません。",pane	);
			return "";
		}
		for(int i=0;i<SelectedRow_cnt;i++)
		{
			r =  SelectedRow[i];
			String wkey = (String)TableModel1.getValueAt(r,KeyItemCol);
			if(KeyItemAtt.equals("java.lang.String"))
			{
				wkey = "'" + wkey + "'";
			}
			if(Ans.equals(""))
				Ans = wkey;
			else
				Ans = Ans + ", " + wkey;
			if(pFirst==1)
				break;
		}
		Ans = " where [" + KeyItemName + "] in (" + Ans + ")";
		return Ans;
	}

    
	
    
    
    //更新ボタンクリック処理
    int Proc_INPUT_Update(DefaultTableModel TableModel1,Container pane){

    	CLog.WriteLog("CUFrame.Proc_INPUT_Update:");
    	
    	String[] Ans4 = new String[1];
    	
    	String wkeyname =GetKeyNameTanpyou();//キー項目名
    	String wkeyvalue =GetKeyValue(TableModel1,pane,1);
    	if(wkeyvalue.equals("")==false)
	    	wkeyvalue = wkeyvalue + " " ;
    	
    	
    	//更新対象行のDBデータを取得
    	String[] OldValue = AccessSQL2.Get1Row(gTable,"select * from " + gTable + wkeyvalue ) ;
    	// Both reads use select * on gTable, so OldValue[i] lines up with tb.ColName[i].
    	CDbTable tb = new CDbTable(gTable,"select * from " + gTable ,0);
    	

    	
    	//画面項目をコピー
    	String[] Value = new String[gTanpyou_itemcnt];
    	for(int i=0 ; i< gTanpyou_itemcnt ;i++){
    		// Direction fields are stored as ASC or DESC; other text passes through unchanged.
    		if(gTanpyou_ColCOMBOTYPE[i].equals("SORTORDER")) {
    			String worder = tx_[i].getText();
        		if(worder.equals("昇順")) worder="ASC";
        		if(worder.equals("降順")) worder="DESC";
    			Value[i] = worder;
    		}else {
    			Value[i] = tx_[i].getText();
    		}    		
        }
      
    	
    	//更新用のパラメータ数列を作る
    	String wk;
    	for(int i=0;i<tb.ColName.length;i++){    		
    		for(int j=0;j<gTanpyou_itemcnt;j++){    			
    			if(tb.ColName[i].equals(gTanpyou_ColName[j])==true){
    				OldValue[i]= Value[j];
    				if(OldValue[i].equals("")==true)
    					OldValue[i]="null";
    				
    				break;
    			}
    		}    		
    		if(tb.ColName[i].equals(wkeyname)==true)
    			OldValue[i] = "";//キーはupdateしない
    		
    	}

		//update文作成
		wk =  AccessSQL2.MakeUpdateSQL3(gTable,tb.ColName,tb.ColAtt,OldValue);
		Ans4[0] = wk + wkeyvalue;
	
		//update処理
		AccessSQL2.Update(Ans4);
    
		//画面プロパティ更新
		setScrnDef(gTable,gDefID,"画面入力後",wkeyvalue.replaceFirst(" where ",""));
		
		tb = null;		
		return 0;
    }


    //表示ボタンクリック処理
    int Proc_INPUT_Display(String pSortItem,String pWhere,Container pane , DefaultTableModel TableModel1,JTable table){
        
    	String sql="";
    	String wWhere = "";
    	String sortitemname = "";
    	
    	//表示項目の定義が無ければ何もしない
    	if(gHyou_itemcnt==0)
    		return 0;        	
    	
        //画面処理中はカーソルを砂時計に変更
    	pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        gDisplay_start=1;
        
		if(pWhere.equals(""))
			wWhere = gJyoukenEx; //テーブルの検索条件       	    		
		else
			wWhere = pWhere;
		
		if(pSortItem.equals(""))
			sortitemname=GetSortKey(); 
		else
			sortitemname=pSortItem;
		
		System.out.println("FSkeleton_input:Display:where=" + wWhere + ", sort=" + sortitemname);
		
		int rc;
		//表示用バッファを一度開放する
        rc = TableModel1.getRowCount();
        for(int i=0;i < rc;i++){
        	TableModel1.removeRow(0);
        }                
		
        // 抽出列
		String WK = AccessSQL.BindStringbyComna(gHyou_ColName) ;
		sql = "select " + WK + " from " + gTable;  
		
		//テーブルの絞り込み条件
		if(wWhere != null && wWhere.equals("") == false)
			sql = sql + " where " + wWhere;
		
		//ソート
		if(sortitemname.equals(""))
			sql = sql + " " ;  //order by句なし
		else
			sql = sql + " order by " +  sortitemname + " " ;

		AccessSQL2.SelectIntoTableModel2(gTable,sql,TableModel1);

		//表示用ビットの内容を変える
		rc = TableModel1.getRowCount();
		SelectedRow = new int[1];
		SelectedRow[0] = -1;
		SelectedRow_cnt = 1;
		
		if(rc>0){
		        for(int i=0 ;i< rc ;i++) {
		            
		        	for(int j=0 ;j < gHyou_itemcnt ;j++) {
		                
		        		// Formatting is skipped for checkbox columns, columns without a pattern,
		        		// Strings, Timestamps and empty cells.
		        		if(gHyou_ColAtt[j].equals("checkbox")==true){
		        			//チェックボックスは書式変換しない
		        		}
		        		else if(gHyou_ColEdit[j].equals("")==true ) 
		        		{
		        			//書式指定なしは書式変換しない
		        		}
		        		else if(gHyou_ColAtt[j].equals("java.lang.String")==true ) 
		        		{
		        			//文字列は書式変換しない
		        		}
		        		else
		        		{
			        		String v1 = (String)TableModel1.getValueAt(i,j);	        		
			        		if(gHyou_ColAtt[j].equals("java.sql.Timestamp")==true || v1.equals("") ) {
			        			//日付型は書式変換しない                                
			        		}
			        		else {
			        			//書式変換                                    
			                    DecimalFormat exFormat1 = new DecimalFormat(gHyou_ColEdit[j]);
			                    v1 = exFormat1.format(Double.parseDouble(v1));                                    
			                    TableModel1.setValueAt(new StringBuffer(v1).toString(), i, j);
			        		}
		        		}
		            
		        	}
		            
		        	        	
		        }
	        
        
	        //total部
	        //total列の値を取得
	        String[] rowData1 = new String[gHyou_itemcnt];
	        int cnt = 0 ;
	        for(int i=0 ;i< gHyou_itemcnt ;i++) {
	            if(gHyou_ColSUM[i].equals("")) {
	            	rowData1[i]= "";
	            }
	            else {
	                cnt = cnt + 1;
	                sql = "select SUM(" +gHyou_ColName[i] + ") from " + gTable;
	                if(wWhere.equals("")==false)                            
	                    sql = sql + " where " + wWhere ;
	                String[] SUM = AccessSQL2.Get1Row(gTable,sql);
	                if(SUM[0] == null)                                    
	                    rowData1[i]= "";
	                else {
	                    // Totals use pattern "0", so a sum of 1234.6 shows as "1235".
	                    DecimalFormat exFormat1 = new DecimalFormat("0");
	                    String V1 = exFormat1.format(Double.parseDouble(SUM[0]));
	                    rowData1[i] = V1;
	                }
	            }
	        }
	        
	        if(cnt>0)  TableModel1.addRow(rowData1);             
		}
        
                
               
        gDisplay_start=0;
        
        //テーブルをスクロールする
              
        Rectangle rec = getScrollRowPos();
        table.scrollRectToVisible(rec);
		
		//カーソルを矢印に戻す
		pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		        
		return rc;
    }
    
    
    //テーブルの列属性の表示処理
    int Proc_INPUT_Display_DbAtt(String pSortItem,String pWhere,Container pane , DefaultTableModel TableModel1,JTable table){
        
    	String sql;
    	int rc2=0;
    	//表示項目の定義が無ければ何もしない
    	if(gHyou_itemcnt==0)
    		return 0;        	
    	
        //画面処理中はカーソルを砂時計に変更
    	pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        gDisplay_start=1;
        		
		//表示用バッファを一度開放する
        int rc = TableModel1.getRowCount();
        for(int i=0;i < rc;i++){
        	TableModel1.removeRow(0);
        }
        
        sql ="select * from " + gTable ;
        CDbTable tb_target = new CDbTable(gTable, sql , 0);
        for(int i=0;i<tb_target.ColNum;i++) {
        	String[] rowData1 = new String[5];
        	rowData1[0] = tb_target.ColName[i];
        	rowData1[1] = tb_target.ColAtt[i];
        	rowData1[2] = tb_target.ColSize[i];
        	if(tb_target.ColName[i].equals(tb_target.KeyName)) {
        		rowData1[3] = "PRIMARY KEY";
        	}else {
        		rowData1[3] = "";
        	}
        	rowData1[4] = tb_target.ColConst[i];
        	TableModel1.addRow(rowData1);
        }
        rc2 = tb_target.ColNum ;
        tb_target = null;
               		
		//表示用ビットの内容を変える
		SelectedRow = new int[1];
		SelectedRow[0] = -1;
		SelectedRow_cnt = 1;
		
		gDisplay_start=0;
        
        //テーブルをスクロールする
              
        Rectangle rec = getScrollRowPos();
        table.scrollRectToVisible(rec);
		
		//カーソルを矢印に戻す
		pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		        
		return rc2 ; 
    }
    
    
    //pFromTable のデータを pToTable の作業テーブル（先頭に_付き）に作成する　（個別画面処理呼び出し）
    public int Proc_INPUT_NyuukinJyunbiSub(String DefID,String pFromTable,String pToTable,String wkeyvalue41){
    	//wkeyvalue41は where 句指定です。
    	
    	
    	AccessSQL AccessSQL1 = new AccessSQL();    	
		String[] Ans4 = new String[2];
		String wTbl = "_" + pToTable;
			
		//テーブル作成する
		String wk = AccessSQL1.Proc_CreateTable(pToTable,wTbl);
		
		//作成結果が空の場合はデータ削除する
		if(wk.equals(""))
			AccessSQL1.RunSQL("delete from " + wTbl + " ;",wTbl,0);
		AccessSQL1 = null;
		
		AccessSQL1 = new AccessSQL();   
		String sql = "select [NO],[会員番号],[名前],[TEL] from " + pFromTable + " " + wkeyvalue41;
		String[] Value = AccessSQL2.Get1Row(pFromTable,sql);
		CDbTable tb = new CDbTable(pFromTable,sql ,0);
		
		String[] Ans9 = new String[1];
		Ans9[0] = setScrnDefEx2("add",DefID,"画面入力前",wTbl,Value,tb.ColName,tb.ColAtt," where " + wkeyvalue41);
		
		System.out.println("CUFrame.Proc_INPUT_NyuukinJyunbiSub:" + Ans9[0]);
		AccessSQL1.Update(Ans9);
		
		AccessSQL1 = null;
		tb = null;
		
        return 0;
    }
    

    //削除実行処理
    public int  Proc_UPDATE_Delete(){
    	
		AccessSQL AccessSQL1 = new AccessSQL();

		String[] Ans9 = new String[1];
		
		String wWhere = gJyoukenEx;
		Ans9[0] = "delete from " + gTable + " where " + wWhere + " ";
		AccessSQL1.Update(Ans9);
		AccessSQL1 = null;
		
		AccessSQL1 = new AccessSQL();
        String wtbl = gTable.replaceFirst("^\\[(.*~)?", "[$1_");	//[DB~_table]
        if(AccessSQL1.ExistTable(wtbl)==1) {
        	Ans9[0] = "delete from " + wtbl + " where " + wWhere + " ";
        	AccessSQL1.Update(Ans9);        	
        }
        AccessSQL1 = null;

   		return 0;
    }
    
    //----------------------------------
    //【共通処理】
    //（単票側）ボタンクリック系処理
    //----------------------------------
    public void  Proc_UPDATE_setTanpyouData(String Mode){
        
    	String wWhere;
    	if(Mode.lastIndexOf("add")==0){
    		//登録の場合は初期値を設定する
    		setScrnDef_TanpyouAdd(gTable,gDefID, "画面入力前");   		
    		return;
    	}
    	
    	wWhere = gJyoukenEx; //テーブルの検索条件  
    	
    	if(wWhere.equals(""))
    		return;
    	
    	Proc_UPDATE_Display3_sub(wWhere);    	
    	return;    	
    }
    
    //-----------------------
    // （単票側）データを表示
    //-----------------------
    void Proc_UPDATE_Display3_sub(String wWhere){
		String sql ;
        
		//テーブル内に存在する項目のみを表示する
		CDbTable db = new CDbTable(gTable,"select * from " + gTable,0);		
		int[] ColExist = new int[gTanpyou_ColName.length];
		int cnt=0;
		
		for(int i=0 ; i < gTanpyou_ColName.length ;i++) {
			ColExist[i] = 0;			
			for(int j=0;j<db.ColName.length;j++) {				
				if(	gTanpyou_ColName[i].equals(db.ColName[j]) ) {
					ColExist[i] = 1;
					cnt = cnt + 1;
					break;
				}
			}							
		}
		
		int [] ColNum = new int[cnt];
		cnt =0 ;
		String WK="";
		for(int i=0 ; i < gTanpyou_ColName.length ;i++) {	
			
			if(ColExist[i] == 1) {
				if(WK.equals("")) {
					WK = "[" + gTanpyou_ColName[i] + "]";
					ColNum[cnt] = i;
					cnt = cnt + 1;
				}
				else {
					WK = WK + ", [" + gTanpyou_ColName[i] + "]";			
					ColNum[cnt] =i;
					cnt = cnt + 1;
				}					
			}
		}
		
		sql = "";
		sql = "select " + WK + " from " + gTable;		  
		if(wWhere != null && wWhere.equals("") == false)
			sql = sql + " where " + wWhere;
				
		String [] Ans = AccessSQL2.Get1Row(gTable,sql);	
		
		String v1;
		int m;
		
		for(int j=0 ; j < Ans.length ;j++) {
		
 				v1 = Ans[j];
	        	m = ColNum[j];

        		if(gTanpyou_ColEdit[m].equals("")==false) {  
        			
            		if(v1.equals(""))
            			v1= "";                    			
            		else if(gTanpyou_ColEdit[m].equals("b")==true) {
            			if(v1.equals("0") || v1.equals("0.0"))
            				v1= "";
            		}else
                    if(gTanpyou_ColAtt[m].equals("java.lang.String")==false) {
                        //書式変換
                        DecimalFormat exFormat1 = new DecimalFormat(gTanpyou_ColEdit[m]);
                        v1 = exFormat1.format(Double.parseDouble(v1));
                    } 
            	}
        		tx_[m].setText(v1);
        		tx_[m].setBackground(Color.white);  //背景色を白に変える
        		
        		if(gTanpyou_ColPROTECT[m].equals("Y")==true)
        			tx_[m].setBackground(Color.yellow);  //背景色を黄色　プロテクト項目      		
         }
    	db = null;
    }
	
    /**
     * Validates the fields and returns 1 after showing one message, or 0 when all pass. Checks run
     * in order (required, numeric, date, then duplicate key when pMode is 0), and each later
     * failure overwrites rc, so only the last failing kind is reported. Every failing field is
     * painted red.
     */
    public int Proc_InputCheck(int pMode,Container pane){
 
    	//pMode 0:追加時はキーの重複チェックを行う
    			
		int yy ;
		yy = UComm.getToday_yy();
		UComm.getToday_mm();
		UComm.getToday_dd();
		
		String sql ;
		String v1;
		String[] Ans4 = new String[1];
		String[] Value = new String[gTanpyou_itemcnt];
		int rc=0;	
		int p1;
        
		for(int i=0 ; i< gTanpyou_itemcnt  ;i++){
			Value[i] = 	tx_[i].getText();		
		}
		
		//必須項目チェック
		for(int i=0 ; i< gTanpyou_itemcnt  ;i++){
			if(Value[i].equals("") && gTanpyou_ColHissu[i].equals("Y")){
				rc = 1;
				tx_[i].setBackground(Color.red);  //背景色を赤に変える			
			}
		}		

		//数値項目のチェック
		for(int i=0 ; i< gTanpyou_itemcnt  ;i++){
			if(Value[i].equals("")) ;//通す
			else if(gTanpyou_ColAtt[i].equals("java.lang.Integer")){
				if(UComm.isNumeric(Value[i])==false) {
					System.out.println("debug1030:" + Value[i]);
					tx_[i].setBackground(Color.red);  //背景色を赤に変える							
					rc = 2;
				}				
			}else if(gTanpyou_ColAtt[i].equals("java.math.BigDecimal")){
				if(UComm.isNumeric(Value[i])==false) {
					tx_[i].setBackground(Color.red);  //背景色を赤に変える							
					rc = 2;
				}				
			}
		}		

		//日付項目の書式チェック
		for(int i=0 ; i< gTanpyou_itemcnt  ;i++){
			if(Value[i].equals(""))continue;
			
			// A date with fewer than three "/" parts gets the current year in front, so "3/15"
			// gains a year prefix and is written back to the field. A date with no "/", or one at
			// the very start, fails.
			if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp")){
				p1 = Value[i].indexOf("/");
				if(p1 >0){
					String[] ddx1 = Value[i].split("/");    
					if(ddx1.length < 3){
						Value[i] = yy + "/" + Value[i];
						tx_[i].setText(Value[i]);
					}						
					if(UComm.isYMD(Value[i])==false){
						tx_[i].setBackground(Color.red);  //背景色を赤に変える							
						rc  = 2;
					}
				}else{
					tx_[i].setBackground(Color.red);  //背景色を赤に変える							
					rc = 2;
				}
			}												
		}
		
		//重複チェック
		if(pMode==0){
			//表示項目の中にキーがあるかチェック
			String keyname = GetKeyName();
			if(keyname.equals("")) 
				keyname = GetKeyNameTanpyou();
			
			for(int i=0 ; i< gTanpyou_itemcnt  ;i++){
				if(gTanpyou_ColName[i].equals(keyname)){
					v1 = tx_[i].getText();
					if(v1.equals("")==false) {
						if(gTanpyou_ColAtt[i].equals("java.lang.String")){
							//引用符はエスケープする
							v1 = "'"+v1.replace("'", "''")+"'";
						}
						sql = gTable +" where [" + gTanpyou_ColName[i] + "] = " + v1;
						if(AccessSQL2.GetRowCnt(sql)>0){
							tx_[i].setBackground(Color.red);  //背景色を赤に変える	        	
							rc = 3;
							CLog.WriteLog("InputCheck:DupKey:"+sql + "//");
						}
					}
					break;
				}
			}
			
		}
		
		//入力不正があった場合はエラーメッセージを表示して自動処理を中断
		if(rc != 0){
			if(rc==1) UComm.uErrMsg("必須項目に誤りがあります。",pane);
			if(rc==2) UComm.uErrMsg("データの内容に誤りがあります。",pane);
			if(rc==3) UComm.uErrMsg("キーが重複しています。",pane);
			return 1;
		}
		else{
			return 0;
		}

    } //Proc_InputCheck()
    
	
    //------------------------------------------------
    // 【DISPLAY3：ヘッダーと表示内容を設定】
    //------------------------------------------------
    public void Proc_INPUT_MakeHyouDef()
    {
		
		System.out.println("Proc_INPUT_MakeHyouDef:gTable=" + gTable);
        
		int flg_TableExist = 0;
		String sql = "";
		CDbTable tb_target = null;
        
        
        //[画面変数表]の定義をメモリに読み込む
        setHensuuHyouDef(scW,scH);
        
		//データ側をあらかじめ調べる（キーを取得する）
        String KeyName = "";
		if((gTable.equals("") == false) && (gTable.equals("[]") == false)) {
			flg_TableExist = AccessSQL2.ExistTable(gTable);
			if(flg_TableExist==1){
				sql = "select * from " + gTable ;
				tb_target = new CDbTable(gTable, sql , 0);                    
				KeyName = tb_target.KeyName;
			}
			System.out.println("Proc_INPUT_MakeHyouDef:TableExist=" + flg_TableExist);
		}
        
		
		//-------------
        //表示項目表
        //-------------
        String wWhere = "";
        gHyou_itemcnt=0;
        
        //[画面項目表]より表示対象項目を取得する
        wWhere = " " + gHyou_Table_Where + " and [有効] = 'Y' ";
        sql = "select [項目名], [表示配置], [表示編集], [表示W], [集計項目] from " + TableName.sysScrnDef_HyouItem + wWhere + " order by 表示順序 " ;
        System.out.println("degug111:" + sql + " / where=" + wWhere);
        CDbTable tb = new CDbTable(TableName.sysScrnDef_HyouItem, sql , 0);
        
            
        Enumeration em = tb.oVector.elements();
        if(tb.ocnt==0){
            //[画面項目表]定義無しの場合、テーブルから自動作成
            
        	if(flg_TableExist==1) Proc_INPUT_MakeHyouDefByDb();
            tb_target = null ;
            tb = null;
            return;
        }
        else{
        
            
        	//配列を確保
            gHyou_ColName = new String[tb.ocnt];
            gHyou_ColAtt = new String[tb.ocnt];
            gHyou_ColEdit = new String[tb.ocnt];
            gHyou_ColW = new String[tb.ocnt];
            gHyou_ColAlg = new String[tb.ocnt];
            gHyou_ColSUM = new String[tb.ocnt];
            gHyou_ColKey = new String[tb.ocnt];
        }
        
        //［画面項目表]の設定値をセットする
        int i=0;
        while (em.hasMoreElements()) {
            
            String[] S1 = (String[])em.nextElement();
            
            gHyou_ColName[i] = S1[0];
			gHyou_ColAlg[i] = S1[1] ;
			gHyou_ColEdit[i] = S1[2] ;
            gHyou_ColW[i] = S1[3] ; 
            gHyou_ColAtt[i] = "";
            gHyou_ColSUM[i] = S1[4] ;
            gHyou_ColKey[i] = "";
                        
            // A column whose name equals the table's key is marked MAIN for GetKeyValue.
            if(KeyName.equals(gHyou_ColName[i])) gHyou_ColKey[i] = "MAIN";
            //データ型を取得する
            if(flg_TableExist==1){
                for(int j =0 ; j < tb_target.ColNum ;j++){
                    if(gHyou_ColName[i].equals(tb_target.ColName[j])) {
                        gHyou_ColAtt[i] = tb_target.ColAtt[j];
                        break;
                    }
                }
            }
            i=i + 1;
        }
        gHyou_itemcnt = i;

        tb_target = null ;
        tb = null;
        return;
        
        
        
    }


    //-------------
    //テーブルより表示用ヘッダー作成
    //-------------
    void Proc_INPUT_MakeHyouDefByDb()
    {
    	System.out.println("CUFrame.Proc_INPUT_MakeHyouDataByDb:  DEBUG");
        
		String sql = "select * from " + gTable ;
		CDbTable tb = new CDbTable(gTable, sql , 0);
        if(tb.ColNum==0) return;
        
        gHyou_ColName = new String[tb.ColNum];
        gHyou_ColAtt = new String[tb.ColNum];
        gHyou_ColEdit = new String[tb.ColNum];
        gHyou_ColW = new String[tb.ColNum];
        gHyou_ColAlg = new String[tb.ColNum];
        gHyou_ColSUM = new String[tb.ColNum];
        gHyou_ColKey = new String[tb.ColNum];
        
        for(int i=0 ; i < tb.ColNum ;i++){            
            gHyou_ColName[i] = tb.ColName[i];
            gHyou_ColAtt[i] = tb.ColAtt[i];
            gHyou_ColEdit[i] = "";

            if(gHyou_ColAtt[i].equals("java.lang.String")==true) {
                int wsize = Integer.parseInt(tb.ColSize[i]);                
                gHyou_ColW[i] = "80";
                if(wsize >99) gHyou_ColW[i] = "150";
                if(wsize >199) gHyou_ColW[i] = "180";
            }
            else{
            	
                gHyou_ColW[i] = "80";
            }
            
            gHyou_ColAlg[i] = "";
            gHyou_ColSUM[i] = "";
            gHyou_ColKey[i] = "";
        
            if(tb.ColName[i].equals("有効")) {
                gHyou_ColW[i] = "40";
                gHyou_ColAlg[i] = "CENTER";
            }
            if(tb.ColName[i].equals("表示順序")) {
                gHyou_ColW[i] = "60";
                gHyou_ColAlg[i] = "CENTER";
            }
            if(tb.ColName[i].equals("ID")) {
                gHyou_ColW[i] = "60";
                gHyou_ColAlg[i] = "CENTER";
            }
            
            //キー項目の場合は、キー指定を変更
            if(tb.KeyName.equals(gHyou_ColName[i])) gHyou_ColKey[i] = "MAIN";
        }
        
        gHyou_itemcnt = tb.ColNum ;
        tb = null;

    }






	/***********************************************************
	 *
	 *    コンボボタン押下処理
	 *
	 * @param s
	 * @param pane
	 * @return
	 */
	public int CheckComboButton(String s,Container pane ){

		DefaultComboBoxModel combo0_model;
		int p1= s.indexOf("cb_");
		if( p1 == 0){
		  	String wk0 = s.substring( p1 + 3);
			int no = Integer.parseInt( wk0);

			// コンボボックスから選択されたデータを項目に格納する
			combo0_model =  (DefaultComboBoxModel) cb_[no].getModel();
			String wdata = (String)combo0_model.getSelectedItem();
			tx_[no].setText( wdata);
		 	return 1;
		}
		return 0;
	}

	/***********************************************************
	 *
	 *    日付コンボボタン押下処理
	 *
	 * @param s
	 * @param pane
	 * @return
	 */
	public int CheckDateComboButton(String s,Container pane ){

		DefaultComboBoxModel combo1_model;
		int p1= s.indexOf("dcb_");
		if( p1 == 0){
		  	String[] wk1 = s.split("_");
			int no = Integer.parseInt( wk1[2] );  //項目順

			// コンボボックスから選択されたデータを項目に格納する
			combo1_model =  (DefaultComboBoxModel) dcb_yy[no].getModel();
			if( wk1[1].equals("mm")) combo1_model =  (DefaultComboBoxModel) dcb_mm[no].getModel();
			if( wk1[1].equals("dd")) combo1_model =  (DefaultComboBoxModel) dcb_dd[no].getModel();
			String wdata = (String)combo1_model.getSelectedItem();


			String wk2 = tx_[no].getText();
			String wk4[]= new String[3];
			wk4[0] = ""; wk4[1] = ""; wk4[2] = "";
			p1= wk2.indexOf("/");
			if( p1 > 0 ){
				String wk3[]= wk2.split("/");
				wk4[0] = wk3[0];
				if( wk3.length > 1) wk4[1] = wk3[1];
				if( wk3.length > 2) wk4[2] = wk3[2];
			}

			if( wk1[1].equals("yy")) wk4[0] = wdata;
			if( wk1[1].equals("mm")) wk4[1] = wdata;
			if( wk1[1].equals("dd")) wk4[2] = wdata;
			tx_[no].setText( wk4[0] + "/" + wk4[1] + "/" + wk4[2]);

			return 1;
		}
		return 0;
	}




	/***********************************************************
	 *
	 *    参照ボタン押下処理
	 *
	 * @param s
	 * @param pane
	 * @return
	 */
	public int CheckRefButton(String s,Container pane ){
		int p1= s.indexOf("ref_");
		if( p1 == 0){
		  	String[] wk1 = s.split("_");
			int no = Integer.parseInt( wk1[1]);
			int itype = 0;

			if( gTanpyou_ColREFTYPE[no].equals("")){
				//参照タイプを取得する
				for(int j = 0; j < gTanpyou_ColName.length; j++){
					if( gTanpyou_ColName[j].equals("タイプ" )){
						String wtype = tx_[j].getText();
						if( wtype.equals("FILE")) itype = 1;
						if( wtype.equals("DIRECTORY")) itype = 2;
						break;
				    }
			    }
		    }else{
		    	if( gTanpyou_ColREFTYPE[no].equals("FILE")) itype = 1;
		    	if( gTanpyou_ColREFTYPE[no].equals("DIRECTORY"))  itype = 2;
		    }


		    if( itype != 0 ){
				String rc = ReferDialog( pane, itype , tx_[no].getText(),"");
				if( !rc.equals("")){
					tx_[no].setText( rc);
				}
			}
			return 1;
		}
		return 0;
	}


	/***********************************************************
	 *
	 *    帳票出力のメイン処理
	 *
	 * @param pane
	 * @param ReportName
	 * @return
	 */
	public int MakeReport(Container pane,Vector iVector, String ReportName,String[] ColName,String ColAtt[],String ColLen[]){

	try {
		// The select order fixes clist indexes 0 to 12, as marked in the trailing notes.
		String[] clist = AccessSQL2.Get1Row( TableName.sysPrintDef ,
			"select [帳票フォルダ], " +
			"[出力ファイルＩＤ], [Excelマクロ], [様式定義], [部数], [プリンタ名], " +       //0~5
			"[様式ファイル], [編集ファイル削除],[帳票ファイル削除], [様式行のコピー],[先頭行番号], " +  //6~10
			"[属性セット], [最大レコード数] " +  //11~12
			"from " + TableName.sysPrintDef + " where [帳票名]='" + ReportName + "' " );

		String  OutDir 		    = clist[0];
		String 	OutFileID    	= clist[1];
		String 	ExcelMacro   	= clist[2];
		String 	FormDef      	= clist[3];
		String 	CopyNum      	= clist[4];
		String 	PrinterName  	= clist[5];
		String 	FormDefFile  	= clist[6];	//様式ファイル
		String 	InfileDelete 	= clist[7];
		String 	OutfileDelete	= clist[8];
		String 	MeisaiRowCopy	= clist[9];		//様式行のコピー　Y or N
		String 	StartRow        = clist[10];
		String 	AttSet          = clist[11];
		String 	MaxRec          = clist[12];

		int vcnt = GetVectorCnt( iVector);
		// A blank maximum means no limit; the limit is checked before the empty check, so both
		// can't report at once.
		if( !MaxRec.equals("") ){
			int max = Integer.parseInt( MaxRec );
			if( vcnt > max ){
				UComm.uErrMsg( "対象データが上限を超えています。分割して処理してください。" , pane );
				return -1;
			}
		}
		if( vcnt == 0 ){
			UComm.uErrMsg( "対象のデータがありません。" , pane );
			return -1;
		}
		if( MeisaiRowCopy.equals("")) MeisaiRowCopy = "Y";

		// Blank report folder, macro and form file fall back to the system environment; a missing
		// form file entry stops with a message.
		if( OutDir.equals("") ){
			String[] vlist= AccessSQL2.Get1Row( TableName.sysEnvTable, "select [値] from " + TableName.sysEnvTable
					+ " where [項目名]='帳票フォルダ' " );
			OutDir = vlist[0];
		}
        if( OutFileID.equals("") ) OutFileID = "wk";

		if( ExcelMacro.equals("") ){
			String[] vlist2= AccessSQL2.Get1Row( TableName.sysEnvTable, "select [値] from " + TableName.sysEnvTable
				+ " where [項目名]='Excelマクロ' " );
			ExcelMacro = vlist2[0];
		}
		if( FormDefFile.equals("") ){
			String[] vlist3= AccessSQL2.Get1Row( TableName.sysEnvTable, "select [値] from " + TableName.sysEnvTable
				+ " where [項目名]='様式ファイル' " );
			if( vlist3.length == 0){
				UComm.uErrMsg( "帳票様式定義がありません。" , pane);
				return -1;
			}
			FormDefFile = vlist3[0];
		}

		if( CopyNum.equals("") ) CopyNum = "1";

		if( PrinterName.equals("")){
			PrinterName = CUPrint.GetDefPrinteName();
		}

		if( FileCopy.FileExists( ExcelMacro ) == 0 ){
			UComm.uErrMsg( "Excelマクロのファイルが存在しません。 :" + ExcelMacro  , pane);
			return -1 ;
		}

		if( FileCopy.FileExists( FormDefFile ) == 0 ){
			UComm.uErrMsg( "帳票様式定義のファイルが存在しません。 :" + FormDefFile  , pane);
			return -1 ;
		}
		pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));


		// The work book starts with "_" and the output book lacks it; both names end with the
		// AccessSQL2 date string and ".xls".
		String infile = OutDir + File.separator + "_" + OutFileID + "_" + AccessSQL2.uGetDateString() + ".xls";
		String outfile = OutDir + File.separator + OutFileID + "_" + AccessSQL2.uGetDateString() + ".xls";

		String printini = new File( ExcelMacro ).getAbsoluteFile().getParent() + File.separator + "Print.ini";
		IniFile print_Ini = new IniFile( printini );

		//Excelマクロ用にPrint.iniを編集
		print_Ini.set( FormDef , "InFile", infile);
		print_Ini.set( FormDef , "OutFile", outfile);
		// A copy count of "0" sets PrintYes to "N"; any other count sets "Y".
		if( CopyNum.equals("0") ) {
			print_Ini.set( FormDef , "PrintYes", "N");
		}else{
			print_Ini.set( FormDef , "PrintYes", "Y");
		}
		print_Ini.set( FormDef , "Copy", CopyNum);
		print_Ini.set( FormDef , "PrinterName", PrinterName);
		print_Ini.set( FormDef , "Title", "");
		print_Ini.set( FormDef , "Where", gPrm2);
		print_Ini.set( FormDef , "MeisaiRowCopy", MeisaiRowCopy);
		print_Ini.set( FormDef , "TergetTBL", "");
		print_Ini.set( "Main"  , "ReportID", FormDef);
		print_Ini.set( "Main"  , "PrintDef", FormDefFile);
		print_Ini.flush();
		CLog.WriteLog("MakeReport:OutFile=" + infile);

		POI_Excel.AddNewBook( infile , "" );

		POI_Excel poi = new POI_Excel() ;
		int rc9 = poi.setListData( infile ,  iVector ,ColName ,ColAtt ,ColLen , ReportName , StartRow , AttSet );
		if( rc9 != 0 ){
			String Msg2 = "Excelファイルへの出力が失敗しました。:" + outfile ;
			UComm.uErrMsg( Msg2 , pane );
			pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return -1;
		}

		// The default sheet "Sheet1" is removed after the data is written.
		poi.DeleteSheet( infile ,"Sheet1" );	//不要なシート ( Sheet1 ) の削除

		Vector vHead = GetListHead( ReportName );
		if( GetVectorCnt( vHead ) > 0 ) poi.UpdateBook( infile , "", vHead);


	    System.out.println( "Excel Call: " + ExcelMacro );
		OSIf o = new OSIf();
		o.OpenExcelFile(ExcelMacro);


		if( InfileDelete.equals("Y")) UComm.DeleteFile( infile );
		if( OutfileDelete.equals("Y")) UComm.DeleteFile( outfile );

		} catch( Exception  e) {
     		e.printStackTrace() ;
			pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return -1;
		}

		pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		return 0;
	}

	/******************************************************
	 *
	 *   帳票明細方向を取得する
	 *
	 * @param ReportName
	 * @return         明細方向（定義がない場合は0）
	 */
	public int GetPrintDefHoukou( String ReportName ){
		// Detail direction of a report; 0 when there is no row or the value is blank. A non-blank
		// value must be an integer.
		String[] clist = AccessSQL2.Get1Row( TableName.sysPrintDef,
				"select [明細方向] from " + TableName.sysPrintDef + " " +
				"where [帳票名]='" + ReportName+ "'; " );
		if( clist == null || clist.length == 0){
			return 0;
		}else{
			if( clist[0].equals("") ) return 0;
			int rc = Integer.parseInt( clist[0] );
			return rc;
		}
	}


	/*********************************************
	 *
	 *     画面定義を参照して画面入力項目の値を編集する
	 *
	 * @param pMode       モード
	 * @param pDefID      画面定義ID
	 * @param pTiming     タイミング
	 * @param pTargetTbl
	 * @param pValue      画面入力値
	 * @param ColName
	 * @param ColAtt
	 * @param pWhere
	 * @return
	 */
	public String setScrnDefEx2( String pMode ,  String pDefID , String pTiming ,String pTargetTbl , String[] pValue ,
			String[] ColName ,  String[] ColAtt , String pWhere ){

		//対象のテーブルを展開する
		String sql = "select * from " + pTargetTbl ;
		CDbTable tb = new CDbTable( pTargetTbl , sql , 0 ) ;

		//データ格納
		String[] dbValue = new String[tb.ColName.length] ;
		for(int j = 0 ; j < tb.ColName.length ; j++){
			dbValue[j] = "" ;
		}

		for( int i=0 ; i < ColName.length ; i++ ){
			for(int j = 0 ; j < tb.ColName.length ; j++){
				if( ColName[i].equals( tb.ColName[j] ) ){
					dbValue[j] = pValue[i];
					break ;
				}
			}
		}



		sql =	"select [項目名], [値], [条件] from " + TableName.sysScrnDef_DefaultValue + " " +
				"where [定義名]='" + pDefID + "' " +
				"and [タイミング]='" + pTiming + "' ";


		//基本項目の設定
		//プログラム既定値の設定
		CDbTable tb_default = new CDbTable(TableName.sysScrnDef_DefaultValue,sql ,0 );
		if( tb_default.ocnt  != 0 ){    //画面定義はある場合
			Enumeration	em = tb_default.oVector.elements();
			while(em.hasMoreElements()) {
				String[] v1 = (String[])em.nextElement();
				for(int i = 0 ; i < tb.ColNum ; i++) {
					if( tb.ColName[i].equals( v1[0] )){
						String coln = v1[0];
						String val = v1[1];
						String jken  = v1[2];
						//特殊条件
						if( jken.equals("領収書発行=Y") ){
							for( int j = 0 ; j < tb.ColName.length ; j++){
								if( tb.ColName[j].equals("領収書発行") && dbValue[j].equals("Y")){
									dbValue[i] = AccessSQL2.EditScrnDefValue( pTargetTbl , coln , val, gJyoukenEx ) ;
									break;
								}
							}
						}else{
							String ans = setScrnDefEx2_sub( pTargetTbl , jken , coln ,val , dbValue[i] );
							dbValue[i] = ans;
						}
						break;
					}
				}
			}
		}


		String Ans ="";
		if( !pMode.equals("add")){

			String mainkey = GetKeyNameTanpyou();

			//メインキーはセットしない
			for( int j = 0 ; j < tb.ColName.length ; j++){
				if( tb.ColName[j].equals(mainkey)){
					dbValue[j] = "";
					break;
				}
			}

            Ans = AccessSQL2.MakeUpdateSQL3( pTargetTbl , tb.ColName, tb.ColAtt , dbValue);
		 	if(!pWhere.equals("") ) Ans = Ans + pWhere + " ;";
		}else{
			Ans =  AccessSQL2.MakeInsertStm2( pTargetTbl  , dbValue , tb.ColName, tb.ColAtt , tb.KeyName);
		}

		return Ans;
	}


	/*********************************************
	 *
	 *     setScrnDefEx2　の内部サブ
	 *
	 */
	public String setScrnDefEx2_sub( String pTargetTbl ,  String Jyouken , String Coln , String def_val , String dbValue ){
		// Decides whether a default replaces a value: "" or "is null" fill only empty values; " =
		// 0", with its leading space, fills "0" or empty; "everytime" fills always; anything else
		// keeps the value. So dbValue "0" with " = 0" takes the default.
		String Ans = dbValue;
		if(              Jyouken.equals("") || Jyouken.equals("is null")) {          //条件　空欄
			if( dbValue.equals("") ) Ans = AccessSQL2.EditScrnDefValue( pTargetTbl , Coln , def_val, gJyoukenEx ) ;
		}else if(        Jyouken.equals(" = 0")	){     	//条件　= 0
			if( dbValue.equals("0") || dbValue.equals("") )	Ans = AccessSQL2.EditScrnDefValue( pTargetTbl , Coln , def_val, gJyoukenEx ) ;
		}else if( Jyouken.equals("everytime")) {           //条件　毎回（常にセット）
			Ans = AccessSQL2.EditScrnDefValue( pTargetTbl , Coln , def_val, gJyoukenEx ) ;
		}else if( Jyouken.equals("領収書発行=Y")	){        //領収書用
		}
		return  Ans;
	}



	/*********************************************
	 *
	 *     画面定義を参照して更新処理を実施
	 *
	 * @param pTargetTbl
	 * @param pDefID
	 * @param pTiming
	 * @param pJyouken
	 */
	public void setScrnDef(String pTargetTbl , String pDefID , String pTiming , String pJyouken ) {
		// Runs one update per stored default directly in the database. "everytime" targets
		// pJyouken (the row just saved), a blank condition targets rows where the column is null,
		// and other text is appended to the column, so " = 0" gives "[状態] = 0".
		String Ans9[] = new String[1];
		String wWhere = "";

		//テーブルの列属性を取得する
		CDbTable tb1 = new CDbTable( pTargetTbl ,"select * from " + pTargetTbl , 0 );

		AccessSQL2.GetTableSQLTYPE( pTargetTbl );

		CDbTable tb = new CDbTable(TableName.sysScrnDef_DefaultValue,
				 "select [項目名], [値], [条件] from " + TableName.sysScrnDef_DefaultValue + " " +
				 "where [定義名]='" + pDefID + "' and [タイミング]='" + pTiming + "' " , 0);

		Enumeration em = tb.oVector.elements();
		while( em.hasMoreElements() ){
		    String[] S1 = (String[])em.nextElement();
		    String wColAtt = "";
		    //変換対象の値があれば変換する
		    S1[1] = AccessSQL2.EditScrnDefValue( pTargetTbl , S1[0] , S1[1], gJyoukenEx);

		    //更新条件の作成（everytime は保存した行に毎回セット）
		    if( S1[2].equals("everytime") ) wWhere = pJyouken;
		    else if( S1[2].equals("") ) wWhere = "[" + S1[0] + "] is null ";
		    else wWhere = "[" + S1[0] + "]" + S1[2];

		    //列属性情報の取得
		    for( int i = 0 ; i < tb1.ColNum ; i++ ){
			     if( S1[0].equals( tb1.ColName[i]) ){
			    	 wColAtt = tb1.ColAtt[i];
			    	 break;
			     }
		    }

		    if( wColAtt.equals("") )  System.out.println("setScrnDef:debug: Att=" + wColAtt );

		    String Value  = S1[1];
		    // String and Timestamp values are wrapped in quotes; other types are inserted as bare
		    // text.
		    if( wColAtt.equals("java.lang.String")) Value = "'" + Value + "'" ;

		    if( wColAtt.equals("java.sql.Timestamp")){
		    	 Value = "'" + Value + "'" ;
		    }
		    Ans9[0] = "update " + pTargetTbl + " set [" + S1[0] + "] = " + Value + "  " +
				     "where " + wWhere + " ";

		    System.out.println("setScrnDef: " + Ans9[0] + ", Att=" + wColAtt );

		    AccessSQL2.RunSQL( Ans9[0] ,pTargetTbl , 0  );
		 }
		tb1 = null;
		tb = null;
	}


	/*********************************************
	 *
	 *     画面定義を参照して画面入力項目の値を編集する
	 *
	 * @param pTargetTbl
	 * @param pDefID
	 * @param pTiming    タイミング
	 */
	public void setScrnDef_TanpyouAdd( String pTargetTbl , String pDefID , String pTiming ){

		// Fills each field with its stored default for pDefID and pTiming, one query per field;
		// with several rows for one field, the last one read wins.
		for( int i = 0 ; i < gTanpyou_itemcnt ; i++ ){

			CDbTable tb = new CDbTable(TableName.sysScrnDef_DefaultValue,
					 "select [項目名], [値], [条件] from " + TableName.sysScrnDef_DefaultValue + " " +
					 "where [定義名]='" + pDefID + "' and [タイミング]='" + pTiming + "' " +
					 "and [項目名]='" + gTanpyou_ColName[i] + "' " , 0);

			Enumeration em = tb.oVector.elements();
			while( em.hasMoreElements() ){
			    String[] S1 = (String[])em.nextElement();
			    String wColAtt = "";
			    //変換対象の値があれば変換する
			    S1[1] = AccessSQL2.EditScrnDefValue( pTargetTbl , S1[0] , S1[1], gJyoukenEx);

		    	if( S1[2].equals("") ) S1[2] = "is null ";

			    String ColName  = S1[0];
			    String Value  = S1[1];

			    tx_[i].setText(Value);

			 }
			tb = null;
		}

	}



	/*****************************************************************
	 *
	 *     プリンタリストからプリンタ定義テーブルを作成する
	 *
	 * @param pane
	 */
	public void MakePrinterData(Container pane) {


		// Rebuilds the printer table: clears it, then inserts one row per printer name. With no
		// printers the table is left empty.
		pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String S3[] = new String[1];
		S3[0] = "delete from "+TableName.sysPrinter+" ;";
		AccessSQL2.Update( S3 );

		//プリンタリストを取得する
		String[] Ans = CUPrint.GetPrinteName();
		if( Ans.length == 0 ){
			pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}


		String S4[] = new String[Ans.length];
		String pValue[] = new String[1];

		//プリンターリストをプリンター定義テーブルへ展開する
		for( int i = 0 ; i < Ans.length ; i++ ){
			pValue[0] = Ans[i];
			String S2 = AccessSQL2.MakeInsertStm(  TableName.sysPrinter ,
			   "select プリンタ名 from " + TableName.sysPrinter,
			   pValue);
			S4[i] = S2 ;
		}
		AccessSQL2.Update( S4 );

		pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/*********************************************
	 *
	 *     sysListItemDef（リスト項目定義）を更新する
	 *　　　   既存のテーブルにレコードがあれば、何もしない。
	 *
	 * @param plistname
	 * @param pTbl
	 * @param pType
	 */
	public void Make_ListDef( String plistname, String pTbl ,int pType) {


		// pType 1 deletes the report's item rows first. Rows are created only when none exist, one
		// per table column, all selected, with order 10, 20, 30 and so on.
		if( pType == 1 ){
			String S8[] = new String[1];
			S8[0] =  "delete from " + TableName.sysListItemDef + " where [帳票名]= '" + plistname + "' ";
			AccessSQL2.Update( S8 );
		}

		CDbTable tb = new CDbTable( pTbl ,
				"select [項目名] from " + TableName.sysListItemDef + " where [帳票名]= '" + plistname + "' " , 0 );

		if( tb.ocnt  != 0 ){
			//リスト項目定義にレコードがある場合　何もしない
		}else{
		//	リスト項目定義にレコードがない場合は、作成する
			CDbTable tb2 = new CDbTable( pTbl ,"select * from " + pTbl , 0 );
			String S9[] = new String[tb2.ColNum];
			for( int i = 0 ; i < tb2.ColNum ; i++ ){
				int dno = (i + 1) * 10;
				S9[i] = "INSERT INTO " + TableName.sysListItemDef + " ( [帳票名], [項目名], [選択], [表示順序] ) VALUES ( " +
						"'" + plistname + "', "  +
						"'" + tb2.ColName[i] + "'," +
						"'1', " +
						dno + " ) ";
			 }
			tb2 = null;
			AccessSQL2.Update( S9 );
		}
		tb = null;
	}

	//-------------------------------------------------------------------
	//	Common Instance Variables
	//-------------------------------------------------------------------





	public void Make_ListHeadDef(String plistname,String pTbl, int pType){
		// Same rebuild as Make_ListDef for the report's header rows.
		if (pType == 1 ) {
            //delete
			String Ans8[] = new String[1];
			Ans8[0] = "delete from "+TableName.sysListHeadDef+" where [帳票名]= '" +  plistname +  "' ";
			AccessSQL2.Update(Ans8);
		}
        //select
		CDbTable tb = new CDbTable( pTbl,"select [項目名] from "+TableName.sysListHeadDef+" where [帳票名]= '" +  plistname +  "' ",0);
		if (tb.ocnt == 0) {
			CDbTable tb2 = new CDbTable( pTbl,"select * from "+pTbl,0);
			String Ans9[] = new String[tb2.ColNum];
			for (int i = 0; i < tb2.ColNum; i++){
				int dno = (i+1) * 10;
				Ans9[i] = "INSERT INTO "+TableName.sysListHeadDef+" ( [帳票名], [項目名], [選択], [表示順序] ) VALUES ( " +
							"'" + plistname + "', '" + tb2.ColName[i] + "','1', "+ dno + " ) ";
			}
			AccessSQL2.Update(Ans9);
			tb2 = null;
		}
		tb = null;
	}

	/**
	 * Turns each basic-info row into a four-slot entry (row number from 10 upward, "10", "",
	 * value), the same shape GetListHead produces.
	 */
	public Vector GetListKihonData() {
		Vector oVector = new Vector();


			int row = 10;
 		    CDbTable tb = new CDbTable(TableName.sysKihonInfo,"select [項目名], [値] from "+TableName.sysKihonInfo+" order by [表示順序] ",0);
		    Enumeration em = tb.oVector.elements();
		    while(em.hasMoreElements()) {
             	String S1[] = (String[])em.nextElement();
                String S2[] = new String[4];
                S2[0] = UComm.EditNumeric(row);
                S2[1] = "10";
                S2[2] = "";
                S2[3] = S1[1];
                row++;

        		oVector.addElement(S2);

			}
			tb = null;

		return(oVector);

	}

	/**
	 * Reads one value per selected header row from its table and column, with an optional
	 * "@"-quoted condition, and converts the 1-based row and column to 0-based: (3, 2) gives "2"
	 * and "1". Rows whose select returns nothing are skipped.
	 */
	public Vector GetListHead(String listname) {
		Vector oVector = new Vector();

		String where = "";

			int row = 10;
 		    CDbTable tb = new CDbTable(TableName.sysListHeadDef,"select [テーブル名],[項目名],[条件],[行番号],[列番号] from "+TableName.sysListHeadDef+
                                      " where [帳票名] = '"+listname+"' and [選択] = '1' order by [表示順序] ",0);
		    Enumeration em = tb.oVector.elements();
		    while(em.hasMoreElements()) {
             	String S1[] = (String[])em.nextElement();
                if (S1[2].equals("")) {
                 	where = "";
                }
                else
                {
	               	where = " where "+S1[2].replaceAll("@","'");
                }
                String sql = "select ["+S1[1]+"] from "+S1[0]+ where+" ";
	    	    String[] vlist3 = AccessSQL2.Get1Row(S1[0],sql);
	         	if (vlist3.length != 0) {
                 	int r = Integer.parseInt(S1[3]);
	                int c = Integer.parseInt(S1[4]);

	                r--;
                    c--;
	                String S2[] = new String[4];
	                S2[0] = UComm.EditNumeric(r);
	                S2[1] = UComm.EditNumeric(c);
	                S2[2] = "";
	                S2[3] = vlist3[0];

	        		oVector.addElement(S2);
	            }
			}
		 return(oVector);

	}

	public int GetVectorCnt(Vector iVector) {
      int cnt = 0;
      Enumeration em = iVector.elements();
      while(em.hasMoreElements()) {
         	String S1[] = (String[])em.nextElement();
             cnt++;

          }
       return(cnt);

     }

     /**
      * Copies the file named by the POI environment entry from the HOME folder in sysgen.ini into
      * the Java home's bin folder when it isn't there yet. A missing entry or source file shows a
      * message, and a copy failure is logged.
      */
     public void CheckPOI(Container pane) {

			IniFile Sysgen_Ini = new IniFile("sysgen.ini");
			String HOME = Sysgen_Ini.get("Main", "HOME");

            String vlist[] = AccessSQL2.Get1Row(TableName.sysEnvTable,"select [値] from "+TableName.sysEnvTable+" where [項目名]='POI' " );
            if(vlist.length == 0){
            	String Msg0 = "POIの指定がありません。";
				UComm.uErrMsg(Msg0,pane);
            	return;
            }
            String POI_file = vlist[0];
            String MyPOI_file = HOME+File.separator+POI_file;
			String java_home = System.getProperty("java.home");
            String JAVA_HOME_BIN_POI_file =  java_home + File.separator + "bin" + File.separator + POI_file;

            File dll_file = new File(JAVA_HOME_BIN_POI_file);
            /* このファイルが存在するか確認 */
	        if(!dll_file.exists()){
            	if (FileCopy.FileExists(MyPOI_file) == 1) {
 					try {
					       FileCopy.copy(MyPOI_file, JAVA_HOME_BIN_POI_file);
					       CLog.WriteLog("POIファイルのコピー :"+JAVA_HOME_BIN_POI_file);
						} catch(Exception e) {
						     e.printStackTrace();
					   		CLog.WriteLog("失敗しました(T_T)");
                            CLog.WriteLog("POIファイルのコピーが失敗しました :"+JAVA_HOME_BIN_POI_file);
						}
            	} else {
	            	String Msg = POI_file +"が見つかりません。";
					UComm.uErrMsg(Msg,pane);
               }
            }
     }

   /**
    * Same check and copy as CheckPOI, for the file named by the CSV environment entry.
    */
   public void CheckCSV(Container pane) {

			IniFile Sysgen_Ini = new IniFile("sysgen.ini");
			String HOME = Sysgen_Ini.get("Main", "HOME");

            String vlist[] = AccessSQL2.Get1Row(TableName.sysEnvTable,"select [値] from "+TableName.sysEnvTable+" where [項目名]='CSV' " );
            if(vlist.length == 0){
            	String Msg0 = "CSVの指定がありません。";
				UComm.uErrMsg(Msg0,pane);
            	return;
            }
            String CSV_file = vlist[0];
            String MyCSV_file = HOME+File.separator+CSV_file;

		    //Java の Home を求める
			String java_home = System.getProperty("java.home");
            String JAVA_HOME_BIN_CSV_file =  java_home + File.separator + "bin" + File.separator + CSV_file;

            File dll_file = new File(JAVA_HOME_BIN_CSV_file);
            /* このファイルが存在するか確認 */
	        if(!dll_file.exists()){
            	if (FileCopy.FileExists(MyCSV_file) == 1) {
 					try {
					       FileCopy.copy(MyCSV_file, JAVA_HOME_BIN_CSV_file);
					       CLog.WriteLog("CSVファイルのコピー :"+JAVA_HOME_BIN_CSV_file);
						} catch(Exception e) {
						     e.printStackTrace();
					   		CLog.WriteLog("失敗しました(T_T)");
                            CLog.WriteLog("CSVファイルのコピーが失敗しました :"+JAVA_HOME_BIN_CSV_file);
						}
            	} else {
	            	String Msg = CSV_file +"が見つかりません。";
					UComm.uErrMsg(Msg,pane);
               }
            }
     }


    /**
     * Reads the five item/direction pairs of the sort layout and joins filled items in order,
     * turning 昇順 and 降順 into ASC and DESC: ("コード", 昇順) and ("名前", 降順) give "[コード] ASC, [名前] DESC".
     * The export variant writes to the gTable row whose ID is gPrm4; otherwise the sort is stored
     * for the return screen.
     */
    public void Proc_dispset(String p){

		String pSort = "";

		String wk = "";
		int cnt = 0;
		String Ans9[] = new String[1];
		String SortItem[] = new String[tx_.length];
		String SortOrder[] = new String[tx_.length];
 		for(int i = 0; i < 5; i++){
		    String wdata = tx_[i].getText();
		    String worder = tx_[i+5].getText();
		    if (worder.equals("昇順")) worder="ASC";
		    if (worder.equals("降順")) worder="DESC";
            if (!wdata.equals("")){
				wk = "[" + wdata + "] " + worder;
	            if (pSort.equals(""))
	            	pSort = wk;
	            else
	                pSort += ", "+wk;
                SortItem[cnt] = wdata;
                SortOrder[cnt] = worder;
	            cnt++;
	        }
		}

		if (p.equals("export_sortset_set")) {
			Ans9[0] = "update "+gTable+" set [ソート] = '" + pSort + "' where [ID] =" + gPrm4 + " ";
			System.out.println("CUFrame.Proc_sortset:"+Ans9[0]);
			AccessSQL2.Update(Ans9);
            WriteExportSortItem(cnt,SortItem,SortOrder);
		} else {
			WriteSort(pSort);
     	  WriteSortItem(cnt,SortItem,SortOrder);
		}

	}

     /**
      * Insert-or-update of [ソート] in gTable for the return screen's definition name, so the sort
      * belongs to the screen returned to; an empty sort is stored as null on update.
      */
     void WriteSort(String pSort) {
		String modori = getModori();
		String Ans9[] = new String[1];
		AccessSQL AccessSQL3 = new AccessSQL();
		int cnt = AccessSQL3.GetRowCnt(gTable+" where [定義名] = '"+modori+"'");
		if (cnt > 0) {
 			if (pSort.equals("")) {
  				Ans9[0] = "update "+gTable+" set [ソート] = null where [定義名] ='" + modori + "';" ;
            }
            else{
 				Ans9[0] = "update "+gTable+" set [ソート] = '" + pSort + "' where [定義名] ='" + modori + "' ";
            }
		} else {
			  Ans9[0] = "INSERT INTO "+gTable+" ( [定義名], [ソート] ) VALUES ( " +
			 "'" + modori + "', '"+pSort+"' ) ";
        }
        AccessSQL3.Update(Ans9);
     }

     /**
      * Slot 0 deletes this screen's sort items; slots 1 to cnt insert them with order 1 to cnt,
      * all in one Update.
      */
     void WriteSortItem(int cnt,String[] SortItem,String[] SortOrder) {
 		String Ans9[] = new String[cnt+1];

		AccessSQL AccessSQL3 = new AccessSQL();
        Ans9[0] = "delete from "+TableName.sysJyouken_SortItem+" where [定義名] ='" + gDefID + "' ";
		for (int i = 1; i <= cnt; i++){
			Ans9[i] = "INSERT INTO "+TableName.sysJyouken_SortItem+" ( [定義名], [ソート順序],[項目名],[ソート方向] ) VALUES ( " +
				            "'" + gDefID + "', "+i+", '"+SortItem[i-1] +"','"+ SortOrder[i-1]+"' ) ";
			System.out.println("WriteSortItem:sql="+Ans9[i]);
		}

			AccessSQL3.Update(Ans9);
     }


   /**
    * Same as WriteSortItem for the export sort table, keyed by gPrm4.
    */
   void WriteExportSortItem(int cnt,String[] SortItem,String[] SortOrder) {
 		String Ans9[] = new String[cnt+1];

		AccessSQL AccessSQL3 = new AccessSQL();
        Ans9[0] = "delete from "+TableName.sysExport_SortItem+" where [元ID] =" + gPrm4 + " ";
		for (int i = 1; i <= cnt; i++){
			Ans9[i] = "INSERT INTO "+TableName.sysExport_SortItem+" ( [元ID], [ソート順序],[項目名],[ソート方向] ) VALUES ( " +
				            gPrm4 + ", "+i+", '"+SortItem[i-1] +"','"+ SortOrder[i-1]+"' ) ";
			System.out.println("WriteExportSortItem:sql="+Ans9[i]);
		}

			AccessSQL3.Update(Ans9);
     }

   public void Proc_export_sortset() {
		Proc_dispset("export_sortset_set");
	}

    /**
     * Pre-checks an action and returns -1 to stop or 0 to go on. It rejects a level above
     * gSeiyaku, a missing row when selection is required, and a declined confirmation (0 means
     * yes), then logs the title and procedure.
     */
    public int CheckButtonAction(String sAction,int SelectedRow, Container pane) {

		getSeiyaku(sAction);
		if(gSeiyaku < getSeiyaku(sAction)){
			UComm.uErrMsg("権限に違反しています。",pane);
			return(-1);
		}
		String RowSelect = getRowSelect(sAction);
        if ((!RowSelect.equals(""))&&(!RowSelect.equals("N"))){
			if(SelectedRow == -1){
				UComm.uErrMsg("行が選択されていません。",pane);
				return(-1);
			}
		}

        String wt = getTitle(sAction);
        String cmsg = getConfMsgYN(sAction);
        if (!cmsg.equals("")&&(!cmsg.equals("N"))) {
	 	   int selectedOption = UComm.uConfarmMsg
	            ("[ "+wt+" ] を本当に実行しますか？", pane);
	    	if (selectedOption != 0) {
	  	        return(-1);
	        }
        }

  	    String p = getButtonProc(sAction);
  	    wt = wt.trim();
  	    CLog.WriteLog(gDefID+" ActionTitle: "+ wt +", Proc: "+ p);


	return(0);

 	}

    /**
     * Sets grid bounds: X 10, Y 50 below the lowest field (50 with none), width scW minus 20,
     * height scH minus Y minus 45, and 35 less with a menu. With scW 1000, scH 700 and a lowest
     * field at 200 that gives 10, 250, 980 and 405, or 370 with a menu. Positive stored values
     * override each one.
     */
    void setHensuuHyouDef(int pscW,int pscH) {
		if (gHyou_Table_ID.equals("")) return;

		Hyoupos_X = 10;
		  if (gTanpyou_posY_max  == 0)
		   	 Hyoupos_Y = 50;
		  else Hyoupos_Y = gTanpyou_posY_max   + 50;
		Hyoupos_W = pscW - Hyoupos_X - 10;
		Hyoupos_H = pscH - Hyoupos_Y - 45;
        
		if(gMenuSet.equals("Y")) Hyoupos_H -= 35;

		Hyoupos_RowHight = 25;
		Hyoupos_ColAutoSize = "N";
		Hyoupos_FirstDisp = "Y";
 		String sql = "select [行選択モード], [Hyoupos_x], [Hyoupos_y], [Hyoupos_w], [Hyoupos_h], [行高さ], [列自動サイズ], [初回表示] from "+TableName.sysScrn_Hyou+
 		             " where [定義名]='"+gHyou_Table_ID+"' ";
	    //値を取得する
        String[] alist = AccessSQL2.Get1Row(TableName.sysScrn_Hyou,sql);
        if (alist.length == 0) {
			CLog.WriteLog("setHensuuHyouDef:NULL sql="+sql);
 	    }
		else {
			gSelectionModel = alist[0];
			if (gSelectionModel.equals("")){
				gSelectionModel = "S";
			}
	        String S0 = alist[1];
	        String S1 = alist[2];
	        String S2 = alist[3];
    	    String S3 = alist[4];
	        String S4 = alist[5];
	        String S5 = alist[6];
	        String S6 = alist[7];

            // Stored numbers replace a default only when non-blank, not "0" and positive; a blank
            // or zero width recomputes the default width.
            if ((!S0.equals(""))&&(!S0.equals("0"))){
				if (Integer.parseInt(S0)>0)  Hyoupos_X = Integer.parseInt(S0);
			}
            if ((!S1.equals(""))&&(!S1.equals("0"))){
				if (Integer.parseInt(S1)>0)  Hyoupos_Y = Integer.parseInt(S1);
			}
            if ((!S2.equals(""))&&(!S2.equals("0"))){
	           	if (Integer.parseInt(S2)>0)  Hyoupos_W = Integer.parseInt(S2);
            }
            else{
            	//デフォルト幅
            	Hyoupos_W = pscW - Hyoupos_X - 10;
            }
            if ((!S3.equals(""))&&(!S3.equals("0"))){
    	       	if (Integer.parseInt(S3)>0)  Hyoupos_H = Integer.parseInt(S3);
            }
            if ((!S4.equals(""))&&(!S4.equals("0"))){
				if (Integer.parseInt(S4)>0)  Hyoupos_RowHight = Integer.parseInt(S4);
			}
            if ((!S5.equals(""))&&(!S5.equals("N"))){
		        Hyoupos_ColAutoSize = S5;
		    }
            if ((!S6.equals(""))&&(!S6.equals("Y"))){
		        Hyoupos_FirstDisp = S6;
		    }
        }
		System.out.println("setHensuuHyouDef:Hyoupos_x="+Hyoupos_X+", y="+Hyoupos_Y+", w="+Hyoupos_W+", h="+Hyoupos_H);
	    if (Hyoupos_W == 0){
			System.out.println("");
		}
    }

    /**
     * Stores a scroll row and rectangle for this screen in the grid settings table, by update
     * only.
     */
    public void xsetScrollRowPos(int pos,Rectangle rec) {
		String Ans9[] = new String[1];
		String wrec = ", [スクロール位置h] = "+rec.height+", [スクロール位置w] = "+rec.width+", [スクロール位置x] = "+rec.x+", [スクロール位置y] = "+rec.y;
 		Ans9[0] = "update "+TableName.sysScrn_Hyou+
		      	  " set [スクロール行位置] = "+ pos + wrec+" where [定義名] = '"+gDefID+"' ";
		System.out.println("setScrollRowPos:sql="+Ans9[0]);
		AccessSQL2.Update(Ans9);
    }

    /**
     * Insert-or-update of the scroll rectangle for a screen; a new row gets its ID from MakeID.
     */
    public void setScrollRowPos(Rectangle rec,String pDefID) {
	     String sql = "select [スクロール位置h] from "+TableName.sysScrn_Hyou+" where [定義名] = '"+pDefID+"' ";
	     //値を取得する
		 String[] alist = AccessSQL2.Get1Row(TableName.sysScrn_Hyou,sql);
		 String stm1;
		 if (alist.length == 0) {
			String id = AccessSQL2.MakeID(TableName.sysScrn_Hyou);
		   	stm1 = "INSERT INTO "+TableName.sysScrn_Hyou+" ( [定義名], [スクロール位置h], [スクロール位置w], [スクロール位置x], [スクロール位置y],[ID] ) VALUES ( "
		           +"'"+pDefID+"', "+rec.height+", "+rec.width+", "+rec.x+", "+rec.y+", "+id+" ) ";
 	    }
	    else {
			String wrec = " [スクロール位置h] = "+rec.height+", [スクロール位置w] = "+rec.width+", [スクロール位置x] = "+rec.x+", [スクロール位置y] = "+rec.y;
		    stm1 = "update "+TableName.sysScrn_Hyou+" set "+
	               wrec+" where [定義名] = '"+pDefID+"' ";
	    }

     	AccessSQL2.RunSQL(stm1,TableName.sysScrn_Hyou,0);
	}


	/**
	 * Insert-or-update of one stored screen value; when a row exists it is updated by the ID
	 * found.
	 */
	public void setGamenKiroku(String pDefID, String pItem, String pValue) {
		String[] sqlArr = new String[1];
		String sql = "select [ID] from " + TableName.sysScrn_Kiroku
				+ " where [定義名] = '" + pDefID + "' and [項目名] = '" + pItem + "' ";
		String[] alist = AccessSQL2.Get1Row(TableName.sysScrn_Kiroku, sql);
		if (alist.length == 0) {
			sqlArr[0] = "INSERT INTO " + TableName.sysScrn_Kiroku + " ( "
					+ "[定義名], [項目名], [値] ) VALUES ( " + "'" + pDefID
					+ "', '" + pItem + "', '" + pValue + "' ) ";
		} else {
			String wrec = " [定義名] = '" + pDefID + "', " + "[項目名] = '"
					+ pItem + "', " + "[値] = '" + pValue + "' ";
			sqlArr[0] = "update " + TableName.sysScrn_Kiroku + " set " + wrec
					+ " where [ID] = " + alist[0] + " ";
		}
		AccessSQL2.Update(sqlArr);
	}

	/**
	 * Stored scroll rectangle for this screen, with zeros for a missing row or blank parts.
	 */
	public java.awt.Rectangle getScrollRowPos() {
		java.awt.Rectangle rect = new java.awt.Rectangle();
		rect.height = 0;
		rect.width = 0;
		rect.x = 0;
		rect.y = 0;
		String wrec = "[スクロール位置h], " + "[スクロール位置w], "
				+ "[スクロール位置x], " + "[スクロール位置y] ";
		String sql = "select " + wrec + " from " + TableName.sysScrn_Hyou
				+ " where [定義名]='" + gDefID + "' ";
		String[] rc = AccessSQL2.Get1Row(TableName.sysScrn_Hyou, sql);
		if (rc == null)
			return rect;
		if (rc.length == 0)
			return rect;
		if (!rc[0].equals(""))
			rect.height = Integer.parseInt(rc[0]);
		if (!rc[1].equals(""))
			rect.width = Integer.parseInt(rc[1]);
		if (!rc[2].equals(""))
			rect.x = Integer.parseInt(rc[2]);
		if (!rc[3].equals(""))
			rect.y = Integer.parseInt(rc[3]);
		return rect;
	}

	/**
	 * Stored screen value for a definition and item, or "" when there is none.
	 */
	public String getGamenKiroku(String pDefID, String pItem) {
		String wrec = "[スクロール位置h], " + "[スクロール位置w], "
				+ "[スクロール位置x], " + "[スクロール位置y] ";
		String sql = "select [値] from " + TableName.sysScrn_Kiroku
				+ " where [定義名]='" + pDefID + "' and [項目名] = '" + pItem
				+ "' ";
		String[] rc = AccessSQL2.Get1Row(TableName.sysScrn_Kiroku, sql);
		if (rc == null)
			return "";
		if (rc.length == 0)
			return "";
		return rc[0];
	}

	/**
	 * Looks up a postal code after passing it through UComm.DelHaif. Returns {prefecture plus
	 * city, town area}, or two empty strings when not found.
	 */
	public String[] getAddrbyZipcode(String Zipcode) {
		String[] addr = new String[2];
		String sql;
		Zipcode = UComm.DelHaif(Zipcode);
		sql = "select [県名],[市区町村名],[町域名漢字]"
				+ " from [郵便番号] where [新郵便番号] = '" + Zipcode + "' ";
		String[] rows = AccessSQL2.Get1Row("[郵便番号]", sql);
		if (rows.length == 0) {
			addr[0] = "";
			addr[1] = "";
		} else {
			addr[0] = rows[0] + rows[1];
			addr[1] = rows[2];
		}

		return addr;
	}

	/**
	 * Index of the field with that name, or -1.
	 */
	public int getTextNo(String ColName) {
		for (int i = 0; i < gTanpyou_itemcnt; i++) {
			if (gTanpyou_ColName[i].equals(ColName))
				return i;
		}
		return -1;
	}

	/**
	 * 0 when the table has a column of that name, -1 otherwise.
	 */
	public int CheckColName(String pTbl, String KeyColName) {
		int rc = -1;
		CDbTable tb;
		String stm = "select * from " + pTbl;
		tb = new CDbTable(pTbl, stm, 0);
		for (int i = 0; i < tb.ColNum; i++) {
			if (tb.ColName[i].equals(KeyColName)) {
				tb = null;
				return 0;
			}
		}
		tb = null;
		return rc;
	}

	/**
	 * Rebuilds the "_" work copy of a table in the same database and schema: drops it, recreates
	 * it from the source's create statement with the name replaced, copies every row, then adds a
	 * one-character [選択] column set to '1'. Access syntax is used when the work table reports
	 * "Access".
	 */
	public void MakeMemberWorkTable(String pTable) {
		String dbid = AccessSQL.GetDBIDNameOnly(pTable);
		String schem = AccessSQL.GetSchemNameOnly(pTable);
		String tablename = AccessSQL.GetTableNameOnly(pTable);
		String sqltype = AccessSQL.getSQLTypeByDB(dbid);
		String Tbl_wk = "_" + tablename;

		String stm, wk, wFrom, wTo;
		String[] stmArr = new String[1];

		wFrom = AccessSQL.EditTableName(dbid, schem, tablename);
		wTo = AccessSQL.EditTableName(dbid, schem, Tbl_wk);
		AccessSQL2.DeleteTable(wTo);

		wk = AccessSQL2.MakeCreateTableStm(dbid, schem, tablename, sqltype);
		stm = wk.replaceAll(tablename, Tbl_wk);
		stmArr[0] = stm;
		AccessSQL2.RunSQL2(dbid, stmArr);

		AccessSQL2.InsertIntoAllRow(dbid, wFrom, wTo);

		String[] altStmts = new String[2];
		String wSQLTYPE = AccessSQL2.GetTableSQLTYPE(Tbl_wk);
		if (wSQLTYPE.equals("Access")) {
			altStmts[0] = " ALTER TABLE " + wTo
					+ " ADD COLUMN [選択] TEXT(1) ";
			altStmts[1] = " update " + wTo + " set [選択] = '1' ";
			AccessSQL2.Update(altStmts);
		} else {
			altStmts[0] = " ALTER TABLE " + wTo + " ADD [選択] varchar(1) ";
			altStmts[1] = " update " + wTo + " set [選択] = '1' ";
			AccessSQL2.RunSQL2(dbid, altStmts);
		}
	}

	/**
	 * Sequence number from GetSakuban when the sequence table reports "Access" or "SQL"; 0 for any
	 * other type.
	 */
	public int xgetSakuban(String prm1) {
		int sno = 0;
		String wSQLTYPE = AccessSQL2.GetTableSQLTYPE(TableName.sysSakuban);
		if (wSQLTYPE.equals("Access")) {
			sno = AccessSQL2.GetSakuban(prm1);
		}
		if (wSQLTYPE.equals("SQL"))
			sno = AccessSQL2.GetSakuban(prm1);
		return sno;
	}

	public String EditLIKE(String ItemName, String data) {
		String Ans = "[" + ItemName + "] LIKE @" + data + "%@";
		int i = data.indexOf("、");
		if (i > -1)
			data = data.replaceAll("、", ",");
		i = data.indexOf(",");
		if (i > -1) {
			String wk;
			String[] token = data.split(",");
			if (token.length > 0) {
				Ans = "";
				for (int j = 0; j < token.length; j++) {
					wk = ItemName + " LIKE @" + token[j] + "%@";
					if (Ans.equals(""))
						Ans = wk;
					else
						Ans = Ans + " or " + wk;
				}
				Ans = " ( " + Ans + " ) ";
			}
		}
		return Ans;
	}

	public void Proc_SystemReset(Container pane) {
		AccessSQL2.shutdownDB("ControlDB");
		UComm.uDispMsg("出荷時状態に戻しました。", pane);
	}

	/**
	 * Value of a system environment item, "" when missing.
	 */
	public String GetSystemEnv(String pItemName) {
		String[] clist = AccessSQL2.Get1Row(TableName.sysEnvTable, "select [値] from "
				+ TableName.sysEnvTable + " where [項目名]='" + pItemName + "' ");
		if (clist == null)
			return "";
		if (clist.length == 0)
			return "";
		return clist[0];

	}

	/**
	 * Recreates the definition named by the action's [arg1] as a DIALOGINPUT screen on the [arg2]
	 * table. It deletes the definition and grid settings rows, then inserts a row using the
	 * "default" button definition and "-" for the item definitions.
	 */
	public void xProc_INPUT_HanyouGamen(String s) {
		String defId = getArg1(s);
		String pTbl = getArg2(s);
		String pTitle = getTitle(s);
		AccessSQL accessSql = new AccessSQL();
		String[] stmts = new String[3];
		stmts[0] = "delete from " + TableName.sysGamenDefTable + " where [定義名]='" + defId
				+ "' ";
		stmts[1] = "delete from " + TableName.sysScrn_Hyou + " where [定義名]='" + defId
				+ "' ";
		stmts[2] = "INSERT INTO "
				+ TableName.sysGamenDefTable
				+ " ( [定義名],[Title],[TYPE],[TargetTable],[ボタン定義],[単票定義],[表定義] ) VALUES ( "
				+ "'" + defId + "', '" + pTitle + "', '" + "DIALOGINPUT"
				+ "', '" + pTbl + "', 'default', '-', '-' ) ";
		accessSql.Update(stmts);
		accessSql = null;
	}

	/**
	 * 1 when the table named in the first row of pTbl exists under "[DBID~name]", else 0.
	 */
	public int CheckCreateTableStmByTbl(String pTbl, String DBID) {
		int rc = 0;
		CDbTable tb;
		String pTBL;
		String stm = "select [テーブル名] from " + pTbl;
		tb = new CDbTable(pTbl, stm, 0);
		Enumeration em = tb.oVector.elements();
		if (em.hasMoreElements()) {
			String[] v1 = (String[]) em.nextElement();
			pTBL = "[" + DBID + "~" + v1[0] + "]";
			if (AccessSQL2.ExistTable(pTBL) == 1)
				rc = 1;
		}
		tb = null;
		return rc;
	}

	/**
	 * Builds a create statement from column rows in [順序] order. Rows (顧客, コード, TEXT, 10, Y) and
	 * (顧客, 名前, TEXT, 0, N) with DB1 give "CREATE TABLE [DB1~顧客] ( [コード] TEXT(10), [名前] TEXT,
	 * PRIMARY KEY( [コード] ) ) ". Sizes "" or "0" are left off, and the last row marked "Y" is the
	 * key.
	 */
	public String MakeCreateTableStmByTbl(String pTbl, String DBID) {
		String Ans = "";
		String stm1 = "";
		String wk = "";
		String pkey = "";
		String item;

		CDbTable tb;
		int cnt = 0;
		String stm = "select [テーブル名], [項目名], [データ型], [サイズ], [主キー] from "
				+ pTbl + " order by [順序] ";
		tb = new CDbTable(pTbl, stm, 0);
		Enumeration em = tb.oVector.elements();
		while (em.hasMoreElements()) {
			String[] v1 = (String[]) em.nextElement();
			if (cnt == 0) {
				stm1 = "CREATE TABLE [" + DBID + "~" + v1[0] + "] ( ";
			}
			item = "[" + v1[1] + "] " + v1[2];
			if ((!v1[3].equals("")) && (!v1[3].equals("0")))
				item = item + "(" + v1[3] + ")";
			if (wk.equals(""))
				wk = item;
			else
				wk = wk + ", " + item;

			if (v1[4].equals("Y")) {
				pkey = v1[1];
			}
		}
		tb = null;
		if (!pkey.equals("")) {
			wk = wk + ", " + "PRIMARY KEY( [" + pkey + "] ) ";
		}
		Ans = stm1 + wk + ") ";
		return Ans;
	}

	/**
	 * Rebuilds [_jsysTABLE] as a list of every table in each database named in the "/"-separated
	 * [Main] UserRDB entry.
	 */
	public void Proc_TableMente() {
		String[] tables1;
		String[] tbl2;
		String wTable = "[_jsysTABLE]";

		AccessSQL2.DeleteTable(wTable);
		String[] stmts = new String[1];
		stmts[0] = " CREATE TABLE " + wTable
				+ " ( [テーブル名] TEXT(255), [DB] TEXT(20) ) ";
		AccessSQL2.Update(stmts);
		//接続DB([Main]UserRDB)ごと
		tables1 = UComm.GetToken2(new IniFile("sysgen.ini").get("Main", "UserRDB"), "/");
		int i1;
		for (int j = 0; tables1 != null && j < tables1.length; j++) {
			tbl2 = AccessSQL2.GetTableListByDB(tables1[j], "", 0);
			if (tbl2 == null || tbl2.length == 0) continue;
			String[] inserts2 = new String[tbl2.length];
			for (i1 = 0; i1 < tbl2.length; i1++) {
				inserts2[i1] = "INSERT INTO " + wTable
						+ " ( [テーブル名], [DB] ) VALUES ( '" + tbl2[i1] + "','"
						+ tables1[j] + "') ";
			}
			AccessSQL2.Update(inserts2);
		}
	}

	/**
	 * Asks for a folder. On cancel it sets prm[0] to "" and returns -1. Otherwise it puts
	 * "db_createdb" and the folder into Param and opens the connection dialog; it returns 0 when
	 * the action's target type is CAD, DIALOG or DIALOGINPUT and 1 otherwise.
	 */
	public int Proc_CreateDb_1(String s, Container Pane, Frame host, Param Prm) {
		int rc = 0;
		String f0 = System.getProperty("java.home");
		String ft = "";
		String answer = ReferDialog2(Pane, 2, f0, ft, "入力");
		if (answer.equals("")) {
			Prm.prm[0] = "";
			rc = -1;
			return rc;
		}
		Pane.repaint();
		Prm.prm[0] = "db_createdb";
		Prm.prm[1] = answer;

		String arg1_0 = getArg1(s);
		String gtype0 = GetGamenType(arg1_0);
		new Dialog_connect(arg1_0, host, Prm);
		if (gtype0.equals("CAD"))
			return rc;
		if (gtype0.equals("DIALOG"))
			return rc;
		if (gtype0.equals("DIALOGINPUT"))
			return rc;
		rc = 1;
		return rc;
	}

	/**
	 * Registers a new connection name: appends it to UserRDB, copies the driver, URL and SQL type
	 * from the chosen kind's sysgen.ini section, then writes the same values as a row in the
	 * connection table. Derby file names get ";create=true".
	 */
	public void Proc_CreateDb_2(String DbSyurui, String DbFileName,
								String ndb_id, String user, String password, Container pane) {
		System.out.println("Proc_CreateDb_2:");

		String DB_ID = DbSyurui;
		IniFile gSysgen_Ini = new IniFile("sysgen.ini");
		String UserRDB = gSysgen_Ini.get("Main", "UserRDB");
		String DB_JDBCDriver = gSysgen_Ini.get(DB_ID, "JDBCDriver");
		String DB_Url = gSysgen_Ini.get(DB_ID, "Url");
		String DB_SQLTYPE = gSysgen_Ini.get(DB_ID, "SQLTYPE");
		if (UserRDB.equals(""))
			gSysgen_Ini.setString("Main", "UserRDB", ndb_id);
		else
			gSysgen_Ini.setString("Main", "UserRDB", UserRDB + "/" + ndb_id);
		gSysgen_Ini.setString(ndb_id, "JDBCDriver", DB_JDBCDriver);
		gSysgen_Ini.setString(ndb_id, "Url", DB_Url);
		String DB_DSN = "";
		if (DbSyurui.equals("Derby")) {
			DB_DSN = DbFileName + ";create=true";
		} else {
			DB_DSN = DbFileName;
		}
		gSysgen_Ini.setString(ndb_id, "DSN", DB_DSN);
		gSysgen_Ini.setString(ndb_id, "User", user);
		gSysgen_Ini.setString(ndb_id, "Password", password);
		gSysgen_Ini.setString(ndb_id, "SQLTYPE", DB_SQLTYPE);
		gSysgen_Ini.flush();
		//DB管理テーブルに追加
		String id = AccessSQL2.MakeID(TableName.jsysDB_Connect);
		String sql = "insert into "
				+ TableName.jsysDB_Connect
				+ " ( [識別名],[JDBCDriver],[URL],[DSN],[SQLTYPE], "
				+ "[User],[Password], [ID]) " + " values ( " + "'"
				+ ndb_id + "', " + "'" + DB_JDBCDriver + "', " + "'" + DB_Url
				+ "', " + "'" + DB_DSN + "', " + "'" + DB_SQLTYPE + "', "
				+ "'" + user + "', " + "'" + password + "', " + id + " ) ";
		AccessSQL2.RunSQL(sql, TableName.jsysDB_Connect, 0);
	}

	/**
	 * -1 after a message when the file or DSN name is empty or the user name starts with a digit;
	 * otherwise 0.
	 */
	public int Proc_CreateDb_Check(String DbFileName, String user,
								   String password, Container pane) {
		int rc = 0;
		if (DbFileName.equals("")) {
			UComm.uErrMsg("ファイル名、あるいはＤＳＮ名は省略できません。", pane);
			rc = -1;
			return rc;
		}
		if (!user.equals("")) {
			String d1 = user.substring(0, 1);
			if (UComm.isNumeric(d1)) {
				UComm.uErrMsg("ユーザ名の先頭に数字は使用できません", pane);
				rc = -1;
				return rc;
			}
		}
		return rc;
	}

	/**
	 * Checks, in order: the kind is listed in [Main] RDB, the name isn't empty, it isn't already
	 * in UserRDB, and it isn't Derby, Access or SQL. Returns -1 after a message at the first
	 * failure, 0 when all pass.
	 */
	public int Proc_DbSyurui_Check(String Dbsyurui, String ndb_id, Container pane) {
		IniFile gSysgen_Ini = new IniFile("sysgen.ini");
		String RDB = gSysgen_Ini.get("Main", "RDB");
		String[] token = UComm.GetToken2(RDB, "/");
		if (token == null) {
			UComm.uErrMsg("種類が未登録です。", pane);
			return -1;
		}
		int find = 0;
		int i = 0;
		for (i = 0; i < token.length; i++) {
			if (token[i].equals(Dbsyurui)) {
				find = 1;
				break;
			}
		}
		if (find == 0) {
			UComm.uErrMsg("種類が未登録です。", pane);
			return -1;
		}
		if (ndb_id.equals("")) {
			UComm.uErrMsg("識別名は省略できません。", pane);
			return -1;
		}
		//登録名現有チェック
		String UserRDB = gSysgen_Ini.get("Main", "UserRDB");
		token = UComm.GetToken2(UserRDB, "/");
		if (token != null) {
			for (i = 0; i < token.length; i++) {
				if (token[i].equals(ndb_id)) {
					UComm.uErrMsg("識別名は既に使われています。", pane);
					return -1;
				}
			}
		}
		//Derby、Access、SQLは識別名として使用不可
		if ((ndb_id.equals("Derby")) || (ndb_id.equals("Access"))
				|| (ndb_id.equals("SQL"))) {
			UComm.uErrMsg("この識別名は使用できません。", pane);
			return -1;
		}
		return 0;
	}

	/**
	 * Puts the chosen folder, or "" when cancelled, into prm[0], starting from c:\temp; the return
	 * value is 0 either way.
	 */
	public int Proc_ConnectDb(String s, Container Pane, Frame host, Param Prm) {
		int rc = 0;
		String f0 = "c:\\temp";
		String ft = "";
		Prm.prm[0] = ReferDialog2(Pane, 2, f0, ft, "フォルダ入力");
		return rc;
	}
}
