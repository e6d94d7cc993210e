/*
 * Shows the about layout and closes the screen when its back image is tapped.
 */
package com.android.test.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class AtivityAbout extends AppCompatActivity {
    private ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about);
        // Must run after setContentView, because back is looked up in that layout, and before the
        // listener below is attached to it.
        initEvent();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtivityAbout.this.finish();
            }
        });
    }

    private void initEvent() {
        back = findViewById(R.id.back);
    }
}
