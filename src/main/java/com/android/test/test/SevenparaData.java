/*
 * Holds one common point as it was entered; the values stay strings and are never parsed or
 * checked, so conversion and validation happen wherever the points are used.
 */
package com.android.test.test;

// 七参数公共点：点号、源坐标x、y、z和目标坐标X、Y、Z，均为输入的文本
public class SevenparaData {
	private String no, x, y, z, X, Y, Z;

	public SevenparaData(String no, String x, String y, String z, String X, String Y, String Z) {
		this.no = no;
		this.x = x;
		this.y = y;
		this.z = z;
		this.X = X;
		this.Y = Y;
		this.Z = Z;
	}

	public String getNo() {
		return no;
	}
	public String getx() {
		return x;
	}
	public String gety() {
		return y;
	}
	public String getz() {
		return z;
	}
	public String getX() {
		return X;
	}
	public String getY() {
		return Y;
	}
	public String getZ() {
		return Z;
	}
}
