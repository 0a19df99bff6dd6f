/*
 * Stores a polygon face with its own vertex copies, a colour, an average depth z and a normal. The
 * second constructor copies x, y and z into new Vertex objects, so the face keeps no reference to
 * the caller's vertices.
 */
import java.awt.Color;

//==============================
// 多角形の面定義
//==============================
class    Face_Polygon
{
   public Vertex fv[];   // 頂点
       public double             z;                     // 面の平均Ｚ
   public double nx;
   public double ny;
   public double nz;
       public Color  scolor;               // 表示色

   public Face_Polygon() {
   }
    public Face_Polygon(Vertex fv[], Color pcolor) {
            // The new array has the caller's length, so the face keeps as many vertices as were
            // passed.
            this.fv = new Vertex[fv.length];
       for (int i=0; i< fv.length; i++) {
           this.fv[i] = new Vertex();
                   this.fv[i].x = fv[i].x;
                   this.fv[i].y = fv[i].y;
                   this.fv[i].z = fv[i].z;
       }
       scolor=pcolor;
   }

}
