import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

/**
 * CAD メイン画面のクラスです。
 */
public class FCad extends JFrame implements ActionListener,TreeSelectionListener {

	JLabel GuideMsg;
	JLabel ModeMsg;

	CUFrame uf;

	int CADmode;	// 4:２点目選択（move,copy,keisoku）　8:部品２選択要求
							// 13:引出し線 部品選択　14:引出し開始点選択　24:引出し線 方向選択

	String CADmode_Action = ""; // 実行中のアクション
	String CADmode_Select_ID = ""; // 部品選択した部品ID

	// 表示項目配列(PPLP)
	ArrayList array_pplp;

	// 表示作業用
	ArrayList array_dispwork;

	// CAD テーブル名
	CTableName TableName = new CTableName();

	// CAD 画面属性クラス
	CadGamenZokusei CZ;

	void Proc_CAD_mode3(Point p) {

		// 入力
		String arg1 = uf.getArg1(CADmode_Action);
		String arg2 = uf.getArg2(CADmode_Action);

		String id = Proc_CAD_Buhinselect(array_pplp, p);
		if (id.equals("") == false) {

			// 発生元ID取得
			String rid = Proc_CAD_GetRid(id);

			if (arg2.equals("delete")) {
				// 取消用ログ追加
				int wRID = Integer.parseInt(rid);
				Proc_CAD_UndoLog(wRID, "DELETE");

				String Ans9[] = new String[2];
				Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [ID] = " + id + " ;";
				Ans9[1] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [\u767a\u751f\u5143ID] = " + rid + " ;";
				AccessSQL AccessSQL1 = new AccessSQL();
				AccessSQL1.Update(Ans9);

				ModeMsg.setText("delete");
				setData();
				repaint();
			}

			// 更新
			if (arg2.equals("update")) {
				Container pane = getContentPane();
				uf.setJyouken(arg1, "ID = " + id);

				PPLP o = Proc_CAD_GetPPLP(id);

				// 補正
				AccessSQL AccessSQL1 = new AccessSQL();
				String Ans4[] = new String[1];
				BigDecimal bd_x = UComm.EditNumeric0(o.lp_x);
				bd_x = UComm.uRound(bd_x, 1, 1);
				BigDecimal bd_y = UComm.EditNumeric0(o.lp_y);
				bd_y = UComm.uRound(bd_y, 1, 1);
				BigDecimal bd_z = UComm.EditNumeric0(o.lp_z);
				bd_z = UComm.uRound(bd_z, 1, 1);
				Ans4[0] = "update " + CZ.CADTableInDB + " set LP_X=" + bd_x.toString() +
						", LP_Y=" + bd_y.toString() + ", LP_Z=" + bd_z.toString() +
						" where [ID]=" + id + " ;";
				AccessSQL1.Update(Ans4);
				AccessSQL1 = null;

				// 更新
				Param prm = new Param();

				uf.proc0(CADmode_Action, pane, this, prm);

				// 更新後処理(ポリゴンデータの再作成)
				if (prm.rc == 0) {

					// ポリゴン展開型
					if ((o.btype == 610) || (o.btype == 620) || (o.btype == 706)) {

						System.out.println("Polygon\u30c7\u30fc\u30bf\u306e\u518d\u4f5c\u6210");
						Proc_CAD_ReMakePolygon(id);
					}
				}

				ModeMsg.setText("update");
				setData();
				repaint();
			}

			// 回転
			if (arg2.equals("kaiten")) {

				Container pane = getContentPane();

				uf.setJyouken(arg1, "ID = " + id);

				Param prm = new Param();

				uf.proc0(CADmode_Action, pane, this, prm);

				ModeMsg.setText("kaiten");
				setData();
				repaint();

			}

			// move copy ★
			if (arg2.equals("move") || arg2.equals("copy")) {
				CADmode_Select_ID = id;

				if (arg2.equals("move"))
					GuideMsg.setText("\u79fb\u52d5\u5148\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
				if (arg2.equals("copy"))
					GuideMsg.setText("\u30b3\u30d4\u30fc\u5148\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002");

				CADmode = 4;
				ModeMsg.setText("");

				int wID = Integer.parseInt(id);
				int kk = array_pplp.size();
				for (int i = 0; i < kk; i++) {

					PPLP o = (PPLP) array_pplp.get(i);
					if (o.id != wID) continue;
					o.pickcolor = Color.red;
					break; // for i
				}

				repaint();
			}

			// グループ選択
			if (arg2.equals("group_select")) {
				CADmode_Select_ID = id;

				// 選択部品IDを記憶
				AccessSQL AccessSQL0 = new AccessSQL();
				String Ans9[] = new String[1];
				Ans9[0] = "INSERT INTO " + TableName.jsysCAD_GroupID + " ( [\u90e8\u54c1ID] ) VALUES ( " + id + " );";
				AccessSQL0.Update(Ans9);

				int pID = Integer.parseInt(id);
				Proc_CAD_SelectDisp(pID);

				repaint();
			}

			// 計測
			if (arg2.equals("keisoku")) {
				CADmode_Select_ID = id;
				GuideMsg.setText("\u90e8\u54c1\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002(\u8a08\u6e2c: \u90e8\u54c1\uff12)");

				CADmode = 4;
				ModeMsg.setText("");

				int wID = Integer.parseInt(id);
				int kk = array_pplp.size();
				for (int i = 0; i < kk; i++) {

					PPLP o = (PPLP) array_pplp.get(i);
					if (o.id != wID) continue;
					o.pickcolor = Color.red;
					break; // for i
				}

				repaint();
			}
		} // id
	}

	// Polygonデータの再作成
	void Proc_CAD_ReMakePolygon(String PPLPID) {

		// ポリゴンデータの再作成
		// テーブルデータ取得
		double H; // 発生高さ
		String S1[];

		String sql = "select [\u305d\u306e\u4ed6\u5024],[RID],[H], PP_X, PP_Y, PP_Z, L from "
				+ CZ.CADTableInDB + " where [ID]=" + PPLPID + " ;";
		AccessSQL p = new AccessSQL();
		S1 = p.Get1Row(CZ.CADTableInDB, sql);
		p = null;

		if (S1.length == 0) {
			System.out.println("Logic Error:");
			return;
		}

		// 準備
		int iRID = Integer.parseInt(S1[1]);
		String sRID = S1[1];
		H = Double.parseDouble(S1[2]);
		double x = Double.parseDouble(S1[3]);
		double y = Double.parseDouble(S1[4]);
		double z = Double.parseDouble(S1[5]);
		double L = Double.parseDouble(S1[6]);
		Vertex pp_v = new Vertex(x, y, z);

		// その他値
		String SonotaData = GetPolygon_SonotaValue(sRID, 0);
		ArrayList array_work = new ArrayList();
		SetPolygon_Array(array_work, pp_v, SonotaData, 0);

		// 削除
		String Ans9[] = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [\u767a\u751f\u5143ID] = " + S1[1] + " ;";
		AccessSQL p1 = new AccessSQL();
		p1.Update(Ans9);
		p1 = null;

		// 底
		Proc_CAD_AddPolygon_Sub(array_work, pp_v, L, 0, iRID);

		// 高さの有るのは、天端を線で描画
		if (H != 0) {
			array_work.clear();
			SetPolygon_Array(array_work, pp_v, SonotaData, H);
			Proc_CAD_AddPolygon_Sub(array_work, pp_v, L, 1, iRID);

			// CADデータのその他値を天端有りに更新
			String Ans4[] = new String[1];
			Ans4[0] = "update " + CZ.CADTableInDB +
					" set [\u305d\u306e\u4ed6\u5024] = 'polygon:1' where [ID]=" + PPLPID + " ;";
			p1 = new AccessSQL();
			p1.Update(Ans4);
			p1 = null;
		}
	}

	/**
	 * その他値("&"区切り)の各点に基準点と高さを加えて、頂点リストに追加する
	 * 
	 * @param array_work
	 * @param pp_v
	 * @param SonotaData
	 * @param H
	 */
	void SetPolygon_Array(ArrayList array_work, Vertex pp_v, String SonotaData, double H) {

		String wv[];
		String wk1, Item[];
		double dx = 0, dy = 0, dz = 0;
		Vertex o;

		Item = UComm.GetToken(SonotaData, "&");
		if (Item.length == 0) return;

		for (int i = 0; i < Item.length; i++) {

			wk1 = UComm.DelKagi(Item[i]);
			wv = UComm.GetToken(wk1, "/");
			if (wv.length < 3) System.out.println("PPLP.MakeRenzokusen: Logic error:");

			dx = Double.parseDouble(wv[0]);
			dy = Double.parseDouble(wv[1]);
			dz = Double.parseDouble(wv[2]);
			dx += pp_v.x;
			dy += pp_v.y;
			dz = (dz + pp_v.z + H);
			o = new Vertex(dx, dy, dz);

			array_work.add(o);
		}
	}

	/**
	 * 発生元IDとグループ番号からPolygonのその他値を取得し、"&"で連結する
	 * 
	 * @param rid
	 * @param groupno
	 * @return
	 */
	String GetPolygon_SonotaValue(String rid, int groupno) {

		String s = "";
		String AnsAll = "";
		ArrayList array_work = new ArrayList();

		String sql = "select [\u305d\u306e\u4ed6\u5024] from " + CZ.CADTableInDB +
				" where [\u767a\u751f\u5143ID]=" + rid + " and [\u30b0\u30eb\u30fc\u30d7\u756a\u53f7] =" + groupno +
				" ORDER BY [\u767a\u751f\u5143\u30c6\u30fc\u30d6\u30eb\u540d];";

		CDbTable ss = new CDbTable(CZ.CADTableInDB, sql, 0);
		for (Enumeration em = ss.oVector.elements(); em.hasMoreElements();) {

			String[] S1 = (String[]) em.nextElement();
			array_work.add(S1[0]);
		}
		ss = null;

		// 連結
		int m = array_work.size();
		if (m > 0) {

			for (int i = 0; i < m; i++) {

				s = (String) array_work.get(i);
				if (AnsAll.equals("")) AnsAll = s;
				else
					AnsAll += "&" + s;
			}
		}
		array_work.clear();
		return AnsAll;
	}

	// mODE4: move , copy , keisoku
	void Proc_CAD_mode4(Point p) {

		String arg2 = uf.getArg2(CADmode_Action);

		if (arg2.equals("copy")) Proc_CAD_Copy(p);
		if (arg2.equals("move")) Proc_CAD_Move(p);
		if (arg2.equals("keisoku")) Proc_CAD_Keisoku(p);

	}

	// ＩＤでPPLPオブジェクトを取得
	PPLP GetPPLP(int id) {

		int m = array_pplp.size();
		int cnt = 0;
		for (int i = 0; i < m; i++) {

			PPLP o = (PPLP) array_pplp.get(i);
			if (o.id != id) continue;
			return o;
		}
		return null;
	}

	void Proc_CAD_mode13(Point p) {
		uf.getArg2(CADmode_Action);

		// 部品選択
		String id = Proc_CAD_Buhinselect(array_pplp, p);
		if (id.equals("") == false) {

			array_dispwork.clear();

			// 引出し線開始マーク点を登録
			int iID = Integer.parseInt(id);

			PPLP o = null;
			int m = array_pplp.size();
			int cnt = 0;
			for (int i = 0; i < m; i++) {

				o = (PPLP) array_pplp.get(i);
				if (o.id != iID) continue;

				int wID = 0;
				int cnt2 = 0;
				if (o.v != null) {

					m = o.v.length;
					for (int j = 0; j < m; j++) {

						// Ｚ０を表示
						int wZ = (int) o.v[j].z;
						if (wZ == 0) {

							wID++;
							array_dispwork.add(new PPLP("\u5f15\u51fa\u3057\u7dda\u958b\u59cb\u30de\u30fc\u30af", "-", wID, 0, 0, o.v[j].x, o.v[j].y, o.v[j].z,
									0.0, 0.0, 905, 0, 0, "", "", 0.0, 0.0, 0.0, 0.0, 0, 0, "", 0));
							cnt++;
							cnt2++;
						}
					}

					// Ｚ０の座標がない場合、４点を暫定的に表示
					if (cnt2 == 0) {

						if (m > 4) m = 4;
						for (int j = 0; j < m; j++) {
							wID++;
							array_dispwork.add(new PPLP("\u5f15\u51fa\u3057\u7dda\u958b\u59cb\u30de\u30fc\u30af", "-", wID, 0, 0, o.v[j].x, o.v[j].y, o.v[j].z,
									0.0, 0.0, 905, 0, 0, "", "", 0.0, 0.0, 0.0, 0.0, 0, 0, "", 0));
							cnt++;
						}
					}

				}

				wID++;
				array_dispwork.add(new PPLP("\u5f15\u51fa\u3057\u7dda\u958b\u59cb\u30de\u30fc\u30af", "-", wID, 0, 0, o.pp_x, o.pp_y, o.pp_z,
						0.0, 0.0, 905, 0, 0, "", "", 0.0, 0.0, 0.0, 0.0, 0, 0, "", 0));
				cnt++;
				wID++;
				array_dispwork.add(new PPLP("\u5f15\u51fa\u3057\u7dda\u958b\u59cb\u30de\u30fc\u30af", "-", wID, 0, 0, o.lp_x, o.lp_y, o.lp_z,
						0.0, 0.0, 905, 0, 0, "", "", 0.0, 0.0, 0.0, 0.0, 0, 0, "", 0));
				cnt++;
				// 表示座標を計算
				m = array_dispwork.size();
				for (int j = 0; j < m; j++) {

					PPLP work = (PPLP) array_dispwork.get(j);
					CompXYZ(work);
				}
				break;
			}

			if (cnt < 1) {
				GuideMsg.setText("\u5f15\u51fa\u3057\u958b\u59cb\u70b9\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002");
				return;
			}

			CADmode_Select_ID = id;
			GuideMsg.setText("\u5f15\u51fa\u3057\u958b\u59cb\u70b9\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
			CADmode = 14;
			ModeMsg.setText("");

			repaint();

		} // id
	}

	// mODE14: 引出し線(始点選択)
	void Proc_CAD_mode14(Point p) {

		// 開始点選択
		String id = Proc_CAD_Buhinselect(array_dispwork, p);
		if (id.equals("") == false) {

			// 選択点以外を非表示
			int iID = Integer.parseInt(id);

			int m = array_dispwork.size();
			int cnt = 0;
			for (int i = 0; i < m; i++) {

				PPLP work = (PPLP) array_dispwork.get(i);
				if (work.id != iID) {
					work.hide = 1;
					continue;
				}

				System.out.println("Proc_CAD_mode14:" + work.pp_x + "," + work.pp_y + ","
						+ work.pp_z);
				cnt++;
			}

			if (cnt < 1) {
				GuideMsg.setText("Proc_CAD_mode14:Logic Error:");
				return;
			}

			CADmode_Select_ID = id;
			GuideMsg.setText("\u65b9\u5411\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
			CADmode = 24;
			ModeMsg.setText("");

			repaint();
		} // id
	}

	// mODE24: 引出し線(方向選択)
	void Proc_CAD_mode24(Point p) {

		// 変数
		Vertex to_v = Proc_CAD_PointGlidOrBuhin(p); // ターゲット点

		// 始点PP取得
		double from_x = 0, from_y = 0, from_z = 0;
		int iID = Integer.parseInt(CADmode_Select_ID);

		int m = array_dispwork.size();
		int cnt = 0;
		for (int i = 0; i < m; i++) {

			PPLP work = (PPLP) array_dispwork.get(i);
			if (work.id != iID) continue;

			System.out.println("Proc_CAD_mode24:" + work.pp_x + "," + work.pp_y + ","
					+ work.pp_z);
			from_x = work.pp_x;
			from_y = work.pp_y;
			cnt++;
			break;
		}

		if (cnt < 1) {
			GuideMsg.setText("Proc_CAD_mode24:Logic Error:");
			return;
		}

		String Ans9[] = new String[2];
		int ix = 0;

		// 距離
		double wx1 = 0;
		double wy1 = 0;
		double wz1 = 0;
		double len = 0;
		double r;

		// 水平または垂直に揃える
		wx1 = Math.pow((from_x - to_v.x), 2);
		wy1 = Math.pow((from_y - to_v.y), 2);
		if (wx1 > wy1) to_v.y = from_y;
		else
			to_v.x = from_x;

		wx1 = Math.pow((from_x - to_v.x), 2);
		wy1 = Math.pow((from_y - to_v.y), 2);
		wz1 = Math.pow((from_z - to_v.z), 2);
		len = Math.sqrt(wx1 + wy1 + wz1);

		r = Math.atan2(from_y - to_v.y, from_x - to_v.x);

		double d = Math.toDegrees(r);
		String sbtype = "705";
		String bhname = "\u5f15\u51fa\u3057\u7dda";
		String bzname = uf.GetCodeName("CADBTYPE", sbtype);

		Ans9[ix++] = "DELETE FROM " + TableName.jsysCAD_ValueInput + " ;";
		Ans9[ix++] = "INSERT INTO " + TableName.jsysCAD_ValueInput +
				" ( [\u5c64], PP_X, PP_Y, PP_Z, L, [\u56de\u8ee2Z],[\u30e9\u30a4\u30f3\u756a\u53f7],[\u90e8\u54c1\u30bf\u30a4\u30d7],[\u90e8\u6750\u540d\u79f0],[\u90e8\u54c1\u540d\u79f0],[\u6709\u52b9]) VALUES ( 1," +
				to_v.x + ", " + to_v.y + ", " + to_v.z + "," + len + ", " + d + ", " + CZ.SenLineNo + ", " + sbtype + ", '" + bzname + "','" + bhname + "', 'Y');";

		AccessSQL AccessSQL1 = new AccessSQL();
		AccessSQL1.Update(Ans9);
		AccessSQL1 = null;

		AddBuhin_SetData(TableName.jsysCAD_ValueInput);

		// 全表示
		array_dispwork.clear();
		setData();
		repaint();

		CADmode = 13; // 13に戻して次の引出し線の部品選択へ
		ModeMsg.setText("hikidashisen");
		GuideMsg.setText("\u90e8\u54c1\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(\u5f15\u51fa\u3057\u7dda)");
	}

	void Proc_CAD_mode7(Point p) {
		String arg2 = uf.getArg2(CADmode_Action);

		// 部品選択
		String id = Proc_CAD_Buhinselect(array_pplp, p);
		if (id.equals("") == false) {

			// X軸に合わせる
			if (arg2.equals("2x")) GuideMsg.setText("\u90e8\u54c12\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(X\u5ea7\u6a19\u4e00\u81f4)");

			// Y軸に合わせる
			if (arg2.equals("2y")) GuideMsg.setText("\u90e8\u54c12\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(Y\u5ea7\u6a19\u4e00\u81f4)");

			// Y軸に合わせる 接合
			if (arg2.equals("2yjoint")) GuideMsg.setText("\u90e8\u54c12\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(Y\u5ea7\u6a19\u7d50\u5408)");

			// 寸法線
			if (arg2.equals("sunpousen")) GuideMsg.setText("\u90e8\u54c12\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(\u5bf8\u6cd5\u7dda)");

			CADmode = 8;
			CADmode_Select_ID = id;

			int pID = Integer.parseInt(id);
			Proc_CAD_SelectDisp(pID);

			repaint();

		}
	}
}
