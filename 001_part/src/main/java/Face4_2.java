/*
 * Stores a four-sided face as four vertex indices plus a colour. Its average depth z and normal
 * nx, ny, nz stay 0 until assigned, and z is what FaceDepthComparator4_2 sorts by.
 */
import java.awt.Color;

//==============================
// FACE4:面定義
//==============================
class    Face4_2{
   public int v_index[]   = new int  [4];   // vertexの参照番号
   public double z;                       // 面の平均Ｚ
   public double nx;
   public double ny;
   public double nz;
   public  Color           scolor;        // 表示色
   //=============================
   // コンストラクタ
   //=============================
   public Face4_2(){
   }
   public Face4_2(int i1,int i2,int i3,int i4,Color pcolor){
       v_index[0]=i1;
       v_index[1]=i2;
       v_index[2]=i3;
       v_index[3]=i4;
       scolor=pcolor;
   }
}
