/*
 * Turns a latitude B and longitude L, typed in degree.minute-second form, into a map sheet number
 * for the scale picked in the spinner. The spinner stores its position in scale. The calculate
 * button checks both fields, builds a MapID from B, L and scale, and joins its parts into
 * et_MapId. A watcher on the latitude field clears any value outside 0 to 90. Both back views
 * close the screen.
 */
package com.android.test.test;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

public class MapCacul extends AppCompatActivity {
    private ImageView back;
    private EditText et_B,et_L,et_MapId;
    private Spinner spinner;
    private Button btn_cacu,btn_back;
    /**
     * Spinner position, passed directly to MapID as the index into its A–H tables, so the spinner
     * items must be in that order. It stays 0 until a selection is reported.
     */
    private int scale = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_five);
        initEvent();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapCacul.this.finish();
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                scale = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapCacul.this.finish();
            }
        });
        btn_cacu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields get their own prompt; text that is present but not a number is
                // caught by the parse below.
                if(TextUtils.isEmpty(et_B.getText())|| TextUtils.isEmpty(et_L.getText())){
                    AlertDialog.Builder builder = new AlertDialog.Builder(MapCacul.this);
                    builder.setTitle("提示");
                    builder.setMessage("请输入要转换的坐标数据！");
                    builder.setPositiveButton("确定",null);
                    builder.setNegativeButton("取消",null);
                    builder.show();
                }else{
                    double B,L;
                    try {
                        B = Double.valueOf(et_B.getText().toString());
                        L = Double.valueOf(et_L.getText().toString());
                    } catch (NumberFormatException e) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MapCacul.this);
                        builder.setTitle("提示");
                        builder.setMessage("请输入正确的坐标数据！");
                        builder.setPositiveButton("确定",null);
                        builder.setNegativeButton("取消",null);
                        builder.show();
                        // Ends the click, so MapID is never built from an unparsed value.
                        return;
                    }
                    MapID Js=new MapID(B,L,scale);
                    // LCol is an int and is appended without padding. Example: B 39.30 and L
                    // 116.30 at scale index 3 give J + 50 + D + 002 + 006 = J50D002006.
                    String str = Js.strHrow+Js.LCol+Js.strScale+Js.strRow+Js.strCol;
                    et_MapId.setText(str);
                }

            }
        });
        et_B.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field below fires this callback again with empty text, and this
                // check turns that call into a no-op.
                if (!TextUtils.isEmpty(et_B.getText())){
                    // Partial input such as "." or "-" is not a number yet and is left as typed.
                    double B;
                    try {
                        B = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Checked on every keystroke against the whole typed value: typing 9 then 1
                    // passes at 9 and clears the field at 91, while 39.30 passes.
                    if(B > 90 || B < 0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(MapCacul.this);
                        builder.setTitle("提示");
                        builder.setMessage("输入的纬度要在0到90度之间");
                        builder.setPositiveButton("确定",null);
                        builder.setNegativeButton("取消",null);
                        builder.show();
                        et_B.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }



    private void initEvent() {
        back = findViewById(R.id.back);
        spinner = findViewById(R.id.Spinner);
        et_B = findViewById(R.id.et_B);
        et_L = findViewById(R.id.et_L);
        et_MapId = findViewById(R.id.et_MapId);
        btn_cacu = findViewById(R.id.btn_cacu);
        btn_back = findViewById(R.id.btn_back);
    }
}
