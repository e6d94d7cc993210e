/*
 * Runs the seven-parameter screen the same way as the four-parameter one. Six coordinates per
 * point go through the input dialog, the list is checked after adds and deletes, and the shown
 * shifts, rotations and scale must equal the values that generated the points. It also checks the
 * prompts for no points, too few points and unusable input.
 */
package com.android.test.test;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SevenParaTest {
    private static final int[] FIELDS = {R.id.et_x, R.id.et_y, R.id.et_z, R.id.et_X, R.id.et_Y, R.id.et_Z};
    private final SevenPara screen = Robolectric.buildActivity(SevenPara.class).setup().get();

    private void add(double x, double y, double z) {
        // Shifts -50.2, 120.7, 30.3; scale change 3e-4; rotations 0.0012, -0.0005, 0.0021 rad.
        double m = 3e-4, ex = 0.0012, ey = -0.0005, ez = 0.0021;
        screen.findViewById(R.id.btnAdd).performClick();
        Dialogs.enter(FIELDS, x, y, z,
                x - 50.2 + m * x - ey * z + ez * y,
                y + 120.7 + m * y + ex * z - ez * x,
                z + 30.3 + m * z - ex * y + ey * x);
    }

    private double shown(int id) {
        return Double.parseDouble(((TextView) screen.findViewById(id)).getText().toString());
    }

    @Test
    public void computesParametersFromEnteredPoints() {
        ListView list = (ListView) screen.findViewById(R.id.list);
        for (int i = 0; i < 7; i++) {
            // y bends with i squared and z mixes i % 3 with i, so the points do not lie on one
            // line.
            add(1000 + 300 * i, 2000 + 40 * i - 150 * i * i, 50 + 80 * (i % 3) + 10 * i);
        }
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("7", ((SevenparaData) list.getAdapter().getItem(6)).getNo());
        screen.findViewById(R.id.btnDelete).performClick();
        screen.findViewById(R.id.btnDelete).performClick();
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("", ((SevenparaData) list.getAdapter().getItem(5)).getNo());

        screen.findViewById(R.id.btnCacul).performClick();
        assertEquals(-50.2, shown(R.id.tv_moveX), 1e-4);
        assertEquals(120.7, shown(R.id.tv_moveY), 1e-4);
        assertEquals(30.3, shown(R.id.tv_moveZ), 1e-4);
        assertEquals(0.0012, shown(R.id.tv_rotateX), 1e-6);
        assertEquals(-0.0005, shown(R.id.tv_rotateY), 1e-6);
        assertEquals(0.0021, shown(R.id.tv_rotateZ), 1e-6);
        // The scale is shown as 1 + m, which gives 1.0003 for m = 3e-4.
        assertEquals(1.0003, shown(R.id.tv_stretch), 1e-4);

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void promptsForNoPointAndForTwoPoints() {
        screen.findViewById(R.id.btnCacul).performClick();
        assertEquals("请输入坐标数据！", Dialogs.message());
        add(1, 2, 3);
        // Two points, one fewer than the screen needs, bring up the minimum-count prompt.
        add(4, 5, 7);
        screen.findViewById(R.id.btnCacul).performClick();
        assertEquals("七参数计算至少需有三个公共点坐标！", Dialogs.message());
        screen.findViewById(R.id.btnAdd).performClick();
        // Confirming with nothing typed leads the next calculation to the prompt for unusable
        // data.
        Dialogs.enter(new int[0]);
        screen.findViewById(R.id.btnCacul).performClick();
        assertEquals("请输入正确的坐标数据！", Dialogs.message());
    }
}
