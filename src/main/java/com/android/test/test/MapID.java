/*
 * Builds the ten-character sheet number for a point given in degree.minute-second form. It holds a
 * latitude band letter, a longitude zone, a scale letter, then a three-digit row and column within
 * the 4°×6° block. The scale index must be 0–7, since it indexes Scale, dB and dL.
 */
package com.android.test.test;

public class MapID {
    private static double dL[] = {216000,10800,5400,1800,900,450,225,112.5};   //以秒为单位[60进制]
    private static double dB[] = {14400,7200,3600,1200,600,300,150,75};   //以秒为单位
    public String[] Scale = {"A","B","C","D","E","F","G","H"};//Scale = {A,B,C,D,E,F,G,H};对应1:100万，50万，25万，10万，5万，2.5万，1万，0.5万
    public String[] HRow = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","Z"};//纬向标识

    public int row = 10;//行（B)
    public int col;//列（L)
    public int hrow;//横列(纬度/4）
    public int LCol;//纵列（经度/6+31）
    public String  strHrow;//纬向标识
    public String  strScale;//比例尺标识
    public String strRow ;//行标号
    public String strCol ;//列标号

    public MapID(double B ,double L,int scale){  //输入度分秒格式的B,L和比例尺编号
        int degree_B = (int)B;//度
        int degree_L = (int)L;//度
        int b = degree_B%4;//与纬度最小值的度差(纬度/4的余数)
        int l = degree_L%6;//与经度最小值的度差(经度/6的余数)
        double totalL = DmstoSec(L);
        double secL = totalL-degree_L*3600;    //经度秒
        double totalB = DmstoSec(B);
        double secB = totalB-degree_B*3600;    //纬度秒

        hrow = (int)(totalB/4/60/60);     //纬向编号
        LCol = (int)(totalL/6/3600)+31;   //经向编号
        double dy = 14400;
        // Rows count down from the block's top edge and columns count from its west edge, both
        // starting at 1. Example: B 39.30, L 116.30 and scale 3 give hrow 9 (J), LCol 50, temp
        // 12600/1200 = 10, row 12−10 = 2 and col 9000/1800+1 = 6.
        int temp = (int)((b*3600+secB)/dB[scale]);
        row = (int)(dy/dB[scale])-temp;
        col = (int)((l*3600+secL)/dL[scale])+1;
        strHrow = HRow[this.hrow];
        strScale = Scale[scale];
        if(row<10){
            strRow="00"+row;
        }else if(row<100){
            strRow="0"+row;
        }else{
            strRow=""+row;
        }
        if(col<10){
            strCol="00"+col;
        }else if(col<100){
            strCol="0"+col;
        }else{
            strCol=""+col;
        }
    }
    /**
     * Minutes are the first two decimals and seconds follow, so 39.3015 becomes 39°30′15″, which
     * is 142215 seconds.
     */
    private double DmstoSec(double dms){ //传入的数据是度分秒格式
        double d,m,s;
        d = (int)dms;
        // Rounded to 0.0001″ first, so that 39.30, stored just below, still gives 30′0″.
        m = (int)(Math.round((dms-d)*1e8)/1e6);
        s = Math.round((dms-d)*1e8)/1e4-m*100;
        return d*60*60+m*60+s;
    }
}
