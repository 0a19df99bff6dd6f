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
	ArrayList array_pplp;
	
	CadGamenZokusei CZ;
	
	JLabel ModeMsg;

	JLabel GuideMsg;

		
	int CADmode;	//동작 상황
	Vertex CADmode_v;	//모드 좌표
	
	CTableName TableName = new CTableName();
	
	
	Vertex Proc_CAD_GlidSelect(Point p) {
		double wx = p.getX()  - CZ.center.x;
		double wy = CZ.center.y - p.getY()  ;
		double wz = 0;
		wx /= CZ.scale;
		wy /= CZ.scale;
		int x = (int)(wx);
		int y = (int)(wy);	
		int z = (int)wz;
		Vertex markX = new Vertex(x,y,z);
		
		
		if( CZ.GlidDisp == 0 ) {
			return markX;
		} 
		String ID = "";
		int flg_select = 0 ; //1 : 선택했음.
		int k = array_pplp.size();
		for( int i = 0 ; i < k; i ++ ) {
			PPLP pplp = (PPLP)array_pplp.get(i); 
			if( pplp.btype != 900 ) { //그리드 라인만 판정
				continue;
			}
			double x1,x2,y1,y2;
			x1 = (pplp.pp_rx - (double)(pplp.kankakuX) / 2);
			x2 = (pplp.pp_rx + (double)(pplp.kankakuX) / 2);
			
			y1 = (pplp.pp_ry - (double)(pplp.kankakuY) / 2);
			y2 = (pplp.pp_ry + (double)(pplp.kankakuY) / 2);
			
			if( markX.x > x1 && markX.x < x2 && markX.y > y1 && markX.y < y2) {
				ID = UComm.EditNumeric(pplp.id);
				flg_select = 1;
				markX.x = pplp.pp_x ;
				markX.y = pplp.pp_y ;
				markX.z = pplp.pp_z ;
				break;
			}
		}

		return markX ;
	}
	Vertex Proc_CAD_PointGlidOrBuhin(Point p) {
		double wx = p.getX()  - CZ.center.x;
		double wy = CZ.center.y - p.getY()  ;
		double wz = 0;
		wx /= CZ.scale;
		wy /= CZ.scale;
		int x = (int)(wx);
		int y = (int)(wy);	
		int z = (int)wz;
		Vertex markX = new Vertex(x,y,z);
		
		
		Vertex markX_1 = new Vertex(0,0,0); //그리드
		Vertex markX_2 = new Vertex(0,0,0); //부재
		
		if( CZ.GlidDisp == 0 ) { //그리드 선택안할때.
			markX_1.x = markX.x;
			markX_1.y = markX.y;
			markX_1.z = markX.z;
					
		} else {
			markX_1 = Proc_CAD_GlidSelect(p);
		}
		
		double x1,x2,y1,y2;
		x1 = p.getX() - 5 ;
		x2 = p.getX() + 5 ;
		
		y1 = p.getY() - 5 ;
		y2 = p.getY() + 5 ;
		
		
			
		int flg_find = 0;
		int k = array_pplp.size();
		for(int i = 0 ; i < k; i++) { //부재선택
			PPLP pplp = (PPLP)array_pplp.get(i); 
			if( pplp.btype < 4 || pplp.btype ==800 || pplp.btype ==900) {
				continue;
			}
			Point ansXY_pp =  PPLP.CompScreen(pplp.pp_rx,pplp.pp_ry,pplp.pp_rz,CZ);
			
			if( ansXY_pp.x > x1 ) {
			} else {
				continue;
			}
			if( ansXY_pp.x < x2 ) {
			} else {
				continue;
			}
			
			if( ansXY_pp.y > y1 ) {
			} else {
				continue;
			}
			if( ansXY_pp.y < y2 ) {
			} else {
				continue;
			}
			
			flg_find = 1;
			markX_2.x = pplp.pp_x; //선택한 부재 좌표
			markX_2.y = pplp.pp_y;
			markX_2.z = pplp.pp_z;
			break;
		}
		
		if( flg_find == 0) { //부재 안잠겼으면 그리드 좌표.
			markX.x = markX_1.x;
			markX.y = markX_1.y;
			markX.z = markX_1.z;
		} else {
			//부재와 그리드가 같이 겹쳤을때는 가까운것을 우선으로 한다.
			
			double sa_x_1 = Math.abs(markX_1.x - markX.x);
			double sa_y_1 = Math.abs(markX_1.y - markX.y);
			double sa_z_1 = Math.abs(markX_1.z - markX.z);
			
			double sa_x_2 = Math.abs(markX_2.x - markX.x);
			double sa_y_2 = Math.abs(markX_2.y - markX.y);
			double sa_z_2 = Math.abs(markX_2.z - markX.z);
			
			
			if( sa_x_1 <= sa_x_2 && sa_y_1 <= sa_y_2 && sa_z_1 <= sa_z_2 ) {
				markX.x = markX_1.x;
				markX.y = markX_1.y;
				markX.z = markX_1.z;
			} else {
				markX.x = markX_2.x;
				markX.y = markX_2.y;
				markX.z = markX_2.z;
			}
		}
		
		return markX ;
	}
	Vertex ComputeRealVertex(Point p) {
		double wx = p.getX()  - CZ.center.x;
		double wy = CZ.center.y - p.getY()  ;
		double wz = 0;
		wx /= CZ.scale;
		wy /= CZ.scale;
		int x = (int)(wx);
		int y = (int)(wy);	
		int z = (int)wz;
		Vertex markX = new Vertex(x,y,z);
		return markX ;
	}
	

		
	void Proc_CAD_Group_Move() {
		ArrayList array_id = new ArrayList();
		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();
		
		//Step1. 입력값 테이불에서 이동량을 구함.
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
			"select [\u5897\u5206Y], [\u5897\u5206X] from " + TableName.jsysCAD_ValueInput + " " );
		
		if( clist2.length == 0 ) {
			System.out.println("Logic Error:");
			return ;
		}
		double aY,aX;

		aY = Double.parseDouble(clist2[0]);
		aX = Double.parseDouble(clist2[1]);
		
		//Step2. [부국ID]테이불에서 선택된 부재ID를 구함.
		String sql = "select [\u90e8\u54c1ID] from "+ TableName.jsysCAD_GroupID +  ";" ;
		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql , 0 );
		Enumeration em = tb.oVector.elements();
		while( em.hasMoreElements() ) {
			String[] S1 = (String[])em.nextElement();
			array_id.add(S1[0]);
		}
		tb = null;
		
		//Step3. 1Row씩 부재ID에서 좌표값(표준Only) 변수에 취득하고, 증분값을 가산한다.
		int m = array_id.size();
		if( m > 0 ) {
		} else {
			return;
		}
		for( int i = 0 ; i < m ; i ++ ) {
			String pID = (String)array_id.get(i);
			String sql2 = "select PP_X,PP_Y,PP_Z, LP_X,LP_Y,LP_Z from " + 
				TableName.STAF2OUT_XYZ + " where [ID]=" +pID;
			double pp_x = 0;
			double lp_x = 0;
			double pp_y = 0;
			double lp_y = 0;
			double pp_z,lp_z;
			CDbTable tb2 = new CDbTable(TableName.STAF2OUT_XYZ, sql2 , 0 );
			em = tb2.oVector.elements();
			while( em.hasMoreElements() ) {
				String[] S1 = (String[])em.nextElement();
				pp_x = Double.parseDouble(S1[0]);
				pp_y = Double.parseDouble(S1[1]);
				pp_z = Double.parseDouble(S1[2]);
				lp_x = Double.parseDouble(S1[3]);
				lp_y = Double.parseDouble(S1[4]);
				lp_z = Double.parseDouble(S1[5]);
		 	}
			tb2 = null;
			
			pp_x = pp_x + aX; 
			lp_x = lp_x + aX; 
			pp_y = pp_y + aY; 
			lp_y = lp_y + aY;
			String wk="";
			//Step3. 1Row씩 update
			wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET PP_X="+pp_x+", PP_Y="+
				pp_y+", LP_X="+lp_x+", LP_Y="+lp_y+" where [ID] = "+pID+" ;";
			array_sql.add(wk);
		}
		int m2 = array_sql.size();
		if( m2 > 0 ) {
		} else {
			return;
		}
		String[] Ans8 = new String[m2];
		for (int i = 0 ; i < m2; i++) {
			Ans8[i] = (String)array_sql.get(i); 
		}
		AccessSQL0.Update(Ans8) ;
	}
	
	void Proc_CAD_Group_Kaiten() {
		ArrayList array_id = new ArrayList();
		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();
		
		//Step1. 회전 증분값을 입력값 테이불에서 구한다.
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
				"select [\u5897\u5206\u56de\u8ee2X], [\u5897\u5206\u56de\u8ee2Y], [\u5897\u5206\u56de\u8ee2Z] from " 
				+ TableName.jsysCAD_ValueInput + " " );
		if( clist2.length == 0 ) {
			System.out.println("Logic Error:");
			return ;
		}
		double aX,aY,aZ;

		aX = Double.parseDouble(clist2[0]);
		aY = Double.parseDouble(clist2[1]);
		aZ = Double.parseDouble(clist2[2]);
		
		//Step2. [부국ID]테이불에서 선택된 부재ID를 구함.
		String sql = "select [\u90e8\u54c1ID] from "+ TableName.jsysCAD_GroupID +  ";" ;
		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql , 0 );
		Enumeration em = tb.oVector.elements();
		while( em.hasMoreElements() ) {
			String[] S1 = (String[])em.nextElement();
			array_id.add(S1[0]);
		}
		tb = null;
		
		//Step3. 1Row씩 [회전X],[회전Y],[회전Z]에서 좌표값(표준Only) 변수에 취득하고, 증분값을 가산한다.
		int m = array_id.size();
		if( m > 0 ) {
		} else {
			return;
		}
		for( int i = 0 ; i < m ; i ++ ) {
			String pID = (String)array_id.get(i);
			String sql2 = "select [\u56de\u8ee2X], [\u56de\u8ee2Y], [\u56de\u8ee2Z] from " + 
				TableName.STAF2OUT_XYZ + " where [ID]=" +pID;
			String[] clist3 = AccessSQL0.Get1Row(TableName.STAF2OUT_XYZ, sql2 );
			if( clist3.length == 0 ) {
				System.out.println("Logic Error:");
				return ;
			}

			double dX,dY,dZ;
			dX = Double.parseDouble(clist3[0]);
			dY = Double.parseDouble(clist3[1]);
			dZ = Double.parseDouble(clist3[2]);
			double wX,wY,wZ;
			if( aX != 0 ) {
				wX = dX + aX;
				String wk="";
				//Step3. 1Row씩 부재정보 갱신
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET [\u56de\u8ee2X]="+wX+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
			
			if( aY != 0 ) {
				wY = dY + aY;
				String wk="";
				//Step3. 1Row씩 부재정보 갱신
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET [\u56de\u8ee2Y]="+wY+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
			
			if( aZ != 0 ) {
				wZ = dZ + aZ;
				String wk="";
				//Step3. 1Row씩 부재정보 갱신
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET [\u56de\u8ee2Z]="+wZ+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}			
		}
		int m2 = array_sql.size();
		if( m2 > 0 ) {
		} else {
			return;
		}
		String[] Ans8 = new String[m2];
		for (int i = 0 ; i < m2; i++) {
			Ans8[i] = (String)array_sql.get(i); 
			System.out.println("Proc_CAD_Group_Kaiten.debug:"+ Ans8[i]);
		}
		AccessSQL0.Update(Ans8) ;
	}
	
	void Proc_CAD_Group_Update_h() {
		String wk = "" ;
		ArrayList array_id = new ArrayList();
		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();
		
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
				"select [L], [H], [W] from " + TableName.jsysCAD_ValueInput + " ; " );
			
			if( clist2.length == 0 ) {
				System.out.println("Logic Error:");
				return ;
			}
			double aL;
			double aH;
			double aW;
			aL = Double.parseDouble(clist2[0]);
			aH = Double.parseDouble(clist2[1]);
			aW = Double.parseDouble(clist2[2]);

			//Step2. 입력값으로 [부국ID]테이불에서 선택된 부재ID 일괄갱신.
			
		String sql = "select [\u90e8\u54c1ID] from "+ TableName.jsysCAD_GroupID +  "  ;" ;
		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql , 0 );
		Enumeration em = tb.oVector.elements();
		while( em.hasMoreElements() ) {
			String[] S1 = (String[])em.nextElement();
			array_id.add(S1[0]);
		}
		tb = null;
		
		//Step3. 1Row씩 부재정보 갱신
		int m = array_id.size();
		if( m > 0 ) {
		} else {
			return;
		}
		for( int i = 0 ; i < m ; i ++ ) {
			String pID = (String)array_id.get(i);
			if( aL != 0 ) {
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET L="+aL+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
			if( aH != 0 ) {
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET H="+aH+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
			if( aW != 0 ) {
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET W="+aW+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
		}
		int m2 = array_sql.size();
		if( m2 > 0 ) {
		} else {
			return ;
		}
		String[] Ans8 = new String[m2];
		for (int i = 0 ; i < m2; i++) {
			Ans8[i] = (String)array_sql.get(i); 
		}
		AccessSQL0.Update(Ans8) ;
		AccessSQL0 = null;
	}
	
	int Proc_CAD_Group_Update_bhname() {
		//Step1. 부재명 그룹정보. 부재명,부품명
		String Bzname = "" ;
		String Bhname = "" ;
		String st2 = "";
		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();
		
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
				"select [\u90e8\u6750\u540d\u79f0],[\u90e8\u54c1\u540d\u79f0] from " + TableName.jsysCAD_ValueInput + " " );
			
			if( clist2.length == 0 ) {
				System.out.println("Logic Error:");
				return -1;
			}
			
			//Step2. 입력값으로 [부국ID]테이불에서 선택된 부재ID 일괄갱신.
			
			Bzname = clist2[0];
			Bhname = clist2[1];
			if( Bzname.equals("") ) {
				return -1;
			}
			if( Bhname.equals("") ) {
				return -1;
			}
	
			
		String sql = "select [\u90e8\u54c1ID] from "+ TableName.jsysCAD_GroupID +  "  " ;
		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql , 0 );
		Enumeration em = tb.oVector.elements();
		while( em.hasMoreElements() ) {
			String[] S1 = (String[])em.nextElement();
			st2 = "update "+TableName.STAF2OUT_XYZ+" set [\u90e8\u6750\u540d\u79f0]='"+Bzname.replace("'", "''")+"', ["+
				"\u90e8\u54c1\u540d\u79f0]='"+Bhname.replace("'", "''")+"' where [ID]="+S1[0]+" ";
			array_sql.add(st2);
		}
		tb = null;
		
		//Step3. 1Row씩 부재정보 갱신
		int m2 = array_sql.size();
		if( m2 > 0 ) {
		} else {
			return 0;
		}
		String[] Ans8 = new String[m2];
		for (int i = 0 ; i < m2; i++) {
			Ans8[i] = (String)array_sql.get(i); 
		}
		AccessSQL0.Update(Ans8) ;
		return 0;
	}
	
	void xProc_CAD_AddText() {
		GuideMsg.setText("");
		CADmode = 0; 
		ModeMsg.setText("");
		
		AccessSQL AccessSQL0 = new AccessSQL();
		//Step1. 입력값 테이불에서 텍스트를 구함.
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
			"select [\u30c6\u30ad\u30b9\u30c8] from " + TableName.jsysCAD_ValueInput + " ; " );
		
		if( clist2.length == 0 ) {
			System.out.println("Logic Error:");
			return ;
		}
		String aText = clist2[0];
		if( aText.equals("")  ) {
			return;
		}
		
		String[] Ans1 = new String[1];
		int RID = this.Proc_CAD_GetSakuban("CAD\u56f3\u5f62\u30c7\u30fc\u30bf");
		
		String[] ColName = new String[] { "[\u5c64]","PP_X","PP_Y", //0~2
			"PP_Z", "[\u90e8\u54c1\u30bf\u30a4\u30d7]", "[\u90e8\u6750\u540d\u79f0]", "[\u90e8\u54c1\u540d\u79f0]","[\u30e9\u30a4\u30f3\u756a\u53f7]","[RID]" }; //3~8
		String[] Value = new String[ColName.length];
		Value[0] = "1";
		Value[1] = UComm.EditNumeric0(CADmode_v.x);
		Value[2] = UComm.EditNumeric0(CADmode_v.y);
		Value[3] = UComm.EditNumeric0(CADmode_v.z);
		Value[4] = "702"; //문자열
		Value[5] = "\u6587\u5b57\u5217";
		Value[6] = aText;
		Value[7] = "0";
		Value[8] = UComm.EditNumeric0(RID);
		
		Ans1[0] = AccessSQL0.MakeInsertStm1(TableName.STAF2OUT_XYZ, Value, ColName);
		System.out.println("Proc_CAD_AddText:debug:" + Ans1[0] );
		AccessSQL0.Update(Ans1);
		AccessSQL0 = null;

		//Undo작업 로그 추가.
		Proc_CAD_UndoLog(RID,"INSERT");
			
		Proc_CAD_AddZoomRID(RID);
		setData();
		this.repaint();
		
	}
	
	void Debug_AddText(String aText,int x, int y,
			String FontNo,String sikibetu) {
		AccessSQL AccessSQL0 = new AccessSQL();
		
		String[] Ans1 = new String[1];
		int RID = this.Proc_CAD_GetSakuban("CAD\u56f3\u5f62\u30c7\u30fc\u30bf");
		
		String[] ColName = new String[] { "[\u5c64]","PP_X","PP_Y", //0~2
			"PP_Z", "[\u90e8\u54c1\u30bf\u30a4\u30d7]", "[\u90e8\u6750\u540d\u79f0]", "[\u90e8\u54c1\u540d\u79f0]","[\u305d\u306e\u4ed6\u5024]","[\u30d5\u30a9\u30f3\u30c8\u756a\u53f7]","[RID]" }; //3~9
		String[] Value = new String[ColName.length];
		Value[0] = "1";
		Value[1] = UComm.EditNumeric0(x);
		Value[2] = UComm.EditNumeric0(y);
		Value[3] = UComm.EditNumeric0(CADmode_v.z);
		Value[4] = "702"; //문자열
		Value[5] = "\u6587\u5b57\u5217";
		Value[6] = aText;
		Value[7] = sikibetu;
		Value[8] = FontNo;
		
		Value[9] = UComm.EditNumeric0(RID);
		
		Ans1[0] = AccessSQL0.MakeInsertStm1(TableName.STAF2OUT_XYZ, Value, ColName);
		System.out.println("Proc_CAD_AddText:debug:" + Ans1[0] );
		AccessSQL0.Update(Ans1);
		AccessSQL0 = null;

		//Undo작업 로그 추가.
		Proc_CAD_UndoLog(RID,"INSERT");
			
		Proc_CAD_AddZoomRID(RID);
		
	}

	
	void Proc_CAD_UndoLog(int pRID,String naiyou) {
		//Step1. 1차작업 -로그기본 테이불에 Insert
		int logno = this.Proc_CAD_GetSakuban("LOGID"); 
		String wtoday = UComm.uGetDateString2();
		String[] Ans8 = new String[1]; 
		AccessSQL AccessSQL0 = new AccessSQL();
		
		Ans8[0] = "insert into TableName.jsysCAD_UNDO ( LOGID,[\u5185\u5bb9],[\u66f4\u65b0\u65e5] )"
			+ " values ( " + logno
			+ ", '" + naiyou +"',"
			+ " '" + wtoday + "' ) ;";
		AccessSQL0.Update(Ans8);
		AccessSQL0 = null ;
		
		//Step2. 2차작업 SQL本体로그 테이불에 DB복사.
		 AccessSQL0 = new AccessSQL();
		
		String pFromTable = TableName.STAF2OUT_XYZ;
		String pToTable = "TableName.jsysCAD_SQLLOG";
		
		String pSQL = "select * from " + pFromTable + " where [RID]=" + pRID + " ;";		
		
		//from Table Get 1Row
		String[] FValue = AccessSQL0.Get1Row(pFromTable, pSQL);
		
		 CDbTable tb = new CDbTable(pFromTable, pSQL , 0 );
		int i = 0 ;
		for( i = 0 ; i < tb.ColName.length ; i ++ ) {
			if( tb.ColName[i].equals("LOGID")) {
				FValue[i] = UComm.EditNumeric( logno );
			}
		}
		//build SQL
		Ans8[0] = AccessSQL0.MakeInsertStm(pToTable, pSQL, FValue);
		AccessSQL0.Update(Ans8);
		tb = null ;
	}
}
