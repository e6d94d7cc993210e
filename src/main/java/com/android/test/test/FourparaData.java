/*
 * Keeps the five values as the strings that were entered; nothing is parsed or checked here, so
 * empty or non-numeric text reaches whatever code converts it.
 */
package com.android.test.test;

// 四参数公共点：点号、测量坐标x、y和设计坐标X、Y，均为输入的文本
public class FourparaData {
    private String no, x, y, X, Y;

    public FourparaData(String no, String x, String y, String X, String Y) {
        this.no = no;
        this.x = x;
        this.y = y;
        this.X = X;
        this.Y = Y;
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

    public String getX() {
        return X;
    }

    public String getY() {
        return Y;
    }
}
