import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

public class FCad extends JFrame implements ActionListener,TreeSelectionListener{
	ArrayList array_pplp;
	CadGamenZokusei CZ;
	JLabel GuideMsg; JLabel ModeMsg;
	double gScale;
	double KaitenR = 5.0;
	CUFrame uf;
	int CADmode;
	String CADmode_Action = ""; String CADmode_P1 = "";
	Point mouseClicked1; Point mousePressed1; Point mouseDragged1; Point mouseReleased1;
	AccessSQL AccessSQL2;
	CTableName TableName = new CTableName();
	
	void Proc_CreateDbAndConnectDb(String InFile,Container pane) {
		//データベースの構築
		Param prm = new Param();
		if( uf.Proc_CreateDb_1(InFile,pane,this,prm) ==1){
			Proc_CAD_dispose();
		}
		
		//接続リストに登録する
		if ( prm.prm[1].equals("")  ==false){
			String id = AccessSQL2.EditScrnDefValue(TableName.jsysDB_Connect,"ID","[SAIBAN1]", uf.gJyoukenEx);
			String sql = 
				"insert into "+TableName.jsysDB_Connect+" ( [識別名], [ID]) "	
				+ " values ( '"+ prm.prm[1].replace("'", "''") +"', "+ id +" ) "; 
			AccessSQL2.RunSQL(sql,TableName.jsysDB_Connect,0);
		}
	}
	
	
	
	void xProc_dispose(){
		//DBをシャットダウンする
		try {DriverManager.getConnection("jdbc:derby:;shutdown=true");}
	    catch (SQLException dropSQLExcept) {}
		uf = null;
		this.dispose();
	}
	
	
	void Proc_CAD_ReadLast(Container pane){
		String InFile = uf.gMenu_outfile_last; //最近読んだファイルを処理する。
		if (InFile.equals("")){
			UComm.uErrMsg("ファイルが未定です。",pane);
		}else{
			Proc_CAD_Read(pane,InFile);
			Proc_CAD_ChangeLaya(0); //(レイヤ読み込み)
			setData();
			repaint();
		}
	}
	
	
	
	int Proc_CAD_AddBuhin(String sAction){
		String arg1 = uf.getArg1(sAction);
		String arg3 = uf.getArg3(sAction);
		String sql = "select [処理パターン番号], [指示点数],[ドラッグ],[名称],[部品指示],[NextMode] " 
				+ " from " + TableName.jsysCAD_追加処理パターン
				+ " where [部品タイプ]=" + arg3 +" ;";
		String[] Value = AccessSQL2.Get1Row(TableName.jsysCAD_追加処理パターン,sql);
		int NextMode = 0;
		if (Value.length>5){
			if (Value[5].equals("")==false) NextMode = Integer.parseInt(Value[5]);
		}
		Integer.parseInt(Value[0]); int PointNum = Integer.parseInt(Value[1]);
		String Drugg = Value[2]; String name = Value[3];
		String BuhinPoint = Value[4];
		if (PointNum >0){
			if (Drugg.equals("Y")){
				GuideMsg.setText("");
				CADmode =16; ModeMsg.setText("");
				//付加データを渡すため
				CADmode_Action = "AddBuhin/" + Value[0] + "/" + arg3 + "/" + arg1 + "/" + PointNum;
				CADmode_P1 = sAction;
				String msg = "エリアをドラッグした後、クリックしてください。(追加・" + name + ")";
				GuideMsg.setText(msg );
				mouseClicked1 = null; mousePressed1 = null; mouseDragged1 = null;mouseReleased1 = null;
			}else if(BuhinPoint.equals("Y")){
				CADmode =13; ModeMsg.setText("");
				GuideMsg.setText("部品をクリックしてください。(引出し線)" );
				CADmode_Action = "AddBuhin/" + Value[0] + "/" + arg3 + "/" + arg1 + "/" + PointNum;
				CADmode_P1 = sAction;
			}else if(NextMode==1){
				GuideMsg.setText("始点をクリックしてください。" );
				CADmode =1; ModeMsg.setText("");
				CADmode_Action = sAction ;
			}else{
				GuideMsg.setText("始点をクリックしてください。" );
				CADmode =10; ModeMsg.setText("");
				//付加データを渡すため
				CADmode_Action = "AddBuhin/" + Value[0] + "/" + arg3 + "/" + arg1 + "/" + PointNum;
				CADmode_P1 = sAction;
			}
		}
		return 0;
	}
	
	int Proc_CAD_DataCheck(String sAction){
		//''データチェック(モデル情報)を行う
		PPLP.checkModel(array_pplp,CZ);
		GuideMsg.setText("チェックしました。" );
		CADmode =0; ModeMsg.setText("");
		return 0;
	}
	
	void Proc_CAD_Select_Buhin(String sAction){
		CADmode =3;	ModeMsg.setText("");
		CADmode_Action = sAction;
		
		String arg2 = uf.getArg2(CADmode_Action);
		if (arg2.equals("delete" )) GuideMsg.setText("部品をクリックしてください。(削除)" );
		if (arg2.equals("update" )) GuideMsg.setText("部品をクリックしてください。(修正)" );
		if (arg2.equals("move"   )) GuideMsg.setText("部品をクリックしてください。(移動)" );
		if (arg2.equals("copy"   )) GuideMsg.setText("部品をクリックしてください。(コピー)" );
		if (arg2.equals("keisoku")) GuideMsg.setText("部品をクリックしてください。(計測: 部品１)" );
		if (arg2.equals("kaiten" )) GuideMsg.setText("部品をクリックしてください。(回転)" );
		if (arg2.equals("group_select")) {
			GuideMsg.setText("部品をクリック、またはドラッグしてください。(集団処理)" );
			Proc_CAD_Group_Clear();
		}
		if (arg2.equals("2x"     )) {
			GuideMsg.setText("部品1をクリックしてください。(X座標一致)" );
			CADmode =7;
		}
		if (arg2.equals("2y"     )) {
			GuideMsg.setText("部品1をクリックしてください。(Y座標一致)" );
			CADmode =7;
		}
		if (arg2.equals("2yjoint")) {
			GuideMsg.setText("部品1をクリックしてください。(Y座標結合)" );
			CADmode =7;
		}
		if (arg2.equals("sunpousen"     )) {
			GuideMsg.setText("部品1をクリックしてください。(寸法線)" );
			CADmode =7;
		}
	}
	
	
	void Proc_CAD_Group_Clear(){
		String[] Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.jsysCAD_GroupID + " ;";
		AccessSQL AccessSQL1 = new AccessSQL(); AccessSQL1.Update(Ans9);
		mouseClicked1 = null; mousePressed1 = null; mouseDragged1 = null;mouseReleased1 = null;
	}
	
	void Proc_CAD_Group(String sAction,Container pane,String arg2){
		if (arg2.equals("delete")){
	    	Proc_CAD_Group_Delete();
			GuideMsg.setText("削除しました。" );
			CADmode =0; ModeMsg.setText("");
		    setData();
			repaint();
			Proc_CAD_Group_Clear();
			return;
		}
		//''保存系
		AccessSQL AccessSQL1 = new AccessSQL();
		String[] Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.jsysCAD_ValueInput + " ;";
		AccessSQL1.Update(Ans9);
		AccessSQL1 = null;
		Param prm = new Param();
		uf.proc0(sAction, pane, this, prm);
		AccessSQL1 = new AccessSQL();
		int RowCnt = AccessSQL1.GetRowCntBySQL("select * from "+ TableName.jsysCAD_ValueInput );
		if (RowCnt <1){
			GuideMsg.setText("処理は中断されました。" );
			return;
		}
	    if (arg2.equals("move")){
	    	Proc_CAD_Group_Move();
	    	GuideMsg.setText("移動しました" );
	    	CADmode =0; ModeMsg.setText("");
	    	setData();
	    	repaint();
			Proc_CAD_Group_Clear();
	    	return;
	    }
	    if (arg2.equals("kaiten")){
	    	Proc_CAD_Group_Kaiten();
	    	GuideMsg.setText("回転しました" );
	    	CADmode =0; ModeMsg.setText("");
	    	setData();
	    	repaint();
			Proc_CAD_Group_Clear();
	    	return;
	    }
	    if (arg2.equals("update_h")){
	    	Proc_CAD_Group_Update_h();
			GuideMsg.setText("変更しました。" );
		    CADmode =0; ModeMsg.setText("");
	    	setData();
	    	repaint();
			Proc_CAD_Group_Clear();
			return;
	    }
	    if (arg2.equals("update_bhname")){
	    	if(Proc_CAD_Group_Update_bhname()==0){
				GuideMsg.setText("変更しました。" );
	    	}else{
				GuideMsg.setText("処理は中断されました。" );
	    	}
		    CADmode =0; ModeMsg.setText("");
	    	setData();
	    	repaint();
			Proc_CAD_Group_Clear();
	    	return;
	    }
	}
	

	void Proc_CAD_Proc0(String aa,String p){
		System.out.println("Proc_CAD_Proc0:s="+aa+", p="+p+", KaitenR="+KaitenR);
		double d5 = (KaitenR/180)*Math.PI;
		if (aa.equals("X+")){
			CZ.phi = CZ.phi + d5;
		}
		if (aa.equals("Y+")){
			CZ.theta = CZ.theta + d5;
		}
		if (aa.equals("Z+")){
			CZ.rz = CZ.rz + d5;
		}
		if (aa.equals("X-")){
			CZ.phi = CZ.phi - d5;
		}
		if (aa.equals("Y-")){
			CZ.theta = CZ.theta - d5;
		}
		if (aa.equals("Z-")){
			CZ.rz = CZ.rz - d5;
		}
		if (p == "Rreset"){
			CZ.phi = 0;
			CZ.theta = 0;
			CZ.rz = 0;
		}
		if (aa == "FaceDisp"){
			if (CZ.FaceDisp == 1){
				CZ.FaceDisp = 0;
			}else{
				CZ.FaceDisp = 1;
			}
		}
		if (p.equals("S+")){
			CZ.scale = CZ.scale + .01;
		}else if (p.equals("S-")){
			CZ.scale = CZ.scale - .01;
		}else if (p.equals("Sreset")){
			CZ.scale = gScale;
		}
		setScreenPosition();
		if (p == "Rreset")	PPLP.CompMaxScale(CZ);
		repaint();
	}
	
	int Proc_CAD_WriteLaya(String layano, int update){
		int lno = 0;
		AccessSQL AccessSQL1 = new AccessSQL();
		if (layano.equals("")){
			String[] S1 = AccessSQL1.Get1Row(TableName.jsysCAD_LayaDef,
					"select MAX([レイヤ番号]) from " + TableName.jsysCAD_LayaDef);
			if (S1.length==0){ return 0; }
			lno = Integer.parseInt(S1[0]); lno++;
		}else{
			lno = Integer.parseInt(layano);
		}
		String wx = UComm.EditNumeric(Math.toDegrees(CZ.phi));
		String wy = UComm.EditNumeric(Math.toDegrees(CZ.theta));
		String wz = UComm.EditNumeric(Math.toDegrees(CZ.rz));
		double d5 = 1/CZ.scale;
		String wsc = UComm.EditNumeric(d5);
		UComm.EditNumeric(CZ.center.x);
		UComm.EditNumeric(CZ.center.y);
		String wfd = UComm.EditNumeric(CZ.FaceDisp);
		String wld = UComm.EditNumeric(CZ.LenDisp);
		String wpk = UComm.EditNumeric(CZ.PickDisp);
		String wpplp = UComm.EditNumeric(CZ.PPLPDisp);
		String whojyosen = UComm.EditNumeric(CZ.HojyosenDisp);
		String wglid = UComm.EditNumeric(CZ.GlidDisp);
		String wjiku = UComm.EditNumeric(CZ.JikuDisp);
		String wbk = UComm.EditNumeric(CZ.BantukeDisp);
		String wbh = UComm.EditNumeric(CZ.BhnameDisp);
		String ww = UComm.EditNumeric(CZ.WDisp);
		wfd = ChangeYesNoValueToStr(wfd);
		wld = ChangeYesNoValueToStr(wld);
		wpk = ChangeYesNoValueToStr(wpk);
		wpplp = ChangeYesNoValueToStr(wpplp);
		whojyosen = ChangeYesNoValueToStr(whojyosen);
		wglid = ChangeYesNoValueToStr(wglid);
		wjiku = ChangeYesNoValueToStr(wjiku);
		wbk = ChangeYesNoValueToStr(wbk);
		wbh = ChangeYesNoValueToStr(wbh);
		ww = ChangeYesNoValueToStr(ww);
		String wctx = UComm.EditNumeric(CZ.center.x);
		String wcty = UComm.EditNumeric(CZ.center.y);
		ArrayList array_sql = new ArrayList();
		if (update==0){
			// 現在のレイヤ定義を作業テーブル経由で新しいレイヤ番号に複写する
			String wtbl = "_wk_laydef";
			if(AccessSQL1.ExistTable(wtbl)==1){
				AccessSQL1.DeleteTable(wtbl);
			}
			String[] sql = new String[4];
			sql[0] = "select * into "+ wtbl
					+" from "+TableName.jsysCAD_LayaDef
					+" where [レイヤ番号]="+CZ.CurrentLayaNo+" ;";
			sql[1] = "update " + wtbl +" set [レイヤ番号]= "+ lno +" ;";
			String item = 
					" [レイヤ番号], [項目名],[値], [層],[有効],[表示順序]";
			sql[2] = "delete from "+TableName.jsysCAD_LayaDef+" where [レイヤ番号]="+lno+" ;";
			sql[3] = 
					"insert into "+TableName.jsysCAD_LayaDef+" ( "
					+ item + " ) "
					+ " select " 
					+ item 
					+ " from "+ wtbl +" ;"; 
			AccessSQL1.Update(sql);
			AccessSQL1 = null; AccessSQL1 = new AccessSQL();
		}
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"材長表示",wld, 1);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"ピッキング表示",wpk,  2);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"PPLP表示",wpplp,  3);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"補助線表示",whojyosen,  4);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"グリッド表示",wglid,  5);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"軸表示", wjiku, 6);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"番付表示",wbk,  7);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"面の塗り潰し",wfd,  8);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"部品名称表示",wbh,  9);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"幅表示",ww,  10);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"角度X",wx, 11);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"角度Y",wy, 12);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"角度Z",wz, 13);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"縮尺",wsc,  14);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"原点X",wctx,  15);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"原点Y",wcty, 16);
		int m = array_sql.size();
		if (m>0){
			String[] Ans8 = new String[m];
			for(int i= 0;i<m;i++){
				Ans8[i] = (String)array_sql.get(i);
			}
			AccessSQL1.Update(Ans8);
		}
		AccessSQL1 = null;
		return lno;
	}
	
	
}
