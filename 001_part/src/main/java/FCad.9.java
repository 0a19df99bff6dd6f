import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

public class FCad extends JFrame implements ActionListener, TreeSelectionListener{

	String CADmode_Action = "";  //<- CAD編集(Proc_CAD_mode)で使用
	String CADmode_Select_ID = "";
	CTableName TableName = new CTableName();
	CUFrame uf;
	
	
	ArrayList array_pplp;
	CadGamenZokusei CZ;
	JLabel GuideMsg, ModeMsg;
	int CADmode;
	/**
	* CAD編集モード８（引数:2x、2y、2yjoint、sunpousen）
	*/
	void Proc_CAD_mode8(Point p){

		int RID=0;
		String paint="";
		int FontNo=0;
		int LineNo=0;
		String LenDisp="";
		String arg2 = uf.getArg2(CADmode_Action);

		String id = Proc_CAD_Buhinselect(array_pplp, p);  //<- マウスポインタのある部品
		if(! id.equals("")){
			AccessSQL AccessSQL1 = new AccessSQL();

			// ☆選択部品の座標を取得する
			String sql = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  CADmode_Select_ID + ";";
			
			double pp1_x=0, pp1_y=0, pp1_z=0, lp1_x=0, lp1_y=0, lp1_z=0;
			String[] S1 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);
			if(S1.length!=0){
				pp1_x = Double.parseDouble(S1[0]);
				pp1_y = Double.parseDouble(S1[1]);
				pp1_z = Double.parseDouble(S1[2]);
				lp1_x = Double.parseDouble(S1[3]);
				lp1_y = Double.parseDouble(S1[4]);
				lp1_z = Double.parseDouble(S1[5]);
			}
			// ☆クリックした部品の座標と表示情報を取得する
			String sql2 = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, RID, [塗りつぶし],[フォント番号],[ライン番号],[材長表示] from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  id + ";";
			double pp2_x=0, pp2_y=0, pp2_z=0, lp2_x=0, lp2_y=0, lp2_z=0;
			String[] S2 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql2);
			if(S2.length!=0){
				pp2_x = Double.parseDouble(S2[0]);
				pp2_y = Double.parseDouble(S2[1]);
				pp2_z = Double.parseDouble(S2[2]);
				lp2_x = Double.parseDouble(S2[3]);
				lp2_y = Double.parseDouble(S2[4]);
				lp2_z = Double.parseDouble(S2[5]);
				RID = Integer.parseInt(S2[6]);
				paint = S2[7];
				FontNo = Integer.parseInt(S2[8]);
				LineNo = Integer.parseInt(S2[9]);
				LenDisp = S2[10];
			}
			
			String[] Ans4 = new String[1];

			// ----------------------------------
			// 引数２ｘ
			// ----------------------------------
			if(arg2.equals("2x")){
				Ans4[0] = "update "+TableName.STAF2OUT_XYZ+" set PP_X = " + pp1_x + ", LP_X = "+ lp1_x + "  where [ID] = " +  id + ";";
				UpdateBuhin_UpdateRecord(Ans4[0], RID);
			}

			// ----------------------------------
			// 引数２ｙ
			// ----------------------------------
			if(arg2.equals("2y")){
				double len = lp2_y - pp2_y;
				double wk = pp1_y + len;
				Ans4[0] = "update "+TableName.STAF2OUT_XYZ+" set PP_Y = " + pp1_y + ", LP_Y = "+ wk + "  where [ID] = " +  id + ";";
				UpdateBuhin_UpdateRecord(Ans4[0], RID);
			}
			// ----------------------------------
			// 引数２ｙjoint（Y座標結合）
			// ----------------------------------
			if(arg2.equals("2yjoint")){
				double len = lp2_y - pp2_y;
				double wk = lp1_y + len;
				Ans4[0] = "update "+TableName.STAF2OUT_XYZ+" set PP_Y = " + lp1_y + ", LP_Y = "+ wk + "  where [ID] = " +  id + ";";
				UpdateBuhin_UpdateRecord(Ans4[0], RID);
			}
			// --------------------------
			// 寸法線追加（２点間）
			// --------------------------
			if(arg2.equals("sunpousen")){

				double wx14 = Math.pow((pp2_x-pp1_x), 2);                                                                
				double wy14 = Math.pow((pp2_y-pp1_y), 2);
				double wz14 = Math.pow((pp2_z-pp1_z), 2);
				double L = Math.sqrt(wx14 + wy14 + wz14);
				double r = Math.atan2((double)(pp2_y-pp1_y), (double)(pp2_x-pp1_x));
				double d = Math.toDegrees(r);

				String bzname  = uf.GetCodeName("CADBTYPE", "704");
				if(bzname.equals("")) bzname  = " ";

				AddBuhin_AddRecord(
							pp1_x,pp1_y,pp1_z,
							0,0,d,
							"704",bzname, "-", L, 0, 0, "-", 
							0, "0", 0,  CZ.SunpousenLineNo, "0", 0,0.0,0);
			}
			
			ModeMsg.setText(arg2);
			setData();

			if(arg2.equals("2x")){
				GuideMsg.setText("部品1をクリックしてください。(X座標一致)");
				CADmode = 7;
			}
			if(arg2.equals("2y")){
				GuideMsg.setText("部品1をクリックしてください。(Y座標一致)");
				CADmode = 7;
			}

			if(arg2.equals("2yjoint")){
				GuideMsg.setText("部品1をクリックしてください。(Y座標結合)");
				CADmode = 7;
			}
			if(arg2.equals("sunpousen")){
				GuideMsg.setText("部品1をクリックしてください。(寸法線)");
				CADmode = 7;
			}
		}
	}
	// ---------------------------------
	// CADサクバンの番号を採番して返す
	// ---------------------------------
	int Proc_CAD_GetSakuban(String prm1){

		int sno=0;
		AccessSQL AccessSQL1 = new AccessSQL();
		String sql = "select [値] from " + TableName.jsysCAD_Sakuban + " where [項目名]='"+escapeLiteral(prm1)+"' ";
		String[] alist = AccessSQL1.Get1Row(TableName.jsysCAD_Sakuban, sql);
		if(alist.length!=0){
			sno = Integer.parseInt(alist[0]);
		}
		sno++;
		
		String[] Ans9 = new String[1];

		Ans9[0] = "update  " + TableName.jsysCAD_Sakuban + " set [値] = " + sno + " where [項目名]='"+escapeLiteral(prm1)+"' ";
		AccessSQL1.Update(Ans9);

		return sno;
	}
	// ---------------------------------
	// SQL文字列リテラル用に単一引用符を二重化する
	// ---------------------------------
	private static String escapeLiteral(String s){
		return (s == null) ? "" : s.replace("'", "''");
	}
	/**
	* CAD編集（移動）
	*/
	void Proc_CAD_Move(Point p){

		GuideMsg.setText("");
		uf.getArg2(CADmode_Action);
		String arg3 = uf.getArg3(CADmode_Action);  //引数３
		double wx, wy, wz;
		Vertex v;

		if (arg3.equals("glid")) {
			v = Proc_CAD_PointGlidOrBuhin(p); 
		} else {
			wx = p.getX() - CZ.center.x;
			wy = CZ.center.y - p.getY();
			wz = 0;
			wx /= CZ.scale;
			wy /= CZ.scale;
			
			int x = (int) wx;
			int y = (int) wy;
			int z = (int) wz;
			v = new Vertex(x, y, z);
		}
		
		double x = v.x;
		double y = v.y;
		double z = v.z;

		AccessSQL AccessSQL1 = new AccessSQL();
		
		
		// ☆選択部品の座標を取得する
		String sql = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  CADmode_Select_ID + ";";
		String[] S1 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);
		if(S1.length!=0){
			double pp_x = Double.parseDouble(S1[0]);
			double pp_y = Double.parseDouble(S1[1]);
			double pp_z = Double.parseDouble(S1[2]);
			double lp_x = Double.parseDouble(S1[3]);
			double lp_y = Double.parseDouble(S1[4]);
			double lp_z = Double.parseDouble(S1[5]);
			double sx = pp_x - x;
			double sy = pp_y - y;
			double sz = pp_z - z;

			lp_x = lp_x - sx;
			lp_y = lp_y - sy;
			lp_z = lp_z - sz;
			String[] Ans4 = new String[1];
			//PPを移動先に、LPを同じだけずらして更新する
			Ans4[0] = "update "+TableName.STAF2OUT_XYZ+" set PP_X = " + x + ", PP_Y = "+ y + ", PP_Z = "+ z + ", LP_X = "+ lp_x+", LP_Y = "+ lp_y+", LP_Z = "+ lp_z+"  where [ID] = " +  CADmode_Select_ID + ";";
			AccessSQL1.Update(Ans4);

			CADmode = 3;
			GuideMsg.setText("部品をクリックしてください。(移動)");
			ModeMsg.setText("move / "+arg3);
			setData();
			repaint();
		}		
	}
	// -----------------------------------------------------
	// CAD編集（計測）
	// -----------------------------------------------------
	void Proc_CAD_Keisoku(Point p){
		String id = Proc_CAD_Buhinselect(array_pplp, p);  //<- マウスポインタのある部品
		
		if(id.equals("")) return;  //■ 部品がクリックされなければなにもしない。
		AccessSQL AccessSQL1 = new AccessSQL();
		// ☆選択部品の番号と座標を取得する
		String sql = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, W,H, [部品タイプ],[部材名称],[部品名称],[層],L from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  CADmode_Select_ID + ";";
				
		double pp_x1, pp_y1, pp_z1, lp_x1, lp_y1, lp_z1, w1, h1, l1;
		int so1,btype1;
		String bzname1, bhname1;
		String[] S1 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);
		if(S1.length==0){
			System.out.println("Proc_CAD_Keisoku:Logic Error");
			return;
		}
		pp_x1 = Double.parseDouble(S1[0]);	pp_y1 = Double.parseDouble(S1[1]);	pp_z1 = Double.parseDouble(S1[2]);
		lp_x1 = Double.parseDouble(S1[3]);	lp_y1 = Double.parseDouble(S1[4]);	lp_z1 = Double.parseDouble(S1[5]);
		w1 = Double.parseDouble(S1[6]);		h1 = Double.parseDouble(S1[7]);
		
		// 部品データ等
		btype1 = Integer.parseInt(S1[8]);
		bzname1 = S1[9];
		bhname1 = S1[10];
		so1 = Integer.parseInt(S1[11]);
		l1 = Double.parseDouble(S1[12]);
		if(bzname1.equals("")) bzname1 = "-";
		if(bhname1.equals("")) bhname1 = "-";

		
		// ☆クリックした部品の番号と座標を取得する
		String sql2 = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, W,H, [部品タイプ],[部材名称],[部品名称],[層],L  from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  id + ";";
		double pp_x2, pp_y2, pp_z2, lp_x2, lp_y2, lp_z2, w2, h2, l2;
		int so2, btype2;
		String bzname2, bhname2;

		String[] S2 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql2);
		if(S2.length==0){
			System.out.println("Proc_CAD_Keisoku:Logic Error");
			return;
		}
		pp_x2 = Double.parseDouble(S2[0]);	pp_y2 = Double.parseDouble(S2[1]);	pp_z2 = Double.parseDouble(S2[2]);
		lp_x2 = Double.parseDouble(S2[3]);	lp_y2 = Double.parseDouble(S2[4]);	lp_z2 = Double.parseDouble(S2[5]);
		w2 = Double.parseDouble(S2[6]);		h2 = Double.parseDouble(S2[7]);
		
		btype2 = Integer.parseInt(S2[8]);
		bzname2 = S2[9];
		bhname2 = S2[10];
		so2 = Integer.parseInt(S2[11]);
		l2 = Double.parseDouble(S2[12]);
		if(bzname2.equals("")) bzname2 = "-";
		if(bhname2.equals("")) bhname2 = "-";

		// -----------------------
		// 座標の差を計算
		// -----------------------
		double sa_ppx = pp_x2 - pp_x1;
		double sa_ppy = pp_y2 - pp_y1;
		double sa_lpx = lp_x2 - lp_x1;
		double sa_lpy = lp_y2 - lp_y1;

		double sa_L = l2 - l1;
		double sa_W = w2 - w1;
		double sa_H = h2 - h1;
		
		String [] Ans4 = new String[2];

		// ---- 前の計測データを全部クリァ
		Ans4[0] = "DELETE FROM " + TableName.jsysCAD_計測 + " ;";
		
		String pp_xyz1 = "'"+UComm.EditNumeric(pp_x1)+" - "+UComm.EditNumeric(pp_y1)+" - "+UComm.EditNumeric(pp_z1)+"'";
		String lp_xyz1 = "'"+UComm.EditNumeric(lp_x1)+" - "+UComm.EditNumeric(lp_y1)+" - "+UComm.EditNumeric(lp_z1)+"'";
		String pp_xyz2 = "'"+UComm.EditNumeric(pp_x2)+" - "+UComm.EditNumeric(pp_y2)+" - "+UComm.EditNumeric(pp_z2)+"'";
		String lp_xyz2 = "'"+UComm.EditNumeric(lp_x2)+" - "+UComm.EditNumeric(lp_y2)+" - "+UComm.EditNumeric(lp_z2)+"'";
		// -----------------------
		// insert 
		// -----------------------
		Ans4[1] = "insert into "+TableName.jsysCAD_計測+"  ( [層1],[層2],ID1, ID2, PP_XYZ1, LP_XYZ1, PP_XYZ2, LP_XYZ2, [差PPX],[差PPY],[差LPX],[差LPY], [部品タイプ1],[部材名称1],[部品名称1],[部品タイプ2],[部材名称2],[部品名称2], W1, W2, H1, H2,L1,L2,[差L],[差W],[差H] ) values ( "+so1+", "+so2+", "+CADmode_Select_ID+","+id+","
					+ pp_xyz1 + ", " 
					+ lp_xyz1 + ", " 
					+ pp_xyz2 + ", " 
					+ lp_xyz2 + ", " 
					+ sa_ppx + ", " + sa_ppy + ", " + sa_lpx + ", " + sa_lpy + ", " 
					+ "'"+  btype1 + "', '" + escapeLiteral(bzname1) + "', '" + escapeLiteral(bhname1) + "', " 
					+ "'"+  btype2 + "', '" + escapeLiteral(bzname2) + "', '" + escapeLiteral(bhname2) + "', "
					+ w1 + ", "
					+ w2 + ", "
					+ h1 + "," 
					+ h2 + ", "
					+ l1 + ","+l2+"," + sa_L + ", " + sa_W + "," + sa_H + ")"+" ;";
			System.out.println("Proc_CAD_Keisoku:" + Ans4[1]);

		AccessSQL1.Update(Ans4);
		AccessSQL1 = null;

		// --------------------------------
		// 計測結果を再表示
		// --------------------------------
		AccessSQL AccessSQL3 = new AccessSQL();
		String sql3 = "select [ID] from " + TableName.jsysCAD_計測 + " ";
		String[] S3 = AccessSQL3.Get1Row(TableName.jsysCAD_計測, sql3);
		if(S3.length==0){
			System.out.println("Proc_CAD_Keisoku:Logic Error");
			return;
		}
		String arg1 = uf.getArg1(CADmode_Action); 

		Container pane = this.getContentPane();
		String wWhere = "[ID]=" + S3[0];
		uf.setJyouken(arg1, wWhere);		// 引数１のキーで、再表示する条件を上書きをセットする。
					
		Param prm = new Param();
		uf.proc0(CADmode_Action, pane, this, prm);   // 計測レイアウトを定義通りに再描画
		
		setData();
		repaint();
		Proc_CAD_Select_Buhin(CADmode_Action);
		
	}

	/**
	* CAD編集（コピー）
	*/
	void Proc_CAD_Copy(Point p){

		if(Proc_CAD_Copy_sub(CADmode_Select_ID, p) != 0){
			GuideMsg.setText("コピーに失敗しました。");
		}else{
			GuideMsg.setText("コピーしました。");
			ModeMsg.setText("copy");

			setData();
			repaint();
		}
	}

	
}
