import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class FCad extends JFrame implements ActionListener, TreeSelectionListener{
	CadGamenZokusei CZ;
	JLabel StatMsg;
	JLabel GuideMsg;
	JLabel ModeMsg;
	CUFrame uf;
	int CADmode;
	CProcLog CLog;
	AccessSQL AccessSQL2;
	private JTable table;
	DefaultTableModel TableModel1;
	JScrollPane scrPane;
	String[][] rowData;

	CTableName TableName = new CTableName();


	void Proc_CAD_Undo(String s){
		String Arg2 = uf.getArg2(s);
		String logid = "";

		if(Arg2.equals("delete")){
			String wtbl = "TableName.jsysCAD_UNDO";
			AccessSQL AccessSQL0 = new AccessSQL();
			String pSQL  =  "select [LOGID] from " + wtbl
	                   + " where [内容]='DELETE' order by ID DESC ;" ;
			String [] FValue = AccessSQL0.Get1Row(wtbl,pSQL);
			if(FValue.length == 0){
				Container pane = this.getContentPane();
				UComm.uErrMsg("ログデータが見つかりません。",pane);
			}else{
				logid = FValue[0];

				String pFromTable = TableName.STAF2OUT_XYZ;
				String pToTable = "TableName.jsysCAD_SQLLOG";
				String pSQL2  =  "select * from " + pToTable
                   			   + " where [LOGID]=" + logid + " ;" ;
				String [] FValue2 = AccessSQL0.Get1Row(pToTable,pSQL2);
				String [] Ans8 = new String[1];
				Ans8[0] = AccessSQL0.MakeInsertStm(pFromTable,pSQL2,FValue2);
				AccessSQL0.Update(Ans8);

			}
		}
	}

	void Proc_CAD_UpdateGlid(String Proc, String s,  Container pane) {
		int btype;
		String sql, S1[];

		String Arg1 = uf.getArg1(s);
		String Arg3 = uf.getArg3(s);

		AccessSQL AccessSQL0 = new AccessSQL();
		btype = 0;
		if (Arg3.equals("bantuke")) btype = 800;
		if (Arg3.equals("glid"))    btype = 900;
		sql = "select [ID] from " +  TableName.STAF2OUT_XYZ
		    + " WHERE [部品タイプ] = " + btype
		    + " ;";
		int rcnt =	AccessSQL0.GetRowCntBySQL(sql);

		if (rcnt == 0) {
			GuideMsg.setText("該当データがありません。");
		} else if (rcnt == 1) {
			S1 = AccessSQL0.Get1Row(TableName.STAF2OUT_XYZ, sql);
			Prog_CAD_UpdateGlid_Sub(S1[0], Proc, s,   pane,  Arg1, btype);
		} else {
			Proc_CAD_UpdateGlid_RecordSelect(Proc, s, pane, Arg1 , btype);
		}
		AccessSQL0 = null;
	}

	void Proc_CAD_UpdateGlid_RecordSelect(String Proc, String s, Container pane, String Arg1, int btype ) {
		int id;
		double pp_x, pp_y, pp_z, lp_x, lp_y, lp_z, W, H, L;
		String sql, sql2, bzname, bhname;
		String[] S1;

		bzname = "";
		bhname = "";
		ArrayList array_sql = new ArrayList();
		sql = "DELETE FROM " + TableName.jsysCAD_SelectID + " ;";
		array_sql.add(sql);

		AccessSQL AccessSQL0 = new AccessSQL();

		sql = "select [部品タイプ],[ID],[部材名称],[部品名称],PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, " +
		      "W,H,L from " + TableName.STAF2OUT_XYZ +
		      " WHERE [部品タイプ] = " + btype + " ;";

		CDbTable tb = new CDbTable(TableName.STAF2OUT_XYZ, sql,0);      /* record set */
		for(Enumeration em = tb.oVector.elements();em.hasMoreElements();){
			String [] S3 = (String [])em.nextElement();
			S1 = S3;
			id  = Integer.parseInt(S1[1]); bzname = S1[2]; bhname = S1[3];
			if(bzname.equals("")) bzname = "-";
			if(bhname.equals("")) bhname = "-";
			// quotes in names would break the INSERT literal
			bzname = bzname.replace("'", "''");
			bhname = bhname.replace("'", "''");
			pp_x = Double.parseDouble(S1[4]);
			pp_y = Double.parseDouble(S1[5]);
			pp_z = Double.parseDouble(S1[6]);
			lp_x = Double.parseDouble(S1[7]);
			lp_y = Double.parseDouble(S1[8]);
			lp_z = Double.parseDouble(S1[9]);
			W = Double.parseDouble(S1[10]);
			H = Double.parseDouble(S1[11]);
			L = Double.parseDouble(S1[12]);

			sql2 = "INSERT INTO " + TableName.jsysCAD_SelectID +
				  " ( [部品タイプ],[部品ID],[部材名称],[部品名称],PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, W,H,L )" +
	              " VALUES ( " + btype  + ", " + id + ", '" + bzname+ "', '" + bhname + "', " +
	              pp_x + ", " + pp_y + ", " + pp_z  +  ", " +  lp_x + ", " + lp_y + ", " + lp_z  +  ", " + W + ", " + H + ", " + L + " );";

			array_sql.add(sql2);
		}
		tb = null;

		int m2 = array_sql.size();
		String [] Ans8 = new String[m2 ];

		for(int i = 0; i < m2 ; i++){
			Ans8[i] = (String)array_sql.get(i);
		}
		AccessSQL0.Update(Ans8);
		AccessSQL0 =null;

		Param prm = new Param();
		new Dialog_input("Fcad_Select", this, prm);

		AccessSQL AccessSQL1 = new AccessSQL();
		sql ="select [部品ID] from " + TableName.jsysCAD_SelectID + " ; ";
		S1 = AccessSQL1.Get1Row(TableName.jsysCAD_SelectID, sql);
		AccessSQL1 = null;

		if (S1 != null) {
			Prog_CAD_UpdateGlid_Sub( S1[0], Proc, s,   pane,  Arg1,  btype);
		}

	}//end Proc_CAD_UpdateGlid_RecordSelect

	void Prog_CAD_UpdateGlid_Sub(String ID, String Proc,  String s, Container pane, String Arg1, int btype) {
		if (Proc.equals("update_glid")){
			uf.setJyouken(Arg1, "ID = " + ID);

			Param prm = new Param();
			uf.proc0(s, pane, this, prm);
			GuideMsg.setText("");
			CADmode = 0;
			ModeMsg.setText("");
			setData();
			repaint();
			return;
		} else if (Proc.equals("delete_buhin0")){
			Proc_CAD_DeleteByID(Integer.parseInt(ID));
			return;
		}

	}

	void Proc_CAD_Group_Delete() {
//STAF2OUTからグループIDのリストに記載されているIDの行を消し、その行を発生元とする行も消す。

		String rid;

		ArrayList array_sql = new ArrayList();
		String wk;

		AccessSQL AccessSQL0 = new AccessSQL();

		String sql = "select [部品ID] from " + TableName.jsysCAD_GroupID + " ;";

		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql,0);      /* record set */
		for(Enumeration em = tb.oVector.elements();em.hasMoreElements();){
			String[] S1 = (String[])em.nextElement();
			wk = "DELETE FROM " + TableName.STAF2OUT_XYZ + " WHERE [ID]=" + S1[0] + " ;";
			array_sql.add(wk);
			rid = Proc_CAD_GetRid( S1[0] );
			wk = "DELETE FROM " + TableName.STAF2OUT_XYZ + " WHERE [発生元ID]=" + rid + " ;";
			array_sql.add(wk);
		}
		tb = null;

		int m2 = array_sql.size();
		String[] Ans8;
		if(m2 > 0){
			Ans8 = new String[m2];
			for(int i = 0; i < m2 ; i++){
				Ans8[i] = (String)array_sql.get(i);
			}
			AccessSQL0.Update(Ans8);
		}
	}//end Proc_CAD_Group_Delete

	void Proc_CAD_Syuukei() {
		String wTbl, wk;
		String Value[];

		Value = null;

		ArrayList array_sql = new ArrayList();

		wk = "";

		wTbl = "TableName.jsysCAD_集計";
		AccessSQL AccessSQL0 = new AccessSQL();
		CDbTable to = new CDbTable( wTbl, "select * from " +  wTbl ,0);
		Value = new String[to.ColNum];
		for(int i = 0; i < Value.length ; i++){//この配列にデータをセットする。
			Value[i] = "";
		}

		// 集計をクリアする
		array_sql.add( "delete from " + wTbl + " ;");

		String wwhere = PPLP.CADGet_setDataJyouken(CZ);
        wwhere = wwhere + " and [部品タイプ] < 700 " ;
		String sql = "select [層],[部品タイプ],[部材名称],[部品名称],W,H,L,COUNT(*)  from " + TableName.STAF2OUT_XYZ
 			+ wwhere
		    + " group by [層],[部品タイプ],[部材名称],[部品名称],L, W,H ;";


		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql,0);      /* record set */
		for(Enumeration em = tb.oVector.elements();em.hasMoreElements();){
			String[] S1 = (String[])em.nextElement();
				for (int i=0; i<to.ColName.length; i++){
					if(to.ColName[i].equals("層")) Value[i] = S1[0];
					if(to.ColName[i].equals("部品タイプ")) Value[i] = S1[1];
					if(to.ColName[i].equals("部材名称")) Value[i] = S1[2];
					if(to.ColName[i].equals("部品名称")) Value[i] = S1[3];
					if(to.ColName[i].equals("W")) Value[i] = S1[4];
					if(to.ColName[i].equals("H")) Value[i] = S1[5];
					if(to.ColName[i].equals("L")) Value[i] = S1[6];
					if(to.ColName[i].equals("個数")) Value[i] = S1[7];
				}
				wk = AccessSQL0.MakeInsertStm2 (wTbl, Value, to.ColName, to.ColAtt, to.KeyName);//ﾚｺｰﾄﾞのINSERT文を作成
				array_sql.add(wk);
		}
		tb = null; to = null;

		int m2 = array_sql.size();
		String[] Ans8;
		if(m2 > 0){
			Ans8 = new String[m2];
			for(int i = 0; i < m2 ; i++){
				Ans8[i] = (String)array_sql.get(i);
			}
			AccessSQL0.Update(Ans8);
		}
	}//end Proc_CAD_Syuukei



	void Proc_CAD_dispose(){
		uf = null;
		dispose();
	}//end Proc_CAD_dispose






// -------------------------------------------------------------------------------------
//  共通のメソッド
// -------------------------------------------------------------------------------------

	void MakeHyou(ActionListener aL, JPanel JPN1, String pTbl){
		int i;
		int i3;
		uf.gTable   = pTbl;
		uf.setHensuuHyouDef(uf.scW, uf.scH + 40);

		uf.Proc_INPUT_MakeHyouDefByDb();

		TableModel1 = new newModel(this, rowData, uf.gHyou_ColName, uf.gHyou_ColEdit);//テーブルデータの表示
		table = new JTable(TableModel1);
		if (uf.Hyoupos_ColAutoSize.equals("N")) {
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);		//横スクロールバーを出すために必要
		}

		JTableHeader tableHeader = table.getTableHeader();	    //テーブルの項目名を表示する部分
		tableHeader.setFont(new Font("Helvetica", Font.PLAIN, 12));	//表の項目行のフォント

		table.setRowHeight(20);							//行の高さ
		TableColumnModel columnModel
				= (DefaultTableColumnModel)table.getColumnModel();

		for(i = 0; i < uf.gHyou_ColName.length; i++){
			//文字寄せ
			TableColumn column0 = columnModel.getColumn(i);
			if (uf.gHyou_ColEdit[i].equals("checkbox")) {	//チェックボックス
				column0.setCellRenderer(new CellRenderer_CheckBox());
				column0.setCellEditor(new CellEditor_JCheckBox());
			} else if (uf.gHyou_ColAtt[i].equals("java.sql.Timestamp")) {	//Date型の場合
				column0.setCellRenderer(new CellRenderer_Label_Date("yy/mm/dd"));
			} else if (uf.gHyou_ColAtt[i].equals("java.math.BigDecimal")) {//Number型
				column0.setCellRenderer(new CellRenderer_Label_Number("RIGHT", 0, uf.gHyou_ColEdit[i]));
			} else if (uf.gHyou_ColAtt[i].equals("java.lang.Integer")||	uf.gHyou_ColAtt[i].equals("java.lang.Short")||uf.gHyou_ColAtt[i].equals("java.lang.Float")) {//Number型
 				if(uf.gHyou_ColAlg[i].equals("")){
					column0.setCellRenderer(new CellRenderer_Label_Number("RIGHT", 0, uf.gHyou_ColEdit[i]));
	 			}else{
					column0.setCellRenderer(new CellRenderer_Label_Number(uf.gHyou_ColAlg[i], 0, uf.gHyou_ColEdit[i]));
	 			}
			} else {
				//文字寄せ（値表示関連） LEFT,RIGHT,CENTER
	 			if(uf.gHyou_ColAlg[i].equals("")){
					column0.setCellRenderer(new CellRenderer_Label("LEFT"));
	 			}else{
					column0.setCellRenderer(new CellRenderer_Label(uf.gHyou_ColAlg[i]));
	 			}

			}

 		}


		//行選択
		table.setRowSelectionAllowed(true);
		if (uf.gSelectionModel.equals("M")) {
			table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);  	//一括 変更・削除
		} else {
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);  //単一
		}

		table.getSelectionModel().addListSelectionListener(
			new ListSelectionListener(){
				public void valueChanged(ListSelectionEvent e) {
					// Skip intermediate events and those fired while the table is being filled
					if (e.getValueIsAdjusting()) return;
					if (uf.gDisplay_start == 1)  return;
					int sc = table.getSelectedRowCount(  );
					if(sc > 0){
						int n = TableModel1.getRowCount();

						uf.SelectedRow = new int [sc];
						uf.SelectedRow_cnt = sc;

						int cnt = 0;
						for(int i3 = 0; i3 < n ; i3++){
							if(table.isRowSelected(i3)){
								String Value = (String)TableModel1.getValueAt(i3,0);
								CLog.WriteLog("SelectedRow :" +i3 +"="+ Value);
								uf.SelectedRow[cnt] = i3 ;
								cnt++;
							}
						}
						if(cnt == 1){
							uf.TanpyouSet( TableModel1, uf.gHyou_itemcnt,  uf.SelectedRow[0] , uf.gHyou_ColName);
						}
 					}
 				}
			}
		);
		for(i = 0; i < uf.gHyou_ColName.length; i++){
			i3 = Integer.parseInt(uf.gHyou_ColW[i]);
			table.getColumnModel().getColumn(i).setPreferredWidth(i3);
		}
		int sw = this.getSize().width - 40;

		scrPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrPane.getViewport().setView(table);
		scrPane.setPreferredSize(new Dimension(sw, 100));

		JPN1.add(scrPane);
		scrPane.setBounds(uf.Hyoupos_X,uf.Hyoupos_Y,uf.Hyoupos_W,uf.Hyoupos_H);

	}  //end MakeHyou




	static class newModel extends DefaultTableModel{
		String [] nColEdit;
		public newModel(FCad cad, Object[][] data , Object[] columns, String[] ColEdit) {
			super(data , columns);
			nColEdit = ColEdit;
 	 	}
		public boolean isCellEditable(int row , int col) {
			if (nColEdit[col].equals("checkbox")) return true;
			return false;
		}
	}  //end newModel

 //----------------------------------------------------------------------
//	表示表
//----------------------------------------------------------------------
	int xProc_INPUT_Display( String pSortItem, String pWhere) {
		int rc,rc2,i,j;
		String sql, SUM[], V1;
		String sortitemname;
		//入出力データを表示する表
		String wWhere = "";
		StatMsg.setText("");
		if( uf.gHyou_itemcnt == 0) return(0);
		this.getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		uf.gDisplay_start = 1;

		if( pWhere.equals("") ){
			wWhere = uf.gJyoukenEx;
		} else {
			wWhere = pWhere;
		}

		sortitemname = "";
		if( pSortItem.equals("")  ){
			sortitemname = uf.GetSortKey();
		} else {
			sortitemname = pSortItem;
		}
		System.out.println("FSkeleton_input:Display:where=" + wWhere + ", sort=" + sortitemname );
		sql="";
		this.getContentPane();
		rc = TableModel1.getRowCount();
		for( i = 0; i < rc ; i++){
			 TableModel1.removeRow(0);
		}
		String WK = AccessSQL.BindStringbyComna(uf.gHyou_ColName);

		sql = "select " + WK + " from " + uf.gTable;
		if ((wWhere != null) && !wWhere.equals("") ) {
			sql = sql + " where " + wWhere;
		}
		if(sortitemname.equals("")){
			sql = sql + " " ;
		}else{
			sql = sql + " order by " + sortitemname + " ";
		}

		AccessSQL2.SelectIntoTableModel2(uf.gTable,sql,TableModel1);
		rc2 = TableModel1.getRowCount();
		uf.SelectedRow = new int [1];
		uf.SelectedRow[0] = -1;
		uf.SelectedRow_cnt = 1;

		//テーブルモデル補正
		if( rc2 > 0){
			for (i = 0; i < rc2 ; i++) {
				for(j = 0; j < uf.gHyou_itemcnt ; j++){
					if( ! uf.gHyou_ColAtt[j].equals("checkbox") ) {
						if( ! uf.gHyou_ColEdit[j].equals("")){  //表示設定がある場合
							if( ! uf.gHyou_ColAtt[j].equals("java.lang.String") ){
							    V1 =  (String)TableModel1.getValueAt(i, j);
							    if((! uf.gHyou_ColAtt[j].equals("java.sql.Timestamp")) && (! V1.equals(""))){  //if not date
									DecimalFormat exFormat1 =  new DecimalFormat( uf.gHyou_ColEdit[j] );
									V1 = exFormat1.format(  Double.parseDouble(V1) );
									TableModel1.setValueAt( (new StringBuffer()).append(V1).toString() , i, j);
								}
							}
						}
					}
				}
			}

			String[] rowData1 = new String[uf.gHyou_itemcnt];
			int cnt = 0;
			for (i = 0; i < uf.gHyou_itemcnt ; i++) {
				if( uf.gHyou_ColSUM[i].equals("")){
					rowData1[i] = "";
				}else{
					cnt++;
					sql = "select SUM(" + uf.gHyou_ColName[i] + ") from " + uf.gTable;
					if( ! wWhere.equals("")){
						sql = sql + " where " + wWhere;
					}
					SUM = AccessSQL2.Get1Row(uf.gTable, sql );
					if( SUM[0]==null ){
						rowData1[i] = "";
					}else{
						DecimalFormat exFormat1 =  new DecimalFormat( "0" );
						V1 = exFormat1.format(  Double.parseDouble(SUM[0]) );

						rowData1[i] = V1;
					}
				}
			} //end SUM individuar
			if(cnt > 0){
				TableModel1.addRow( rowData1 );
			}
		}
		uf.gDisplay_start = 0;

		Rectangle rec = uf.getScrollRowPos();
		table.scrollRectToVisible( rec );
		this.getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		StatMsg.setText( rc2 + " 件");
		return(rc2);
	} //end xProc_INPUT_Display


}
