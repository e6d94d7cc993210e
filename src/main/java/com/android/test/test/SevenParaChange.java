/*
 * Solves a linearised seven-parameter transform (three shifts, a scale change and three small
 * rotations) from at least three point pairs by least squares. The constructor does all the work,
 * and the getters only read its results.
 */
package com.android.test.test;

// 七参数转换
public class SevenParaChange {
	private double dx,dy,dz;
	private double K;
	private double angleX,angleY,angleZ;
    public SevenParaChange(Matrix MP)
	{
    	int iCol=MP.getCol(); //每个点的坐标分量数
        int iRow=MP.getRow(); //公共点数
        // With too few points or the wrong column count it returns early, so every getter yields
        // 0.0.
        if(iRow<3||iCol!=6)
        	return;

        Matrix MA = new Matrix(iRow * 3, 7);
        Matrix Mb = new Matrix(iRow * 3, 1);
        //依次代入各个实测点的X、Y、Z、函数模型有7个参数： X0 、 Y0 、 Z0 、K、αx、αy、αz
        for (int i = 0, j = 0; i < iRow * 3; ) {	
				double X = MP.getElem(j, 0);
				double Y = MP.getElem(j, 1);
				double Z = MP.getElem(j, 2);

				MA.setElem(i, 0, 1);
				MA.setElem(i, 1, 0);
				MA.setElem(i, 2, 0);
				MA.setElem(i, 3, X);
				MA.setElem(i, 4, 0);
				MA.setElem(i, 5, -Z);
				MA.setElem(i, 6, +Y);
				
				MA.setElem(i + 1, 0, 0);
				MA.setElem(i + 1, 1, 1);
				MA.setElem(i + 1, 2, 0);
				MA.setElem(i + 1, 3, Y);
				MA.setElem(i + 1, 4, Z);
				MA.setElem(i + 1, 5, 0);
				MA.setElem(i + 1, 6, -X);
		        
				MA.setElem(i + 2, 0, 0);
				MA.setElem(i + 2, 1, 0);
				MA.setElem(i + 2, 2, 1);
				MA.setElem(i + 2, 3, Z);
				MA.setElem(i + 2, 4, -Y);
				MA.setElem(i + 2, 5, X);
				MA.setElem(i + 2, 6, 0);
				
				Mb.setElem(i,0,MP.getElem(j, 3)-X);
				Mb.setElem(i + 1,0,MP.getElem(j, 4)-Y);
				Mb.setElem(i + 2,0,MP.getElem(j, 5)-Z);			
			
				j++;
				i += 3;
		 }
			
		// Normal equations: parameters = (AᵀA)⁻¹Aᵀb, in the order dx, dy, dz, scale change, then
		// the rotations about X, Y and Z.
		Matrix _MA = MA.transpose();
		Matrix MN = _MA.mult(MA);
		Matrix MAinve = MN.inverse();
		Matrix Mk = MAinve.mult(_MA);
		Matrix MX = Mk.mult(Mb);
		dx=MX.getElem(0, 0);
		dy=MX.getElem(1, 0);
		dz=MX.getElem(2, 0);
		K=1+MX.getElem(3, 0);//S2=S*（1+Δs）, Δs=k-1
		angleX=MX.getElem(4, 0);
		angleY=MX.getElem(5, 0);
		angleZ=MX.getElem(6, 0);	
	}

    public double getDx(){
    	return dx;
    }
    public double getDy(){
    	return dy;
    }
    public double getDz(){
    	return dz;
    }
    public double getK(){
    	return K;
    }
	public double getAngleX() {
		return angleX;
	}
	public double getAngleY() {
		return angleY;
	}
	public double getAngleZ() {
		return angleZ;
	}
}
