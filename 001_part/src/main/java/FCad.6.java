import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

/**
 * ＜クラス機能概要＞
 * ・簡易CAD
 */
public class FCad  extends JFrame implements ActionListener,TreeSelectionListener {

	ArrayList array_pplp;
	ArrayList array_renzokusen;		//円を折れ線にした頂点列

	JLabel GuideMsg;
	JLabel ModeMsg;
	int CADmode;//カレントモード
	//・jsysCAD_ZoomID　ズーム対象RID登録テーブル
	//・jsysCAD_GroupID　選択された部品ID登録テーブル
	String gDefID = "";
	Point mouseClicked1;
	Point mousePressed1;
	Point mouseDragged1;
	Point mouseReleased1;
	AccessSQL AccessSQL2;
	String gPrm3 = "";
	CTableName TableName = new CTableName();

void AddBuhin_AddRecord(	double x,double y,double z,double rotx,double roty,double rotz,
 							String btype, String bzname,String bhname,
 							double pL,double pW,double pH,
 							String FromTbl,int FromID,
 							String paint,
 							int FontNo,int LineNo,String LenDisp,
 							int koubai,double pL1,int dpos
) {
	AccessSQL accessSQL0= new AccessSQL();
	String[] stmts=new String[1];
	int RID=Proc_CAD_GetSakuban("CAD図形データ");
	String[] ColName={
		"[層]",
		"PP_X","PP_Y","PP_Z",
		"L","W","H",
		"回転X","回転Y","回転Z",
		"[部品タイプ]",
		"[発生元テーブル名]","[発生元ID]",
		"[部材名称]","[部品名称]","[塗りつぶし]",
		"[フォント番号]","[ライン番号]",
		"[材長表示]","[勾配]","[L1]",
		"[作画位置]",
		"[RID]"};
	String[] Value=new String[ColName.length];
	Value[0]="1";//層
	Value[1]=UComm.EditNumeric0(x);
	Value[2]=UComm.EditNumeric0(y);
	Value[3]=UComm.EditNumeric0(z);
	Value[4]=UComm.EditNumeric0(pL);
	Value[5]=UComm.EditNumeric0(pW);
	Value[6]=UComm.EditNumeric0(pH);
	Value[7]=UComm.EditNumeric0(rotx);
	Value[8]=UComm.EditNumeric0(roty);
	Value[9]=UComm.EditNumeric0(rotz);
	Value[10]=btype;					//部品タイプ
	Value[11]=FromTbl;
	Value[12]=UComm.EditNumeric0(FromID);
	Value[13]=bzname;					//部材名称
	Value[14]=bhname;					//部品名称
	Value[15]=paint;					//塗りつぶし
	Value[16]=UComm.EditNumeric0(FontNo);					//フォント番号
	Value[17]=UComm.EditNumeric0(LineNo);
	Value[18]=LenDisp;
	Value[19]=UComm.EditNumeric0(koubai);			//勾配
	Value[20]=UComm.EditNumeric0(pL1);			//L1
	Value[21]=UComm.EditNumeric0(dpos);			//作画位置

	Value[22]=UComm.EditNumeric0(RID);

	stmts[0]=accessSQL0.MakeInsertStm1(TableName.STAF2OUT_XYZ,Value,ColName);
	accessSQL0.Update(stmts);
	accessSQL0=null;
	Proc_CAD_UndoLog(RID,"INSERT");
	Proc_CAD_AddZoomRID(RID);
}//end of add

int UpdateBuhin_UpdateRecord(String sql,int RID){

	String[] stmts=new String[1];
	stmts[0]=sql;
	AccessSQL accessSQL1=new AccessSQL();
	CDbTable tb=new CDbTable(TableName.STAF2OUT_XYZ,new StringBuffer("select * from ").append(TableName.STAF2OUT_XYZ).toString(),0);
	String[] clist=accessSQL1.Get1Row(TableName.STAF2OUT_XYZ,new StringBuffer("select * from ").append(TableName.STAF2OUT_XYZ).append(" where [RID] = ").append(RID).append(" ; ").toString());
	if( clist.length==0 ){
		System.out.println("Logic Error:");
		accessSQL1=null;
		return -1;
	}
	String[] stmts2=new String[1];
	stmts2[0] = accessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ,clist,tb.ColName,tb.ColAtt,tb.KeyName);
	Proc_CAD_UndoLog(RID,"UPDATE/BEFORE");
	accessSQL1.Update(stmts);
	accessSQL1=null;
	tb=null;
	Proc_CAD_UndoLog(RID,"UPDATE/AFTER");
	return 0;
}//end of add

int MakeTanaData(String TargetTable){
	int cnt=0;
	String	wstr="";
	String	wTbl=TargetTable;
	AccessSQL accessSQL0= new AccessSQL();
	String sql="select [ID], 層, PP_X, PP_Y, PP_Z, [間隔X], [個数X], L, 部品タイプ, W, H, [本数] from "+wTbl;
	sql+=" where [有効]='Y'"+" ;";
	CDbTable tb=new CDbTable(wTbl,sql,0);
	Enumeration em = tb.oVector.elements();
	while(em.hasMoreElements()){
		String[] row = (String[])em.nextElement();
		int ID=Integer.parseInt(row[0]);
		int suu=Integer.parseInt(row[1]);
		double pp_x	=Double.parseDouble(row[2]);
		double pp_y	=Double.parseDouble(row[3]);
		double pp_z	=Double.parseDouble(row[4]);
		double kankaku	=Double.parseDouble(row[5]);	//棚
		int kosuu	=Integer.parseInt(row[6]);	//棚
		double L	=Double.parseDouble(row[7]);
		double W	=Double.parseDouble(row[9]);
		double H	=Double.parseDouble(row[10]);
		int dansuu=Integer.parseInt(row[11]);
		double wW=W/2.0;
		double lp_x=pp_x;
		double lp_y=pp_y+H;
		double lp_z=pp_z;
		double save_pp_y=pp_y;
		double  save_lp_y=lp_y;
		int i,j;//個数分横に並べ、1段毎に積み上げる。
		if(kosuu==0){kosuu=1;}	//個数
		if(dansuu==0){dansuu=1;}	//本数
		for( i=0;i<kosuu;i++){
			for(j=0;j<dansuu;j++){
				AddBuhin_AddRecord(pp_x,pp_y,pp_z,0,0,0,
		 			"301",				//棚
		 			"棚", //棚
		 			"",
		 			L,W,H,
		 			TargetTable,ID,
		 			"Y",
		 			0,0/*FontNo,LineNo*/,
		 			"N",
		 			0,0,	//勾配L1
		 			0		//作画位置
				);
				cnt++;
				pp_y=lp_y;lp_y=pp_y+H;
			}
			pp_y=save_pp_y;
			lp_y=save_lp_y;
			pp_x=lp_x+W+kankaku;
			lp_x=pp_x;
		}
	}
	tb=null;
	return cnt;
}//end of add
int AddBuhin_SetData(String TargetTable){
	int cnt=0;
	String	wstr="";
	String	btype="";int ibtype=0;
	String	bzname="";
	String	bhname="";
	String	paint="";
	int	FontNo=0;
	int	LineNo=0;
	String	LenDisp="";//材長表示
	int dpos=0;
	String	wTbl=TargetTable;
	AccessSQL accessSQL0= new AccessSQL();
	String sql = "select [ID], [層], PP_X, PP_Y, PP_Z, [回転X], [回転Y], [回転Z], [部材名称], [部品名称], [部品タイプ], W, H, L, [塗りつぶし],[フォント番号],[ライン番号],[材長表示],[直径],[勾配],[L1],[作画位置] from "+wTbl;
	sql += " where [有効]='Y' ";
	String[] S1=accessSQL0.Get1Row(wTbl,sql);
	if( S1.length!=0 ){
		int ID=Integer.parseInt(S1[0]);
		int suu=Integer.parseInt(S1[1]);
		double pp_x	=Double.parseDouble(S1[2]);
		double pp_y	=Double.parseDouble(S1[3]);
		double pp_z	=Double.parseDouble(S1[4]);
		double rotx	=Double.parseDouble(S1[5]);
		double roty	=Double.parseDouble(S1[6]);
		double rotz	=Double.parseDouble(S1[7]);
		bzname	=S1[8];
		bhname	=S1[9];
		btype=S1[10];
		ibtype=Integer.parseInt(S1[10]);
		double W	=Double.parseDouble(S1[11]);
		double H	=Double.parseDouble(S1[12]);
		double L	=Double.parseDouble(S1[13]);
		paint=S1[14];
		FontNo=Integer.parseInt(S1[15]);
		LineNo=Integer.parseInt(S1[16]);
		LenDisp=S1[17];
		double R=Double.parseDouble(S1[18]);
		int koubai=Integer.parseInt(S1[19]);
		double L1=Double.parseDouble(S1[20]);
		dpos=Integer.parseInt(S1[21]);
		if(ibtype==620){//パイプの場合はＬ＝直径とする
			L=R;
		}
		AddBuhin_AddRecord( pp_x,pp_y,pp_z,rotx,roty,rotz,
 							btype, bzname,bhname,
 							L,W,H,
 							"-",0,
 							paint,
 							FontNo,LineNo,LenDisp,
 							koubai,L1,dpos
		);
		cnt++;
	}
	return cnt;
}//end of mehod
//円の部品追加
int Proc_CAD_AddBuhin_En(String TargetTable){
	int cnt=0;
	String	wstr="";
	String	btype="";int ibtype=0;
	String	bzname="";
	String	bhname="";
	String	paint="";
	int	FontNo=0;
	int	LineNo=0;
	String	LenDisp="";//材長表示
	String	wTbl=TargetTable;
	AccessSQL accessSQL0= new AccessSQL();

	String sql = "select [ID], [層], PP_X, PP_Y, PP_Z, [回転X], [回転Y], [回転Z], [部材名称], [部品名称], [部品タイプ], W, H, L, [塗りつぶし],[フォント番号],[ライン番号],[材長表示],[直径],[勾配],[L1] from "+wTbl;
	sql += " where [有効]='Y' ";
	String[] S1=accessSQL0.Get1Row(wTbl,sql);
	if( S1.length!=0 ){
		int ID=Integer.parseInt(S1[0]);
		int suu=Integer.parseInt(S1[1]);
		double pp_x	=Double.parseDouble(S1[2]);
		double pp_y	=Double.parseDouble(S1[3]);
		double pp_z	=Double.parseDouble(S1[4]);
		double rotx	=Double.parseDouble(S1[5]);
		double roty	=Double.parseDouble(S1[6]);
		double rotz	=Double.parseDouble(S1[7]);
		bzname	=S1[8];
		bhname	=S1[9];
		btype=S1[10];
		ibtype=Integer.parseInt(S1[10]);
		double W	=Double.parseDouble(S1[11]);
		double H	=Double.parseDouble(S1[12]);
		double L	=Double.parseDouble(S1[13]);
		paint=S1[14];
		FontNo=Integer.parseInt(S1[15]);
		LineNo=Integer.parseInt(S1[16]);
		LenDisp=S1[17];//表示
		double R=Double.parseDouble(S1[18]);
		int koubai=Integer.parseInt(S1[19]);
		double L1=Double.parseDouble(S1[20]);
		if(ibtype==620){//パイプの場合はＬ＝直径とする
			L=R;
		}
		//円を折れ線で数値計算
		Vertex v=new Vertex();

    	array_renzokusen=new ArrayList();
		int bunkatu_d=5;
		int Item_cnt=360/bunkatu_d;
		double Lhalf=L/2.0;
		int groupno=0;
		for(int i=0;i<Item_cnt;i++){
			v.x=Lhalf;v.y=0;v.z=0;
			int d=i*bunkatu_d;
			double wrotz=Math.toRadians(d);
			Vertex lp_v1=UComm.ComputeKaitenZahyou(v.x,v.y,v.z,0,0,wrotz);
			v.x=pp_x+lp_v1.x;
			v.y=pp_y+lp_v1.y;
			v.z=pp_z+lp_v1.z;
			array_renzokusen.add(new Vertex(v.x,v.y,v.z,groupno));
		}
System.out.println("Proc_CAD_AddBuhin_En:Item_cnt="+Item_cnt);
	Vertex lp_v=new Vertex(pp_x,pp_y,pp_z);

	Proc_CAD_AddPolygon(
		btype,		 //基本型式
		lp_v,
		L,
		groupno
	);

		cnt++;
	}
	return cnt;
}//end of mehod
	public static class myListener extends MouseAdapter {
		final FCad owner;
		public myListener(FCad cad){
			owner=cad;
		}
		public void mouseClicked(MouseEvent e) {
			owner.mouseClicked1 = e.getPoint();
			Point p=e.getPoint();
			switch(owner.CADmode){
				case 0://点指示（部品選択）
					owner.Proc_CAD_mode0(p);
					break;
				case 1:
					owner.Proc_CAD_mode1(p);
					break;
				case 2:
					owner.Proc_CAD_mode2(p);
					break;
				case 3:
					owner.Proc_CAD_mode3(p);
					break;
				case 4:
					owner.Proc_CAD_mode4(p);
					break;
				case 5:
					owner.Proc_CAD_mode5(p);
					break;
				case 7:
					owner.Proc_CAD_mode7(p);
					break;
				case 8:
					owner.Proc_CAD_mode8(p);
					break;
				case 9://グループ複写
					owner.Proc_CAD_Group_Copy(p);
					break;
				case 10:
					owner.Proc_CAD_mode10(p);
					break;
				case 13:
					owner.Proc_CAD_mode13(p);
					break;
				case 14:
					owner.Proc_CAD_mode14(p);
					break;
				case 15:
					owner.Proc_CAD_mode15(p);
					break;
				case 16:
					owner.Proc_CAD_mode16(p);
					break;
				case 24:
					owner.Proc_CAD_mode24(p);
					break;
			}//switch
		}//mouse click

		public void mousePressed(MouseEvent me) {
			owner.mousePressed1 = me.getPoint();
		}
		public void mouseDragged(MouseEvent me) {
			owner.mouseDragged1 = me.getPoint();
		}
		public void mouseReleased(MouseEvent me) {
			owner.mouseReleased1 = me.getPoint();
			owner.repaint();
		}
	}//MyListener

	void Proc_CAD_Zoom(){
		if  (mouseReleased1==null){
			Container pane=getContentPane();
			UComm.uErrMsg("ズームする部品が選択されていません。 エリアをドラッグしてください。",pane);
			return;
		}
		Proc_CAD_BuhinselectByDragedg();
    	AccessSQL accessSQL1=new AccessSQL();
		if( accessSQL1.GetRowCntBySQL( new StringBuffer("select * from ").append(TableName.jsysCAD_GroupID).toString() ) >= 1 ){
			ArrayList array_sql=new ArrayList();
			String sql=new StringBuffer("DELETE FROM ").append(TableName.jsysCAD_ZoomID).append(" ;").toString();
			array_sql.add(sql);

			sql=new StringBuffer("select [部品ID] from ").append(TableName.jsysCAD_GroupID).append(";").toString();
			CDbTable tb=new CDbTable(TableName.jsysCAD_GroupID,sql,0);
			Enumeration em = tb.oVector.elements();
			for( String[] S1; em.hasMoreElements(); ) {
				S1 = (String[]) em.nextElement();
				String rid=Proc_CAD_GetRid(S1[0]);
				String wk = new StringBuffer("INSERT INTO ").append(TableName.jsysCAD_ZoomID).append(" ( [部品ID],[RID] ) VALUES ( ").append(S1[0]).append(", ").append(rid).append("  )").toString();
				array_sql.add(wk);
			}
			tb=null;
    		//ＳＱＬ処理
    		int m2=array_sql.size();
    		if(m2>0){
    			String[] stmts=new String[m2];
    			for(int i=0;i<m2;i++){
    				stmts[i]=(String) array_sql.get(i);
    			}
    			accessSQL1.Update(stmts);
    		}//if1
			new FCad(gDefID,"1");
			mouseClicked1=null;
			mousePressed1=null;
			mouseDragged1=null;
			mouseReleased1=null;
			GuideMsg.setText("");CADmode=0;ModeMsg.setText("");
			repaint();
		} else {
			Container pane=getContentPane();
			UComm.uErrMsg("ズームする部品が選択されていません。 エリアをドラッグしてください。",pane);
		}
		accessSQL1=null;
	}
	//ズーム対象RIDの登録
	void Proc_CAD_AddZoomRID(int RID){
    	AccessSQL accessSQL1=new AccessSQL();
		String[] stmts=new String[1];

		stmts[0]= new StringBuffer("INSERT INTO ").append(TableName.jsysCAD_ZoomID).append(" ( [RID]) VALUES ( ").append(RID).append(" );").toString();
		accessSQL1.Update(stmts);
		accessSQL1=null;
	}
	void Proc_CAD_mode0(Point p) {//点指示（部品選択）
		if(gPrm3.equals("cad")){
		//CADモードでは部品選択しない
		} else {
			String id=Proc_CAD_Buhinselect(array_pplp,p);
			if( !id.equals("") ){//部品選択成功
	//CAD、ドリルダウン機能
System.out.println("Proc_CAD_mode0:id="+id);
				Container pane=getContentPane();
				String sql="select * from "+TableName.STAF2OUT_XYZ+" where [ID]="+id;
				CDbRecord r=new CDbRecord(TableName.STAF2OUT_XYZ,sql);
				String dbid=r.GetValue("部品名称");
				String wk=r.GetValue("その他値");
				String pp_x=r.GetValue("PP_X");
				String pp_y=r.GetValue("PP_Y");
				if( wk.equals("DB識別名") ){

					String[] tbl=AccessSQL2.GetTableListByDB(dbid,"",0);
					if( tbl.length >0 ){
						double x=Double.parseDouble(pp_x)+50;int x_i=(int)x;
						double y=Double.parseDouble(pp_y)-50;int y_i=(int)y;
						Debug_AddText(tbl[0],x_i,y_i,"15","Table識別名");
						if( tbl.length >1 ){
							y_i-=50;
							Debug_AddText(tbl[1],x_i,y_i,"15","Table識別名");
						}
						if( tbl.length >2 ){
							y_i-=50;
							Debug_AddText(tbl[2],x_i,y_i,"15","Table識別名");
						}
						setData();
						repaint();
					} else {
						UComm.uDispMsg("debug:"+dbid+"/"+wk+": teable not found",pane);
					}
				} else if( wk.equals("Table識別名") ){
					UComm.uDispMsg("debug:"+dbid,pane);
				}
			}//if
		}//if
	}//method



}
