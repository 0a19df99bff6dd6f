import java.awt.Container;
import java.awt.Cursor;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

public class CUFrame {
	String gPrm2 = "";
	String gJyoukenEx = "";
	JTextField [] tx_;
	JComboBox  [] cb_;
	JComboBox  [] dcb_yy;  //日付コンボ
	JComboBox  [] dcb_mm;
	JComboBox  [] dcb_dd;


	int gTanpyou_itemcnt = 0;
	String[] gTanpyou_ColName;
	String[] gTanpyou_ColREFTYPE;

	AccessSQL AccessSQL2;
	CProcLog CLog;
	CTableName  TableName;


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
			if( vlist3 == null){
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


		String infile = OutDir + "\\" + "_" + OutFileID + "_" + AccessSQL2.uGetDateString() + ".xls";
		String outfile = OutDir + "\\" + OutFileID + "_" + AccessSQL2.uGetDateString() + ".xls";

		String printini = new UComm().GetDir( ExcelMacro) + "\\Print.ini";
		IniFile print_Ini = new IniFile( printini );

		//Excelマクロ用にPrint.iniを編集
		print_Ini.set( FormDef , "InFile", infile);
		print_Ini.set( FormDef , "OutFile", outfile);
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
		String[] clist = AccessSQL2.Get1Row( TableName.sysPrintDef,
				"select [明細方向] from " + TableName.sysPrintDef + " " +
				"where [帳票名]='" + ReportName+ "'; " );
		if( clist == null){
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

	    	if( pJyouken.equals("") ){
			    //更新条件の作成
			    if( S1[2].equals("") ) wWhere = S1[0] + " is null ";
			    else wWhere = S1[0] + S1[2];
		    }else{
		    	wWhere = pJyouken;
		    }

		    //列属性情報の取得
		    for( int i = 0 ; i < tb1.ColNum ; i++ ){
			     if( S1[0].equals( tb1.ColName[i]) ){
			    	 wColAtt = tb1.ColAtt[i];
			    	 break;
			     }
		    }

		    if( wColAtt.equals("") )  System.out.println("setScrnDef:debug: Att=" + wColAtt );

		    String Value  = S1[1];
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


}
