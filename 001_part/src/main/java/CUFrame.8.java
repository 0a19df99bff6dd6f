import java.awt.Container;
import java.awt.Rectangle;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JTextField;

public class CUFrame
{
	//-------------------------------------------------------------------
	//	Common Instance Variables
	//-------------------------------------------------------------------
	String	gTable		= "";
	String	gHyou_Table_ID = "";
	String	gDefID;

	String	gPrm4		= "";		// [元ID]

	String	gMenuSet	= "";

	String	gSelectionModel = "";

	int		Hyoupos_X;
	int		Hyoupos_Y;
	int		Hyoupos_W;
	int		Hyoupos_H;
	int		Hyoupos_RowHight;
	String	Hyoupos_ColAutoSize = "";
	String	Hyoupos_FirstDisp = "";
	JTextField tx_[];
	int gTanpyou_posY_max = 0;	 //電票表示最大の下Ｙ軸

	AccessSQL AccessSQL2;
	CProcLog CLog;
	int gSeiyaku = 0;
	CTableName TableName;
	public void Make_ListHeadDef(String plistname,String pTbl, int pType){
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
	         	if (vlist3 != null) {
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
            String MyPOI_file = HOME+"\\"+POI_file;
			String java_home = System.getProperty("java.home");
            String JAVA_HOME_BIN_POI_file =  java_home + "\\bin\\" + POI_file;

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
            String MyCSV_file = HOME+"\\"+CSV_file;

		    //Java の Home を求める
			String java_home = System.getProperty("java.home");
            String JAVA_HOME_BIN_CSV_file =  java_home + "\\bin\\" + CSV_file;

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

    public void xsetScrollRowPos(int pos,Rectangle rec) {
		String Ans9[] = new String[1];
		String wrec = ", [スクロール位置h] = "+rec.height+", [スクロール位置w] = "+rec.width+", [スクロール位置x] = "+rec.x+", [スクロール位置y] = "+rec.y;
 		Ans9[0] = "update "+TableName.sysScrn_Hyou+
		      	  " set [スクロール行位置] = "+ pos + wrec+" where [定義名] = '"+gDefID+"' ";
		System.out.println("setScrollRowPos:sql="+Ans9[0]);
		AccessSQL2.Update(Ans9);
    }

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

}
