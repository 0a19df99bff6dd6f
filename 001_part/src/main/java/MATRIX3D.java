// ***************************************************
//  MATRIX3D
//    3次元回転行列(角度はラジアン、列ベクトル)
// ***************************************************
public class MATRIX3D {
	/**
	 * Starts as the identity; each rot_ method replaces it rather than composing, so rotations are
	 * combined with multi_matrix3D.
	 */
	double[][] m = {{1,0,0},{0,1,0},{0,0,1}};

	//Ｘ軸回転
	public void rot_matirix3D_x(double a){
		double c = Math.cos(a), s = Math.sin(a);
		m = new double[][]{{1,0,0},{0,c,-s},{0,s,c}};
	}

	//Ｙ軸回転
	public void rot_matirix3D_y(double a){
		double c = Math.cos(a), s = Math.sin(a);
		m = new double[][]{{c,0,s},{0,1,0},{-s,0,c}};
	}

	//Ｚ軸回転
	public void rot_matirix3D_z(double a){
		double c = Math.cos(a), s = Math.sin(a);
		m = new double[][]{{c,-s,0},{s,c,0},{0,0,1}};
	}

	//this = a・b
	public void multi_matrix3D(MATRIX3D a, MATRIX3D b){
		// The product is built in a new array and assigned only at the end, so this object may be
		// passed as a or b without corrupting the result.
		double[][] w = new double[3][3];
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				for (int k = 0; k < 3; k++)
					w[i][j] += a.m[i][k] * b.m[k][j];
		m = w;
	}

	//this・(x,y,z)
	public Vertex compute_xyz(double x, double y, double z){
		// Multiplies the matrix by the point taken as a column vector; only x, y and z are set on
		// the returned Vertex.
		return new Vertex(m[0][0]*x + m[0][1]*y + m[0][2]*z,
		                  m[1][0]*x + m[1][1]*y + m[1][2]*z,
		                  m[2][0]*x + m[2][1]*y + m[2][2]*z);
	}
}
