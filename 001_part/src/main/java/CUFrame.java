import java.awt.Container;
import java.awt.Rectangle;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

// ***************************************************
//  CUFrame
//    画面定義に基づく画面の共通処理
// ***************************************************
public class CUFrame {
//  グローバル変数宣言

	String      gTable="";               // 対象テーブル
	String      gTitle="";               // 画面タイトル
	String      gTanpyou_Table_ID="";    // 単票画面定義
	String      gHyou_Table_ID="";       // 表定義
	String      gButton_Table_ID="";     // ボタン定義
	String      gTanpyou_Table_Where="";
	String      gHyou_Table_Where="";
	String      gDefID;                  //画面定義名
	String      gPrm1="";                //パラメータ
	String      gPrm2="";
	String      gPrm3="";
	String      gPrm4="";
	String 		gMenuSet="";             // メニュー設定
	String      gMenu_Table_ID="";       // メニュー定義

	String      gModori="";  //戻り画面

	String      gSelectionModel="";      // 表選択モード

	String      gJyoukenEx="";           // 条件式
	String      gJyouken_ColName="";
	String      gJyouken_ColAtt="";
	int         gJyouken_type=0;

	int         resize=0;       //リサイズ機能

	int      iButtonStartX=0;
	int      iButtonStartY=0;
	String gMsg="";

	int scW;
	int scH;
	int Hyoupos_X;
	int Hyoupos_Y;
	int Hyoupos_W;
	int Hyoupos_H;
	int Hyoupos_RowHight;
	String Hyoupos_ColAutoSize="";
	String Hyoupos_FirstDisp="";
	int gDebug=1;
	JButton[] bt_;
	String[] bt_hide;
	JTextField[] tx_;
	JComboBox[] cb_;
	JComboBox[] dcb_yy;
	JComboBox[] dcb_mm;
	JComboBox[] dcb_dd;
	JButton[] ref_;
	JRadioButton[] rb_;
	int gTanpyou_itemcnt=0;
	int gTanpyou_posY_max=0;
	String[] gTanpyou_ColName;
	String[] gTanpyou_ColAtt;
	int[] gTanpyou_ColSize;
	String[] gTanpyou_ColEdit;
	String[] gTanpyou_ColHissu;
	String[] gTanpyou_ColCOMBOBOX;
	String[] gTanpyou_ColCOMBOTYPE;
	String[] gTanpyou_ColREFBUTTON;
	String[] gTanpyou_ColREFTYPE;
	String[] gTanpyou_ColPROTECT;
	String[] gTanpyou_ColCOMBOEDIT;
	String[] gTanpyou_ColCOMBOSIZE;
	String[] gTanpyou_ColCLEAR;
	String[] gTanpyou_ColFindJyouken;
	int[] gTanpyou_PosX;
	int[] gTanpyou_PosW;
	int gButtonFontSize;
	int gButtonFontSize2;
	int gTextFontSize;
	int gRefButtonSize;
	String gMode="";
	String gEnvExportOutDir="";
	AccessSQL AccessSQL2;
	CProcLog CLog;
	String gUserInfo="";
	String gKengen="";
	int gSeiyaku=0;
	JMenuItem[] menuitem_;
	String[] gMenu_name;
	String[] gMenu_title;
	String[] gMenu_action;
	String gMenu_outfile_last="";
	int menuitem_cnt;
	int gHyou_itemcnt=0;
	String[] gHyou_ColName;
	String[] gHyou_ColAtt;
	String[] gHyou_ColEdit;
	String[] gHyou_ColAlg;
	String[] gHyou_ColW;
	String[] gHyou_ColSUM;
	String[] gHyou_ColKey;
	int[] SelectedRow;
	int SelectedRow_cnt;
	int gDisplay_start=0;
	String gButtonSet="";
	CTableName TableName;

	//コンストラクタ
	public CUFrame(String pDefID,Rectangle screen){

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


		String[] clist= AccessSQL2.Get1Row(TableName.sysGamenDefTable,
				"select [Screen_W], [Screen_H], [Title], [Resize], [ButtonStartX], [ButtonStartY],  [prm1], [prm2], [単票定義], [表定義], [TargetTable], [メッセージ], [ボタン定義],  [prm3], [戻り画面定義名], [prm4], [メニュー設定],[TYPE],[ボタン配置],[メニュー定義],[ボタン設定] from " + TableName.sysGamenDefTable +
											" where [定義名]='" + pDefID +"' ");

		if (clist.length != 0) {

			sW=clist[0];
			sH=clist[1];

			gTitle=clist[2];

			resize=Integer.parseInt(clist[3]);

			ButtonStartX=clist[4];
			ButtonStartY=clist[5];

			gPrm1 = clist[6];
			gMode = gPrm1;
			gPrm2 = clist[7];
			gTanpyou_Table_ID = clist[8].trim() ;
			gHyou_Table_ID = clist[9].trim();
			gTable="[" +clist[10].trim()+"]";
			gMsg = clist[11];
			gButton_Table_ID = clist[12];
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

			gTanpyou_Table_Where=TableName.sysScrnDef_TanpyouItem +  " where [定義名]='" + gTanpyou_Table_ID + "'";
			gHyou_Table_Where=TableName.sysScrnDef_HyouItem+  " where [定義名]='" + gHyou_Table_ID + "'";

			gJyoukenEx=getJyoukenEx();   //条件式を取得
		}

		CLog.WriteLog("画面開始: " + gDefID + " TYPE:" + wType);

		//フレーム自動処理
		// 画面の幅
		if(sW.equals("")  ) {
			scW=screen.width-20;
		} else if(sW.equals("0")){
			scW=screen.width-20;
		} else {
			scW=Integer.parseInt(sW);
			if(scW==0)scW=screen.width-80;
		}

		// 画面の高さ
		if(sH.equals("")  ) {
			scH=screen.height-80;
		} else if(sH.equals("0")){
			scH=screen.height-80;
		} else {
			scH=Integer.parseInt(sH);
			if(scH==0)scH=screen.height-80;
		}

		System.out.println("CUFrame:screen.height=" + screen.height + ",scH:" + scH);

		if(gMenuSet.equals("Y"))  scH=scH+20;


		if(ButtonStartX.equals("")  ) {
			iButtonStartX=20;
		} else {
			iButtonStartX=Integer.parseInt(ButtonStartX);
			if(iButtonStartX==0)iButtonStartX=20;
		}

		// ボタン配置が"1"なら画面下部に配置
		if(ButtonStartY.equals("")  ) {
			if(wButtonPosY.equals("1")) {
				iButtonStartY=scH-75;
			} else {
				iButtonStartY=0;
			}
		} else {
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
		String[] list= AccessSQL2.Get1Row(TableName.sysUserManage,
				"select [ユーザ名],[権限] from " + TableName.sysUserManage + " where [ログイン]='ON' ");
		if (list.length != 0) {
			if(UserInfoDisp.equals("YES")) {
				gUserInfo=list[0] + " : " + list[1] + "\u3000\u3000";
			}
			gKengen=list[1];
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
		if(gModori.equals("_top")) return getMainMenuID();
		return gModori;
	}


	//戻り画面の種類に応じて画面を開く
	public void modoru(Container pane){
		String modori=getModori();
		if(!modori.equals("")){
			String gtype=GetGamenType(modori);
			if(gtype.equals("")) new FInput(modori);
			if(gtype.equals("INPUT")) new FInput(modori);
			if(gtype.equals("MENU")) new FMenu(modori);
			if(gtype.equals("UPDATE")) new FUpdate(modori);
			if(gtype.equals("CAD")) new FCad(modori,"");
		}
	}


	//定義のターゲットテーブルを返す。
	public String GetTargetTable(String pDefID){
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

		wList=AccessSQL2.Get1Row(TableName.sysJyouken,"select [条件] from " + TableName.sysJyouken +
				" where [定義名]='" + gDefID +"' ");

		if(wList.length==0)return "";

		wList[0]=wList[0].replaceAll("@", "'");      //"@"を"'"クォートに自動変換

		return wList[0];

	}


	// 条件テーブルからソート式を取得
	String GetSortEx(){

		String[] wList;

		wList=AccessSQL2.Get1Row(TableName.sysJyouken,"select [ソート] from " + TableName.sysJyouken +
				" where [定義名]='" + gDefID +"' ");

		if(wList.length==0)return "";

		return wList[0];

	}


	// コピー条件を取得
	public String getCopy(){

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


		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
				                     " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);
			action1=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [arg1] from " + TableName.sysProcDef_MenuItem +
		                               " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ wAction+ "' ");

		}else{
			action1=AccessSQL2.Get1Row(TableName.sysProcDef_Button,"select [arg1] from " + TableName.sysProcDef_Button +
                                   " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ pAction+ "' ");
		}

		if(action1==null) return "";
		if(action1.length==0) return "";
		return action1[0];

	}


	//ボタンに対する２つ目の条件式を設定
	public String getArg2(String pAction){

		String[] button_ID;
		String [] action2;


		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
                " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);

			action2=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [arg2] from " + TableName.sysProcDef_MenuItem +
		                                   " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ wAction+ "' ");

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


		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
                " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);
			action3=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [arg3] from " + TableName.sysProcDef_MenuItem +
		                                    " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ wAction+ "' ");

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

		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
		                " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		//戻り画面セット
		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);
			modoriSet=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [戻り画面セット] from " + TableName.sysProcDef_MenuItem +
	                                " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ wAction+ "' ");

		}else{
			modoriSet=AccessSQL2.Get1Row(TableName.sysProcDef_Button,"select [戻り画面セット] from " + TableName.sysProcDef_Button +
										" where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ pAction+ "' ");
		}


		if(modoriSet==null) return "";
		if(modoriSet.length==0) return "";
		return modoriSet[0];


	}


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


		button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable,"select [ボタン定義] from " + TableName.sysGamenDefTable +
                                  " where [定義名]='"+ gDefID+ "' ");
		if(button_ID[0].equals("")) button_ID[0]=gDefID;  //ボタン定義が設定されていなければ、自画面のデータを読み込んでみる。

		if(pAction.indexOf("m_")==0){
			String wAction=pAction.substring(2);
			action1=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem,"select [Title] from " + TableName.sysProcDef_MenuItem +
		                                   " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ wAction+ "' ");

		}else{
			action1=AccessSQL2.Get1Row(TableName.sysProcDef_Button,"select [Title] from " + TableName.sysProcDef_Button +
                                   " where [定義名]='"+ button_ID[0]+ "' and [Action]='"+ pAction+ "' ");
		}

		if(action1==null) return "";
		if(action1.length==0) return "";
		return action1[0];
	}

}
