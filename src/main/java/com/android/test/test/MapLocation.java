package com.android.test.test;

/**
 * Decodes a sheet number laid out as latitude letter (0), longitude zone (1–2), scale letter (3),
 * row (4–6) and column (7–9).
 */
public class MapLocation {
    private static double dL[] = {216000,10800,5400,1800,900,450,225,112.5};   //以秒为单位
    private static double dB[] = {14400,7200,3600,1200,600,300,150,75};   //以秒为单位
    private static String strScale = "ABCDEFGH";//strScale=ABCDEFGH对应1:100万，50万，25万，10万，5万，2.5万，1万，0.5万
    private static String HRow = "ABCDEFGHIJKLMNOPQRSTUVZ";//纬向标号
    public String[] ScaleName = {"1:100万","1:50万","1:25万","1:10万","1:5万","1:2.5万","1:1万","1:5000"};

    private String strScaleName;
    private String strL;
    private String strB;

    public MapLocation(String MapId){
        //输入图幅编号
        char scale = MapId.charAt(3);         //比例尺标识
        char h = MapId.charAt(0);             //纬度标识
        String l = MapId.substring(1,3);         //经度标识
        String strRow = MapId.substring(4,7);
        String strCol = MapId.substring(7);

        // indexOf returns -1 for a letter not in the table, including lower case, and the array
        // lookup then throws.
        int indexScale = strScale.indexOf(scale);
        strScaleName = ScaleName[indexScale];
        //indexScale 比例尺编号

        //indexRow 纬向编号
        int indexRow = HRow.indexOf(h);
        int L = Integer.valueOf(l);
        int col = Integer.valueOf(strCol);
        //经度 L
        int DegL = (L-31)*6;
        // West edge of the column: zone start plus (column − 1) cells. E.g. for "J50E001010": 114°
        // + 9·900 s = 116°15′0″.
        double temp = (col-1)*dL[indexScale]/3600 ;
        DegL = DegL + (int) temp;
        temp = (temp-(int)temp)*60;
        int minL = (int)temp;
        double secL = (temp - (int)temp)*60;
        // Minutes and seconds are truncated, not rounded.
        strL = DegL+"°"+minL+"′"+(int)(secL)+"″";

        //纬度 B
        int row = Integer.valueOf(strRow);
        int DegB = indexRow*4;
        // Rows count from the north edge, so the cell's south edge lies (rows per band − row)
        // cells above the band's base. The result is the sheet's southwest corner.
        temp = ((14400/dB[indexScale])-row)*dB[indexScale]/3600 ;
        DegB = DegB + (int) temp;
        temp = (temp-(int)temp)*60;
        // The division by 3600 leaves a whole minute or second such as 40′ just below, so a small
        // allowance keeps the truncation from taking it one low.
        int minB = (int)(temp+1e-9);
        double secB = (temp - minB)*60;
        strB = DegB+"°"+minB+"′"+(int)(secB+1e-9)+"″";
    }

    public String getStrL() {
        return strL;
    }

    public String getStrB() {
        return strB;
    }

    public String getScaleName() {
        return strScaleName;
    }
}
