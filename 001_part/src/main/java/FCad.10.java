import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

public class FCad extends JFrame implements ActionListener, TreeSelectionListener
{
    int		CADmode;		    //CADモード
    
    // 連続線・面用
    ArrayList 		array_renzokusen;
    
    //------------------------------------------------------
    //  画面部品
    //------------------------------------------------------
    JLabel			GuideMsg;	//ガイダンスメッセージ
    JLabel			ModeMsg;	//モード表示メッセージ
    CUFrame uf;           //カスタマイズクラス

    

    //------------------------------------------------------
    //  処理用変数
    //------------------------------------------------------
    String  CADmode_Action = "";
    Vertex  CADmode_v;

    //------------------------------------------------------
    // テーブル名
    //------------------------------------------------------
    CTableName TableName = new CTableName();


//	*********************************************************************
// Name        Proc_CAD_Copy_sub(String pID, Point p)
// Function    コピー（サブ）
// Retern       0 正常
//			− エラー
//	*********************************************************************
int  Proc_CAD_Copy_sub(String pID,Point p) {

	int     i;
    int motoRID = 0;    //  ポリゴンだったら元のレコードのRIDを保持する
    // 座標値の変換用バッファ
	double	pp_x = 0.0;
	double	pp_y = 0.0;
	double	pp_z = 0.0;
	double	lp_x = 0.0;
	double	lp_y = 0.0;
	double	lp_z = 0.0;

    int btype= 0;
    double	sx;	    // マウスとPPの差分 x
    double	sy;	    // マウスとPPの差分 y
    double	sz;	    // マウスとPPの差分 z
    double	x;	    //  変換用
    double	y;	    //  変換用
    double	z;	    //  変換用
	int     RID;
    //------------------------------------------------------
    // コントロールマウスの位置の座標を取得する
    //------------------------------------------------------
    Vertex v = Proc_CAD_PointGlidOrBuhin(p);
    x = v.x;
    y = v.y;
    z = v.z;

    
    //------------------------------------------------------
	// RIDの採番
    //------------------------------------------------------
    RID = Proc_CAD_GetSakuban("CAD図形データ");


	//------------------------------------------------------
	//	選択されたデータの番地を取得する
	//------------------------------------------------------
    // オブジェクトの部品の始点XYZを取得する
    AccessSQL AccessSQL1 = new AccessSQL();
    String sql;
    CDbTable to;
    sql = "select * from "+TableName.STAF2OUT_XYZ;
    to = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);

    sql = "select * from "+TableName.STAF2OUT_XYZ+" where [ID] = " + pID + " ; ";
	String [] Value = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);

	if(Value.length == 0){
        System.out.println("Proc_CAD_Copy_sub: Logic Error:");
        AccessSQL1 = null;
		return(-1);
	}
	//------------------------------------------------------
	//  Value内の数値を取得する
	//------------------------------------------------------
    for(i = 0 ; i < to.ColNum ; i++){
        if(to.ColName[i].equals("PP_X")) pp_x = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("PP_Y")) pp_y = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("PP_Z")) pp_z = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_X")) lp_x = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_Y")) lp_y = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_Z")) lp_z = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("部品タイプ")) btype = Integer.parseInt(Value[i]);
        if(to.ColName[i].equals("RID")) motoRID = Integer.parseInt(Value[i]);

    }

	//------------------------------------------------------------------
	//  差分の算出	sx,sy,sz
    //------------------------------------------------------------------
	sx = pp_x - x;		// マウスとPPの差分 x
	sy = pp_y - y;		// マウスとPPの差分 y
	sz = pp_z - z;		// マウスとPPの差分 z
	//------------------------------------------------------------------
	//  LPは相対位置なので、マウスとPPの差分を減じる
    //------------------------------------------------------------------
	lp_x = lp_x - sx;
	lp_y = lp_y - sy;
	lp_z = lp_z - sz;

    //------------------------------------------------------
    //  内容をValue[]に設定（RIDは先に確保しておく）
    //------------------------------------------------------
    for(i = 0 ; i < to.ColName.length ; i++){
        if(to.ColName[i].equals("PP_X")) Value[i] = UComm.EditNumeric0(x);
        if(to.ColName[i].equals("PP_Y")) Value[i] = UComm.EditNumeric0(y);
        if(to.ColName[i].equals("LP_X")) Value[i] = UComm.EditNumeric0(lp_x);
        if(to.ColName[i].equals("LP_Y")) Value[i] = UComm.EditNumeric0(lp_y);
        if(to.ColName[i].equals("RID")) Value[i] = UComm.EditNumeric0(RID);
    }
    //	------------------------------------------------------
	//	INSERT文を生成
	// 	------------------------------------------------------
    String[] Ans4  = new String[1];
    Ans4[0] = AccessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ, Value, to.ColName, to.ColAtt, to.KeyName);

    //  追加
    System.out.println("Proc_CAD_Copy_sub:" + Ans4[0]);
    AccessSQL1.Update(Ans4);
    AccessSQL1 = null;

    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    Proc_CAD_UndoLog(RID, "INSERT");
    //------------------------------------------------------
    //	ズーム
    //------------------------------------------------------
    Proc_CAD_AddZoomRID(RID);

    //------------------------------------------------------------------------
    //  ポリゴン図形付属データのコピー
    //------------------------------------------------------------------------
    if(btype == 610 || btype==620 || btype==708){
        Proc_CAD_Polygon_Copy(motoRID, RID);
    }


    to = null;
    return(0);
} // Proc_CAD_Copy_sub
//-------------

//	*********************************************************************
// Name        void Proc_CAD_Group_Copy(Point p)
// Function    グループコピー
//	*********************************************************************
void Proc_CAD_Group_Copy(Point p) {

    String wid;
    int cnt;
    ArrayList array_id = new ArrayList();  //  部品ID格納用Array
    double x;	// マウスのX座標(グローバル座標系）
    double y;	// マウスのY座標(グローバル座標系）
    double z;	// マウスのZ座標(グローバル座標系）
    double sx;  //  PP-マウスのX差分
    double sy;  //  PP-マウスのY差分
    double sz;  //  PP-マウスのZ差分
    wid = "";
    cnt=0;
    String sql;

    //------------------------------------------------------
    // コントロールマウスの位置の座標を取得する
    //------------------------------------------------------
      Vertex v = Proc_CAD_PointGlidOrBuhin(p);
     x = v.x;
     y = v.y;
     z = v.z;

    //  グループ化選択されたPPの内の最小X, 最小Yを取り出す
    Vertex min = Proc_CAD_Group_GetPPMin();
    if(min.rc != 0) return;

    //------------------------------------------------------
    //	選択されたデータの番地を取得する
    //------------------------------------------------------
    // グループ化された部品IDを取得する
    sql = "select [部品ID] from "+TableName.jsysCAD_GroupID + " ;";
    CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql, 0);

    //　Vonectorに設定してあるテーブルデータ分のループ
    for( Enumeration em = tb.oVector.elements() ; em.hasMoreElements() ;) {
        String[] S1 = (String[]) em.nextElement();
        array_id.add(S1[0]);
        cnt = cnt +1;
    }
    tb = null;

    //--------------------------------------------------------
    // マウスのX,Yからの、PPのX,Yの差分を計算する
    //--------------------------------------------------------
    sx = x - min.x;
    sy = y - min.y;
    sz = z - min.z;

    //--------------------------------------------------------
    // 選択された部品をループしながらコピー
    //--------------------------------------------------------
    int m = array_id.size();
    int rc1;
    int errcnt = 0;
    for(int i=0;i<m;i++){
        wid = (String) array_id.get(i);
        rc1= Proc_CAD_Group_Copy_sub(wid, sx,sy,sz);
        if(rc1 != 0){
            GuideMsg.setText("コピーに失敗しました。");
            errcnt++;
            break;
        }
    }
    //--------------------------------------------------------
    // 全て正常にコピーできた場合
    //--------------------------------------------------------
    if(errcnt == 0){
        GuideMsg.setText("コピーしました。");
        ModeMsg.setText("group_copy");

        setData();

        //-------------
        repaint();
    }

}
//---------------------------------------------------------------
//  グループ選択された部品の内から最小Xと最小Yを取得する
//  rc=-1はエラー
//---------------------------------------------------------------
Vertex  Proc_CAD_Group_GetPPMin() {
    String wid;
    double pp_x;
    double pp_y;
    double pp_z;
    double pp_x_min ;
    double pp_y_min ;
    double pp_z_min ;
    int cnt;
    String sql;
    Vertex rc;
    rc = new Vertex();
    rc.rc=-1;

    wid = "";
    pp_x_min = 0;
    pp_y_min = 0;
    pp_z_min = 0;
    cnt=0;

    ArrayList array_id = new ArrayList();  //  部品ID格納用Array

    //------------------------------------------------------
    //	選択されたデータの番地を取得する
    //------------------------------------------------------
    // グループ化された部品IDを取得する
    sql = "select [部品ID] from "+TableName.jsysCAD_GroupID + " ;";
    CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql, 0);

    //　Vonectorに設定してあるテーブルデータ分のループ
    for( Enumeration em = tb.oVector.elements() ; em.hasMoreElements() ;) {
        String[] S1 = (String[]) em.nextElement();
        array_id.add(S1[0]);
        cnt = cnt +1;
    }
    tb = null;
    //-----------------------------------
    //  グループ選択された部品の無いの処理
    //-----------------------------------
    if(cnt==0){
        Container pane = getContentPane();
        String title = "該当のデータがありません。";
        UComm.uErrMsg(title,pane);
        return(rc);
    }

    AccessSQL AccessSQL0 = new AccessSQL();
    //------------------------------------------------------
    //  最小のX, 最小のYを取り出す
    //------------------------------------------------------
    cnt = 0;
    String[] clist;
    int m = array_id.size();
    if(m > 0){
        for(int i=0;i<m;i++){
            wid = (String) array_id.get(i);
            sql = "select [PP_X],[PP_Y],[PP_Z] from "+TableName.STAF2OUT_XYZ + " where [ID] = " + wid + " ; ";
            clist = AccessSQL0.Get1Row(TableName.STAF2OUT_XYZ, sql);
            if(clist.length == 0){
                AccessSQL0 = null;
                Container pane = getContentPane();
                String title = "Logic Error:";
                UComm.uErrMsg(title,pane);
                return(rc);
            }
            pp_x = Double.parseDouble(clist[0]);
            pp_y = Double.parseDouble(clist[1]);
            pp_z = Double.parseDouble(clist[2]);

            if(cnt==0){
                pp_x_min = pp_x;
                pp_y_min = pp_y;
                pp_z_min = pp_z;
            } else {
                if(pp_x < pp_x_min) pp_x_min = pp_x;
                if(pp_y < pp_y_min) pp_y_min = pp_y;
                if(pp_z < pp_z_min) pp_z_min = pp_z;
            }
            cnt = cnt + 1;
        }
        AccessSQL0 = null;
        rc.rc = 0;
        rc.x = pp_x_min;
        rc.y = pp_y_min;
        rc.z = pp_z_min;
        return(rc);

    } else {
        AccessSQL0 = null;
        Container pane = getContentPane();
        String title = "Logic Error:";
        UComm.uErrMsg(title,pane);
        return(rc);
    }
}
//---------------------------------------------------------------
// グループコピー（サブ）：部品1件を差分だけずらしてコピーする
//---------------------------------------------------------------
int Proc_CAD_Group_Copy_sub(String pID,double sx, double sy, double sz ) {

// 座標値の変換用バッファ
	double	pp_x = 0.0;
	double	pp_y = 0.0;
	double	pp_z = 0.0;
	double	lp_x = 0.0;
	double	lp_y = 0.0;
	double	lp_z = 0.0;

    int	i;
    int	RID = 0;

    //------------------------------------------------------
	// RIDの採番
    //------------------------------------------------------
    RID = Proc_CAD_GetSakuban("CAD図形データ");

	//------------------------------------------------------
	//	選択されたデータの番地を取得する
	//------------------------------------------------------
    // オブジェクトの部品の始点XYZを取得する
    AccessSQL AccessSQL1 = new AccessSQL();
    String sql;
    CDbTable to;
    sql = "select * from "+TableName.STAF2OUT_XYZ;
    to = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);

    sql = "select * from "+TableName.STAF2OUT_XYZ+" where [ID] = " + pID + " ; ";
	String [] Value = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);

	if(Value.length == 0){
		System.out.println("Logic Error:");
        AccessSQL1 = null;
		return(-1);
	}

    //------------------------------------------------------
    //  Value内の数値を取得する
    //------------------------------------------------------
    for(i = 0 ; i < to.ColName.length ; i++){
        if(to.ColName[i].equals("PP_X")) pp_x = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("PP_Y")) pp_y = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("PP_Z")) pp_z = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_X")) lp_x = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_Y")) lp_y = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_Z")) lp_z = Double.parseDouble(Value[i]);
    }

	//------------------------------------------------------------------
	//  差分を相殺
	//------------------------------------------------------------------
    pp_x = pp_x + sx;
    pp_y = pp_y + sy;
    pp_z = pp_z + sz;

	lp_x = lp_x + sx;
	lp_y = lp_y + sy;
	lp_z = lp_z + sz;

    //------------------------------------------------------
    //  内容をValue[]に設定（RIDは先に確保しておく）
    //------------------------------------------------------
    for(i = 0 ; i < to.ColName.length ; i++){
        if(to.ColName[i].equals("PP_X")) Value[i] = UComm.EditNumeric0(pp_x);
        if(to.ColName[i].equals("PP_Y")) Value[i] = UComm.EditNumeric0(pp_y);
        if(to.ColName[i].equals("PP_Z")) Value[i] = UComm.EditNumeric0(pp_z);
        if(to.ColName[i].equals("LP_X")) Value[i] = UComm.EditNumeric0(lp_x);
        if(to.ColName[i].equals("LP_Y")) Value[i] = UComm.EditNumeric0(lp_y);
        if(to.ColName[i].equals("LP_Z")) Value[i] = UComm.EditNumeric0(lp_z);
        if(to.ColName[i].equals("RID")) Value[i] = UComm.EditNumeric0(RID);
    }
    //	------------------------------------------------------
	//	INSERT文を生成
	// 	------------------------------------------------------
    String[] Ans4  = new String[1];
    Ans4[0] = AccessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ, Value, to.ColName, to.ColAtt, to.KeyName);
    //-------------
    //  コピーされた部品の追加
    System.out.println("Proc_CAD_Goup_Copy_sub:"+ Ans4[0]);
    AccessSQL1.Update(Ans4);

    AccessSQL1 = null;

    to = null;

    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    Proc_CAD_UndoLog(RID, "INSERT");
    //------------------------------------------------------
    //	ズーム
    //------------------------------------------------------
    Proc_CAD_AddZoomRID(RID);

return(0);
}
//	*********************************************************************
// Name        void Proc_CAD_mode5(Point p)
// Function    CAD mode 5 の値をＤＢに格納する
//	*********************************************************************
void Proc_CAD_mode5(Point p) {

	// 部品タイプ 706:連続線, 610:多角形
System.out.println("Proc_CAD_mode5:");

	int		btype;
	String 	bzname;
    btype = 0;
    bzname = "";
	String	parm1;

	uf.getArg1(CADmode_Action);
	parm1 = uf.getArg3(CADmode_Action);

	double 	x;	// マウスのX座標(グローバル座標系）
	double 	y;	// マウスのY座標(グローバル座標系）
	double 	z;	// マウスのZ座標(グローバル座標系）

    //------------------------------------------------------
    // コントロールマウスの位置の座標を取得する
    //------------------------------------------------------
    Vertex v = Proc_CAD_PointGlidOrBuhin(p);
        x = v.x;
        y = v.y;
        z = v.z;

    String TargetTable;
	TargetTable    = TableName.STAF2OUT_XYZ;



	//------------------------------------------------------
	//  マウスクリックされた座標のx, y を次の始点とする
    //------------------------------------------------------
    CADmode_v.x = x;
    CADmode_v.y = y;
    CADmode_v.z = z;

	//------------------------------------------------------
	//  座標値を連続線配列に保存する
    //------------------------------------------------------
    array_renzokusen.add(new Vertex(v.x, v.y, v.z));  //  3次元上に更新

    //------------------------------------------------------
    // 多角形の場合、クリックした点が始点と同じなら多角形を作成して終了する
    //------------------------------------------------------
    if(parm1.equals("610")){

        Vertex pp_v =  (Vertex) array_renzokusen.get(0);
            //　同じ点だったら、多角形処理してEXIT(DB)
            if(pp_v.x == x && pp_v.y == y && pp_v.z == z){
                Proc_CAD_AddPolygon(parm1, pp_v,0, 0);
                GuideMsg.setText("多角形を作成しました。");
                CADmode = 0;
                ModeMsg.setText("");
                //  キャンバスの表示を更新
                setData();
                repaint();
                return;
            }
    }
	GuideMsg.setText("次の点をクリックしてください。" + " 始点 X:" + UComm.EditNumeric(CADmode_v.x) + ", " + "Y:"+ UComm.EditNumeric(CADmode_v.y) + ", Z:"+ UComm.EditNumeric(CADmode_v.z));

    if(parm1.equals("706")){
        //	グローバルcadmodeを更新
        ModeMsg.setText("renzokusen");
    }
    if(parm1.equals("610")){
        //	グローバルcadmodeを更新
        ModeMsg.setText("polygon");
    }



}

//--------------------------------------------------------------
// DB連続線用の線データ追加
//--------------------------------------------------------------
void Proc_CAD_AddSen(Vertex v, int btype, String bzname) {
	double 	L;		//  線の長さ
	double	d;		//  始点から終点までの角度 度
	double	r;		//  始点から終点までの角度 ラジアン
	int LineNo = 0;
	String TargetTable;

    double wx = Math.pow(v.x - CADmode_v.x,2.0);
    double wy = Math.pow(v.y - CADmode_v.y,2.0);
    double wz = Math.pow(v.z - CADmode_v.z,2.0);
    L= Math.sqrt(wx+wy+wz);
	//------------------------------------------------------------------
	//	DBに線データを保存
	//------------------------------------------------------------------
	// 線の角度算出
	r = Math.atan2(v.y - CADmode_v.y, v.x - CADmode_v.x);
	d = Math.toDegrees(r);		//d角度の算出

	if(btype == 701) LineNo = 1;

    TargetTable = TableName.STAF2OUT_XYZ;

    //------------------------------------------------------
    //  DB新規データInsert
    //------------------------------------------------------
    AccessSQL AccessSQL0 = new AccessSQL();
    String[] Ans1  = new String[1];

    //------------------------------------------------------
    //  RIDの取得
    //------------------------------------------------------
    int RID;
    RID = Proc_CAD_GetSakuban("CAD図形データ");

    //------------------------------------------------------
    //  列名を取得
    //------------------------------------------------------
    String [] ColName  = new String[]{"[層]","PP_X","PP_Y","PP_Z","[回転Z]","L","[部品タイプ]","[部材名称]","[ライン番号]","[RID]" };
    String [] Value            = new String[ColName.length];

	Value[0] = "1"; 	            //[層]
	Value[1] = UComm.EditNumeric0(CADmode_v.x);  //PP_X
	Value[2] = UComm.EditNumeric0(CADmode_v.y);  //PP_Y
	Value[3] = UComm.EditNumeric0(CADmode_v.z);  //PP_Z
	Value[4] = UComm.EditNumeric0(d);           //[回転Z]
	Value[5] = UComm.EditNumeric0(L); 	        //L
	Value[6] = UComm.EditNumeric0(btype);      //[部品タイプ]
	Value[7] = bzname;                             //[部材名称]
	Value[8] = UComm.EditNumeric0(LineNo); 	    //[ライン番号]
    Value[9] = UComm.EditNumeric0(RID);

    //	------------------------------------------------------
	//	INSERT文を生成
	// 	------------------------------------------------------
    Ans1[0] = AccessSQL0.MakeInsertStm1(TargetTable, Value, ColName);
    System.out.println("Proc_CAD_AddSen:debug:" + Ans1[0]);
    AccessSQL0.Update(Ans1);
    AccessSQL0 = null;
    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    Proc_CAD_UndoLog(RID, "INSERT");
    //------------------------------------------------------
    //	ズーム
    //------------------------------------------------------
    Proc_CAD_AddZoomRID(RID);

}
//--------------------------------------------------------------
//  DB連続線の多角形データ追加
//  720, 面, 選択実線
//--------------------------------------------------------------
void Proc_CAD_AddPolygon(String btype,Vertex pp_v,  double L, int groupno) {

	String TargetTable;
    String bzname;
    String sgroupno;

	TargetTable  = TableName.STAF2OUT_XYZ;
	sgroupno =  UComm.EditNumeric(groupno);

	String [] Ans1  = new String[1];
	AccessSQL	 AccessSQL0 = new AccessSQL();
	bzname  = uf.GetCodeName("CADBTYPE",btype);

    //------------------------------------------------------
    //  ポリゴン作図の親テーブルRID
    //------------------------------------------------------
    int RID;
    RID = Proc_CAD_GetSakuban("CAD図形データ");

	String [] ColName  = new String[]{"[層]", "PP_X", "PP_Y", "PP_Z", "[その他値]", "[部品タイプ]","[部材名称]", "[L]", "[発生元ID]","[RID]" };


    String [] Value            = new String[ColName.length];

	Value[0] = "1";
    Value[1] = UComm.EditNumeric0(pp_v.x);
    Value[2] = UComm.EditNumeric0(pp_v.y);
    Value[3] = UComm.EditNumeric0(pp_v.z);
    Value[4] = "polygon:"+ sgroupno;
    Value[5] = btype;
    Value[6] = bzname;
    Value[7] = UComm.EditNumeric0(L);
    Value[8] = sgroupno;
    Value[9] = UComm.EditNumeric0(RID);

    //	------------------------------------------------------
	//	INSERT文を生成
	// 	------------------------------------------------------
    Ans1[0] = AccessSQL0.MakeInsertStm1(TargetTable, Value, ColName);
    AccessSQL0.Update(Ans1);
    AccessSQL0 = null;
    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    Proc_CAD_UndoLog(RID, "INSERT");
    //------------------------------------------------------
    //	ズーム
    //------------------------------------------------------
    Proc_CAD_AddZoomRID(RID);


    //------------------------------------------------------
    //  ポリゴン作図の子テーブル処理
    //------------------------------------------------------
    Proc_CAD_AddPolygon_Sub(array_renzokusen, pp_v, L, groupno, RID);


}
//--------------------------------------------------------------
// ポリゴン形成部品の配列型からDB書き込み
//--------------------------------------------------------------
void Proc_CAD_AddPolygon_Sub(ArrayList array_in, Vertex pp_v, double L, int groupno, int motoRID) {

    int Max = 10;    //  1レコードに格納する最大座標数

	String TargetTable;
	int n;
	int m;
	String wk;
	Vertex vx;
	String x,y,z;
	String svx;
	String sgroupno;
	String smotorid;
	int RID;
	AccessSQL	 AccessSQL0;

	TargetTable  = TableName.STAF2OUT_XYZ;

	x = "";
	y = "";
	z = "";
	sgroupno =  UComm.EditNumeric(groupno);  //  グループ番号
	smotorid =  UComm.EditNumeric(motoRID);  //  大部品RID

	//------------------------------------------------------------------
	//  図形座標群の数を調べる
	//------------------------------------------------------------------
	int k = array_in.size();
	if (k > 0) {
		//---------------------------------------------
		//  SQL文生成に必要な数を算出する
		//---------------------------------------------
		n = (int)(k / Max);
		m = n * Max;
		if (m < k) n = n + 1;

		String[] SonotaData = new String[n];
		String[] RID1 = new String[n];  //  INSEET用にString型
		String[] Ans1 = new String[n];
		//------------------------------------------------------
		//  多角形データから管間情報を組み立てる
		//------------------------------------------------------
		int r = 0;
		for (int i = 1; i <= n; i++) {
			if(i == n){
				// 最終回分
				m = k - (n - 1) * Max;
			} else {
				m = Max;	// 途中は１０で割り切れたのでMaxに戻す
			}
			wk = "";
			for (int c1 = 0; c1 < m; c1++) {
				vx = (Vertex) array_in.get(r);
				r++;
				//  差分データでInsert
				x = UComm.EditNumeric0(vx.x - pp_v.x);
				y = UComm.EditNumeric0(vx.y - pp_v.y);
				z = UComm.EditNumeric0(vx.z - pp_v.z);
				// [1/1/0]の形式で配列に格納する
				svx = "[" + x + "/" + y + "/" +  z  + "]";
				if(wk.equals("")){
					wk = svx;
				} else {
					wk = wk + "&" + svx;
				}
			}
		SonotaData[i-1] = wk;
        RID1[i-1] = UComm.EditNumeric0(Proc_CAD_GetSakuban("CAD図形データ"));
		}

        //------------------------------------------------------
	    //  DB新規データInsert
	    //------------------------------------------------------
	    AccessSQL0 = new AccessSQL();
		String [] ColName  = new String[]{"[層]", "PP_X", "PP_Y", "PP_Z", "[その他値]", "[部品タイプ]","[部材名称]", "[L]", "[発生元ID]","[発生元テーブル名]", "[グループ番号]","[RID]" };

	    String [] Value            = new String[ColName.length];

		Value[0] = "1";
        Value[1] = UComm.EditNumeric0(pp_v.x);
        Value[2] = UComm.EditNumeric0(pp_v.y);
        Value[3] = UComm.EditNumeric0(pp_v.z);
        Value[5] = "720";                           //[部品タイプ]
        Value[6] = "ポリゴン";                      //[部材名称]
	    Value[7] = UComm.EditNumeric0(L);
        Value[10] = sgroupno;                        //[グループ番号]


		//	------------------------------------------------------
		//	INSERT文を生成
		// 	------------------------------------------------------

    for (int i2 = 1; i2 <= n; i2++) {
        Value[4] = SonotaData[i2 - 1];   // その他値
        Value[8] = smotorid ;                    // 発生元ID
        Value[9] = smotorid + "/" + sgroupno +"/" + UComm.EditNumeric(i2 - 1);  //  発生元テーブル名
        Value[11] = RID1[i2 - 1];           //[RID]

    Ans1[i2-1] = AccessSQL0.MakeInsertStm1(TargetTable, Value, ColName);
    }

    AccessSQL0.Update(Ans1);
    AccessSQL0 = null;
    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    for (int i3 = 1; i3 <= n; i3++) {
        RID = Integer.parseInt(RID1[i3 - 1]);
        Proc_CAD_UndoLog(RID, "INSERT");
    }
	}
}


} // END Class
