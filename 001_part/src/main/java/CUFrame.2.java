import java.awt.Container;
import java.awt.Frame;
import java.util.Enumeration;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class CUFrame
{
  String gTable="";
  String gDefID;
  String gPrm4="";
	JTextField[] tx_ ;
	JRadioButton[] rb_;
	int gTanpyou_itemcnt=0;
	String[] gTanpyou_ColName;

  AccessSQL AccessSQL2;
  CProcLog CLog;
  CTableName TableName;


  public String getRowSelect(String sAction)
  {//行選択の設定を取得

    String[] button_ID;
    String[] arg1;
    //ボタン定義名の取得-----------------------------------
    button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable
                    ,"select [ボタン定義] from "+TableName.sysGamenDefTable
                    +" where [定義名]='"+gDefID+"' ");
    if(button_ID[0].equals(""))button_ID[0]=gDefID;//ボタン定義名がなければ、画面定義名とおなじにする
    //-----------------------------------------------------

    if(sAction.indexOf("m_")==0){
      String wAction=sAction.substring(2);
      arg1=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem
                      ,"select [行選択] from "+TableName.sysProcDef_MenuItem
                      +" where [定義名]='"+button_ID[0]+"' and [Action]='"+wAction+"' ");
    }else{
      arg1=AccessSQL2.Get1Row(TableName.sysProcDef_Button
                      ,"select [行選択] from "+TableName.sysProcDef_Button
                      +" where [定義名]='"+button_ID[0]+"' and [Action]='"+sAction+"' ");
    }
    if(arg1==null||arg1.length==0)return "";
    return arg1[0];
  }

  public int getSeiyaku(String sAction)
  {
    String[] button_ID;
    String[] arg1;
    //ボタン定義名の取得-----------------------------------
    button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable
                    ,"select [ボタン定義] from "+TableName.sysGamenDefTable
                    +" where [定義名]='"+gDefID+"' ");
    if(button_ID[0].equals(""))button_ID[0]=gDefID;//ボタン定義名がなければ、画面定義名とおなじにする
    //-----------------------------------------------------

    if(sAction.indexOf("m_")==0){
      String wAction=sAction.substring(2);
      arg1=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem
                      ,"select [制約] from "+TableName.sysProcDef_MenuItem
                      +" where [定義名]='"+button_ID[0]+"' and [Action]='"+wAction+"' ");
    }else{
      arg1=AccessSQL2.Get1Row(TableName.sysProcDef_Button
                      ,"select [制約] from "+TableName.sysProcDef_Button
                      +" where [定義名]='"+button_ID[0]+"' and [Action]='"+sAction+"' ");
    }
    if(arg1==null||arg1.length==0)return 0;
    return Integer.parseInt(arg1[0]);
  }

  public String getConfMsgYN(String sAction)
  {
    String[] button_ID;
    String[] cmsg;
    //ボタン定義名の取得-----------------------------------
    button_ID=AccessSQL2.Get1Row(TableName.sysGamenDefTable
                    ,"select [ボタン定義] from "+TableName.sysGamenDefTable
                    +" where [定義名]='"+gDefID+"' ");
    if(button_ID[0].equals(""))button_ID[0]=gDefID;//ボタン定義名がなければ、画面定義名とおなじにする
    //-----------------------------------------------------

    if(sAction.indexOf("m_")==0){
      String wAction=sAction.substring(2);
      cmsg=AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem
                      ,"select [確認メッセージ] from "+TableName.sysProcDef_MenuItem
                      +" where [定義名]='"+button_ID[0]+"' and [Action]='"+wAction+"' ");
    }else{
      cmsg=AccessSQL2.Get1Row(TableName.sysProcDef_Button
                      ,"select [確認メッセージ] from "+TableName.sysProcDef_Button
                      +" where [定義名]='"+button_ID[0]+"' and [Action]='"+sAction+"' ");
    }
    if(cmsg==null||cmsg.length==0)return "";
    return cmsg[0];
  }

  public String GetHozonFile()
  {//保存ファイルを決定
    String wk="";
    wk=GetOutFile();
    if(wk.equals("")){
      AccessSQL AccessSQL0 = new AccessSQL();
      String[] vlist;
      vlist=AccessSQL0.Get1Row(TableName.jsysCAD_Env
                        ,"select [値] from "+TableName.jsysCAD_Env
                        +" where [項目名]='保存ファイル省略値' ");
      if(vlist.length>0){//環境にファイル情報があれば
        wk=vlist[0];
      }
    }
    return wk;
  }

  String GetOutFile()
  {
    String wk="";
    IniFile Sysgen_Ini;
    Sysgen_Ini = new IniFile("sysgen.ini");
    wk=Sysgen_Ini.getString("CAD", "outfile",wk);
    return wk;
  }

  public String GetGamenType(String arg1)
  {//画面定義名から画面定義タイプを取得
    String[] clist;

    clist=AccessSQL2.Get1Row(TableName.sysGamenDefTable
                    ,"select [TYPE] from "+TableName.sysGamenDefTable
                    +" where [定義名]='"+arg1+"' ");
    if(clist.length==0)return "INPUT";//見つからなければ"INPUT"
    return clist[0];
  }

  public int proc0(String sAction,Container pane,Frame host,Param prm)
  {
    String arg1;
    arg1=getArg1(sAction);
    if (arg1.equals("")) {
      UComm.uDispMsg("次期バージョンで対応予定です。",pane);
      CLog.WriteLog("Arg1が未定です。:"+sAction);
    }else if(arg1.equals("Fdb_tool")){
      //FDB 特別列の処理---------------------
      FDbTool FDbTool=new FDbTool("Fdb_tool");
      host.dispose();
      //-------------------------------------
    }else{

      String gtype=GetGamenType(arg1);
      if (gtype.equals("")) {
        UComm.uDispMsg("次期バージョンで対応予定です。",pane);
        CLog.WriteLog("画面定義が未定です。:"+sAction);
      }else{ //画面種類により場合分け----------------------------------
        if(gtype.equals("")||
           gtype.equals("INPUT")||
           gtype.equals("MENU")||
           gtype.equals("UPDATE")||
           gtype.equals("INPUT")||
           gtype.equals("PRINT")||
           gtype.equals("CAD")||
           gtype.equals("CAD3D")||
           gtype.equals("DIALOG")||
           gtype.equals("DIALOGINPUT")
           ){
          String ModoriSet;
          ModoriSet=getModoriSet(sAction);
          if(ModoriSet.equals("Y")){
            setModorigamen(arg1,gDefID);//戻り画面設定にチェックが入っていたら、戻り画面をセットする
          }

          if(gtype.equals(""))   { FInput FInput0 = new FInput(arg1);}
          if(gtype.equals("INPUT"))   { FInput FInput0 = new FInput(arg1);}
          if(gtype.equals("MENU"))    { FMenu FMenu0 = new FMenu(arg1);}
          if(gtype.equals("UPDATE"))  { FUpdate FUpdate0 = new FUpdate(arg1);}
          if(gtype.equals("CAD"))     { FCad FCad0 = new FCad(arg1,"");}
          if (gtype.equals("DIALOG")) { Dialog_update fupdate0=new Dialog_update(arg1,host,prm);}
          if (gtype.equals("DIALOGINPUT")) { Dialog_input finput0=new Dialog_input(arg1,host,prm);}// ダイアログINPUT対応
          return 0;

        }else{
          UComm.uDispMsg("画面種類が不正です。",pane);
        }
      }
      //-----------------------------------------------------------------
    }
    return 1;
  }

  public String GetKeyName()
  {//キー列名を取得
      AccessSQL AccessSQL1 = new AccessSQL();
      String Ans;
      Ans=AccessSQL1.GetPrimaryKey(gTable);
      AccessSQL1=null;
      Ans.equals("");
      return Ans;
  }

  public String GetKeyNameTanpyou()
  {//キー列名を取得
    return GetKeyName();
  }

  public void setJyouken(String pDefID,String where)
  {//条件をsysJyoukenに設定
    String stm1;
    String stm2;
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){
      if(where.equals("")){
        stm1="update "+TableName.sysJyouken+" set [条件] = null, [ソート] = null where [定義名] ='"+pDefID+"' ";
      }else{
        stm1="update "+TableName.sysJyouken+" set [条件] = '"+where+"' where [定義名] ='"+pDefID+"' ";
      }
      CLog.WriteLog("CUFrame:setJyouken: "+stm1);
    }else{
      if(where.equals("")){
        stm1="INSERT INTO "+TableName.sysJyouken+" ( [定義名], [条件] ) VALUES ( '"+pDefID+"', null ) ";
      }else{
        stm1="INSERT INTO "+TableName.sysJyouken+" ( [定義名], [条件] ) VALUES ( '"+pDefID+"', '"+where+"' ) ";
      }
    }
    stm2="update "+TableName.sysGamenDefTable+" set [prm2] = '#' where [定義名] ='"+pDefID+"' ";
    System.out.println("debug222:"+stm1);
    System.out.println("debug223:"+stm2);
    AccessSQL2.RunSQL(stm1,TableName.sysJyouken,0);
    AccessSQL2.RunSQL(stm2,TableName.sysGamenDefTable,0);
  }

  public void setJyoukenSort(String pDefID,String where)
  {//条件ソートをsysJyoukenに設定
    String[] Ans9;
    Ans9=new String[2];
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){
      if(where.equals("")){
        Ans9[0]="update "+TableName.sysJyouken+" set [ソート] = null where [定義名] ='"+pDefID+"' ";
      }else{
        Ans9[0]="update "+TableName.sysJyouken+" set [ソート] = '"+where+"' where [定義名] ='"+pDefID+"' ";
      }
      CLog.WriteLog("CUFrame:setJyoukenSort: "+Ans9[0]);
    }else{
      if(where.equals("")){
        Ans9[0]="INSERT INTO "+TableName.sysJyouken+" ( [定義名], [ソート] ) VALUES ( '"+pDefID+"', null ) ";
      }else{
        Ans9[0]="INSERT INTO "+TableName.sysJyouken+" ( [定義名], [ソート] ) VALUES ( '"+pDefID+"', '"+where+"' ) ";
      }
    }
    Ans9[1]="update "+TableName.sysGamenDefTable+" set [prm2] = '#' where [定義名] ='"+pDefID+"' ";
    AccessSQL2.Update(Ans9);
  }

  public void setJyoukenItem(String pDefID,String pWhere)
  {//条件をsysJyouken_Itemに設定
    String[] sql;
    String v1="";
    int id;
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken_Item+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){//すでに同じ定義名があれば、同じ定義名をすべて削除
      String[] Ans9;
      Ans9=new String[1];
      Ans9[0]="delete from "+TableName.sysJyouken_Item+" where [定義名] ='"+pDefID+"' ";
      AccessSQL2.Update(Ans9);
    }
    if (!pWhere.equals("")) {
      //入力欄の値を、項目名ごとにsysJyouken_Itemに登録
      sql=new String[gTanpyou_itemcnt];
      id=Integer.parseInt(AccessSQL2.MakeID(TableName.sysJyouken_Item));
      for(int i=0;i<gTanpyou_itemcnt;i++){
        v1=tx_[i].getText();
        if(v1.equals(""))v1=" null ";
        else v1="'"+v1+"'";
        sql[i]="INSERT INTO "+TableName.sysJyouken_Item
              +" ( [定義名], [項目名], [値], [ID] ) VALUES ( '"+pDefID+"', '"+gTanpyou_ColName[i]+"', "+v1+", "+id+" ) ";
        id++;
      }
      AccessSQL2.Update(sql);
    }
    CLog.WriteLog("CUFrame:setJyoukenItem:DefID="+pDefID+", where="+pWhere);
  }

  public void setJyoukenItemEx(String pDefID,String[] pItemname,String[] pValue,String[] pJyouken)
  {//条件をsysJyouken_Itemに設定(拡張)
    String[] sql;
    String v1="";
    String j1="";
    int id;
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken_Item+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){//すでに同じ定義名があれば、同じ定義名をすべて削除
      String[] Ans9;
      Ans9=new String[1];
      Ans9[0]="delete from "+TableName.sysJyouken_Item+" where [定義名] ='"+pDefID+"' ";
      AccessSQL2.Update(Ans9);
    }

    sql=new String[pItemname.length];
    id=Integer.parseInt(AccessSQL2.MakeID(TableName.sysJyouken_Item));
    for(int i=0;i<pItemname.length;i++){
      v1=pValue[i];
      j1=pJyouken[i];
      if(v1.equals(""))v1=" null ";
      else v1="'"+v1+"'";
      if(j1.equals(""))j1=" null ";
      else j1="'"+j1+"'";
      sql[i]="INSERT INTO "+TableName.sysJyouken_Item
            +" ( [定義名], [項目名], [値], [条件],[ID] ) VALUES ( '"+pDefID+"', '"+gTanpyou_ColName[i]+"', "+v1+", "+j1+", "+id+" ) ";
      id++;
    }
    AccessSQL2.Update(sql);
    CLog.WriteLog("CUFrame:setJyoukenItemEx:DefID="+pDefID);
  }

  public void setJyoukenSortItemEx(String pDefID,String[] pSortItemname,String[] pValue)
  {//条件ソートをsysJyouken_SortItemに設定(拡張)
    String[] sql;
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken_SortItem+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){//すでに同じ定義名があれば、同じ定義名をすべて削除
      String[] Ans9;
      Ans9=new String[1];
      Ans9[0]="delete from "+TableName.sysJyouken_SortItem+" where [定義名] ='"+pDefID+"' ";
      AccessSQL2.Update(Ans9);
    }

    sql=new String[pSortItemname.length];
    for(int i=0;i<pSortItemname.length;i++){
      if (!pSortItemname.equals("")){
        sql[i]="INSERT INTO "+TableName.sysJyouken_SortItem
              +" ( [定義名], [項目名], [値] ) VALUES ( '"+pDefID+"', '"+pSortItemname[i]+"', '"+pValue[i]+"' ) ";
      }
    }
    AccessSQL2.Update(sql);
  }

  public void ClearJyoukenSortItem(String pDefID)
  {//条件ソートをsysJyouken_SortItemから削除
    String v1="";
    int cnt;
    cnt=AccessSQL2.GetRowCnt(TableName.sysJyouken_SortItem+" where [定義名] = '"+pDefID+"'");
    if(cnt>0){//すでに同じ定義名があれば、同じ定義名をすべて削除
      String[] Ans9;
      Ans9=new String[1];
      Ans9[0]="delete from "+TableName.sysJyouken_SortItem+" where [定義名] ='"+pDefID+"' ";
      AccessSQL2.Update(Ans9);
    }
    CLog.WriteLog("CUFrame:ClearJyoukenSortItem:DefID="+pDefID);
  }

  public void getJyoukenItem(String pDefID)
  {//sysJyouken_Itemの条件を入力欄に表示
    String sql;
    String[] v1;
    System.out.println("getJyoukenItem:"+pDefID);
    for(int i=0;i<gTanpyou_itemcnt;i++){
      //定義名から、項目名にしたがって、sysJyouken_Itemから取り出す
      sql="select [値],[項目名],[条件] from "+TableName.sysJyouken_Item
            +" where [定義名] = '"+pDefID
            +"' and [項目名] = '"+gTanpyou_ColName[i]+"' ";
      v1=AccessSQL2.Get1Row(TableName.sysJyouken_Item,sql);
      if(v1.length==0)tx_[i].setText("");
      else tx_[i].setText(v1[0]);

      if(pDefID.equals("Ffindset_member") && v1.length>=3){//加入日、更新日の条件
            if(v1[1].equals("加入日")){
                if(v1[2].equals("<="))rb_[0].setSelected(true);
                if(v1[2].equals(">="))rb_[1].setSelected(true);
                if(v1[2].equals("="))rb_[2].setSelected(true);
            }
            if(v1[1].equals("更新日")){
                if(v1[2].equals("<="))rb_[3].setSelected(true);
                if(v1[2].equals(">="))rb_[4].setSelected(true);
                if(v1[2].equals("="))rb_[5].setSelected(true);
            }
      }
    }
  }

  public void getJyoukenSortItem(String pDefID)
  {//ソート条件を入力欄に表示
    String sql;
    String[] S1;
    int i;
    System.out.println("getJyoukenSortItem:"+pDefID);
    for(int j=0;j<gTanpyou_itemcnt;j++){
        if (!gTanpyou_ColName[j].equals("ソート順")){
            tx_[j].setText("");
        }
    }
    sql="";
    if(pDefID.equals("Fexport_sortset")){
      sql="select [ソート順序], [項目名], [ソート方向] from "+TableName.sysExport_SortItem+" where [元ID] = "+gPrm4+" order by [ソート順序] "+" ";
    }else{
      sql="select [ソート順序], [項目名], [ソート方向] from "+TableName.sysJyouken_SortItem+" where [定義名] = '"+pDefID+"' order by [ソート順序] "+" ";
    }

      CDbTable tb = new CDbTable(TableName.sysJyouken_SortItem,sql,0);
      for (Enumeration em = tb.oVector.elements(); em.hasMoreElements();) {
        S1=(String[])em.nextElement();
        i=Integer.parseInt(S1[0]);
        i--;
        tx_[i].setText(S1[1]);
        if(S1[2].equals("ASC")){
          tx_[i+5].setText("昇順");
        }
        if(S1[2].equals("DESC")){
          tx_[i+5].setText("降順");
        }
      }
      tb=null;
  }

  public void setModorigamen(String pDefID,String pModoriDefID)
  {//戻り画面をsysGamenDefTableに設定
    String[] Ans9;
    Ans9=new String[1];
    Ans9[0]="update "+TableName.sysGamenDefTable+" set [戻り画面定義名] = '"+pModoriDefID+"' where [定義名] ='"+pDefID+"' ";
    AccessSQL2.Update(Ans9);
  }
}
