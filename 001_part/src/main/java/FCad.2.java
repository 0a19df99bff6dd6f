import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

public class FCad
	extends JFrame
	implements ActionListener, TreeSelectionListener {


	String gInFileName ="";
	CUFrame uf;
	// CAD用テーブル名セット
	CTableName TableName = new CTableName();

	CadGamenZokusei CZ;			// 画面全体系変数
	ArrayList array_pplp;
	ArrayList array_renzokusen;
	ArrayList array_dispwork;

	int CADmode;
	String CADmode_Action = "";
	Point mouseReleased1;
	CProcLog CLog;
	// 状態表示ラベル
	JLabel GuideMsg;
	JLabel ModeMsg;
	double gScale;

/*----------------------------------------------------------------------------------------
*  ボタン処理
*----------------------------------------------------------------------------------------*/
public void actionPerformed(ActionEvent e) {
	Param prm;
	// 処理番号
	int ProcNo = 0;
	String s = e.getActionCommand();
	int rc;
	Container pane = this.getContentPane();
	String wk="";		//作業用

	CLog.WriteLog ( uf.gDefID + " Action: " + s);

	do{
		// 画面制御 共通処理
		rc = uf.CheckButtonAction (s, 0, pane );
		if ( rc != 0){
			return ;
		}

		// 処理区分
		String p = uf.getButtonProc(s);
		System.out.println("actionPerformed:" + p);
		// 共通処理
		if ( p.equals("add_buhin") ){
			ProcNo = 1 ;
		}
		if ( p.equals("cad_datacheck") ){
			ProcNo = 2 ;
		}
		// 立面図
		if ( p.equals("ritumen_s") ){
			ProcNo = 4 ;
		}
		if ( p.equals("ritumen_n") ){
			ProcNo = 4 ;
		}
		if ( p.equals("ritumen_w") ){
			ProcNo = 4 ;
		}
		if ( p.equals("ritumen_e") ){
			ProcNo = 4 ;
		}
		// 平面図
		if ( p.equals("heimen_s") ){
			ProcNo = 6 ;
		}
		if ( p.equals("heimen_n") ){
			ProcNo = 6 ;
		}
		if ( p.equals("heimen_w") ){
			ProcNo = 6 ;
		}
		if ( p.equals("heimen_e") ){
			ProcNo = 6 ;
		}
		if ( p.equals("write_laya") ){
			ProcNo = 7 ;
		}
		if ( p.equals("change_laya") ){
			ProcNo = 8 ;
		}
		// 環境設定サブ画面を表示
		if ( p.equals("envsetall") ){
			ProcNo = 9 ;
		}
		// 集計
		if ( p.equals("syuukei") ){
			ProcNo = 10 ;
		}
		if ( p.equals("update_add") ){
			ProcNo = 14 ;
		}
		if ( p.equals("delete_all") ){
			ProcNo = 15 ;
		}
		if ( p.equals("point_pp") ){
			ProcNo = 20 ;
		}
		if ( p.equals("point_genten") ){
			ProcNo = 21 ;
		}
		// 原点リセット
		if ( p.equals("reset_genten") ){
			ProcNo = 22 ;
		}
		// 部品選択
		if ( p.equals("select_pp") ){
			ProcNo = 23 ;
		}

		// ＧＬＩＤ表示
		if ( p.equals("glid_disp") ){
			ProcNo = 25 ;
		}
		// 番付表示
		if ( p.equals("bantuke_disp") ){
			ProcNo = 26 ;
		}
		// 寸法表示
		if ( p.equals("zailen_disp") ){
			ProcNo = 27 ;
		}
		// 連番表示
		if ( p.equals("pick_disp") ){
			ProcNo = 28 ;
		}
		// 問合せ位置表示
		if ( p.equals("pplp_disp") ){
			ProcNo = 29 ;
		}
		// 補助線表示
		if ( p.equals("hojyosen_disp") ){
			ProcNo = 30 ;
		}
		// 軸表示
		if ( p.equals("jiku_disp") ){
			ProcNo = 31 ;
		}
		// グループ・移動＆コピー処理
		if ( p.equals("group_update") ){
			ProcNo = 32 ;
		}
		// ファイル処理
		if ( p.equals("write") ){
			ProcNo = 40 ;
		}
		if ( p.equals("read") ){
			ProcNo = 41 ;
		}
		if ( p.equals("cnv_staf2out") ){
			ProcNo = 42 ;
		}
		if ( p.equals("rewrite") ){
				ProcNo = 43 ;
		}

		if ( p.equals("createnew") ){
			ProcNo = 45 ;
		}
		if ( p.equals("read_last") ){
			ProcNo = 46 ;
		}

		if ( p.equals("print_cad_preview") ){
			ProcNo = 48 ;
		}
		if ( p.equals("import") ){
			ProcNo = 50 ;
		}
		if ( p.equals("export") ){
			ProcNo = 51 ;
		}
		// 部品マスタ作成処理
		if ( p.equals("make_buhin0") ){
			ProcNo = 70 ;
		}
		if ( p.equals("delete_buhin0") ){
			ProcNo = 83 ;
		}
		if ( p.equals("undo") ){
			ProcNo = 75 ;
		}
		// プログラムの終了処理
		if ( p.equals("end") ){
			ProcNo = 99 ;
		}
		if ( p.equals("change_scale") ){
			ProcNo = 82 ;
		}
		if ( p.equals("update_glid") ){
			ProcNo = 83 ;
		}
		if ( p.equals("update_glid") ){
			ProcNo = 83 ;
		}
		// CAD環境設定
		if ( p.equals("cad_envset") ){
			ProcNo = 87 ;
		}
		// 前の画面へ戻る
		if ( p.equals("modoru") ){
			ProcNo = 88 ;
		}
		// CADモードのリセット
		if ( p.equals("ModeReset") ){
			ProcNo = 84 ;
		}

		// ズーム
		if ( p.equals("Zoom") ){
			ProcNo = 76 ;
		}
		// 再表示
		if ( p.equals("ReDisp") ){
			ProcNo = 77 ;
		}
		// 視点の切り替え
		if ( p.equals("X+") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Y+") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Z+") ){
			ProcNo = 80 ;
		}
		if ( p.equals("X-") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Y-") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Z-") ){
			ProcNo = 80 ;
		}
		// 回転のリセット
		if ( p.equals("Rreset") ){
			ProcNo = 80 ;
		}
		// 裏面表示
		if ( p.equals("FaceDisp") ){
			ProcNo = 80 ;
		}
		// スケール変更
		if ( p.equals("S+") ){
			ProcNo = 80 ;
		}
		if ( p.equals("S-") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Sreset") ){
			ProcNo = 80 ;
		}
		// 矢印キーのパラレルボタン処理
		if ( p.equals("up") ){
			ProcNo = 100 ;
		}
		if ( p.equals("down") ){
			ProcNo = 101 ;
		}
		if ( p.equals("left") ){
			ProcNo = 102 ;
		}
		if ( p.equals("right") ){
			ProcNo = 103 ;
		}

		// データベース初期処理
		if (  p.equals("db_createdb") ){
			ProcNo = 350 ;
		}
		if (  p.equals("db_connectdb") ){
			ProcNo = 350 ;
		}



		switch (ProcNo) {
			// 次の画面へ進む処理
			case 0:
				// 親画面ＩＤ
				wk = uf.getArg1(s);
				if (!wk.equals("") ) {
					// 画面タイプの取得
					String gtype = uf.GetGamenType(wk);
					// 条件をリセット
					uf.setJyouken(wk, "");

					prm = new Param();
					// 子画面の呼び出し
					if (gtype.equals("DIALOG") || gtype.equals("DIALOGINPUT")){
						rc = uf.proc0(s, pane,this,prm);
					// 自動呼び出し
					} else {
						rc = uf.proc0(s, pane,this,prm);
						if (rc == 0 ){
							Proc_CAD_dispose();
						}
					}
				}

				break;
			// 部品の登録
			case 1:
				rc = Proc_CAD_AddBuhin(s);
				break;
			// データチェック処理
			case 2:
				rc = Proc_CAD_DataCheck(s);
				break;
			// 立面図の作成
			case 4:
				CZ.phi = Math.toRadians(-90.0);
				CZ.theta = 0.0;
				CZ.rz = 0.0;
				//南
				if(  p.equals("ritumen_s") ) {
					;
				}
				//北
				if(  p.equals("ritumen_n") ) {
					CZ.rz = Math.toRadians(180.0);
				}
				//西
				if(  p.equals("ritumen_w") ) {
					CZ.rz = Math.toRadians(90.0);
				}
				//東
				if(  p.equals("ritumen_e") ) {
					CZ.rz = Math.toRadians(-90.0);
				}
				// 図面の表示位置を計算
				setScreenPosition();
				// 最大スケールの計算
				PPLP.CompMaxScale(CZ);
				// 再表示
				repaint();
				break;
			// 平面図作成
			case 6:
				CZ.phi = 0.0;
				CZ.theta = 0.0;
				CZ.rz = 0.0;
				//南
				if(  p.equals("heimen_s") ) {
					;
				}
				//北
				if(  p.equals("heimen_n") ) {
					CZ.rz = Math.toRadians(180.0);
				}
				//西
				if(  p.equals("heimen_w") ) {
					CZ.rz = Math.toRadians(90.0);
				}
				//東
				if(  p.equals("heimen_e") ) {
					CZ.rz = Math.toRadians(-90.0);
				}
				// 図面の表示位置を計算
				setScreenPosition();
				// 最大スケールの計算
				PPLP.CompMaxScale(CZ);
				// 再表示
				repaint();
				break;
			// レイヤ書き込み
			case 7:
				rc = 	Proc_CAD_WriteLaya("",0);
				if ( rc >0 ){
					GuideMsg.setText("レイヤ(" + rc + ") を作成しました。");
					Proc_CAD_ChangeLaya(rc);
				}
				break;
			// レイヤ変更
			case 8:
				// 指定レイヤＮＯ
				wk = uf.getArg3(s);
				int layano = 0;
				// 入力モード
				if(wk.equals("?") ){
					layano  = Proc_CAD_LayaNoInput(s);
				// 通常モード
				} else {
					layano = Integer.parseInt(wk);
				}

				if (layano > 0){
					Proc_CAD_ChangeLaya(layano);
					setData();
					GuideMsg.setText("レイヤを変更しました。");
					repaint();
				} else {
					GuideMsg.setText("レイヤを変更できませんでした。");
				}
				break;
			// 環境設定
			case 9:
				prm = new Param();
				rc = uf.proc0(s, pane,this,prm);
				if (rc == 0 ){
					Proc_CAD_dispose();
				}
				break;
			// 集計情報表示
			case 10:
				wk = uf.getArg1(s);
				// 画面タイプの取得
				String gtype10 = uf.GetGamenType(wk);
				// 条件をリセット
				uf.setJyouken(wk, "");

				//集計処理
				Proc_CAD_Syuukei();

				prm = new Param();
				// 子画面の呼び出し
				if (gtype10.equals("DIALOG") || gtype10.equals("DIALOGINPUT")){
					rc = uf.proc0(s, pane,this,prm);
				// 自動呼び出し
				} else {
					rc = uf.proc0(s, pane,this,prm);
					if (rc == 0 ){
						Proc_CAD_dispose();
					}
				}
				break;

			// 追加画面の出力
			case 14:
				String TargetDefID14 = uf.getArg1(s);
				// 条件をリセット
				uf.setJyouken(TargetDefID14, "");
				// 選択画面の呼び出し
				prm = new Param();
				rc = uf.proc0(s, pane,this,prm);
				if (rc == 0 ){
					// 再表示
					setData();
					repaint();
				}
				break;
			// 部品データ削除
			case 15:
				String[] Ans9 = new String[1];
				Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [部品タイプ] not in (800,900) ;";
				AccessSQL AccessSQL15 = new AccessSQL();
				AccessSQL15.Update(Ans9);
				AccessSQL15= null;
				setData();
				repaint();
				break;
			// 部品の始点指定
			case 20:
				GuideMsg.setText("始点をクリックしてください。");
				CADmode = 1;
				ModeMsg.setText("");
				CADmode_Action = s;
				break;
			// 原点再設定
			case 21:
				GuideMsg.setText("原点の移動先をクリックしてください。");
				CADmode = 2;
				ModeMsg.setText("");
				break;
			// 原点リセット
			case 22:
				// 画面の中心を求める処理
				GetCenterDef();
				repaint();
				break;
			// 部品の選択
			case 23:
				Proc_CAD_Select_Buhin(s);
				break;

			// ＧＬＩＤの表示
			case 25:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.GlidDisp = 1;
				if ( wk.equals("nodisp"))	CZ.GlidDisp = 0;
				setData();
				repaint();
				break;
			// 番付の表示
			case 26:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.BantukeDisp = 1;
				if ( wk.equals("nodisp"))	CZ.BantukeDisp = 0;
				setData();
				repaint();
				break;
			// 寸法の表示
			case 27:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.LenDisp = 1;
				if ( wk.equals("nodisp"))	CZ.LenDisp = 0;
				setData();
				repaint();
				break;
			// 連番の表示
			case 28:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.PickDisp = 1;
				if ( wk.equals("nodisp"))	CZ.PickDisp = 0;
				setData();
				repaint();
				break;
			// 問合せ位置表示
			case 29:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.PPLPDisp = 1;
				if ( wk.equals("nodisp"))	CZ.PPLPDisp = 0;
				setData();
				repaint();
				break;
			// 補助線の表示
			case 30:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.HojyosenDisp = 1;
				if ( wk.equals("nodisp"))	CZ.HojyosenDisp = 0;
				setData();
				repaint();
				break;
			// 軸の表示
			case 31:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.JikuDisp = 1;
				if ( wk.equals("nodisp"))	CZ.JikuDisp = 0;
				setData();
				repaint();
				break;

			// グループ化
			case 32:
				wk = uf.getArg2(s);
				// マウスイベントから部品選択を認識させる
				if (mouseReleased1 != null ) {
					Proc_CAD_BuhinselectByDragedg();
				}
				// グループ化件数を取得
				AccessSQL AccessSQL1 = new AccessSQL();
				// 範囲選択部品数の取り込み
				int cnt = AccessSQL1.GetRowCntBySQL(
					"select * from " + TableName.jsysCAD_GroupID);
				if ( cnt < 1) {
					UComm.uErrMsg("部品が選択されていません。" ,pane);
					break;
				}
				// コピーモードへ
				if ( wk.equals("group_copy")) {
					GuideMsg.setText("コピー先をクリックしてください。");
					CADmode = 9;
					break;
				}
				Proc_CAD_Group(s, pane, wk );
				break;

			// ファイル処理ファイル名を取得する処理
			case 40:
				// 保存用デフォルトファイル名取得
				String f1 = uf.GetHozonFile();
				String rc1 = uf.ReferDialog(pane,1, f1, "");
				// キャンセルされた時
				if(rc1.equals("")) {
					repaint();
					break;
				}

				// 書き出し
				repaint() ;
				Proc_CAD_Write(pane,rc1, 0);
				repaint();
				break;
			// 読み込み
			case 41:
				String f2 = uf.GetHozonFile();
				String infile = uf.ReferDialog (pane, 1, f2 ,"");
				if ( infile.equals( "" )) {
					repaint();
					break;
				}
				// テーブル初期
				Proc_CAD_Read (pane, infile);
				// レイヤNo0を開く
				Proc_CAD_ChangeLaya (0);
				setData();
				repaint();
				break;
			// コンバート出力ファイルよりSTAF2OUTを作成する
			case 42:
				// 処理ファイル指定
				String indeffile = "E:\\ST2DT\\MENS151\\STAF2OUT.csv";
				String rc2 = uf.ReferDialog (pane, 1, indeffile, "");
				if ( !rc2.equals( "" )) {
					Proc_CAD_CnvStaf2out(pane, rc2);
					setData();
					repaint();
				}
				break;
			// 上書き保存
			case 43:
				// 設定ファイルの取り込み
				String f43 = uf.GetOutFile();
				IniFile sysgen_Ini = new IniFile( "sysgen.ini");
				wk = "";
				wk = sysgen_Ini.getString ("CAD",
					"outfile_cnt", wk);
				int outfile_cnt=0;
				if ( ! wk.equals( "" )) {
					outfile_cnt=Integer.parseInt(wk);
				}
				sysgen_Ini = null;

				if ( f43.equals( "" )) {
					UComm.uErrMsg("保存ファイルが未定です。一度、保存してください。" ,pane);
					break;
				}

				if ( outfile_cnt ==0){
					rc = UComm.uConfarmMsg (f43 + "　へ保存しますか？" ,pane);
					if ( rc == 0 ){
						Proc_CAD_Write(pane,f43, 1);
					} else {
						GuideMsg.setText("処理を中断しました。");
						break;
					}
				} else {
					Proc_CAD_Write(pane,f43, 1);
					GuideMsg.setText("上書きしました。");
					break;
				}
				GuideMsg.setText("上書きしました。");
				break;

			// 新規追加モード
			case 45:
				rc = Proc_CAD_makebuhin0_xyz(s);
				if (rc == 0) {
					// テーブル初期
					Proc_CAD_CreateNew();
					GuideMsg.setText("新規作成しました。");
					setTitle("新規作成");
					setData();
					repaint();
				} else {
					GuideMsg.setText("処理は中断されました。");
				}
				break;
			// 前回のCADグラフィックファイルを開く
			case 46:
				Proc_CAD_ReadLast(pane );
				break;
			// CADプレビューの印刷
			case 48 :
				// 現在の画面レベルの退避
				CadGamenZokusei save_CZ = new CadGamenZokusei();
				save_CZ.copy(CZ);
				// 印刷オプションのセット
				CZ.ListName = "CAD";
				CZ.Page_Header = new String[3];
				CZ.Page_Header[0] = gInFileName + "  " + DispHoukou();
				CZ.Page_Header[1] = DispAngle();
				CZ.Page_Header[2] = "-scale";
				CZ.MediaType = 1;
				CZ.Datatype = 0;
				CZ.Page_Orientation = 0;
				// 印刷
				CUPrint.Proc_PrintPreview(CZ, array_pplp, this  );
				// 画面レベルの戻し
				CZ.copy(save_CZ);
				repaint();
				break;

			// 部品マスタ作成処理
			case 70:
				wk = uf.getArg1(s);
				String arg3 = uf.getArg3(s);
				//作図種別＝＞xyz
				if( arg3.equals("xyz") ){
						// 部品マスタの作成
						Proc_CAD_makebuhin0_xyz(s);
				//作図種別＝＞glid
				} else if( arg3.equals("glid") || arg3.equals("bantuke") ){
						//ＧＬＩＤデータ・番付データの作成
						Proc_CAD_MakeGlid(s,arg3);
				}
				break;
			case 75:
				Proc_CAD_Undo(s);
				break;

			// その他処理
			// ズーム長方形を選択する処理
			case 76:
				Proc_CAD_Zoom();
				break;
			// 画面再表示
			case 77:
				GuideMsg.setText("再表示しました。");
				CADmode = 0 ;
				ModeMsg.setText("");
				// 現在のレイヤへ戻す
				Proc_CAD_ChangeLaya(CZ.CurrentLayaNo);
				// 画面再読み込み
				setData();
				repaint();
				// GROUP_IDのクリア
				Proc_CAD_Group_Clear();
				break;
			// 視点切り替え
			case 80:
				Proc_CAD_Proc0(s, p);
				break;

			// スケール変更
			case 82:
				wk = uf.getArg2(s);
				if ( wk.equals("up")){
					CZ.scale = CZ.scale + 0.001;
				}else if ( wk.equals("down")){
					CZ.scale = CZ.scale - 0.001;
				}else if ( wk.equals("reset")){
					CZ.scale = gScale;
				}
				// 画面再表示
				repaint();
				break;
			// 部品マスタ情報のＧＬＩＤ情報の更新
			case 83:
				Proc_CAD_UpdateGlid(p, s, pane);
				break;
			// CADモードのリセット
			case 84:
				if ( !CADmode_Action.equals("") ){
					String arg3_84 = uf.getArg3(CADmode_Action);
					// ポリゴン作成の場合
					if ( CADmode == 5 && arg3_84.equals("706")) {
						Vertex pp_v = (Vertex)array_renzokusen.get(0);
						Proc_CAD_AddPolygon(arg3_84, pp_v, 0.0, 0);
					}
					// その他ポリライン部品の作成
					if ( CADmode == 5 && arg3_84.equals("610")) {
						Vertex pp_v = (Vertex)array_renzokusen.get(0);
						Proc_CAD_AddPolygon(arg3_84, pp_v, 0.0, 0);
					}

				}
				array_dispwork.clear();
				GuideMsg.setText("");
				CADmode = 0 ;
				ModeMsg.setText("");
				setData();
				repaint();
				break;
			// CAD環境設定
			case 87:
				wk = uf.getArg1(s);
				// 条件をリセット
				uf.setJyouken(wk, "");

				prm = new Param();
				uf.proc0(s, pane,this,prm);
				// 反映の確認
				if(UComm.uConfarmMsg("変更を反映しますか？" ,pane) == 0 ){
					ReadDefaultDef();
				}
				// 再表示を行う
				repaint() ;
				break;
			// ひとつ前の画面へ戻る処理
			case 88:
				if( CZ.gZoom.equals("")){
					uf.modoru(pane);
				}
				Proc_CAD_dispose();
				break;
			// CADを終了する
			case 99:
				Proc_CAD_dispose();
				System.exit(0);
				break;
			// 画面を上へ移動
			case 100:
				CZ.center.y = CZ.center.y - (int)(CZ.center.y * 0.05);
				setScreenPosition();
				repaint();
				break;
			// 画面を下へ移動
			case 101:
				CZ.center.y = CZ.center.y + (int)(CZ.center.y * 0.05);
				setScreenPosition();
				repaint();
				break;
			// 画面を左へ移動
			case 102:
				CZ.center.x = CZ.center.x - (int)(CZ.center.x * 0.05);
				setScreenPosition();
				repaint();
				break;
			// 画面を右へ移動
			case 103:
				CZ.center.x = CZ.center.x + (int)(CZ.center.x * 0.05);
				setScreenPosition();
				repaint();
				break;

			// データベース作成・接続
			case 350:
				Proc_CreateDbAndConnectDb(s, pane);
				break;

			default:
				break;
		}
	break;
	}while ( true );

	if ( uf == null){
		return;
	}

	// 表示状態の隠蔽
	Menu_Hide();
}

}
