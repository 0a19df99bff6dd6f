import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

public class FCad extends JFrame  implements ActionListener, TreeSelectionListener {

    ArrayList array_renzokusen;

    CadGamenZokusei CZ;
    JLabel GuideMsg, ModeMsg;
    CUFrame uf;

    int CADmode;
    String CADmode_Action = "", CADmode_P1 = "";
    Vertex CADmode_v;
    Point mouseDragged2_start,  mouseDragged2_end;



    void Proc_CAD_mode1(Point p) {

    System.out.println("Proc_CAD_mode1");
    int btype = 0;

    String DefaultName = uf.getArg1(CADmode_Action);

      CADmode = 5;
      ModeMsg.setText("");

      CADmode_v = Proc_CAD_PointGlidOrBuhin(p);

      GuideMsg.setText  ("次の点をクリックしてください。 " +
                       "始点 X:" + UComm.EditNumeric(CADmode_v.x)+
                       ", Y:" + UComm.EditNumeric(CADmode_v.y)+
                       ", Z:" + UComm.EditNumeric(CADmode_v.z)
          );

    array_renzokusen =   new ArrayList();

    array_renzokusen.add(
         new Vertex(CADmode_v.x, CADmode_v.y, CADmode_v.z)
         );

   }

    void Proc_CAD_mode10(Point p) {

    Vertex pp_v = Proc_CAD_PointGlidOrBuhin(p);
    Vertex lp_v = new Vertex(0.0, 0.0, 0.0);

    String[] wk = UComm.GetToken(CADmode_Action,"/");

    int PatternNo = Integer.parseInt(wk[1]);
    int btype     = Integer.parseInt(wk[2]);
    String GID      =wk[3];
    int PointNum  = Integer.parseInt(wk[4]);
    String bzname = uf.GetCodeName("CADBTYPE",wk[2]);

    System.out.println("Proc_CAD_mode10:"+PatternNo+","+btype+","+GID+","+bzname);


    if (PointNum == 1) {    // 点部品
      if (PatternNo == 1 || //面付け
         PatternNo == 6 || //(アイコン付き)
         PatternNo == 7 || //(アイコン付き_クオート、エンド無しの単一点)
         PatternNo == 8 //単一点.面付け(アイコン付き1)

         ) {
        Proc_CAD_AddBuhin_P6(PatternNo,pp_v,lp_v,btype,GID,bzname );
      }
    } else {

      CADmode = 15;
      ModeMsg.setText("");

      CADmode_v.x   = pp_v.x;
      CADmode_v.y   = pp_v.y;
      CADmode_v.z   = pp_v.z;

      GuideMsg.setText  ("終点をクリックしてください。 " +

                       "始点 X:" + UComm.EditNumeric(CADmode_v.x)+
                       ", Y:" + UComm.EditNumeric(CADmode_v.y)+
                       ", Z:" + UComm.EditNumeric(CADmode_v.z)

            );

    }

   }

    void Proc_CAD_mode15(Point p) {
    Vertex pp_v = CADmode_v;

    Vertex lp_v = Proc_CAD_PointGlidOrBuhin(p);

    double wx = Math.pow((lp_v.x - pp_v.x),2);
    double wy = Math.pow((lp_v.y - pp_v.y),2);
    double wz = Math.pow((lp_v.z - pp_v.z),2);
    double len = Math.sqrt(wx + wy + wz);

    if ( len < 1) {
      return;
    }

    String[] wk = UComm.GetToken(CADmode_Action,"/");

    int PatternNo = Integer.parseInt(wk[1]);
    int btype     = Integer.parseInt(wk[2]);
    String GID      = wk[3];
    int PointNum  = Integer.parseInt(wk[4]);
    String bzname = uf.GetCodeName("CADBTYPE",wk[2]);

    System.out.println("Proc_CAD_mode15:"+PatternNo+","+btype+","+
                     GID+","+bzname+
                       ", lp_x="+lp_v.x+
                       ", lp_y="+lp_v.y+
                       ", lp_z="+lp_v.z
                      );

    if (PointNum == 2 ) { //線部品


      if ( PatternNo==2 || //2.任意の長さ
        PatternNo==12 || //12.先端線.引き出し線
        PatternNo==13 || //13.補助線

        PatternNo==14 //14.寸法線
        ) {

        Proc_CAD_AddBuhin_P6(PatternNo,pp_v,lp_v,btype,GID,bzname);
      }

    }


   }

    void Proc_CAD_mode16(Point p) {

    Vertex start_v2 = Proc_CAD_GlidSelect(mouseDragged2_start);
    Vertex end_v2 = Proc_CAD_GlidSelect(mouseDragged2_end);


    String[] wk = UComm.GetToken(CADmode_Action,"/");

    int PatternNo = Integer.parseInt(wk[1]);
    int btype     = Integer.parseInt(wk[2]);
    String GID      = wk[3];
    int PointNum  = Integer.parseInt(wk[4]);
    String bzname   = uf.GetCodeName("CADBTYPE",wk[2]);

    if (bzname.equals("")) {
      bzname = " ";
    }

    System.out.println("Proc_CAD_mode16:"+PatternNo+","+btype+","+GID+","+bzname);

    Proc_CAD_AddBuhin_P6(PatternNo,start_v2,end_v2,btype,GID,bzname);


   }

    void Proc_CAD_AddBuhin_P6(int PatternNo,Vertex pp_v,Vertex lp_v,int btype, String GID,String bzname) {

    int TenpuritukeZumen = 1 ; // 1:単票項目定義の置換と部品入力画面の処理を行う

    // SQL文字列リテラル用に単一引用符をエスケープする
    if (bzname != null) {
      bzname = bzname.replace("'", "''");
    }

    String TargetTable  = uf.GetTargetTable(GID);

    //回転角度算出
    double r = Math.atan2((lp_v.y - pp_v.y) , (lp_v.x - pp_v.x) ) ;
    double d = Math.toDegrees(r);

    AccessSQL AccessSQL0 = new AccessSQL();

    String Ans9[]; //実行するSQL

    Ans9 = new String[2];

    Ans9[0] = "DELETE FROM " + TargetTable + " ;";


    switch(PatternNo) {

      case 1: //面付け

 Ans9[1] ="INSERT INTO " + TargetTable +

                        " ( [層], PP_X, PP_Y, PP_Z, [回転Y], "+
                        "[部品タイプ],[部材名称],[有効])" +
                        " VALUES ( 1,"+

                        pp_v.x + ", "+
                        pp_v.y + ", "+
                        pp_v.z + ","+
                        -90 + ","+
                        btype + ", '" +bzname+"','N' );" ;

        break;
      case 6: //(アイコン付き)

 Ans9[1] ="INSERT INTO " + TargetTable +

                        " ( [層], PP_X, PP_Y, PP_Z, [作画位置],"+
                        "[部品タイプ],[部材名称],[有効])" +
                        " VALUES ( 1,"+

                        pp_v.x + ", "+
                        pp_v.y + ", "+
                        pp_v.z + ","+
                        1 + ","+
                        btype + ", '" +bzname+"','N' );" ;

        break;

      case 8: //単一点.面付け(アイコン付き1)

 Ans9[1] ="INSERT INTO " + TargetTable +

                        " ( [層], PP_X, PP_Y, PP_Z, "+
                        "[塗りつぶし],[フォント番号],[部品タイプ],[部材名称],[有効])" +
                        " VALUES ( 1,"+

                        pp_v.x + ", "+
                        pp_v.y + ", "+
                        pp_v.z + ","+
                        '\'' + "N" + '\'' + ","+
                        1 + ","+
                        btype + ", '" +bzname+"','N' );" ;

        break;

      case 2: // 2.任意の長さ

        double wx = Math.pow((lp_v.x - pp_v.x),2);
        double wy = Math.pow((lp_v.y - pp_v.y),2);
        double wz = Math.pow((lp_v.z - pp_v.z),2);
        double len = Math.sqrt(wx + wy + wz);

        if(btype == 201) {// 201:水平材は作画位置も書き込む

 Ans9[1] ="INSERT INTO " + TargetTable +

                         " ( [層], PP_X, PP_Y, PP_Z, L,"+
                         "[回転Z],[部品タイプ],[部材名称],[有効],[作画位置])" +
                         " VALUES ( 1,"+

                         pp_v.x + ", "+
                         pp_v.y + ", "+
                         pp_v.z + ","+
                         len+", "+
                         d + ", "+
                         btype + ", '" +bzname+"','N',1 );" ;


          } else {

 Ans9[1] ="INSERT INTO " + TargetTable +

                           " ( [層], PP_X, PP_Y, PP_Z, L,"+
                           "[回転Z],[部品タイプ],[部材名称],[有効])" +
                           " VALUES ( 1,"+

                           pp_v.x + ", "+
                           pp_v.y + ", "+
                           pp_v.z + ","+
                           len+", "+
                           d + ", "+
                           btype + ", '" +bzname+"','N' );" ;

        }
        break;

      case 12: // 12.先端線.引き出し線

        double wx12 = Math.pow((lp_v.x - pp_v.x),2);
        double wy12 = Math.pow((lp_v.y - pp_v.y),2);
        double wz12 = Math.pow((lp_v.z - pp_v.z),2);
        double len12 = Math.sqrt(wx12 + wy12 + wz12);



 Ans9[1] ="INSERT INTO " + TargetTable +

                        " ( [層], PP_X, PP_Y, PP_Z, L, "+
                        "[回転Z],[ライン番号],[部品タイプ],[部材名称],[有効])" +
                        " VALUES ( 1,"+

                        pp_v.x + ", "+
                        pp_v.y + ", "+
                        pp_v.z + ","+
                        len12+", "+
                        d + ", "+
                        (CZ.SenLineNo) + ", "+
                        btype + ", '" +bzname+"','Y' );" ;

      break;

    case 13://13.補助線

      double wx13 = Math.pow((lp_v.x - pp_v.x), 2);
      double wy13 = Math.pow((lp_v.y - pp_v.y), 2);
      double wz13 = Math.pow((lp_v.z - pp_v.z), 2);
      double len13 = Math.sqrt(wx13 + wy13 + wz13);

 Ans9[1] =
    "INSERT INTO " + TargetTable +

    " ( [層], PP_X, PP_Y, PP_Z, L,"+
    "[回転Z],[ライン番号],[部品タイプ],[部材名称],[有効])" +
    " VALUES ( 1,"+
    pp_v.x + ", "+
    pp_v.y + ", "+
    pp_v.z + ","+
    len13+", "+
    d + ", "+
  ( CZ.HojyosenLineNo ) + ", "+
    btype + ", '" +bzname+"','Y' );" ;

      break;


    case 14: //14.寸法線

      double wx14 = Math.pow((lp_v.x - pp_v.x), 2);
      double wy14 = Math.pow((lp_v.y - pp_v.y), 2);
      double wz14 = Math.pow((lp_v.z - pp_v.z), 2);
      double len14 = Math.sqrt(wx14 + wy14 + wz14);


 Ans9[1] =
    "INSERT INTO " + TargetTable +

       " ( [層], PP_X, PP_Y, PP_Z, L,"+
    "[回転Z],[材長表示],[ライン番号],[部品タイプ],[部材名称],[有効])" +
    " VALUES ( 1,"+

    pp_v.x + ", "+
    pp_v.y + ", "+
    pp_v.z + ","+
    len14+", "+
    d + ", "+

    "'Y', "+
  ( CZ.SunpousenLineNo ) + ", "+
    btype + ", '" +bzname+"','Y' );" ;

      break;

    case 7://(アイコン付き_クオート、エンド無しの単一点)

 Ans9[1] =

    "INSERT INTO " + TargetTable +

    " ( [層], PP_X, PP_Y, PP_Z, "+
    "[部品タイプ],[部材名称],[有効])" +
    " VALUES ( 1,"+

    pp_v.x + ", "+
    pp_v.y + ", "+
    pp_v.z + ","+

    btype + ", '" +bzname+"','N' );" ;

      break;



    case 5: //5.面(四角 ,矩形))

      int L = ( int )( lp_v.x - pp_v.x);
      int W = ( int )( pp_v.y - lp_v.y);

    // 半
      int Whalf = ( int )( ( double ) W / 2.0);
      double y5 = pp_v.y - (double)Whalf;



 Ans9[1] =
          "INSERT INTO " + TargetTable +
          " ( [層], PP_X, PP_Y, PP_Z, [作画位置], L,W,"+
          "[塗りつぶし],[フォント番号],[ライン番号]," +
          "[部品タイプ],[部材名称],[有効])" +
          " VALUES ( 1,"+

          pp_v.x + ", "+
          y5 + ", "+
          pp_v.z + ","+
          1       + ","+//作画位置
          L      + ", "+
          W      + ", "+
          "'N'"   + ", "+

          + 1   + ","+

          1       + ","+

          btype   + ", '" +bzname+"','N' );" ;

        break;

    default:
        System.out.println("Logic Error:");
        break;
    }


    AccessSQL0.Update(Ans9);

    // 先端線、補助線、寸法線では行わない
    if ((PatternNo ==12 ||
         PatternNo ==13 ||
         PatternNo ==14 ||
         PatternNo ==15))
    {
      TenpuritukeZumen=0;
    }

    if (TenpuritukeZumen==1) {
      String wID="";

    // 追加した行のIDを取得
      String clist[] = AccessSQL0.Get1Row(TargetTable,
                                              "select [ID] from " + TargetTable + " "
                                              );
      if(clist.length == 0) {
        System.out.println("Logic Error:");
        AccessSQL0 = null;
        return ;
      }

      wID=clist[0];


      // 処理パターンに応じた単票項目定義をセットする
      ReplaceTanpyouDef(PatternNo, GID);

      Container pane = getContentPane();

    uf.setJyouken(     GID         , "ID = " + wID );

    Param prm  = new Param();

    uf.proc0(CADmode_P1,pane,this,prm);


    }

    int rc = 0;

    if (btype ==400 ) {// 400:鉛直材

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==110 ) {// 110:木Ⅰ形梁材追加時イベント

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==120 ) {// 120:木Ｔ形梁材追加時イベント

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==201 ) {// 201:水平材

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==301 ) {// 301:筋交え

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }


    if (btype ==701 ) {// 701軒桁　一般用

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }
    if (btype ==702 ) {// 702軒桁　雪用

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }
    if (btype ==703 ) {// 703母屋

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==150 ) {// 150破風

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==704 ) {// 704妻棟木

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==705 ) {// 705妻束

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }
    if (btype ==620 ) {// 620円柱

        rc = Proc_CAD_AddBuhin_En(TargetTable);
    }

    if (rc > 0) {

      GuideMsg.setText  (

        "部品を追加しました。"

          );
      CADmode = 0;
      ModeMsg.setText("");

     setData();
     this.repaint();
    } else {
      GuideMsg.setText  (

        "処理は中断されました。"
          );
      CADmode = 0;
      ModeMsg.setText("");

    }

  }


    void ReplaceTanpyouDef(int PatternNo,
                           String GDefID
                           ) {

   // 処理パターン別の追加処理定義を単票項目テーブルにコピーする
    AccessSQL AccessSQL0 = new AccessSQL();

    String pFromTable="[TableName.jsysCAD_追加処理]";
    String pToTable="[jsys画面_単票項目]";

    ArrayList array_sql = new ArrayList();
    /****************************************
     * 既存削除
     ***************************************/
    String sql = "DELETE FROM " + pToTable + " where [定義名]='"
                 + (GDefID == null ? null : GDefID.replace("'", "''")) + "';";

    array_sql.add(sql);

    /****************************************
     * フィールド移行
     ***************************************/
    sql = "select * from " + pFromTable + " where [有効] <> 'N' and [処理パターン番号]=" + PatternNo + ";";
    CDbTable tb = new CDbTable(pFromTable , sql,0);

    int[] fIndex = new int[tb.ColName.length];


    //出力先ﾃｰﾌﾞﾙﾃﾞｨｸｼｮﾅﾘ作成
    CDbTable to = new CDbTable(pToTable, "select * from " + pToTable,0);

    String[] tValue = new String[to.ColNum];
    for (int j = 0; j < to.ColNum; j++) {
      tValue[j] = "";
    }


    for (int i = 0; i < tb.ColName.length; i++) {
      //同じフィールド名の出力先列番号を求める（無ければ-1）
      fIndex[i] = -1; //初期化
      for (int j = 0; j < to.ColName.length; j++) {
        if (tb.ColName[i].equals(to.ColName[j])) {
          fIndex[i] = j;
          break;
        }
      }
    }

    //入力
    Enumeration em = tb.oVector.elements();

    while (em.hasMoreElements()) {
      String[] S1 = (String[]) em.nextElement();
      for (int i = 0; i < tb.ColName.length; i++) {
        if (fIndex[i] > -1) {
          int m = fIndex[i];
          tValue[m] = S1[i];
        }
      }

        tValue[0] = GDefID;


        String wk = AccessSQL0.MakeInsertStm2(pToTable, tValue, to.ColName, to.ColAtt, to.KeyName);

        array_sql.add(wk);

      }

     tb = null;
     to = null;

      //アレイを連結
       int m = array_sql.size();
       String[] Ans8 = new String[m];
       for (int i = 0; i < m; i++) {
       Ans8[i] = (String) array_sql.get(i);
       }
       AccessSQL0.Update(Ans8);

       AccessSQL0 = null;

  }

    void Proc_CAD_mode2(Point p) {

    CZ.center.x = (int) p.getX();
    CZ.center.y = (int) p.getY();

    this.repaint();

    GuideMsg.setText  (
               "原点の移動先をクリックしてください。 "   +
               "原点X:" + UComm.EditNumeric(CZ.center.x) + ", Y:" + UComm.EditNumeric(CZ.center.y)
                   );
    ModeMsg.setText("point_genten");

    }

}
