import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

public class FCad extends JFrame implements ActionListener,TreeSelectionListener {
	ArrayList array_pplp,array_renzokusen,array_dispwork;

	CadGamenZokusei CZ;
	JLabel StatMsg,ViewDirection;

	int proc_start=0;
	CUFrame uf;
	int CADmode ;
	String CADmode_Action="";
	Vertex CADmode_v ;
	Point mousePressed1,mouseReleased1;
	Point mouseDragged2_start,mouseDragged2_end;
	int   mouseDragged2_h,mouseDragged2_w;

	String gPrm3 ="";

	CTableName TableName= new CTableName();

	void Proc_CAD_Read_V2(Container pane,String InFile,String Header,CUCsv csv) {

		String[] token = CUCsv.GetToken(Header);
		int cnt1 = Integer.parseInt(token[2]);
		int cntf = Integer.parseInt(token[3]);
		int cntl = Integer.parseInt(token[4]);
		int cnta = Integer.parseInt(token[5]);
		int cnts = Integer.parseInt(token[6]);
		int cnt2 = Integer.parseInt(token[7]);
		int cnt3 = Integer.parseInt(token[8]);

		String path = System.getProperty("user.dir");

		String filename = UComm.GetFileName(InFile);
		int p1 = filename.lastIndexOf(".") ;

		String wfile1 = path + "\\" + filename.substring(0,p1) + ".wk1";
		String wfilef = path + "\\" + filename.substring(0,p1) + ".fnt";
		String wfilel = path + "\\" + filename.substring(0,p1) + ".lin";
		String wfilea = path + "\\" + filename.substring(0,p1) + ".arw";
		String wfiles = path + "\\" + filename.substring(0,p1) + ".siy";
		String wfile2 = path + "\\" + filename.substring(0,p1) + ".wk2";
		String wfile3 = path + "\\" + filename.substring(0,p1) + ".wk3";

		FileCopy.divide3(InFile,wfile1,wfilef,wfilel,wfilea,wfiles,wfile2,wfile3,cnt1,cntf,cntl,cnta,cnts,cnt2,cnt3);

		csv.ImportFile(wfile1,TableName.STAF2OUT_XYZ ,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfile1,TableName.STAF2OUT_XYZ);
			return ;
		}
		csv.ImportFile(wfilef,TableName.jsysCAD_Font,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfilef,TableName.jsysCAD_Font);
			return ;
		}
		csv.ImportFile(wfilel,TableName.jsysCAD_Line,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfilel,TableName.jsysCAD_Line);
			return ;
		}
		csv.ImportFile(wfilea,TableName.jsysCAD_Arrow,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfilea,TableName.jsysCAD_Arrow);
			return ;
		}
		csv.ImportFile(wfiles,TableName.jsysCAD_Siyou,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfiles,TableName.jsysCAD_Siyou);
			return ;
		}
		csv.ImportFile(wfile2,TableName.jsysCAD_LayaDef,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfile2,TableName.jsysCAD_LayaDef);
			return ;
		}
		csv.ImportFile(wfile3,TableName.jsysCAD_Env,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfile3,TableName.jsysCAD_Env);
			return ;
		}

		UComm.DeleteFile(wfile1);
		UComm.DeleteFile(wfilef);
		UComm.DeleteFile(wfilel);
		UComm.DeleteFile(wfilea);
		UComm.DeleteFile(wfiles);
		UComm.DeleteFile(wfile2);
		UComm.DeleteFile(wfile3);

	}
	void Proc_CAD_ImportError(String infile,String outtable){
		Container pane = getContentPane();
		UComm.uErrMsg("インポートにエラーがありました。入力ファイル="+infile+", 出力テーブル"+outtable,pane);
	}

	void Proc_CAD_CnvStaf2out(Container pane,String InFile) {
		if (UComm.ExistFile(InFile)==0) {
			UComm.uErrMsg("ファイルがありません。",pane);
			StatMsg.setText("処理を中断しました。");
			return;
		}
		getContentPane().setCursor (new Cursor(Cursor.WAIT_CURSOR));

		CUCsv csv = new CUCsv();

		csv.EDIT_STAF2OUT(InFile);

		getContentPane().setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		UComm.uDispMsg("変換しました。",pane);
	}

	public void paint(Graphics g) {
		if (proc_start==0) return;

		super.paint(g);
		if (!gPrm3.equals("cad"))
			return;
		
		Graphics2D g2 = (Graphics2D) g;

		g.setColor(Color.white);
		g.fillRect(CZ.gOffset_x,CZ.gOffset_y,CZ.sc_w, CZ.sc_h);

		CZ.PrintParm = "-h";
		CZ.MediaType = 0 ;
		PPLP.drawModel(array_pplp,g2,CZ,this);
		if (array_dispwork.size() > 0) {
			CZ.PrintParm = "";
			PPLP.drawModel(array_dispwork,g2,CZ,this);
		}

		StatMsg.setText(DispAngle());

		switch(CADmode) {
		case 0:
		case 3:
		case 6:
		case 16:
			if (mousePressed1==null || mouseReleased1==null) break;

			int w2 = Math.abs(mouseReleased1.x - mousePressed1.x);
			int h2 = Math.abs(mouseReleased1.y-  mousePressed1.y);

			float[] dash = {5.0f,5.0f};
			g2.setStroke(new BasicStroke(
				1.0f,	// 線の太さ
				BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER,
				1.0f,
				dash,
				0.0f
				));

			g2.setColor(Color.red);

			CompDraggedArea();
			g2.drawRect(mouseDragged2_start.x,mouseDragged2_start.y,mouseDragged2_w,mouseDragged2_h);
			
			break;
		case 5:	// 706 or 610: draw all points and connect them
			String arg3=uf.getArg3(CADmode_Action);
			if (!arg3.equals("706") && !arg3.equals("610"))
				break;

			BasicStroke wideStroke = new BasicStroke(0.5f);
			g2.setStroke(wideStroke);

			g2.setColor(Color.red);

			int k = array_renzokusen.size();
			Point save_p = new Point(0,0);
			for (int i=0;i<k;i++) {
				Vertex vx = (Vertex) array_renzokusen.get(i);

				Point ansXY_pp = PPLP.CompScreen(vx.x,vx.y,vx.z,CZ);
				
				g2.drawOval((ansXY_pp.x-5),(ansXY_pp.y-5),10,10);

				if (i>0) {
					g2.setColor(Color.red);
					g2.drawLine(save_p.x,save_p.y ,ansXY_pp.x,ansXY_pp.y);
				}
				save_p.x = ansXY_pp.x; save_p.y = ansXY_pp.y;
			}
			break;
		case 15:
			g2.setColor(Color.red);
			Point ansXY_pp = PPLP.CompScreen(CADmode_v.x,CADmode_v.y,CADmode_v.z,CZ);
			g2.drawOval((ansXY_pp.x-5),(ansXY_pp.y-5),10,10);
			
			break;
		}
	}
	void CompDraggedArea() {
		mouseDragged2_start.x = 0;
		mouseDragged2_end.x = 0;
		mouseDragged2_start.y = 0;
		mouseDragged2_end.y = 0;
		mouseDragged2_h = 0;
		mouseDragged2_w = 0;

		if (mousePressed1==null || mouseReleased1==null) return;

		double x1 = mousePressed1.x;
		double y1 = mousePressed1.y;
		double x2 = mouseReleased1.x;
		double y2 = mouseReleased1.y;
		int w = Math.abs(mouseReleased1.x - mousePressed1.x);
		int h = Math.abs(mouseReleased1.y - mousePressed1.y);
		// move the start point to the upper left corner of the dragged area
		if (y2 < y1 && x2 > x1) {
			y1 = y2;
		} else if (y2 > y1 && x2 < x1) {
			x1 = x2;
		} else if (y2 < y1 && x2 < x1) {
			x1 = x2; 
			y1 = y2;
		}

		x2 = x1 + w;
		y2 = y1 + h;

		mouseDragged2_start.x = (int)x1;
		mouseDragged2_start.y = (int)y1;
		mouseDragged2_end.x = (int)x2;
		mouseDragged2_end.y = (int)y2;
		mouseDragged2_h = h;
		mouseDragged2_w = w;

	}

	void setScreenPosition() {
		CZ.gMax_x = 0;
		CZ.gMax_y = 0;
		CZ.gMin_x = 99999;
		CZ.gMin_y = 99999;

		String[] Sql ;

		int k = array_pplp.size();
		Sql = new String[k];
		for (int i=0;i<k;i++) {
			PPLP pplp = (PPLP) array_pplp.get(i);
			Sql[i] = "";

			CompXYZ(pplp);
			if (pplp.f == null) continue;

			double min_z = 99999;

			for (int i2=0;i2<pplp.f.length;i2++) {
				pplp.f[i2].z = 0;

				for (int i3=0;i3<4;i3++) {
					int v_index =pplp.f[i2].v_index[i3] ;
					pplp.f[i2].z += pplp.v[v_index].rz ;
					if (min_z > pplp.v[v_index].rz )
						min_z = pplp.v[v_index].rz ;
				}
				// 法線ベクトル計算 v0-v1,v0-v3
				int v0=pplp.f[i2].v_index[0] ;
				int v1=pplp.f[i2].v_index[1] ;
				int v2=pplp.f[i2].v_index[2] ;
				int v3=pplp.f[i2].v_index[3] ;

				double v1_v0_x = pplp.v[v1].rx - pplp.v[v0].rx;
				double v1_v0_y = pplp.v[v1].ry - pplp.v[v0].ry;
				double v1_v0_z = pplp.v[v1].rz - pplp.v[v0].rz;

				double v2_v0_x = pplp.v[v3].rx - pplp.v[v0].rx;
				double v2_v0_y = pplp.v[v3].ry - pplp.v[v0].ry;
				double v2_v0_z = pplp.v[v3].rz - pplp.v[v0].rz;

				pplp.f[i2].nx = v1_v0_y * v2_v0_z -  v1_v0_z * v2_v0_y;
				pplp.f[i2].ny = v1_v0_z * v2_v0_x -  v1_v0_x * v2_v0_z;
				pplp.f[i2].nz = v1_v0_x * v2_v0_y -  v1_v0_y * v2_v0_x;

				double l = Math.sqrt(
					pplp.f[i2].nx * pplp.f[i2].nx +
					pplp.f[i2].ny * pplp.f[i2].ny +
					pplp.f[i2].nz * pplp.f[i2].nz
				) ;

				pplp.f[i2].nx = pplp.f[i2].nx / l ;
				pplp.f[i2].ny = pplp.f[i2].ny / l ;
				pplp.f[i2].nz = pplp.f[i2].nz / l ;
					
			}
			pplp.min_z = min_z ;
		}
		Collections.sort(array_pplp, new FaceDepthComparator5());
	}

	void CompXYZ(PPLP pplp) {

		Vertex v1 = UComm.ComputeKaitenZahyou(pplp.pp_x,pplp.pp_y,pplp.pp_z,
			CZ.phi, CZ.theta, CZ.rz) ;
		pplp.pp_rx = v1.x;
		pplp.pp_ry = v1.y;
		pplp.pp_rz = v1.z;

		if (pplp.btype==0) return;

		// 画面座標でMAX/MIN 探す
		CompMaxMin(v1.x,v1.y,pplp);

		Vertex v2 = UComm.ComputeKaitenZahyou(pplp.lp_x,pplp.lp_y,pplp.lp_z,
			CZ.phi, CZ.theta, CZ.rz) ;
		pplp.lp_rx = v2.x;
		pplp.lp_ry = v2.y;
		pplp.lp_rz = v2.z;

		CompMaxMin(v2.x,v2.y,pplp);

		Vertex v3 = UComm.ComputeKaitenZahyou(pplp.center_x,pplp.center_y,pplp.center_z,
			CZ.phi, CZ.theta, CZ.rz) ;
		pplp.center_rx = v3.x;
		pplp.center_ry = v3.y;
		pplp.center_rz = v3.z;
		
		CompMaxMin(v3.x,v3.y,pplp);
		
		if (pplp.v==null) return;
		for (int j=0;j<pplp.v.length;j++) {
			Vertex v4 = UComm.ComputeKaitenZahyou(pplp.v[j].x,pplp.v[j].y,pplp.v[j].z,
			CZ.phi, CZ.theta, CZ.rz) ;
	
			pplp.v[j].rx = v4.x;
			pplp.v[j].ry = v4.y;
			pplp.v[j].rz = v4.z;

			CompMaxMin(pplp.v[j].rx,pplp.v[j].ry,pplp);
		}
	}
	void CompMaxMin(double x,double y,PPLP pplp) {
		if (pplp.btype==0) return;
		
		if (CZ.gZoom.equals("")) {
			if (CZ.JikuDisp==0 && pplp.btype==1) return;
			else if (CZ.JikuDisp==0 && pplp.btype==2) return;
			else if (CZ.JikuDisp==0 && pplp.btype==3) return;
			else if (CZ.BantukeDisp==0 && pplp.btype==800) return;	// 盤付け
			else if (CZ.GlidDisp==0 && pplp.btype==900) return;	// glid
		} else {
			if (CZ.GlidDisp==0 && pplp.btype==900) return;	// glid
			else if (CZ.BantukeDisp==0 && pplp.btype==800) return;	// 盤付け
			else if (CZ.JikuDisp==0 && pplp.btype<4) return ;
		}

		if (CZ.gMax_x < x) CZ.gMax_x = x;
		if (CZ.gMax_y < y) CZ.gMax_y = y;
		if (CZ.gMin_x > x) CZ.gMin_x = x;
		if (CZ.gMin_y > y) CZ.gMin_y = y;

		CZ.glen_x =(CZ.gMax_x - CZ.gMin_x) * 1 ;
		CZ.glen_y =(CZ.gMax_y - CZ.gMin_y) * 1 ;

		CZ.zk_center_x = CZ.gMin_x + CZ.glen_x / 2 ;
		CZ.zk_center_y = CZ.gMin_y + CZ.glen_y / 2 ;
	}

	String DispAngle() {
		String ans ="";

		double d1 = Math.toDegrees(CZ.phi);
		double d2 = Math.toDegrees(CZ.theta);
		double d4 = Math.toDegrees(CZ.rz);
		double d5 = 1.0/CZ.scale;
		
		ViewDirection.setText(DispHoukou());

		if (CZ.MediaType==1 || 
			CZ.MediaType==2) {
			ans = "角度 X:" + UComm.EditNumeric(d1) +
			", Y:" + UComm.EditNumeric(d2) +
			", Z:" + UComm.EditNumeric(d4)  +	// 印刷用プレビュー
			"   印刷プレビュー" ;
		} else {
			ans = "角度 X:" + UComm.EditNumeric(d1) +
			", Y:" + UComm.EditNumeric(d2) +
			", Z:" + UComm.EditNumeric(d4)  +
			"   縮尺: 1/" + UComm.EditNumeric(d5)  +
			"   原点 X:" + UComm.EditNumeric(CZ.center.x) +
			", 原点Y:" + UComm.EditNumeric(CZ.center.y) ;
		}
		return ans;

	}
	String DispHoukou() {

		if (!gPrm3.equals("cad"))
			return "";

		String ans ="";

		int d1 = (int)Math.toDegrees(CZ.phi);
		int d2 = (int)Math.toDegrees(CZ.theta);
		int d4 = (int)Math.toDegrees(CZ.rz);

		if (d1==90 || d1==-90) {
			ans = "立面";
			if (d4==0) ans = "立面・南";
			if (d4==180) ans = "立面・北";
			if (d4==90) ans = "立面・西";
			if (d4==-90) ans = "立面・東";
		} else if (d1==0) {
			ans = "平面";
			if (d4==0) ans = "平面・南";
			if (d4==180) ans = "平面・北";
			if (d4==90) ans = "平面・西";
			if (d4==-90) ans = "平面・東";
		}
		return ans;
	}
	int setData() {
		array_pplp = new ArrayList();
		PPLP.setCADData(array_pplp,CZ);

		setScreenPosition();

		return 0;
	}
}
