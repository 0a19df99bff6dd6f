 //--　ＣＡＤ基本　--
class CADArrow{  //矢印
 public int   arrowno      ; //	[矢印番号]
 public float L;   		   //	[L]
 public float W;		   //	[W]
 public int   FILL;	 	   //	[FILL]
 public int   P1;		   //	[P1]
 public int   P2;		   //	[P2]
 public int   P3;		   //	[P3]

 public CADArrow(int parrowno, float pL, float pW, int pFILL,
					               int pP1,int pP2, int pP3){
   arrowno = parrowno; L = pL; W = pW; FILL = pFILL; P1 = pP1; P2 = pP2; P3 = pP3;
 }
}
