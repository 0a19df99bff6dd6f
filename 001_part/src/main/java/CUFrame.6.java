import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.util.Enumeration;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class CUFrame {
    String gTable = "";    //画面の対象テーブル名
    String gHyou_Table_Where = "";    //画面項目表の検索条件
    String gDefID;  //画面ID
    String gJyoukenEx = "";    //画面の検索条件
    int scW,scH;
    JTextField[] tx_;
    
    int gTanpyou_itemcnt = 0;
    String[] gTanpyou_ColName;
    String[] gTanpyou_ColAtt;
    String[] gTanpyou_ColEdit;
    String[] gTanpyou_ColHissu;
    String[] gTanpyou_ColCOMBOTYPE;
    String[] gTanpyou_ColPROTECT;
	
    AccessSQL AccessSQL2;
    CProcLog CLog;
    
    int gHyou_itemcnt = 0;
    String[] gHyou_ColName;
    String[] gHyou_ColAtt;
    String[] gHyou_ColEdit;
    String[] gHyou_ColAlg;  //表示側の配置
    String[] gHyou_ColW;
    String[] gHyou_ColSUM;  //集計項目の場合に指定        
    String[] gHyou_ColKey; //キーの場合、"MAIN"指定
    int [] SelectedRow;
    int SelectedRow_cnt;
    int gDisplay_start = 0;  //処理中フラグ
    CTableName TableName;
    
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
    	CDbTable tb = new CDbTable(gTable,"select * from " + gTable ,0);
    	

    	
    	//画面項目をコピー
    	String[] Value = new String[gTanpyou_itemcnt];
    	for(int i=0 ; i< gTanpyou_itemcnt ;i++){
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
		setScrnDef(gTable,gDefID,"画面入力後","");
		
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
        String wtbl = "_" + gTable ;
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

}
