/*
 * Collects common point pairs in a list view and fits a four-parameter transformation to them.
 * Each pair is a measured x, y and a design X, Y. Add opens an input dialog and Delete clears the
 * last entry; together they keep Count equal to the number of filled rows at the start of list.
 * Calculate copies those rows into a Count×4 Matrix, hands it to FourParaChange and shows the
 * shift, rotation and scale it returns. Every edit rebuilds the adapter over the same list so the
 * table redraws.
 */
package com.android.test.test;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FourPara extends AppCompatActivity {
    private ImageView back;
    private TextView tv_moveX,tv_moveY,tv_rotate,tv_stretch;
    private EditText et_x,et_y,et_X,et_Y;
    private ListView listview;
    private Button btnCacul,btnAdd,btnDelete;
    /**
     * Number of filled rows. These always sit at list indices 0 to Count−1, and list holds max(6,
     * Count) entries, since blank rows pad it to six.
     */
    private int Count = 0;
    List<FourparaData> list = new ArrayList<FourparaData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_three);
       initEvent();

    }
    private void initEvent() {

        back = findViewById(R.id.back);
        listview =findViewById(R.id.list);
        btnCacul = findViewById(R.id.btnCacul);
        btnAdd = findViewById(R.id.btnAdd);
        btnDelete = findViewById(R.id.btnDelete);
        tv_moveX = findViewById(R.id.tv_moveX);
        tv_moveY = findViewById(R.id.tv_moveY);
        tv_rotate = findViewById(R.id.tv_rotate);
        tv_stretch = findViewById(R.id.tv_stretch);
        ViewGroup Title = findViewById(R.id.table_title);

        // One listener class serves all four views and branches on the view id.
        back.setOnClickListener(new MyOnClickListener());
        btnCacul.setOnClickListener(new MyOnClickListener());
        btnAdd.setOnClickListener(new MyOnClickListener());
        btnDelete.setOnClickListener(new MyOnClickListener());
        Title.setBackgroundColor(Color.rgb(113, 186, 247));
        // Six blank rows give the table a visible body before any point is entered. Adds fill
        // these in place before the list grows.
        for (int i = 0;i<6 ;i++) {
            list.add(new FourparaData("","","","",""));
        }
        FourParaAdapter adapter = new FourParaAdapter(FourPara.this, list);
        listview.setAdapter(adapter);

    }

    class MyOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.back:
                    FourPara.this.finish();
                    break;
                case R.id.btnCacul:
                    // Zero points and one point get separate prompts. Two points give four
                    // equations for the four unknowns, so the fit is exact; more points give a
                    // least-squares fit.
                    if(Count == 0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(FourPara.this);
                        builder.setIcon(android.R.drawable.ic_popup_reminder);
                        builder.setTitle("提示");
                        builder.setMessage("请输入坐标数据！");
                        builder.setPositiveButton("确定",null);
                        builder.setNegativeButton("取消",null);
                        builder.show();
                    }else if(Count < 2){
                        AlertDialog.Builder builder = new AlertDialog.Builder(FourPara.this);
                        builder.setIcon(android.R.drawable.ic_popup_reminder);
                        builder.setTitle("提示");
                        builder.setMessage("四参数计算至少需有两个公共点坐标！");
                        builder.setPositiveButton("确定",null);
                        builder.setNegativeButton("取消",null);
                        builder.show();

                    }else{
                        // Row i holds point i as x, y, X, Y, the column order FourParaChange
                        // reads. Only the first Count rows are copied, so blank padding rows never
                        // reach the parse.
                        Matrix MP = new Matrix(Count ,4);
                        try {
                            for(int i=0;i<Count;i++){
                                FourparaData data = list.get(i);
                                // The add dialog accepts any text, so a field left empty or not a
                                // number is caught here and prompted for.
                                double x = Double.valueOf(data.getx());
                                double y = Double.valueOf(data.gety());
                                double X = Double.valueOf(data.getX());
                                double Y = Double.valueOf(data.getY());
                                MP.setElem(i,0,x);
                                MP.setElem(i,1,y);
                                MP.setElem(i,2,X);
                                MP.setElem(i,3,Y);
                            }
                        } catch (NumberFormatException e) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(FourPara.this);
                            builder.setIcon(android.R.drawable.ic_popup_reminder);
                            builder.setTitle("提示");
                            builder.setMessage("请输入正确的坐标数据！");
                            builder.setPositiveButton("确定",null);
                            builder.setNegativeButton("取消",null);
                            builder.show();
                            // Leaves the switch, so no result is computed and any earlier results
                            // stay on screen.
                            break;
                        }
                        // Example: points (0,0 → 10,20) and (1,0 → 11,21) show 10.0000, 20.0000,
                        // 45.000000 and 1.4142.
                        FourParaChange Js = new FourParaChange(MP);
                        String str = String.format("%.4f",Js.getDx());
                        tv_moveX.setText(str);
                        str = String.format("%.4f",Js.getDy());
                        tv_moveY.setText(str);
                        // Rotation is shown in degrees with six decimals; shifts and scale use
                        // four.
                        str = String.format("%.6f",Js.getdAngle());
                        tv_rotate.setText(str);
                        str = String.format("%.4f",Js.getK());
                        tv_stretch.setText(str);


                    }
                    break;
                case R.id.btnAdd:
                    //执行添加
                    if(Count < 6){
                        LayoutInflater inflater = LayoutInflater.from(FourPara.this);
                        View DialogView = inflater.inflate(R.layout.layout_fourpara_dialog,null);
                        // These fields are reassigned for each new dialog. The OK listener reads
                        // them only when tapped, so it sees the fields of the dialog just shown.
                        et_x = DialogView.findViewById(R.id.et_x);
                        et_y = DialogView.findViewById(R.id.et_y);
                        et_X = DialogView.findViewById(R.id.et_X);
                        et_Y = DialogView.findViewById(R.id.et_Y);

                        AlertDialog. Builder builder = new AlertDialog.Builder(FourPara.this);
                        builder.setIcon(android.R.drawable.ic_menu_edit);
                        builder.setTitle("输入坐标");
                        builder.setView(DialogView);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        String x = et_x.getText().toString();
                                        String y = et_y.getText().toString();
                                        String X = et_X.getText().toString();
                                        String Y = et_Y.getText().toString();
                                        // Text is stored unparsed and is only checked by
                                        // Calculate. The first value is Count+1 as text, so rows
                                        // are numbered from 1. Count is read before the increment
                                        // below, so it still indexes the blank row being filled.
                                        list.set(Count,new FourparaData(""+(Count+1),x,y,X,Y));
                                        FourParaAdapter adapter = new FourParaAdapter(FourPara.this, list);
                                        listview.setAdapter(adapter);
                                        // Raised only on OK; Cancel leaves Count and list
                                        // unchanged.
                                        Count++;
                                    }
                        });
                            builder.setNegativeButton("取消",null);
                            builder.show();
                    }else {
                        LayoutInflater inflater = LayoutInflater.from(FourPara.this);
                        View DialogView = inflater.inflate(R.layout.layout_fourpara_dialog, null);
                        et_x = DialogView.findViewById(R.id.et_x);
                        et_y = DialogView.findViewById(R.id.et_y);
                        et_X = DialogView.findViewById(R.id.et_X);
                        et_Y = DialogView.findViewById(R.id.et_Y);

                        AlertDialog.Builder builder = new AlertDialog.Builder(FourPara.this);
                        builder.setIcon(android.R.drawable.ic_menu_edit);
                        builder.setTitle("输入坐标");
                        builder.setView(DialogView);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                String x = et_x.getText().toString();
                                String y = et_y.getText().toString();
                                String X = et_X.getText().toString();
                                String Y = et_Y.getText().toString();
                                // Count equals the list size here, so the append lands at index
                                // Count, the same slot the branch below six writes to.
                                list.add(new FourparaData("" + (Count + 1), x, y, X, Y));
                                FourParaAdapter adapter = new FourParaAdapter(FourPara.this, list);
                                listview.setAdapter(adapter);
                                Count++;
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                    break;
                case R.id.btnDelete:
                    // Above six the last row is removed outright. At six or fewer it is blanked
                    // instead, which keeps the six-row padding. At zero nothing happens.
                    if(Count > 6){
                        list.remove(Count-1);
                        FourParaAdapter adapter = new FourParaAdapter(FourPara.this, list);
                        listview.setAdapter(adapter);
                        Count--;
                    }else{
                        if(Count>0){
                            list.set(Count-1,new FourparaData("","","","",""));
                            FourParaAdapter adapter = new FourParaAdapter(FourPara.this, list);
                            listview.setAdapter(adapter);
                            Count--;
                        }

                    }
                    break;
            }
        }
    }
}
