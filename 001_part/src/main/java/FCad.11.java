import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

public class FCad extends JFrame
	implements ActionListener, TreeSelectionListener
{
	CTableName TableName = new CTableName();

	//部材タイプ
	//800 番付表示用レイヤ
	//900 グリッド表示用レイヤ
	CUFrame uf;
	JLabel GuideMsg;
	CadGamenZokusei CZ;
	Point mouseDragged2_start,mouseDragged2_end;
	ArrayList array_pplp;

	//発生元IDの図形データを toRID の下に複写する。
	int Proc_CAD_Polygon_Copy(int fromID, int toRID)
	{
		ArrayList array_work = new ArrayList();
		ArrayList array_rid = new ArrayList();
		AccessSQL AccessSQL1 = new AccessSQL();

		CDbTable to = new CDbTable(TableName.STAF2OUT_XYZ, "select * from " + TableName.STAF2OUT_XYZ, 0);
		String sql = "select * from " + TableName.STAF2OUT_XYZ + " where [発生元ID] = " + fromID + " ; ";
		CDbTable tb = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);
		Enumeration em = tb.oVector.elements();
		while(em.hasMoreElements()){
			String[] Value = (String[]) em.nextElement();
			String wk = "";
			int RID = Proc_CAD_GetSakuban("CAD図形データ");

			//発生元テーブル名の先頭を複写先のRIDに置き換える
			for(int i = 0; i < to.ColNum; i++){
				if(to.ColName[i].equals("発生元テーブル名")){
					wk = Value[i];
					String[] witem = UComm.GetToken(wk, "/");
					wk = UComm.EditNumeric0(toRID) + "/" + witem[1] + "/" + witem[2];
				}
			}
			for(int i = 0; i < to.ColName.length; i++){
				if(to.ColName[i].equals("発生元ID")){
					Value[i] = UComm.EditNumeric0(toRID);
				}
				if(to.ColName[i].equals("発生元テーブル名")){
					Value[i] = wk;
				}
				if(to.ColName[i].equals("RID")){
					Value[i] = UComm.EditNumeric0(RID);
				}
			}
			String InsStm = AccessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ, Value, to.ColName, to.ColAtt, to.KeyName);
			array_work.add(InsStm);
			array_rid.add(UComm.EditNumeric0(RID));
		}
		tb = null;
		to = null;

		int m2 = array_work.size();
		String[] Ans8 = new String[m2];
		for(int i = 0; i < m2; i++){
			Ans8[i] = (String) array_work.get(i);
		}
		AccessSQL1.Update(Ans8);
		AccessSQL1 = null;

		for(int i = 0; i < m2; i++){
			int wrid = Integer.parseInt((String) array_rid.get(i));
			Proc_CAD_UndoLog(wrid, "INSERT");
			Proc_CAD_AddZoomRID(wrid);
		}
		array_work.clear();
		array_rid.clear();
		return 0;
	}

	//"部材配置（座標）がクリックされた。"
	int Proc_CAD_makebuhin0_xyz(String sAction)
	{
		String bname = "";
		String[] InsertSql = new String[2];

		String arg1 = uf.getArg1(sAction);
		String TargetTable = uf.GetTargetTable(arg1);

		AccessSQL AccessSQL0 = new AccessSQL();
		String wID = "";

		//角度、縮尺の変更
		bname = "角度、縮尺";
		double d1, d2, d4, d5;
		d1 = Math.toDegrees(CZ.phi);
		d2 = Math.toDegrees(CZ.theta);
		d4 = Math.toDegrees(CZ.rz);
		d5 = 1 / CZ.scale;

		InsertSql[0] = "DELETE FROM " + TargetTable + " ;";
		InsertSql[1] = "INSERT INTO " + TargetTable + " ( X,Y,Z,Scale,[原点X],[原点Y],[部材名称],[グリッド表示],[番付表示],[ピッキング表示],[PPLP表示]) VALUES ( "
			+ UComm.EditNumeric(d1) + ","
			+ UComm.EditNumeric(d2) + ","
			+ UComm.EditNumeric(d4) + ","
			+ UComm.EditNumeric(d5) + ", "
			+ UComm.EditNumeric(CZ.center.x) + ", "
			+ UComm.EditNumeric(CZ.center.y) + ", '"
			+ bname + "'," + "'Y','Y','Y','Y' );";
		AccessSQL0.Update(InsertSql);
		AccessSQL0 = null;

		//ＩＤを取得
		AccessSQL AccessSQL1;
		AccessSQL1 = new AccessSQL();
		String[] S2 = AccessSQL1.Get1Row(TargetTable, "select [ID] from " + TargetTable + " ");
		if(S2.length == 0){
			System.out.println("Logic Error:");
			AccessSQL1 = null;
			return -1;
		}
		wID = S2[0];

		//部材追加分セット＝＞Ｆｌｏｗ４
		Container pane = getContentPane();
		uf.setJyouken(arg1, "ID = " + wID);						//条件設定
		Param prm = new Param();
		uf.proc0(sAction, pane, this, prm);					//"部材配置（座標）がクリックされた。" => "4.部材配置（座標）"		

		//条件変数を取得
		String sql = "select X,Y,Z,Scale,[原点X],[原点Y],[グリッド表示],[番付表示],[ピッキング表示],[PPLP表示] from " + TargetTable + " "
			+ "where [有効]='Y' ";
		String[] S3 = AccessSQL1.Get1Row(TargetTable, sql);
		AccessSQL1 = null;
		if(S3.length == 0){
			return -1;
		}

		CZ.phi = Double.parseDouble(S3[0]);		//0,X
		CZ.theta = Double.parseDouble(S3[1]);	//1,Y
		CZ.rz= Double.parseDouble(S3[2]);		//2,Z
		CZ.phi = Math.toRadians(CZ.phi);
		CZ.theta = Math.toRadians(CZ.theta);
		CZ.rz = Math.toRadians(CZ.rz);
		CZ.scale= 1.0 / Double.parseDouble(S3[3]);//3,Scale
		CZ.center.x = Integer.parseInt(S3[4]);//4, XCenter
		CZ.center.y = Integer.parseInt(S3[5]);//5, YCenter
		if(S3[6].equals("Y")){
			CZ.GlidDisp = 1;	//6
		}else{
			CZ.GlidDisp = 0;	//6
		}
		if(S3[7].equals("Y")){
			CZ.BantukeDisp = 1;	//7
		}else{
			CZ.BantukeDisp = 0;	//7
		}
		if(S3[8].equals("Y")){
			CZ.PickDisp = 1;	//8
		}else{
			CZ.PickDisp = 0;	//8
		}
		if(S3[9].equals("Y")){
			CZ.PPLPDisp = 1;	//9
		}else{
			CZ.PPLPDisp = 0;	//9
		}

		//現在座標の修正＝＞Flow５
		setScreenPosition();

		//画面更新
		repaint();

		return 0;
	}

	//グリッド、番付けの情報をXXTableに書き込む。
	void Proc_CAD_MakeGlid(String sAction, String arg3)
	{
		int btype = 0;
		String bname = "";

		String[] InsertSql = new String[2];

		String arg1 = uf.getArg1(sAction);
		String TargetTable = uf.GetTargetTable(arg1);

		AccessSQL AccessSQL0 = new AccessSQL();
		String wID = "";

		InsertSql[0] = "DELETE FROM " + TargetTable + " ;";

		if(arg3.equals("glid")){
			btype = 900;
			bname = "グリッド";
			InsertSql[1] ="INSERT INTO " + TargetTable + " ( [層], PP_X, PP_Y, PP_Z, [間隔X], [間隔Y], [個数X], [個数Y],[部品タイプ],[部材名称]) VALUES ( 1, -1000,-1000,0, 1000, 1000,30,20," + btype + ", '" + bname + "' );";
		}
		if(arg3.equals("bantuke")){
			btype = 800;
			bname = "番付";
			InsertSql[1] = "INSERT INTO " + TargetTable + " ( [層], PP_X, PP_Y, PP_Z, [間隔X], [間隔Y], [個数X], [個数Y],[部品タイプ],[部材名称]) VALUES ( 1, -1000,-1000,0, 1000, 1000,10,10," + btype + ", '" + bname + "' );";
		}
		AccessSQL0.Update(InsertSql);
		AccessSQL0 = null;

		//ＩＤを取得
		AccessSQL AccessSQL1;
		AccessSQL1 = new AccessSQL();
		String[] S1 = AccessSQL1.Get1Row(TargetTable, "select [ID] from " + TargetTable + " ;");
		if(S1.length == 0){
			System.out.println("Logic Error:");
		}else{
			wID = S1[0];

			Container pane = getContentPane();
			uf.setJyouken(arg1, "ID = " + wID);						//条件設定
			Param prm = new Param();
			uf.proc0(sAction, pane, this, prm);

			//条件変数を取得
			String sql = "select [層], PP_X, PP_Y, PP_Z, [間隔X], [間隔Y], [個数X], [個数Y],[部品タイプ],[部材名称] from " + TargetTable + " ;";
			CDbTable tb;
			tb = new CDbTable(TargetTable, sql, 0);
			Enumeration em = tb.oVector.elements();

			String[] S3 = AccessSQL1.Get1Row(TargetTable, sql);
			if(S3.length == 0){
				return;
			}

			//グリッド、番付けをＰＰＬＰに書き込む
			String[] InsertSql2 = new String[1];
			CDbTable tb2;
			tb2 = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);
			InsertSql2[0] = AccessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ, S3, tb2.ColName, tb2.ColAtt, tb2.KeyName);
			tb2 = null;
			AccessSQL1.Update(InsertSql2);
			setData();
			repaint();
		}

		AccessSQL1 = null;
	}

	//レイヤ番号の入力
	int Proc_CAD_LayaNoInput(String s)
	{
		int layano = 0;

		String arg1 = uf.getArg1(s);
		String TargetTable = uf.GetTargetTable(arg1);

		AccessSQL AccessSQL0 = new AccessSQL();
		String[] Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TargetTable + ";";
		AccessSQL0.Update(Ans9);

		Container pane = getContentPane();
		uf.setJyouken(arg1, "");						//条件設定
		Param prm = new Param();
		uf.proc0(s, pane, this, prm);

		AccessSQL AccessSQL1 = new AccessSQL();
		String[] S1;
		S1 = AccessSQL0.Get1Row(TargetTable, "select [レイヤ番号] from " + TargetTable + " ; ");
		if(S1.length != 0){
			layano = Integer.parseInt(S1[0]);
		}
		return layano;
	}

	void Proc_CAD_DeleteByBtype(int btype)
	{
		String[] Ans9;

		Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [部品タイプ] = " + btype + " ;";
		AccessSQL AccessSQL1 = new AccessSQL();
		AccessSQL1.Update(Ans9);
		GuideMsg.setText("部品を削除しました。");
		setData();
		repaint();
	}

	void Proc_CAD_DeleteByID(int bid)
	{
		String[] Ans9;

		Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [ID] = "
			+ bid + " ;";
		AccessSQL AccessSQL1 = new AccessSQL();
		AccessSQL1.Update(Ans9);
		GuideMsg.setText("部品を削除しました。");
		setData();
		repaint();
	}

	String Proc_CAD_Buhinselect(ArrayList pArray_pplp, Point p)
	{
		int i, cnt = 0, k;
		double x, y;
		String ID = "";
		PPLP pplp;

		x = p.getX();
		double x1 = p.getX() - 5;
		double x2 = p.getX() + 5;
		y = p.getY();
		double y1 = p.getY() - 5;
		double y2 = p.getY() + 5;

		int flg_select = 0;
		ArrayList array_sql = new ArrayList();
		String sql = "";

		sql = "DELETE FROM " + TableName.jsysCAD_SelectID + " ";
		array_sql.add(sql);

		k = pArray_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) pArray_pplp.get(i);
			if(pplp.btype > 3 && pplp.btype != 800 && pplp.btype != 900){
				Point ansXY_pp = PPLP.CompScreen(pplp.pp_rx, pplp.pp_ry, pplp.pp_rz, CZ);
				System.out.println("pp.x=" + ansXY_pp.x + ", pp.y=" + ansXY_pp.y + ", renge x=" + x1 + "," + x2 + " y=" + y1 + "," + y2);
				if(ansXY_pp.x > x1 && ansXY_pp.x < x2 && ansXY_pp.y > y1 && ansXY_pp.y < y2){
					//最初のＩＤのみをＩＤ変数にセットする
					if(cnt == 0){
						ID = UComm.EditNumeric(pplp.id);
						flg_select = 1;
					}
					cnt++;
					sql = "INSERT INTO " + TableName.jsysCAD_SelectID + " ( [部品タイプ],[部品ID],[部材名称],[部品名称],PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, W,H,L, [角度] ) VALUES ( ";
					sql += pplp.btype + ", " + pplp.id + ", '" + String.valueOf(pplp.bzname).replace("'", "''") + "', '" + String.valueOf(pplp.bhname).replace("'", "''") + "', "
						+ pplp.pp_x + ", " + pplp.pp_y + ", " + pplp.pp_z + ", "
						+ pplp.lp_x + ", " + pplp.lp_y + ", " + pplp.lp_z + ", "
						+ pplp.W + ", " + pplp.H + ", " + pplp.L + ", "
						+ pplp.d + " );";
					array_sql.add(sql);
				}
			}
		}

		if(cnt > 1){
			//複数選択を読み込む。
			int m2 = array_sql.size();
			String[] Ans8 = new String[m2];
			for(i = 0; i < m2; i++){
				Ans8[i] = (String) array_sql.get(i);
			}
			AccessSQL AccessSQL0;
			AccessSQL0 = new AccessSQL();
			AccessSQL0.Update(Ans8);
			AccessSQL0 = null;

			//選択ダイアログの表示
			Param prm = new Param();
			Dialog_input D = new Dialog_input("Fcad_Select", this, prm);
			sql = "select [部品ID] from " + TableName.jsysCAD_SelectID + " ; ";
			CDbTable tb;
			tb = new CDbTable(TableName.jsysCAD_SelectID, sql, 0);

			Enumeration em = tb.oVector.elements();
			cnt = 0;
			while(em.hasMoreElements()){
				String[] S1 = (String[]) em.nextElement();
				ID = S1[0];
				cnt++;
			}
			tb = null;
			if(cnt != 1){
				ID = "";
			}
		}
		return ID;
	}

	//PPLP ID から　SetID を取得する。
	String Proc_CAD_GetRid(String id)
	{
		int i;
		int k;
		int wid = Integer.parseInt(id);
		String rid = "";
		PPLP pplp;

		k = array_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) array_pplp.get(i);
			if(pplp.id == wid){
				rid = UComm.EditNumeric0(pplp.rid);
				break;
			}
		}
		return rid;
	}

	//PPLP ID から　PPLP を取得する。
	PPLP Proc_CAD_GetPPLP(String id)
	{
		int i;
		int k;
		int wid = Integer.parseInt(id);
		String rid = "";
		PPLP pplp;

		k = array_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) array_pplp.get(i);
			if(pplp.id == wid){
				return pplp;
			}
		}
		return null;
	}

	void Proc_CAD_BuhinselectByDragedg()
	{
		int i;
		String ID = "";

		ArrayList array_sql = new ArrayList();
		double x1 = mouseDragged2_start.x;
		double y1 = mouseDragged2_start.y;
		double x2 = mouseDragged2_end.x;
		double y2 = mouseDragged2_end.y;
		PPLP pplp;
		int k;

		k = array_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) array_pplp.get(i);
			if(pplp.btype > 3 && pplp.btype != 800 && pplp.btype != 900){
				Point ansXY_pp = PPLP.CompScreen(pplp.pp_rx, pplp.pp_ry, pplp.pp_rz, CZ);
				if(ansXY_pp.x > x1 && ansXY_pp.x < x2 && ansXY_pp.y > y1 && ansXY_pp.y < y2){
					ID = UComm.EditNumeric(pplp.id);
					String sql = "INSERT INTO " + TableName.jsysCAD_GroupID + " ( [部品ID] ) VALUES ( " + ID + " );";
					array_sql.add(sql);
				}
			}
		}

		int m2 = array_sql.size();
		if(m2 > 0){
			String[] Ans8 = new String[m2];
			for(i = 0; i < m2; i++){
				Ans8[i] = (String) array_sql.get(i);
			}
			AccessSQL AccessSQL0;
			AccessSQL0 = new AccessSQL();
			AccessSQL0.Update(Ans8);
		}
	}

	void Proc_CAD_SelectDisp(int pID)
	{
		System.out.println("Proc_CAD_SelectDisp:" + pID);
		PPLP pplp;
		int i, k;
		k = array_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) array_pplp.get(i);
			if(pplp.id == pID){
				pplp.pickcolor = Color.red;
				break;
			}
		}
	}

	void Proc_CAD_Hosei_LocalrRot()
	{
		int ID;
		String st2 = "";
		double r, wx, wy, wz, aL;
		double pp_x, pp_y, pp_z, lp_x, lp_y, lp_z;
		int d;

		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();

		String sql = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, ID from " + TableName.STAF2OUT_XYZ + " ; ";
		CDbTable tb = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);
		Enumeration em = tb.oVector.elements();
		while(em.hasMoreElements()){
			String[] S1 = (String[]) em.nextElement();
			pp_x = Double.parseDouble(S1[0]);
			pp_y = Double.parseDouble(S1[1]);
			pp_z = Double.parseDouble(S1[2]);
			lp_x = Double.parseDouble(S1[3]);
			lp_y = Double.parseDouble(S1[4]);
			lp_z = Double.parseDouble(S1[5]);
			ID = Integer.parseInt(S1[6]);

			//ローカルＸ軸のＯＸ平面での回転角度の計算
			r= Math.atan2((lp_y - pp_y), (lp_x - pp_x));
			d = (int) Math.toDegrees(r);

			//長さの補正
			wx = Math.pow((lp_x - pp_x), 2);
			wy = Math.pow((lp_y - pp_y), 2);
			wz = Math.pow((lp_z - pp_z), 2);
			aL = Math.sqrt(wx + wy + wz);

			//SQLの実行
			String[] Ans8 = new String[1];
			st2 = "UPDATE " + TableName.STAF2OUT_XYZ + " SET 回転Z=" + d + ",[L] = " + aL + " where [ID] = " + ID + " ;";
			array_sql.add(st2);
		}
		tb = null;

		int m2 = array_sql.size();
		if(m2 > 0){
			String[] Ans8 = new String[m2];
			for(int i = 0; i < m2; i++){
				Ans8[i] = (String) array_sql.get(i);
			}
			AccessSQL0.Update(Ans8);
		}
		AccessSQL0 = null;
	}
}
