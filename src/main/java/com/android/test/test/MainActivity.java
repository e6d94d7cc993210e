/*
 * Launcher screen that ties each of five buttons to the activity it starts; onCreate has to set
 * the layout before initEvent looks the buttons up by id.
 */
package com.android.test.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen: one button for each of the five screens.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        initEvent(R.id.btn_four, FourPara.class);
        initEvent(R.id.btn_seven, SevenPara.class);
        initEvent(R.id.btn_map, MapCacul.class);
        initEvent(R.id.btn_location, MapLacationCacul.class);
        initEvent(R.id.btn_about, AtivityAbout.class);
    }

    /**
     * Each listener captures its own target class, so one helper serves all five buttons; an id
     * absent from the layout makes findViewById return null and fails here.
     */
    private void initEvent(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, screen);
                startActivity(intent);
            }
        });
    }
}
