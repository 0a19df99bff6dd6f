/*
 * Builds and draws a 3D CAD scene from database rows. Each PPLP holds one element: a start point
 * (pp), an end point (lp) derived from a length and three rotation angles, a midpoint used for
 * labels, and, for some types, box or polygon geometry. The static setCADData reads the rows,
 * creates the fixed origin mark and axes, and expands grid, label-row and polygon records through
 * follow-up queries. drawModel then walks the list and dispatches on btype to the draw methods.
 * Every draw method turns model coordinates into pixels through CompScreen, which depends on the
 * scale and centre that CompMaxScale stores in CadGamenZokusei.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

public class PPLP{
  
	//Color 
	final Color PickColor=Color.green ;
	/**
	 * Colour of the pp–lp line drawn by drawPplpLine when CZ.PPLPDisp is 1.
	 */
	final Color pplpColor=Color.red ;
	/**
	 * Outline colour for box faces and user polygons; in drawUserPolygon it is also the fill
	 * colour.
	 */
	final Color FaceLineColor=Color.black ;
	final Color JikuColor=Color.blue ;
	//属性
  public int id;
	public int rid;
	public int sou;
  public int btype;				// 0:原点マーク 1:X軸　2:Y軸　3:Z軸
  public double pp_x;
	public double pp_y;
	public double pp_z;
	public double pp_rx;
	public double pp_ry;
	public double pp_rz;
	public double lp_x;
	public double lp_y;
	public double lp_z;
	public double lp_rx;
	public double lp_ry;
	public double lp_rz;
	public double W;
	public double H;
	public double L;
  //中点
	public double center_x;
	public double center_y;
	public double center_z;
	public double center_rx;
	public double center_ry;
	public double center_rz;
	public Color  pickcolor;
  public Color scolor_backup;     //線色のバックアップ
	
	  //ＰＰＬＰの極座標
	double r;
	double d;
  /**
   * Box corners from MakeBoxFace (eight entries) or ring points from xMakeEn2; the index quads in
   * f refer to this array.
   */
  public Vertex v[];
  /**
   * Six quads built by MakeBoxFace; stays null for types without a box, and drawModelCAD checks
   * for that null before calling drawFace.
   */
  public Face4_2 f[];
	/**
	 * One polygon per group number, sized by CADSetPolygon before MakePolygon fills each slot by
	 * group index.
	 */
	public Face_Polygon fp[];
	public double min_z;
  public String bzname;
  public String bhname;
  /**
   * 1 when the row's fill column was "N"; drawFace, xdrawEn and drawUserPolygon fill only when
   * this is not 1.
   */
  public int disp;
  /**
   * 1 when the row's length-display column was empty or "N"; the length label is still drawn while
   * CZ.LenDisp is 1.
   */
  public int zaidisp;
	/**
	 * Elements with 1 are skipped by drawModelCAD and by drawHikidashisenPick.
	 */
	public int hide;
	public int dpos;					//0:中心　1:下端　2:上端
	public double lrotx;
	public double lroty;
	public double lrotz;
	public int LineNo;			//線の種類
	public int FontNo;				//文字の種類
	public double kankakuX;				//間隔X
	public double kankakuY;				//間隔Y
	public int groupno;
	/**
	 * Polygon group count, set by CADSetPolygon as the number after ":" plus one.
	 */
	public int groupcnt;
	
	
  
 //コンストラクタ
	public PPLP(String bz,String bh,int id,int rid,int sou,
              double pp_x,double pp_y,double pp_z,
							double W,double H,
							int pbtype,int Colortype,int dpos,
							String disp,
							String zaidisp,
							double rotx,double roty,double rotz,
							double L,int lnno,int fno,
							String SonotaValue,
							int groupno )	{

	  // An empty name becomes "-"; the default drawing branch treats "-" like empty and skips the
	  // name label.
	  if(bz.equals("")) bzname="-";else bzname=bz;
		if(bh.equals("")) bhname="-";else bhname=bh;
    this.id=id;
		this.rid=rid;
		this.sou=sou;
		btype =pbtype;
	  this.pp_x=pp_x;
		this.pp_y=pp_y;
	  this.pp_z=pp_z;
  //終点実座標
		double rotxR=Math.toRadians(rotx);
    double rotyR=Math.toRadians(roty);
    double rotzR=Math.toRadians(rotz);
		
		// lp is pp plus the vector (L,0,0) passed through UComm.ComputeKaitenZahyou with the
		// radian angles, so L measures the element along its own local x axis.
		Vertex lp_v1=UComm.ComputeKaitenZahyou(L,0.0,0.0,rotxR,rotyR,rotzR);
		lp_x=pp_x+lp_v1.x;
		lp_y=pp_y+lp_v1.y;
		lp_z=pp_z+lp_v1.z;

		this.W=W;
	  this.H=H;
    this.L=L;
		this.LineNo=lnno;
		this.FontNo=fno;
		this.min_z =0.0;
		hide=0;
    this.dpos=dpos;
		
		//回転角度
		lrotx =rotx;
		lroty =roty;
		lrotz =rotz;
		
		// Only an exact "N" sets disp to 1; any other text, including empty, leaves fills enabled.
		if(disp.equals("N")) this.disp=1;else this.disp=0;
		if(zaidisp.equals("")  || zaidisp.equals("N"))
			this.zaidisp=1;else this.zaidisp=0;
  //極座標（rad)  atan2の引数はy,xの順ななので注意
		r = Math.atan2(lp_y-pp_y,lp_x-pp_x);
  //極座標(degree)
		d = Math.toDegrees(r);
		
  //センター座標を割り出し
    double wx=(lp_x-pp_x)/2;
    double wy=(lp_y-pp_y)/2;
    double wz=(lp_z-pp_z)/2;
    center_x = pp_x+wx;           //センターX=(pp_x + lp_x)/2;    
  	center_y = pp_y+wy;           //センターY=(pp_y + lp_y)/2; 
  	center_z = pp_z+wz;           //センターZ=(pp_z + lp_z)/2;      
    // The midpoint is shifted so it sits halfway up the body: dpos 1 (pp at the bottom) raises it
    // by H/2 and dpos 2 (pp at the top) lowers it. For example, with H = 4 and both z values 0,
    // dpos 1 gives center_z = 2.
    if(dpos==1) center_z=center_z+H/2;
		if(dpos==2) center_z=center_z-H/2;

		//グループ番号
		this.groupno=groupno;
		
		// Only these types get box geometry. All other types leave v and f null, which keeps
		// drawFace from running for them in the default draw branch.
		if(	 btype==110 || btype==120  || btype==150 ||
			 				 btype==201 ||
			 btype==301 ||	 btype==400 ||  btype==703 ) {
			 MakeBoxFace(L,W,H,Colortype);
		}
		// Grid points carry their spacing as "kankakuX/kankakuY" text, for example "10/20" giving
		// 10 and 20. CADMakeGlidData builds that string from the same two columns.
		if(btype==900 ) {
			String wv[]=UComm.GetToken(SonotaValue,"/");
			kankakuX=Double.parseDouble(wv[0]);
			kankakuY=Double.parseDouble(wv[1]);
		}
		// Each instance gets its own pick colour field, so one element's pick ring can be
		// recoloured without touching the shared constant.
		pickcolor=this.PickColor;
	}
	/**
	 * Builds an L×W×H box in local coordinates: x runs from 0 to L, y from -W/2 to +W/2, and
	 * vertical placement follows dpos. It then moves the eight corners into world coordinates
	 * around pp. lrotx/lroty/lrotz and pp_* must already be set, so this runs from the constructor
	 * after those assignments.
	 */
	void MakeBoxFace(double pL,double pW,double pH,int colortype) {
	  f = new Face4_2[6];
		double Whalf=pW/2.0;
		double Hhalf=pH/2.0; 
		//頂点(PP_X,PP_Y,PP_Z)からポリゴン作成
		v = new Vertex[8];
		for(int i =0; i<8 ;i++) {
		   v[i] = new Vertex();
		}
		v[0].x=0;
		v[0].y=+Whalf;
		v[0].z=0;
		// Bottom z depends on dpos: 0 puts pp at mid-height (bottom at -H/2), 2 puts pp on the top
		// face (bottom at -H), and 1 leaves the bottom at pp. For example, H = 4 with dpos 0 gives
		// a bottom at -2 and a top at 2.
		if(dpos==0) v[0].z=v[0].z-Hhalf;
		if(dpos==2) v[0].z=v[0].z-pH;
		v[1].x=pL; 
		v[1].y=+Whalf;
		v[1].z=0;
		if(dpos==0) v[1].z=v[1].z-Hhalf;
		if(dpos==2) v[1].z=v[1].z-pH;
		v[2].x=0;
		v[2].y=-Whalf;
		v[2].z=0;
		if(dpos==0) v[2].z=v[2].z-Hhalf;
		if(dpos==2) v[2].z=v[2].z-pH;
		v[3].x=pL; 
		v[3].y=-Whalf; 
		v[3].z=0;
		if(dpos==0) v[3].z=v[3].z-Hhalf;
		if(dpos==2) v[3].z=v[3].z-pH;
		//上面  z座標＋＝H
		for(int i =4; i<8 ;i++) {
		   v[i].x=v[i-4].x; 
		   v[i].y=v[i-4].y;
		   v[i].z=v[i-4].z+pH;
		}
		//回転
		double rotx=Math.toRadians(lrotx);
    double roty=Math.toRadians(lroty);
    double rotz=Math.toRadians(lrotz);
		// Each corner goes through the same UComm.ComputeKaitenZahyou call used for lp and is then
		// offset by pp. The box therefore shares the element's orientation, with pp as its pivot.
		for(int i =0; i<8 ;i++) {
			
		   Vertex lp_v1=UComm.ComputeKaitenZahyou(v[i].x,v[i].y,v[i].z,rotx,roty,rotz); 
		   v[i].x=pp_x+lp_v1.x;
		   v[i].y=pp_y+lp_v1.y;
		   v[i].z=pp_z+lp_v1.z;
		}

		//ポリゴン定義
		if(colortype==0) {
			Face4_2 f1 = new Face4_2(0,1,3,2,Color.green); //壁0,3ー2ー0
    	Face4_2 f2 = new Face4_2(4,5,7,6,Color.blue); //壁1
    	Face4_2 f3 = new Face4_2(0,4,6,2,Color.lightGray); //壁2
    	Face4_2 f4 = new Face4_2(1,5,7,3,Color.gray); //壁3
    	Face4_2 f5 = new Face4_2(0,4,5,1,Color.cyan ); //パネル
   	  Face4_2 f6 = new Face4_2(2,6,7,3,Color.magenta ); //パネル		
    	f[0]=f1;
    	f[1]=f2;
    	f[2]=f3;
    	f[3]=f4;
    	f[4]=f5;
    	f[5]=f6;
		}else{
			Face4_2 f1 = new Face4_2(0,1,3,2,Color.pink); //壁0,3ー2ー0
    	Face4_2 f2 = new Face4_2(4,5,7,6,Color.pink); //壁1
    	Face4_2 f3 = new Face4_2(0,4,6,2,Color.pink); //壁2
    	Face4_2 f4 = new Face4_2(1,5,7,3,Color.pink); //壁3
    	Face4_2 f5 = new Face4_2(0,4,5,1,Color.pink ); //パネル
   	  Face4_2 f6 = new Face4_2(2,6,7,3,Color.pink ); //パネル		
    	f[0]=f1;
    	f[1]=f2;
    	f[2]=f3;
    	f[3]=f4;
    	f[4]=f5;
    	f[5]=f6;
		}
		
	}
	/**
	 * Parses one group's points from "&"-separated items, each bracketed text with "x/y/z", and
	 * stores them as fp[groupno]. The points are transformed around pp with the element's angles.
	 * fp must already be sized above groupno, which CADSetPolygon does.
	 */
	void MakePolygon(double pW,double pH,String SonotaValue,int groupno) {
    if(SonotaValue.equals("")) {
			System.out.println("MakePolygon:SonotaValue is null:"+btype);
			return;
		}
		String Item[]=UComm.GetToken(SonotaValue,"&");
		if(Item.length==0) return;
		double MinX=0;
		double MaxX=0;
		double rotx=Math.toRadians(lrotx);
    double roty=Math.toRadians(lroty);
    double rotz=Math.toRadians(lrotz);
		double x=0;
		double y=0;
		double z=0;
		//ポリゴン座標
		Vertex[]fv=new Vertex[Item.length];
		// One vertex per "&" item, so the polygon's vertex order is the order in which
		// CADSetPolygon_sub joined the rows.
		for(int i=0; i<Item.length;i++) {
			fv[i]=new Vertex();
			String wk1 = UComm.DelKagi(Item[i]);
			String wv[]=UComm.GetToken(wk1,"/");
			if(wv.length<3) System.out.println("PPLP.MakePolygon: Logic error:"); 
			x=Double.parseDouble(wv[0]);
			y=Double.parseDouble(wv[1]);
			z=Double.parseDouble(wv[2]);
		
		    // For groups other than 0, z is lowered by H before the transform and raised by H
		    // after it. The pivot is therefore the local point (0,0,H) rather than pp.
		    if(groupno !=0) z=z-H;
			
			// MinX/MaxX track the untransformed x range; the first point seeds both.
			if(i==0) {
				MinX=x;
				MaxX=x;
			}else {
				if(MinX>x) MinX=x;
				if(MaxX<x) MaxX=x;
			}
			//回転
			Vertex v1=UComm.ComputeKaitenZahyou(x,y,z,rotx,roty,rotz);
			x=pp_x+v1.x;
		    y=pp_y+v1.y;
		    z=pp_z+v1.z;
			if(groupno !=0) z=z+H ;
					fv[i].x=x;
					fv[i].y=y;
					fv[i].z=z;
		}
		Face_Polygon fp1 = new Face_Polygon(fv,Color.green); //ベース
    fp[groupno]=fp1;
		//地際のみ
		if(groupno ==0) {
			L=Math.abs(MaxX-MinX);
			Vertex lp_v1=UComm.ComputeKaitenZahyou(L,0.0,0.0,rotx,roty,rotz);
			lp_x=pp_x+lp_v1.x;
			lp_y=pp_y+lp_v1.y;
			lp_z=pp_z+lp_v1.z;
		}

	}

	/**
	 * Variant of MakePolygon that also keeps the transformed points in v. It always recomputes L
	 * and lp from the x range and has no H shift for non-zero groups.
	 */
	void xMakePolygon(double pW,double pH,String SonotaValue,int groupno) {
    if(SonotaValue.equals("")) {
			System.out.println("MakePolygon:SonotaValue is null:"+btype);
			return;
		}
		String Item[]=UComm.GetToken(SonotaValue,"&");
		if(Item.length==0) return;
		double MinX=0;
		double MaxX=0;
		double rotx=Math.toRadians(lrotx);
    double roty=Math.toRadians(lroty);
    double rotz=Math.toRadians(lrotz);
		v = new Vertex[Item.length];
		Vertex []fv=new Vertex[Item.length];
		for(int i=0; i<Item.length;i++) {
			v[i]=new Vertex();
			fv[i]=new Vertex();
			String wk1 = UComm.DelKagi(Item[i]);
			String wv[]=UComm.GetToken(wk1,"/");
			if(wv.length<3) System.out.println("PPLP.MakePolygon: Logic error:"); 
			v[i].x=Double.parseDouble(wv[0]);
			v[i].y=Double.parseDouble(wv[1]);
			v[i].z=Double.parseDouble(wv[2]);
			if(i==0) {
				MinX=v[i].x;
				MaxX=v[i].x;
			}else {
				if(MinX>v[i].x) MinX=v[i].x;
				if(MaxX<v[i].x) MaxX=v[i].x;
			}
		    Vertex lp_v1=UComm.ComputeKaitenZahyou(v[i].x,v[i].y,v[i].z,rotx,roty,rotz);
			v[i].x=pp_x+lp_v1.x;
		    v[i].y=pp_y+lp_v1.y;
		    v[i].z=pp_z+lp_v1.z;
			fv[i].x=v[i].x;
			fv[i].y=v[i].y;
			fv[i].z=v[i].z;
		}
		Face_Polygon fp1 = new Face_Polygon(fv,Color.green); //ベース
    fp[groupno]=fp1;

		L=Math.abs(MaxX-MinX);
		Vertex lp_v1=UComm.ComputeKaitenZahyou(L,0.0,0.0,rotx,roty,rotz);
		lp_x=pp_x+lp_v1.x;
		lp_y=pp_y+lp_v1.y;
		lp_z=pp_z+lp_v1.z;

	}	
	/**
	 * Fills v with ring points of radius L/2 around pp, one every 5 degrees in the horizontal
	 * plane, using only a z-axis angle. The element's own angles are not applied.
	 */
	void xMakeEn2(double pW,double pH,int ctype,String SonotaValue) {
		System.out.println("MakeEn2:");
    //ロジック　間隔５度
		//粗さ
		int bunkatu_d=5;    //分割角度
		// 360/5 = 72 steps plus one, giving 73 points. The last one, at 360 degrees, lands on the
		// first, so the ring closes when drawn as a polyline.
		int Item_cnt=360/bunkatu_d;
		Item_cnt=Item_cnt+1;
		double Lhalf=L/2;
		v = new Vertex[Item_cnt];
		for(int i =0; i<Item_cnt ;i++) {
			v[i] = new Vertex();
			v[i].x=Lhalf;
			v[i].y=0;
			v[i].z=0;
			int d=i*bunkatu_d;
			double wrotz=Math.toRadians(d);
			Vertex lp_v1=UComm.ComputeKaitenZahyou(v[i].x,v[i].y,v[i].z,0,0,wrotz);
			v[i].x=pp_x+lp_v1.x;
		    v[i].y=pp_y+lp_v1.y;
		    v[i].z=pp_z+lp_v1.z;
		}
	}
	
	/**
	 * Draws the pick ring, then the part name in black with the element's font, with its baseline
	 * starting at the screen position of pp.
	 */
	void drawText(Graphics2D g2 ,CadGamenZokusei CZ,CADFont CADFONT,Component c) {
    Point ansXY_pp=CompScreen(pp_rx,pp_ry,pp_rz,CZ);      //始点用
		drawPick(g2,CZ);
	  int len = 0;
		g2.setFont(CADFONT.getFont(this.FontNo));
		g2.setColor(Color.black );
		g2.drawString(bhname,ansXY_pp.x-len,ansXY_pp.y );
	}
	
	/**
	 * Sorts the six faces with FaceDepthComparator4_2 and paints them in that order, so later
	 * faces cover earlier ones. Vertex positions are read from rx/ry/rz, not x/y/z, so those
	 * fields must hold view coordinates before this runs. drawUserPolygon, by contrast, applies
	 * the view angles itself.
	 */
	void drawFace(Graphics2D g,CadGamenZokusei CZ,CADFont CADFONT) {
		
		setLine(g,CADFONT);
		ArrayList array_faces4_2=new ArrayList();
		int px[]=new int[4];
		int py[]=new int[4];
		int v0;
		Point ansXY;
		int k=f.length;
		for(int i=0;i<k; i++) array_faces4_2.add( f[i]);
		Collections.sort(array_faces4_2,new FaceDepthComparator4_2());
		k=array_faces4_2.size();
		for(int i=0;i<k; i++) {
		   Face4_2 face=(Face4_2)array_faces4_2.get(i);
		   for (int k3=0; k3<4; k3++) {
			  v0=face.v_index[k3];
			  ansXY=CompScreen(v[v0].rx, v[v0].ry,v[v0].rz,CZ);
			  px[k3]=ansXY.x;
			  py[k3]=ansXY.y; 
		   }
		   // The fill needs both the screen-wide face switch and the element's own disp flag. The
		   // outline is drawn in either case.
		   if(CZ.FaceDisp==1 && disp!=1) {
					g.setColor(face.scolor); 
					g.fillPolygon(px,py,4);        //塗り  fillPolygon
		  } 
		   g.setColor(FaceLineColor); 
		   g.drawPolygon(px,py,4);        //線
		}
		g.setColor(Color.black);
		// Type 110 also gets a cross on each end face: 1–7 and 5–3 span the x=L end, and 0–6 and
		// 4–2 span the x=0 end.
		if(btype==110) {

			Point ansXY0=CompScreen(v[0].rx, v[0].ry,v[0].rz,CZ);
			Point ansXY1=CompScreen(v[1].rx, v[1].ry,v[1].rz,CZ);
			Point ansXY2=CompScreen(v[2].rx, v[2].ry,v[2].rz,CZ);
			Point ansXY3=CompScreen(v[3].rx, v[3].ry,v[3].rz,CZ);
			Point ansXY4=CompScreen(v[4].rx, v[4].ry,v[4].rz,CZ);
			Point ansXY5=CompScreen(v[5].rx, v[5].ry,v[5].rz,CZ);
			Point ansXY6=CompScreen(v[6].rx, v[6].ry,v[6].rz,CZ);
			Point ansXY7=CompScreen(v[7].rx, v[7].ry,v[7].rz,CZ);
			
			BasicStroke wideStroke = new BasicStroke(0.5f);
			g.setStroke(wideStroke);
			g.drawLine(ansXY1.x,ansXY1.y,ansXY7.x,ansXY7.y);
			g.drawLine(ansXY5.x,ansXY5.y,ansXY3.x,ansXY3.y);
			g.drawLine(ansXY0.x,ansXY0.y,ansXY6.x,ansXY6.y);
			g.drawLine(ansXY4.x,ansXY4.y,ansXY2.x,ansXY2.y);
		}

	}
	/**
	 * Draws the pick ring and the box faces, then writes the part name near the midpoint.
	 */
	void drawArea(Graphics2D g2,CadGamenZokusei CZ,CADFont CADFONT) {
		 //始点終点を求める
		Point ansXY_pp=CompScreen(pp_rx,pp_ry,pp_rz,CZ);      //始点用
	 	Point ansXY_lp=CompScreen(lp_rx,lp_ry,lp_rz,CZ);      //終点用
		drawPick(g2,CZ);
		drawFace(g2,CZ,CADFONT); 
		Point ansXY_center=CompScreen(center_rx,center_ry,center_rz,CZ);      //センター用
		// Names longer than two characters shift left by 3.5 px per character, for example 4
		// characters move 14 px. Shorter names shift by their length in pixels.
		int len = bhname.length(); 
		if (len>2) len = (int) (len * 3.5);
		ansXY_center.x=ansXY_center.x-len;
		ansXY_center.y=(int) (ansXY_center.y-2);
		g2.setColor(Color.black);
		g2.setFont(CADFONT.getFont(this.FontNo));
	    g2.drawString(bhname,ansXY_center.x,ansXY_center.y);
	}

	/**
	 * A 10-pixel circle centred on pp, shown only while CZ.PickDisp is 1.
	 */
	void drawPick(Graphics2D g,CadGamenZokusei CZ) {
		if(CZ.PickDisp ==1) {
			Point ansXY_pp=CompScreen(pp_rx,pp_ry,pp_rz,CZ);      //始点用
			g.setColor(pickcolor);
			BasicStroke wideStroke = new BasicStroke(0.5f);
			g.setStroke(wideStroke);
			g.drawOval(ansXY_pp.x-5,ansXY_pp.y-5,10,10);
		}
	}
	/**
	 * A filled red 10×10 square centred on pp. It skips itself when hide is 1, although
	 * drawModelCAD already filters those elements.
	 */
	void drawHikidashisenPick(Graphics2D g, CadGamenZokusei CZ) {
    int px[]=new int[4];
		int py[]=new int[4];
		if(hide==1) return;
		Point ansXY_pp=CompScreen(pp_rx,pp_ry,pp_rz,CZ);      //始点用
		g.setColor(Color.red);
		BasicStroke wideStroke = new BasicStroke(0.5f);
		g.setStroke(wideStroke);
		px[0]=ansXY_pp.x-5;
		py[0]=ansXY_pp.y+5;
		px[1]=ansXY_pp.x-5;
		py[1]=ansXY_pp.y-5;
		px[2]=ansXY_pp.x+5;
		py[2]=ansXY_pp.y-5;
		px[3]=ansXY_pp.x+5;
		py[3]=ansXY_pp.y+5;
		g.fillPolygon(px,py,4);
	}
	
	//PP LPライン
	void drawPplpLine(Graphics2D g,CadGamenZokusei CZ) {
		// A thin red line from pp to lp, drawn only while CZ.PPLPDisp is 1.
		if(CZ.PPLPDisp ==1) {
			Point ansXY_pp=CompScreen(pp_rx,pp_ry,pp_rz,CZ);      //始点用
		 	Point ansXY_lp=CompScreen(lp_rx,lp_ry,lp_rz,CZ);      //終点用
			g.setColor(pplpColor);
			BasicStroke wideStroke = new BasicStroke(0.5f);
			g.setStroke(wideStroke);
			g.drawLine(ansXY_pp.x,ansXY_pp.y,ansXY_lp.x,ansXY_lp.y);
		}
	}
	//矢印の描画
	void drawArrow_sub(Graphics2D g ,CadGamenZokusei CZ,CADArrow ar,int pplptype,Vertex wv[] )
	{
	 //矢印の座標を変換
	 Point[]ans_v=new Point[3];
	 // Each of the three arrow points goes through three steps: transform by the element's angles,
	 // offset by pp (pplptype 0) or lp (any other value), then the view angles CZ.phi/theta/rz,
	 // before CompScreen. This makes the arrowhead follow both the element and the view.
	 ans_v[0] =new Point(0,0);
	 ans_v[1] =new Point(0,0);
	 ans_v[2] =new Point(0,0);
	 //pp,lpサブ用変数
	 double rotx=Math.toRadians(lrotx);
     double roty=Math.toRadians(lroty);
     double rotz=Math.toRadians(lrotz);
	 for( int i=0; i<3;i++) {
		Vertex pp_v1=UComm.ComputeKaitenZahyou(wv[i].x,wv[i].y,wv[i].z,rotx,roty,rotz);
		double x,y,z;
		if(pplptype ==0) 	{
			x=pp_x+pp_v1.x;
		    y=pp_y+pp_v1.y;
		    z=pp_z+pp_v1.z;
		}else {
			x=lp_x+pp_v1.x;
		    y=lp_y+pp_v1.y;
		    z=lp_z+pp_v1.z;
		}
		
		Vertex wv2=UComm.ComputeKaitenZahyou(x,y,z,CZ.phi,CZ.theta,CZ.rz);
		ans_v[i]=CompScreen(wv2.x,wv2.y,wv2.z,CZ);
  	}
		
	int[]px=new int[3];
	int[]py=new int[3];
		px[0]=ans_v[0].x;py[0]=ans_v[0].y;
		px[1]=ans_v[1].x;py[1]=ans_v[1].y;
		px[2]=ans_v[2].x;py[2]=ans_v[2].y;
	
	// FILL 1 gives a solid triangle; otherwise P1 1 gives a closed outline and any other value an
	// open V of two strokes.
	if (ar.FILL ==1) {
	 	g.fillPolygon(px,py,3);
	 }else {

		if(ar.P1==1) {
			g.drawPolygon(px,py,3);
		}else{
		
			g.drawLine(ans_v[0].x,ans_v[0].y, ans_v[1].x,ans_v[1].y);
			g.drawLine(ans_v[1].x,ans_v[1].y, ans_v[2].x,ans_v[2].y);
		}
	 }
	}
	
	
	/**
	 * Draws arrowheads for the element's line style: one at pp when ppktype > 0 and one at lp when
	 * lpktype > 0. It returns at once when both are 0.
	 */
	void drawArrow(Graphics2D g ,CadGamenZokusei CZ,CADFont CADFONT){
    CADLine cl=CADFONT.getLine(this.LineNo);
	if(cl.ppktype==0 && cl.lpktype==0) return;
	BasicStroke wideStroke = new BasicStroke(0.5f);
	g.setStroke(wideStroke);
	CADArrow ar;
	if(cl.ppktype > 0) {
		ar=CADFONT.getArrow(cl.ppktype,CZ);
		Vertex wv[]=new Vertex[3]; 
		wv[0] = new Vertex(0.0,0.0,0.0);
		wv[1] = new Vertex(0.0,0.0,0.0);
		wv[2] = new Vertex(0.0,0.0,0.0);
		// The tip sits at local (0,0) and the base corners at (ar.L, ±W/2), so at pp the head
		// opens along +x toward lp and its tip points at pp.
		wv[0].x=ar.L; wv[0].y=ar.W/2;wv[0].z=0;
		wv[1].x=0; wv[1].y=0;wv[1].z=0;
		wv[2].x=ar.L; wv[2].y=-1*(ar.W/2);wv[2].z=0;
		drawArrow_sub(g,CZ,ar,0,wv);

	}
	if(cl.lpktype > 0) {
		ar=CADFONT.getArrow(cl.lpktype,CZ);
		Vertex wv[]=new Vertex[3]; 
	wv[0] = new Vertex(0.0,0.0,0.0);
	wv[1] = new Vertex(0.0,0.0,0.0);
	wv[2] = new Vertex(0.0,0.0,0.0);
		// The base is mirrored to -ar.L so the head at lp opens back toward pp.
		wv[0].x=-ar.L; wv[0].y=ar.W/2;wv[0].z=0;
		wv[1].x=0; wv[1].y=0;wv[1].z=0;
		wv[2].x=-ar.L; wv[2].y=-1*(ar.W/2);wv[2].z=0;
		drawArrow_sub(g,CZ,ar,1,wv);

		}
	}
	
	void setFont(Graphics2D g,CADFont cf) {
		g.setFont(cf.getFont(this.FontNo));
	}
	
	/**
	 * Sets the stroke from the CADLine chosen by LineNo. The colour becomes black only when
	 * cl.color is 0; otherwise the caller's colour stays.
	 */
	void setLine(Graphics2D g,CADFont cf) {
		CADLine cl=cf.getLine(this.LineNo);
		
		if(cl.color==0) g.setColor(Color.black);
		//主線
		if (!cl.dash.equals("")) {
			String wk1 = cl.dash;
			String wk2[] = UComm.GetToken(wk1,"/") ;
			
			float[]dash = new float[wk2.length];
			for(int i=0; i<wk2.length;i++) {
				dash[i] =Float.parseFloat(wk2[i]);
			}
			g.setStroke(new BasicStroke(cl.width,
			               cl.cap,
			               cl.join,
			               1.0f,dash,0.0f));

		}else{
			    g.setStroke(new BasicStroke(cl.width,
			               cl.cap,
			               cl.join));

		}
	}
	

	

	
	//番付の描画
	void drawBantuke(Graphics2D g,CadGamenZokusei CZ) {
		// Draws the name and a 2-pixel dot at pp in blue, but only while label rows are switched
		// on and the point passes CheckScreen.
		if(CZ.BantukeDisp==0) return;
		g.setColor(Color.blue);
		Point ansXY=CompScreen(pp_rx,pp_ry,pp_rz,CZ);
		if (CheckScreen(ansXY,CZ) == 0) {
		   g.drawString(bhname,ansXY.x,ansXY.y);
		   g.drawOval(ansXY.x-1,ansXY.y-1,2,2);
		}
	}
	//指定グリッドの描画
	void drawGrid(Graphics2D g,CadGamenZokusei CZ) {
		// Grid points are drawn as small blue dots, and only inside the visible area.
		if(CZ.GlidDisp==0) return;
		g.setColor(Color.blue);
		Point ansXY=CompScreen(pp_rx,pp_ry,pp_rz,CZ);
		if (CheckScreen(ansXY,CZ) == 0) {
		   g.drawOval(ansXY.x-1,ansXY.y-1,2,2);
		}
	}
		//原点マーク
	void drawGenten(Graphics2D g,CadGamenZokusei CZ) {
		// The origin mark follows the grid switch GlidDisp, not a flag of its own, so hiding the
		// grid hides it too.
		if(CZ.GlidDisp==0) return;
		g.setColor(Color.red);
		Point ansXY=CompScreen(pp_rx,pp_ry,pp_rz,CZ);
		if (CheckScreen(ansXY,CZ) == 0) {
		   g.drawOval(ansXY.x-5,ansXY.y-5,10,10);
		}
	}
	//軸の描画
	void drawJiku(Graphics2D g,CadGamenZokusei CZ,CADFont CADFONT) {
		// Draws an axis from pp to lp with the axis line style, an "X", "Y" or "Z" label at lp for
		// btype 1–3, and its arrowheads.
		if(CZ.JikuDisp==0) return;
		g.setColor(JikuColor);
		Point ansXY_pp=CompScreen(pp_rx,pp_ry,pp_rz,CZ);      //始点用
		Point ansXY_lp=CompScreen(lp_rx,lp_ry,lp_rz,CZ);      //終点用
		// The axis is drawn only when both ends have a positive screen x.
		if(ansXY_pp.x>0 && ansXY_lp.x>0) {
			this.setLine(g,CADFONT);
		    g.drawLine(ansXY_pp.x,ansXY_pp.y,ansXY_lp.x,ansXY_lp.y);
		    //名前
		    if(btype==1) g.drawString("X",ansXY_lp.x,ansXY_lp.y);		   
		    if(btype==2) g.drawString("Y",ansXY_lp.x,ansXY_lp.y);		   
			if(btype==3) g.drawString("Z",ansXY_lp.x,ansXY_lp.y);	
			this.drawArrow(g,CZ,CADFONT);
		}
	}

	void drawHojyosen(Graphics2D g2,CadGamenZokusei CZ,CADFont CADFONT) {
		// HojyosenDisp can hide only type 701; type 705 also comes here from drawModelCAD and is
		// always drawn.
		if(btype==701 &&  CZ.HojyosenDisp==0) return;
		//始点終点を求める
		Point ansXY_pp=CompScreen(pp_rx,pp_ry,pp_rz,CZ);      //始点用
		Point ansXY_lp=CompScreen(lp_rx,lp_ry,lp_rz,CZ);      //終点用
		drawPick(g2,CZ);
		this.setLine(g2,CADFONT);
		g2.drawLine(ansXY_pp.x,ansXY_pp.y,ansXY_lp.x,ansXY_lp.y);
		drawArrow(g2,CZ,CADFONT);
		
        //寸法 ＊有効表示の場合のみ 表示
		 if(CZ.LenDisp==1 || zaidisp==0) {
			//推定長さを求める
			Point ansXY_center=CompScreen(center_rx,center_ry,center_rz,CZ);      //センター用
			ansXY_center.x=(int) (ansXY_center.x+2);
			ansXY_center.y=(int) (ansXY_center.y-2);
			String wlen =  UComm.EditNumeric(L);
			 g2.setColor(Color.black);
		    this.setFont(g2,CADFONT);
		    g2.drawString(wlen,ansXY_center.x,ansXY_center.y);
			 	
		 }

	}
	
	/**
	 * Same line, pick ring and arrowheads as drawHojyosen, but the length label is drawn
	 * unconditionally.
	 */
	void drawSunpousen(Graphics2D g2,CadGamenZokusei CZ,CADFont CADFONT) {
		//始点終点を求める
		Point ansXY_pp=CompScreen(pp_rx,pp_ry,pp_rz,CZ);      //始点用
		Point ansXY_lp=CompScreen(lp_rx,lp_ry,lp_rz,CZ);      //終点用
		drawPick(g2,CZ);
		this.setLine(g2,CADFONT);
		g2.drawLine(ansXY_pp.x,ansXY_pp.y,ansXY_lp.x,ansXY_lp.y);
		drawArrow(g2,CZ,CADFONT);
		 //推定長さを求める
		Point ansXY_center=CompScreen(center_rx,center_ry,center_rz,CZ);      //センター用
		ansXY_center.x=(int) (ansXY_center.x+2);
		ansXY_center.y=(int) (ansXY_center.y-2);
	
		   String wlen =  UComm.EditNumeric(L) ;
			 g2.setColor(Color.black);
		   this.setFont(g2,CADFONT);
		   g2.drawString(wlen,ansXY_center.x,ansXY_center.y);

	}
	
	/**
	 * Joins the points in v as an open polyline, re-applying the line style before each segment.
	 */
	void xdrawRenzokusen(Graphics2D g2 ,CadGamenZokusei CZ,CADFont CADFONT){
		System.out.println("drawRenzokusen:"+btype);
		drawPick(g2,CZ);
		if(v !=null) {
    		g2.setColor(FaceLineColor);
			Point save_p=new Point(0,0);
			for(int j=0 ; j<v.length; j++) { 
				Point v2=CompScreen(v[j].rx,v[j].ry,v[j].rz,CZ);      //位置用
				
				//線
				if(j>0) {
					this.setLine(g2,CADFONT);
				    g2.drawLine(save_p.x,save_p.y,v2.x,v2.y);
				}
				save_p.x=v2.x;
				save_p.y=v2.y;
			}
		}
	}
	
	/**
	 * Draws the points in v as one closed polygon in the outline colour, filled first when faces
	 * are on and disp is not 1.
	 */
	void xdrawEn(Graphics2D g2 ,CadGamenZokusei CZ,CADFont CADFONT){
		drawPick(g2,CZ);
		if(v !=null) {
    		g2.setColor(FaceLineColor);
			int px[]=new int[v.length];
			int py[]=new int[v.length];
			for(int j=0 ; j<v.length; j++) { 
				Point v2=CompScreen(v[j].rx,v[j].ry,v[j].rz,CZ);      //位置用
			    px[j]=v2.x; 
			    py[j]=v2.y;
			}
				//塗り
			if(CZ.FaceDisp == 1 && disp!=1) g2.fillPolygon(px,py,v.length);  
				//線
		   g2.drawPolygon(px,py,v.length);  
		}
	}
	
	//ポリゴン円,四角形
	void drawUserPolygon(Graphics2D g2 ,CadGamenZokusei CZ,CADFont CADFONT){
		// Draws every group polygon in fp. Each world vertex is turned by the view angles and then
		// projected, since fp holds world coordinates rather than view coordinates.
		drawPick(g2,CZ);
		if(fp==null) return;
		for (int i=0; i<fp.length; i++) {
			Face_Polygon fp1=fp[i];
			g2.setColor(FaceLineColor);
			int px[]=new int[fp1.fv.length];
			int py[]=new int[fp1.fv.length];
			for(int j=0 ; j<fp1.fv.length; j++) { 
				Vertex v4=UComm.ComputeKaitenZahyou(fp1.fv[j].x,fp1.fv[j].y,fp1.fv[j].z,CZ.phi,CZ.theta,CZ.rz);
				Point v2=CompScreen(v4.x,v4.y,v4.z,CZ);      //位置用
			    px[j]=v2.x; 
			    py[j]=v2.y;

			}
		// Type 706 is drawn as an open polyline through the points; other types get a closed
		// polygon.
		if(btype ==706) {
			Point save_p=new Point(0,0);
			for(int j=0 ; j<px.length; j++) { 
			
				//線
		   		if(j>0) {
					this.setLine(g2,CADFONT);
		   			g2.drawLine(save_p.x,save_p.y,px[j],py[j]);  
				}
				save_p.x=px[j];
				save_p.y=py[j];
			}
		}else{
			// The fill uses FaceLineColor as set above, so fill and outline share a colour.
			if(CZ.FaceDisp == 1 && disp!=1) g2.fillPolygon(px,py,px.length);  
		   	g2.drawPolygon(px,py,px.length);  
		}
	}
 }	
	
  //CADデータのセット
  public static double setCADData(ArrayList array_pplp,CadGamenZokusei CZ) {

    // Appends the fixed origin mark and axes, then one PPLP per supported row in record-number
    // order. Grid, label-row and polygon rows are expanded only after the main query ends, so
    // those entries follow all others in the list. The return value is always 0.
    int id; 
    int sou;
    double pp_x;
    double pp_y;
    double pp_z;
		int LineNo;			//線の種類
	    int FontNo;	
		int rid;
  	double L;

	double rotx ;
	double roty;
	double rotz;
  int dpos=0;		//0:中心、1：下端、2：上端

  String SonotaValue="";
	ArrayList array_id_glid=new ArrayList();
	ArrayList array_id_bantuke=new ArrayList();
	
  //地際のポリゴン用　登録処理が変になるので一旦保留にして後でデータを埋める。
  
  ArrayList array_moto_polygon   = new ArrayList();
	ArrayList array_moto_sonotavalue =new ArrayList();

  //STEP1 座標軸の設定
  //原点マーク
	double jiku_len=CZ.sc_h * 0.6;
  array_pplp.add(new PPLP("原点マーク","原点マーク",0,0,0,
  						0,0,0,0,0,0,0,0,
						"","",0,0,0,0,0,0,"",0));
  array_pplp.add(new PPLP("X軸","X軸",-1,0,0,
  						0,0,0,0,0,1,0,0,
						"","",
						0,0.0,0,jiku_len,CZ.JikuLineNo,0,"",0));
  array_pplp.add(new PPLP("Y軸","Y軸",-1,0,0,
  						0,0,0,0,0,2,0,0,
						"","",0.0,0.0,90,jiku_len,CZ.JikuLineNo,0,"",0));
  array_pplp.add(new PPLP("Z軸","Z軸",-1,0,0,
  						0,0,0,0,0,3,0,0,
						"","",0,-90,0,jiku_len,CZ.JikuLineNo,0,"",0));
  
  // The SELECT order fixes the indexes read below: S1[0] is ID, S1[7] その他値, S1[8] 部品タイプ, S1[20]
  // RID and S1[21] グループ番号.
  String sql="select [ID], 層, PP_X, PP_Y, PP_Z, [ライン番号], [フォント番号], "+
  				" [その他値],"+
				" 部品タイプ, W, H, [部品名称],[塗りつぶし],[材長表示], "+ 
				 " [部材名称],[作画位置],[回転X],[回転Y],[回転Z],[L],[RID],[グループ番号] "+
	             "from "+CZ.CADTableInDB +" ";
	
  // The WHERE text comes from the zoom or layer filters, and ORDER BY is appended after it.
  String wwhere=CADGet_setDataJyouken(CZ);
	
  sql +=wwhere + " ORDER BY レコード番号;";
	CDbTable tb = new CDbTable(CZ.CADTableInDB,sql,0);
  Enumeration em = tb.oVector.elements();
  
  while(em.hasMoreElements()) { 
    String S1[]=(String[])em.nextElement();
    id=Integer.parseInt(S1[0]);
  	sou=Integer.parseInt(S1[1]);
    pp_x=Double.parseDouble(S1[2]);
  	pp_y=Double.parseDouble(S1[3]);
  	pp_z=Double.parseDouble(S1[4]);
	// Empty line and font numbers fall back to 0. The other numeric columns are parsed directly
	// and must hold numbers.
	if(S1[5].equals("")) LineNo=0;else LineNo=Integer.parseInt(S1[5]);
	if(S1[6].equals("")) FontNo=0;else FontNo=Integer.parseInt(S1[6]); 
		SonotaValue=S1[7];
  	int btype=Integer.parseInt(S1[8]);
    double W=Double.parseDouble(S1[9]);
    double H=Double.parseDouble(S1[10]);
    String Bhname = S1[11];
    String Disp = S1[12];
	String Zaidisp=S1[13];
    String Bzname = S1[14];
	dpos=Integer.parseInt(S1[15]);
	rotx=Double.parseDouble(S1[16]);
	roty=Double.parseDouble(S1[17]);
	rotz=Double.parseDouble(S1[18]);
	L=Double.parseDouble(S1[19]);
	rid=Integer.parseInt(S1[20]);
	int groupno=Integer.parseInt(S1[21]);
	
  	//部品タイプ毎の処理に分ける

    if(btype==110) {
		// The direct-add types each add one PPLP with an empty SonotaValue; rows of any other type
		// not listed here are ignored.
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
						pp_x, pp_y,pp_z,W,H,btype,0,dpos,
						Disp,Zaidisp,
						rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	}
    //棒　円筒
    if(btype==120  ) {
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	}
	
    //線材
    if(btype==150 ) {
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	}
    //建面
     if(btype==201 ) {
		// Type 201 is the only one built with colortype 1, so its box faces are all pink.
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,1,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	}
	//柱脚
    if(btype==301 ) {
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	}
	//孔
    if(btype==400 ) {
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	} 
  	//起こし寸法
    if(btype==701 ) {
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	}
   //文字
    if(btype ==702) {
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
	}   
   //区画
    if(btype==703) {
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	}
	//寸法線
    if(btype==704) {
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	}
	//連続線
    if(btype==705) {
		array_pplp.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,"",groupno));
  	}

   //ポリゴン　一旦スキップ (地際の杭の定義でつかう）
   //四角形ポリゴン管理用
	if(btype==610 || btype==620 || btype==706) {
		// Polygon types are held back because their points live in other rows found through RID.
		// They are completed by CADSetPolygon after the loop, and their SonotaValue is kept in a
		// parallel list at the same index.
		array_moto_polygon.add(new PPLP(Bzname,Bhname,id,rid,sou,
		pp_x, pp_y,pp_z,W,H,btype,0,dpos,Disp,Zaidisp,
		rotx,roty,rotz,L,LineNo,FontNo,SonotaValue,groupno));
		array_moto_sonotavalue.add(SonotaValue);
	}
   //番付ID 
    if(btype==800) {
	  	// Label-row and grid rows keep only their ID text; each is re-read by ID and expanded into
	  	// many points after the loop.
	  	array_id_bantuke.add(S1[0]);  
    }
	
    //グリッド
    if(btype==900) {
	  	array_id_glid.add(S1[0]);
	}
		
  }
  
   //各種の設定を再行う。
   
   //グリッド
   int m =array_id_glid.size();
  
   // Each grid ID adds kosuuX×kosuuY point elements through CADMakeGlidData.
   if (m > 0) {
     for(int i=0; i < m ;i++ ){
	  	String wid = (String)array_id_glid.get(i);
	  	CADMakeGlidData(wid,array_pplp,CZ);
	   }
   }
   
   //番付
   m =array_id_bantuke.size();
   if(m > 0) {
     for(int i=0; i < m ;i++ ){
	  	 String wid = (String)array_id_bantuke.get(i);
	  	 CADMakeBantukeData(wid,array_pplp,CZ);
	   }
   }
	//四角形ポリゴン
	m = array_moto_polygon.size();
	// Each held polygon element gets its groups filled and is appended only now, so polygons come
	// after every other element.
	if (m > 0) {
   	  for(int i=0; i < m ;i++ ){
		PPLP pplp_moto=(PPLP)array_moto_polygon.get(i);
		String moto_SonotaValue=(String)array_moto_sonotavalue.get(i);
	  	CADSetPolygon(pplp_moto,moto_SonotaValue,CZ);
		array_pplp.add(pplp_moto);
	   }
   }
   array_id_glid.clear();
   array_id_bantuke.clear();
   array_moto_polygon.clear();
   array_moto_sonotavalue.clear();
   tb= null;
  
   return 0;
  }
	

	//四角形ポリゴン作成共通
	static void CADSetPolygon(PPLP pplp_moto, String moto_SonotaValue,CadGamenZokusei CZ) {
		 //その他値の":"以降からグループ数を取得
		 String []Item=UComm.GetToken(moto_SonotaValue,":");
		 // The group count is read from the part after ":", for example "…:2" gives 3 groups (0,
		 // 1, 2); Item[1] must exist.
		 if(Item.length==0)return;
		 if(Item[1].equals("")) {
		 	System.out.println("CADSetPolygon:Logic Error" );
		 	return;
		 }

		// fp is sized to the group count before any group is built, because MakePolygon stores
		// into fp[groupno].
		pplp_moto.groupcnt=Integer.parseInt(Item[1])+1;
		pplp_moto.fp = new Face_Polygon[pplp_moto.groupcnt];
		for(int i=0; i<pplp_moto.groupcnt; i++) {
	    	CADSetPolygon_sub(pplp_moto,i,CZ);
	   	} 
	 }
	/**
	 * Collects the point text of every row whose 発生元ID equals this element's RID and whose group
	 * number matches. The texts are joined with "&" in 発生元テーブル名 order and passed to MakePolygon.
	 * With no matching rows, MakePolygon is not called and fp[groupno] stays null.
	 */
	static void CADSetPolygon_sub(PPLP pplp_moto, int groupno	,CadGamenZokusei CZ) {
		 String SonotaValue="";
		 String SonotaValueAll="";
		 //座標のみ
		 ArrayList array_work=new ArrayList();
		 String sql="select [その他値] from "+CZ.CADTableInDB+" "+ 
		            	"where [発生元ID]="+pplp_moto.rid+" and "+
			            "[グループ番号] ="+groupno+" "+
			            "ORDER BY [発生元テーブル名];";

	     CDbTable tb=new CDbTable(CZ.CADTableInDB,sql,0);
      	 Enumeration em = tb.oVector.elements();
       	 while(em.hasMoreElements()) {
        	String S1[]=(String[])em.nextElement();
			array_work.add(S1[0]); //データのみ
		 }	  
		//配列の中身変換(GroupNOの同じもの) 
		tb=null;	  
	    int m=array_work.size();
		
		if(m > 0) {
		  for(int i=0; i < m ;i++ ){
		  	SonotaValue  =(String )array_work.get(i);
			// The first text is taken as is and later ones are appended after "&", for example
			// "a", "b" gives "a&b".
			if(SonotaValueAll.equals("")) {
		    		SonotaValueAll =SonotaValue;
			}else{
		    		SonotaValueAll =SonotaValueAll +"&"+SonotaValue;
			}
      	  }
			 //データセット
			pplp_moto.MakePolygon(pplp_moto.W,pplp_moto.H,SonotaValueAll,groupno);
		     
	    }
		array_work.clear();
	}
	
//データ取り出し条件指定
	
  public static String CADGet_setDataJyouken(CadGamenZokusei CZ) {
	  // An empty gZoom uses the layer filters; any other value limits rows to the zoom ID list.
	  String wwhere="";
      if ( CZ.gZoom.equals("")) {
		 wwhere = CADGetTaisyou(CZ);
     }else{
     //ZOOMモード時
	  	wwhere  = " where " + CAD_Zoom_GetID();
     }  
	 return wwhere;
 }

//表示対象を絞り込む
 public static String CADGetTaisyou(CadGamenZokusei CZ) {

	 // Builds a WHERE clause from three settings of the current layer. 対象分類 restricts 分類番号,
	 // 無効部品タイプ excludes part types, and 表示層 restricts 層. The first clause present starts with
	 // WHERE and later ones are joined with "and". If none of the settings has values the result
	 // is empty.
	 String where="";
		        
      CTableName TableName =new CTableName();
	 String item = "";
    int cnt=0;
      
      
      //対象分類番号
    String sql="select [値] from "+TableName.jsysCAD_LayaDef+" "+ 
	             " where [レイヤ番号]="+CZ.CurrentLayaNo+" and [項目名] = '対象分類';" ;

	  
	  CDbTable tb = new CDbTable(TableName.jsysCAD_LayaDef,sql,0);
      Enumeration em = tb.oVector.elements();
      while(em.hasMoreElements()) { 
        String S1[]=(String[])em.nextElement();
	    // Values are joined with ", " for the IN list, for example 3 and 5 give "3, 5".
	    if(cnt==0) item  = S1[0]; else item = item +", "+ S1[0];
	    cnt++;
      }
	  tb=null;
      if(!item.equals("")) {
 	    where =  " WHERE 分類番号 in ( "+item+") ";
      }
      
      
      //除外する部品タイプ
	  item="";
	  cnt=0;
	  sql="select [値] from "+TableName.jsysCAD_LayaDef+" "+ 
	             " where [レイヤ番号]="+CZ.CurrentLayaNo+" and [項目名] = '無効部品タイプ';" ;

	  tb = new CDbTable(TableName.jsysCAD_LayaDef,sql,0);
      em = tb.oVector.elements();
      while(em.hasMoreElements()) { 
        String S1[]=(String[])em.nextElement();
	    if(cnt==0) item  = S1[0]; else item = item +", "+ S1[0];
	    cnt++;
      }
	  tb=null;
      // The part-type exclusion uses NOT IN, so rows of these types are dropped.
      if(!item.equals("")) {
	    if(where.equals("")) {
	         where =  " WHERE [部品タイプ] not in ( "+item+") ";
	    }else{
	      where = where + " and [部品タイプ] not in ( "+item+") ";
	    }
      }
	   
	  //表示層
	  item="";
	  cnt=0;
	  sql="select [値] from "+TableName.jsysCAD_LayaDef+" "+ 
	             " where [レイヤ番号]="+CZ.CurrentLayaNo+" and [項目名] = '表示層';" ;
	  tb = new CDbTable(TableName.jsysCAD_LayaDef,sql,0);
      em = tb.oVector.elements();
      while(em.hasMoreElements()) { 
        String S1[]=(String[])em.nextElement();
	    if(cnt==0) item  = S1[0]; else item = item +", "+ S1[0];
	    cnt++;
      }
	  tb=null;
	  // Layer 0 is always kept in the list, for example values 3 and 5 give "[層] in ( 0, 3, 5)".
	  if(!item.equals("")) {
	    if(where.equals("")) {
			where =  " WHERE [層] in ( 0, "+item+") ";
		}else{
			where = where + " and [層] in ( 0, "+item+") ";
		}
      }
	  System.out.println("CADGetTaisyou:"+where);
    return where;
	
  }
//ズーム検索
 public static String CAD_Zoom_GetID(){

  	CTableName TableName=new CTableName();
 	// Label-row and grid types (800, 900) are always kept in zoom mode, whatever their RID.
 	String ans = " [部品タイプ] in (800,900) or [RID] in ( "; 
 	int cnt=0;

	//レコード数が１以上か
	AccessSQL AccessSQL1=new AccessSQL();
 	// An empty zoom table gives an empty string rather than an IN list.
 	if(AccessSQL1.GetRowCntBySQL("select * from "+TableName.jsysCAD_ZoomID)>=1) {	   
	  String sql="select [RID] from "+TableName.jsysCAD_ZoomID+";" ;
	  CDbTable tb = new CDbTable(TableName.jsysCAD_ZoomID,sql,0);
      Enumeration em = tb.oVector.elements();
      while(em.hasMoreElements()) { 
        String S1[]=(String[])em.nextElement();
	    if(cnt==0) ans  = ans + S1[0]; else ans =ans +", "+S1[0];
	    cnt++;
      }
	  tb=null;
    }else{
      ans  = "";
    }
	// The bracket is closed only after at least one RID. Example: RIDs 10 and 12 give "[RID] in (
	// 10, 12 )".
	if(cnt > 0)  ans  = ans + " )"; 
	return ans;
 }
	
  /**
   * Re-reads one grid row by ID and appends kosuuX×kosuuY point elements of the row's btype. x
   * advances by kankakuX within a row and resets for each new row, while y advances by kankakuY.
   * Example: 3×2 points with spacing 10 from (0,0) give (0,0), (10,0), (20,0), (0,10), (10,10),
   * (20,10). If the row is missing, nothing is added and 0 is still returned.
   */
  public static int CADMakeGlidData(String pID,ArrayList array_pplp ,CadGamenZokusei CZ) {
    int id;
    int sou;
    double pp_x;
    double pp_y;
    double pp_z;

     String SonotaValue="";
	 int cnt=0;
     double lp_x=0;
     double lp_y=0;
     double lp_z=0;

  		
	AccessSQL AccessSQL0=new AccessSQL();

	String sql="select [ID], 層, PP_X, PP_Y, PP_Z, [間隔X], [間隔Y], [個数X], [個数Y], [部品タイプ],[RID] from "+CZ.CADTableInDB +" "+
				"WHERE [ID] ="+pID;
	String  S1[]= AccessSQL0.Get1Row(CZ.CADTableInDB,sql);
	if (S1.length !=0) {
		 	id=Integer.parseInt(S1[0]);
		  	sou=Integer.parseInt(S1[1]);
    		pp_x=Double.parseDouble(S1[2]);
        	pp_y=Double.parseDouble(S1[3]);
         	pp_z=Double.parseDouble(S1[4]);
			double kankakuX=Double.parseDouble(S1[5]);
			double kankakuY=Double.parseDouble(S1[6]);
			int kosuuX=Integer.parseInt(S1[7]);
			int kosuuY=Integer.parseInt(S1[8]);
			int btype=Integer.parseInt(S1[9]);
			int rid=Integer.parseInt(S1[10]);
			// The spacing is also passed on as "kankakuX/kankakuY" text, which the constructor
			// parses for btype 900.
			SonotaValue=S1[5]+"/"+S1[6];
			//Xをメイン
			double pp_x2_save=pp_x;
			for(int i=0; i<kosuuY;i++) {
				for(int j=0; j<kosuuX;j++) {
					String  Ans9[] = new String[1] ;
					array_pplp.add(new PPLP("グリッド","グリッド",id,rid,sou,
						pp_x,pp_y,pp_z,0,0,
						btype,0,0,"N","N",0,0,0,0,0,0,
						SonotaValue,0));
					pp_x=pp_x+kankakuX;
				}
				pp_x=pp_x2_save;
				pp_y=pp_y+kankakuY;
			}
	}else{
		System.out.println("Logic Error:");
	}
    return 0;
  }

 /**
  * Re-reads one label-row record by ID and appends two rows of numbered labels. One row runs along
  * x, one spacing below the grid, and the other along y, one spacing left of the grid. Each row
  * gets one label more than the grid's point count.
  */
 public static int CADMakeBantukeData(String pID,ArrayList array_pplp ,CadGamenZokusei CZ) {
	 int cnt=0;
     double lp_x=0;
     double lp_y=0;
     double lp_z=0;

 		
	AccessSQL AccessSQL0=new AccessSQL();

    String sql="select [ID], 層, PP_X, PP_Y, PP_Z, [間隔X], [間隔Y], [個数X], [個数Y], [部品タイプ],[RID] from "+CZ.CADTableInDB +" "+
				"WHERE [ID] ="+pID;

	String  S1[]= AccessSQL0.Get1Row(CZ.CADTableInDB,sql);
	
	if (S1.length !=0) {
		 	int id1=Integer.parseInt(S1[0]);
		  	int sou=Integer.parseInt(S1[1]);
    		double pp_x1=Double.parseDouble(S1[2]);
        	double pp_y1=Double.parseDouble(S1[3]);
         	double pp_z1=Double.parseDouble(S1[4]);
			double kankakuX=Double.parseDouble(S1[5]);
			double kankakuY=Double.parseDouble(S1[6]);
			int kosuuX=Integer.parseInt(S1[7]);
			int kosuuY=Integer.parseInt(S1[8]);
			int btype=Integer.parseInt(S1[9]);
			int rid=Integer.parseInt(S1[10]);
			
			//Xをメイン
			double save_pp_x=pp_x1;

			// The start moves back one spacing on both axes. The first loop's skipped j=0 step
			// brings x back to pp_x, while y stays one spacing below.
			pp_x1=pp_x1-kankakuX*1;
			pp_y1=pp_y1-kankakuY*1;
			
			double save_pp_x1=pp_x1;
			// Runs kosuuX+2 steps and skips j=0, giving labels 0…kosuuX. Example: kosuuX 3,
			// spacing 10 and pp_x 0 give labels "0"…"3" at x 0, 10, 20 and 30.
			for(int j=0; j<kosuuX+2;j++) {
				if(j!=0) {
					int b=j-1;
					String bhname=UComm.EditNumeric(b);
					
					array_pplp.add(new PPLP("番付",bhname,
								id1,rid,sou,pp_x1,pp_y1,pp_z1,0,0,btype,0,
								0,"N","N",0,0,0,0,0,0,	"",0));
				}
				pp_x1=pp_x1+kankakuX;
			}
			
			
			// x returns to one spacing left of the grid. pp_y1 was not changed by the first loop,
			// so the y row starts at pp_y after its skipped step.
			pp_x1=save_pp_x1;
			for(int j=0; j<kosuuY+2;j++) {
				 if(j!=0) {
					int b=j-1;
					String bhname=UComm.EditNumeric(b);
					array_pplp.add(new PPLP("番付",bhname,
								id1,rid,sou,pp_x1,pp_y1,pp_z1,0,0,
								btype,0,
								0,"N","N",0,0,0,0,0,0,
								"",0));
				 }
				 pp_y1=pp_y1+kankakuY;
			}
			
			
	}else{
		System.out.println("Logic Error:");
	}
    return 0;
  }
	
//TO DO 描画倍率を掛け合わせるのが処理面倒
  public static void  CompMaxScale(CadGamenZokusei CZ) {

   // Picks the scale that fits the drawing extent glen_x×glen_y into the screen and keeps 90% of
   // it. Example: 800/400 = 2 and 600/200 = 3, the smaller is 2, so the scale is 1.8.
   double wScale   = CZ.sc_w/CZ.glen_x;
   double wScale2  = CZ.sc_h/CZ.glen_y;
   double wOffset_x=0;
   double wOffset_y=0;
  //小さいほうにあわせる
   if(wScale2<wScale) {
    wScale=wScale2;
   }
   wScale=wScale * 0.9;
   CZ.scale=wScale;
   //画面センターの座標	(本来は中心位置）
   double cx = CZ.sc_w /2;
   double cy = CZ.sc_h /2;
   //ズーム座標位置　＊縮尺	(wScaleをかけておく)
   double zx=CZ.zk_center_x*wScale;
   double zy=CZ.zk_center_y*wScale;
   //Offset
   wOffset_x=cx-zx;
   wOffset_y=cy-zy;
   // Screen centre minus the scaled zoom centre gives the offset that puts the zoom centre
   // mid-screen. y is measured up from the bottom edge because CompScreen subtracts y.
   CZ.center.x=CZ.gOffset_x + (int)wOffset_x;
   CZ.center.y=CZ.gOffset_y + CZ.sc_h - (int)wOffset_y;
  }
	
	//画面座標へ変換
   static Point CompScreen(double x,double y,double z,CadGamenZokusei CZ) {

   // Converts model x and y to pixels; z is scaled but not used. Example: scale 2, centre
   // (100,300) and point (10,20) give (120,260), since screen y grows downward.
   Point ans = new Point(0,0);
   Point  wOffset = new Point(CZ.center.x,CZ.center.y);
  
   double wScale=CZ.scale;
   double x2=0;
   double y2=0;
   double z2=0;

   // MediaType 1 uses the page scale and page offset instead of the screen values.
   if(CZ.MediaType==1) {
	   wScale=CZ.Page_scale;
	   wOffset.x=CZ.Page_Offset.x;
	   wOffset.y=CZ.Page_Offset.y;
   }
   x2=wScale * x;
   y2=wScale * y;
   z2=wScale * z;
  
   ans.x = (int)(wOffset.x+x2);
   ans.y = (int)(wOffset.y-y2);
    return ans;
    
  }
  
    /**
     * Returns -1 when the point lies outside the drawing area. For MediaType 0 the area is the
     * screen size; for MediaType 2 the width is the page image width.
     */
    static int CheckScreen(Point  p1,CadGamenZokusei CZ) {
		double x_limit=0;
		double y_limit=0;
		if(CZ.MediaType == 0) {
			x_limit = CZ.gOffset_x + CZ.sc_w;
       		y_limit = CZ.gOffset_y + CZ.sc_h;
		    if (p1.x < CZ.gOffset_x || p1.x > x_limit )
        	    return -1;
       		if (p1.y < CZ.gOffset_y || p1.y > y_limit )
        		return -1;
		}
		if(CZ.MediaType == 2) {
			x_limit = CZ.gOffset_x + CZ.Page_ImageW;
   			y_limit = CZ.gOffset_y + CZ.sc_h;
	  		if (p1.x < CZ.gOffset_x || p1.x > x_limit )
         		return -1;
   			if (p1.y < CZ.gOffset_y || p1.y > y_limit )
        		return -1;
		}
   		// Any other media type, including 1, always passes the check.
   		return 0;
    }
  
	
	//描画
	public static void drawModel(ArrayList array_pplp,Graphics2D g,CadGamenZokusei CZ,Component c)
	 {
		
		
		 // Turns on antialiasing, optionally draws a frame or page header when PrintParm is "-h",
		 // then draws either CAD elements (Datatype 0) or a table (Datatype 1).
		 g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		        RenderingHints.VALUE_ANTIALIAS_ON);
		 //フォント
		  g.setColor(Color.black);
		  Point PrintPos = new Point(0,0);
		  if(CZ.MediaType == 0) {
			 PrintPos.x=CZ.gOffset_x + 10 ;
			 PrintPos.y=CZ.gOffset_y + 20 ;
		  }else if(CZ.MediaType == 1) {
			
			 PrintPos.x=(int)CZ.Page_ImageX + 10;
		 	 PrintPos.y=(int)CZ.Page_ImageY + 20;
		  }
		  
		  Point save_PrintPos = new Point(PrintPos.x,PrintPos.y);
		  // For the screen (MediaType 0) only a frame is drawn; other media get PrintHeader, which
		  // moves PrintPos.y below the header lines.
		  if("-h".equals(CZ.PrintParm)) {
			  BasicStroke wideStroke0 = new BasicStroke(0.5f);
			  g.setStroke(wideStroke0);
			  if(CZ.MediaType == 0) {
					g.draw(new Rectangle2D.Double(CZ.gOffset_x, CZ.gOffset_y, CZ.sc_w, CZ.sc_h ));
				}else{
					PrintHeader(PrintPos,g,CZ);
				}	
		  }
		 PrintPos.x =save_PrintPos.x;
		// Only x is restored, so the table starts below any header while keeping the left margin.
		if(CZ.Datatype == 0) {
		  drawModelCAD(array_pplp,g,CZ,c);
		}
		if(CZ.Datatype == 1) {
		  drawModelTableModel(PrintPos,array_pplp,g,CZ);
		}
	}
	
	/**
	 * Here the list holds String arrays, not PPLP objects: entries 0–2 are column names, Java type
	 * names and widths, and rows start at index 3.
	 */
	static void drawModelTableModel(Point PrintPos,ArrayList array_pplp,Graphics2D g2d,
								CadGamenZokusei CZ) {

	    int i=0; 
		int j=0;
		int RowH=15;
		int Offset2=10;
		int Offset3=3;
		
		//座標 
		double ImageW =0;
        double ImageH =0;
		
		if(CZ.MediaType == 0) {
	        ImageW = CZ.sc_w;
		    ImageH = CZ.sc_h;
		}else if(CZ.MediaType == 1) {
			ImageW = CZ.Page_ImageW;
		    ImageH = CZ.Page_ImageH;
		}
		
		Point save_PrintPos = new Point(PrintPos.x,PrintPos.y);
		
		//項目属性を読み込む
		String []ColName = (String[])array_pplp.get(0);
		String []ColAtt = (String[])array_pplp.get(1);
		String []sColLen = (String[])array_pplp.get(2);
		int []ColLen= new int[ColName.length];
		
		for(j=0 ; j<ColName.length; j++) { 
			ColLen[j]=Integer.parseInt(sColLen[j]);
		}
		//項目名を表示
		for(j=0 ; j<ColName.length; j++) { 
			g2d.drawString(ColName[j], PrintPos.x, PrintPos.y);
		    // Each column advances by its width plus a 10-pixel gap.
		    PrintPos.x=PrintPos.x+ColLen[j]+ Offset2;
		}
		
		BasicStroke wideStroke2 = new BasicStroke(0.5f);
	    g2d.setStroke(wideStroke2);
	    g2d.drawLine(save_PrintPos.x,PrintPos.y+Offset3,(int)ImageW,PrintPos.y+Offset3);
		
		
		//dash
		float[]dash1 = new float[1];
	    dash1[0]=3.0f;
	    BasicStroke bs =new BasicStroke(0.1f,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER,
                10.0f,dash1,0.0f);
	
	    //データを表示 INDEX=3から
		g2d.setStroke(bs);
		PrintPos.y=PrintPos.y+RowH;
		String cell="";
		int m =array_pplp.size();
    	for( i=3; i <m;i++ ){
		  String[] S1 = (String[])array_pplp.get(i);
		  PrintPos.x=save_PrintPos.x;
		  for(j=0 ; j<S1.length; j++) { 
				if(S1[j] !=null ) {
					cell=UComm.EditDatabyAtt(S1[j],ColAtt[j]);
					//右寄せ
					if(ColAtt[j].equals("java.lang.String") || ColAtt[j].equals("java.sql.Timestamp"))
					 	g2d.drawString(cell, PrintPos.x, PrintPos.y);
					else{
						// Cells that are not strings or timestamps are right-aligned, assuming 5
						// px per character with a 10 px margin. Example: width 80 and "1234" start
						// at x+50.
						int l=cell.length();	
						double l2= l * 5;
						int ix2=PrintPos.x+ColLen[j]-(int)l2-10;
						g2d.drawString(cell, ix2, PrintPos.y);
					}
				}
		    PrintPos.x=PrintPos.x+ColLen[j]+ Offset2;
		  } 
		  
		  g2d.drawLine(save_PrintPos.x,PrintPos.y+Offset3,(int)ImageW,PrintPos.y+Offset3);

		 PrintPos.y=PrintPos.y+RowH;
    	}
	}
  

	
	static void drawModelCAD(ArrayList array_pplp,Graphics2D g,CadGamenZokusei CZ,Component c)
	 {
		// One CADFont is shared for every element in this pass. Elements with hide set to 1 are
		// skipped.
		CADFont CADFONT = new CADFont();
		int m =array_pplp.size();
    	for(int i=0; i < m ;i++ ){
		PPLP  pplp = (PPLP)array_pplp.get(i);
		//非表示属性→非表示
	  	if(pplp.hide==1) continue;
		// Type 705 shares drawHojyosen with 701. Types with no case here, such as 110–400, take
		// the default branch.
		switch (pplp.btype) {
			case 0:					//原点マーク
				pplp.drawGenten(g,CZ);
           		break;              
			case 1:					//X軸
				 pplp.drawJiku(g,CZ,CADFONT);
           		break;              
			case 2:					//Y軸
           		pplp.drawJiku(g,CZ,CADFONT);
           		break;              
			case 3:					//Z軸
           		pplp.drawJiku(g,CZ,CADFONT);
           		break;              
			case 610:
				pplp.drawUserPolygon(g,CZ,CADFONT);
				break;
			case 620:          		//円型ポリゴン
				pplp.drawUserPolygon(g,CZ,CADFONT);
           		break;             
			case 701:               //起こし寸法
				pplp.drawHojyosen(g,CZ,CADFONT);
           		break;            
			case 702:               //文字 
				pplp.drawText(g,CZ,CADFONT,c);
           		break;           
			case 703:               //区画
				pplp.drawArea(g,CZ,CADFONT);
           		break;              
			case 704:               //寸法線
				pplp.drawSunpousen(g,CZ,CADFONT);
           		break;    
			case 705:               //連続線
				pplp.drawHojyosen(g,CZ,CADFONT);
           		break;    
			case 706:               //ポリゴン
				pplp.drawUserPolygon(g,CZ,CADFONT);
           		break; 
			case 800:               //番付
           		pplp.drawBantuke(g,CZ );
           		break;         
			case 900:               //グリッド
           		pplp.drawGrid(g,CZ);
           		break;          
			case 905:               //引き出し線（日）
				pplp.drawHikidashisenPick(g,CZ);
           		break;
       		default:
				//始点終点を求める
				Point ansXY_pp=CompScreen(pplp.pp_rx,pplp.pp_ry,pplp.pp_rz,CZ); 
				// Draws the pick ring and the pp–lp line, then optional length, name and W labels
				// at the midpoint. The box faces come last, when the element has them.
				Point ansXY_lp=CompScreen(pplp.lp_rx,pplp.lp_ry,pplp.lp_rz,CZ); 
				pplp.drawPick(g,CZ);
				pplp.drawPplpLine(g,CZ);
				//寸法 ＊有効表示の場合のみ 表示
				if(CZ.LenDisp==1 || pplp.zaidisp==0) {
					//推定長さを求める
					String wlen =  UComm.EditNumeric(pplp.L) ;
					Point ansXY_center=CompScreen(pplp.center_rx,pplp.center_ry,pplp.center_rz,CZ);      //センター用
					ansXY_center.x=(int) (ansXY_center.x+2);
					ansXY_center.y=(int) (ansXY_center.y-2);
					pplp.setFont(g,CADFONT);
					g.drawString(wlen,ansXY_center.x,ansXY_center.y);
				}
				
				if(CZ.BhnameDisp == 1) {
					if(!pplp.bhname.equals("") && !pplp.bhname.equals("-")) {
						//部材名称
						Point ansXY_center=CompScreen(pplp.center_rx,pplp.center_ry,pplp.center_rz,CZ);      //センター用
						ansXY_center.x=(int) (ansXY_center.x+2);
						ansXY_center.y=(int) (ansXY_center.y-2);
						g.setColor(Color.green);	   
						pplp.setFont(g,CADFONT);
						g.drawString(pplp.bhname,ansXY_center.x,ansXY_center.y);
					}
				}
				if(CZ.WDisp == 1 ) {
					
					Point ansXY_center=CompScreen(pplp.center_rx,pplp.center_ry,pplp.center_rz,CZ);      //センター用
					ansXY_center.x=(int) (ansXY_center.x+2);
					ansXY_center.y=(int) (ansXY_center.y-2);
					g.setColor(Color.green);
					String ww =  UComm.EditNumeric(pplp.W) ;
					pplp.setFont(g,CADFONT);
					g.drawString(ww,ansXY_center.x,ansXY_center.y);
					
				}
				
				// f is null for types without a box, so the face drawing is skipped for them.
				if(pplp.f !=null) pplp.drawFace(g,CZ,CADFONT); 
        	}
		}
	 }
	 
	 
	/**
	 * Draws the page frame for MediaType 1, then writes each header entry 15 px below the previous
	 * one, moving the caller's PrintPos.
	 */
	static void PrintHeader(Point PrintPos,Graphics2D g,CadGamenZokusei CZ) {
		//表枠
	     BasicStroke wideStroke0 = new BasicStroke(0.5f);
	     g.setStroke(wideStroke0);
		 if(CZ.MediaType == 1) {
			g.draw(new Rectangle2D.Double(CZ.Page_ImageX, CZ.Page_ImageY, CZ.Page_ImageW, CZ.Page_ImageH ));
		 
		 }

		//Header出力
			if( CZ.Page_Header != null) {
				for(int i=0; i<CZ.Page_Header.length; i++) {
					// A "-scale" entry is replaced by the scale ratio, for example Page_scale 0.01
					// gives "縮尺: 1/" followed by 100 formatted by UComm.EditNumeric.
					if(CZ.Page_Header[i].equals("-scale")) {
					   double  wScale =	0;
					   if(CZ.MediaType == 1) 
					   wScale =CZ.Page_scale;
					   double d5= 1/wScale;
					   String wk="縮尺: 1/"+UComm.EditNumeric(d5);
					   
					   g.drawString(wk, PrintPos.x, PrintPos.y );
					}else{
				
						g.drawString(CZ.Page_Header[i], PrintPos.x,PrintPos.y );
					}
					PrintPos.y=PrintPos.y+15;
				}
			}
				
		
	}
	 
  
	 /**
	  * Only prints a console line for each element whose pp or lp lies below z = 0; nothing is
	  * changed.
	  */
	 public static void checkModel(ArrayList array_pplp,CadGamenZokusei CZ) {
    
    
    int m =array_pplp.size();
    for(int i=0; i < m ;i++ ){
		PPLP  pplp = (PPLP)array_pplp.get(i);
		if(pplp.pp_z <0) System.out.println("PPLP.checkModel: pp_z< 0 ");
		if(pplp.lp_z <0) System.out.println("PPLP.checkModel: lp_z< 0 ");
	}
}
 
}
