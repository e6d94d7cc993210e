/*
 * Reads a ten-character sheet number and checks its pattern. MapLocation then turns it into a
 * scale name and the latitude and longitude of the sheet's southern and western edges, as
 * degree-minute-second text. The switch button opens MapCacul on top of this screen.
 */
package com.android.test.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class MapLacationCacul extends AppCompatActivity {
    private ImageView back;
    private Button btn_cacu,btn_switch;
    private EditText et_MapId,et_B,et_L,et_scale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_map_location);
        initEvent();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapLacationCacul.this.finish();
            }
        });

        btn_cacu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input gets its own prompt before the format check.
                if (TextUtils.isEmpty(et_MapId.getText())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MapLacationCacul.this);
                    builder.setTitle("提示");
                    builder.setMessage("请输入图幅编号！");
                    builder.setPositiveButton("确定", null);
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }else if (!(et_MapId.getText().toString().length() == 10)
                        || !et_MapId.getText().toString().matches("[A-VZ]\\d{2}[A-H]\\d{6}")) {
                    // Upper-case latitude and scale letters, digits elsewhere, as MapLocation reads.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MapLacationCacul.this);
                    builder.setTitle("提示");
                    builder.setMessage("请输入正确的图幅编号！");
                    builder.setPositiveButton("确定", null);
                    builder.setNegativeButton("取消", null);
                    builder.show();

                }else {
                    // Reached only with a letter A–V or Z, two digits, a letter A–H and six
                    // digits, so MapLocation's fixed character positions and table lookups all
                    // find a value.
                    String MapId = et_MapId.getText().toString();
                    // Example: J50D002006 gives the scale name at D's index, B 39°20′0″ and L
                    // 116°30′0″, which are the lower and western edges of the sheet that MapCacul
                    // gives for 39.30, 116.30.
                    MapLocation Js = new MapLocation(MapId);
                    et_scale.setText(Js.getScaleName());
                    et_B.setText(Js.getStrB());
                    et_L.setText(Js.getStrL());

                }

            }
        });

        // Starts MapCacul as a new screen; finishing it returns here.
        btn_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MapLacationCacul.this,MapCacul.class);
                startActivity(intent);

            }
        });

    }

    private void initEvent() {
        back = findViewById(R.id.back);
        et_B = findViewById(R.id.et_B);
        et_L = findViewById(R.id.et_L);
        et_MapId = findViewById(R.id.et_MapId);
        et_scale = findViewById(R.id.et_scale);
        btn_cacu = findViewById(R.id.btn_cacu);
        btn_switch = findViewById(R.id.btn_switch);

    }
}
