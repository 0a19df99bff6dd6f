// ***************************************************
//  Vertex
//    頂点(モデル座標 x,y,z と 視点回転後の座標 rx,ry,rz)
// ***************************************************
public class Vertex {
	public double x, y, z;		// モデル座標
	public double rx, ry, rz;	// 視点回転後の座標(rz:奥行き)
	public int rc;				// 状態
	/**
	 * Set only by the four-argument constructor; otherwise it stays 0.
	 */
	public int groupno;

	/**
	 * Leaves every coordinate at 0.0, and rc and groupno at 0.
	 */
	public Vertex(){
	}

	public Vertex(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Like the three-argument constructor, but also records the group number.
	 */
	public Vertex(double x, double y, double z, int groupno){
		this(x, y, z);
		this.groupno = groupno;
	}
}
