/*
 * Fits X = a·x − b·y + dx and Y = b·x + a·y + dy to common points by least squares, then derives
 * the scale K and the rotation in degrees from a and b. Example: (0,0)→(10,20) and (1,0)→(11,21)
 * give dx 10, dy 20, K ≈ 1.4142 and angle 45.
 */
package com.android.test.test;

public class FourParaChange {
	private double dx,dy;   //坐标平移
	private double dAngle;  //旋转角度
	private double K;   //缩放比例

	/**
	 * 四参数变换
	 * @param MP 公共点测量坐标（x,y)和设计坐标（X,Y）的矩阵，行数大于等于2
	 */
	public FourParaChange(Matrix MP){
		int iCol = MP.getCol();
		int iRow = MP.getRow();
		// Any other shape leaves all four results at 0.
		if(iRow>=2 && iCol==4){
			Matrix A = new Matrix(iRow*2,4);
			Matrix Mb = new Matrix(iRow*2,1);
			int j=0;
			for(int i=0;i<iRow*2;i=i+2){
				double X = MP.getElem(j, 0);
				double Y = MP.getElem(j, 1);
				A.setElem(i, 0, X);
				A.setElem(i, 1, -Y);
				A.setElem(i, 2, 1);
				A.setElem(i, 3, 0);

				A.setElem(i+1, 0, Y);
				A.setElem(i+1, 1,  X);
				A.setElem(i+1, 2, 0);
				A.setElem(i+1, 3, 1);

				Mb.setElem(i, 0, MP.getElem(j, 2));
				Mb.setElem(i+1, 0, MP.getElem(j, 3));
				j++;
			}
			Matrix _A = A.transpose();   //求转置矩阵
			Matrix MN = _A.mult(A);
			Matrix MW = _A.mult(Mb);
			Matrix Ainve = MN.inverse();    //求逆
			// Solves the normal equations (AᵀA)⁻¹Aᵀb; R holds a, b, dx and dy in that order.
			Matrix R = Ainve.mult(MW);

			double a = R.getElem(0, 0);
			double b = R.getElem(1, 0);
			this.dx = R.getElem(2, 0);
			this.dy = R.getElem(3, 0);

			this.K = Math.sqrt(a*a+b*b);
			// atan of the ratio keeps the result between −90 and 90 degrees.
			dAngle = Math.atan(b/a);
			dAngle = dAngle*180/Math.PI;
		}
	}

	/**
	 * 获取坐标平移值dx
	 * @return  坐标平移值dx
	 */
	public double getDx() {
		return dx;
	}

	/**
	 * 获取坐标平移值dy
	 * @return  坐标平移值dy
	 */
	public double getDy() {
		return dy;
	}

	/**
	 * 获取缩放比例
	 * @return 缩放比例
	 */
	public double getK() {
		return K;
	}

	/**
	 * 获取旋转角度
	 * @return 旋转角度
	 */
	public double getdAngle() {
		return dAngle;
	}
}
