/*
 * Runs the four-parameter screen end to end. Points go in through its input dialog, the list is
 * checked after adds and deletes, and the shown shift, rotation and scale must equal the values
 * that generated the points. It also checks the prompts for no points, one point and unusable
 * input, and tests Matrix on a case with a known inverse.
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
public class FourParaTest {
    private static final int[] FIELDS = {R.id.et_x, R.id.et_y, R.id.et_X, R.id.et_Y};
    /**
     * Each test gets a freshly built activity and so starts with an empty point list.
     */
    private final FourPara screen = Robolectric.buildActivity(FourPara.class).setup().get();

    private void add(double x, double y) {
        // X = K·cos θ·x − K·sin θ·y + dx, Y = K·sin θ·x + K·cos θ·y + dy, with K = 1.0002,
        // θ = 0.5°, dx = 100.5, dy = -200.25.
        double a = 1.0002 * Math.cos(Math.toRadians(0.5)), b = 1.0002 * Math.sin(Math.toRadians(0.5));
        screen.findViewById(R.id.btnAdd).performClick();
        Dialogs.enter(FIELDS, x, y, a * x - b * y + 100.5, b * x + a * y - 200.25);
    }

    private double shown(int id) {
        return Double.parseDouble(((TextView) screen.findViewById(id)).getText().toString());
    }

    @Test
    public void computesParametersFromEnteredPoints() {
        ListView list = (ListView) screen.findViewById(R.id.list);
        // y falls with i squared, so the seven points do not lie on one line.
        for (int i = 0; i < 7; i++) {
            add(3000 + 250 * i, 5000 - 90 * i * i);
        }
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("7", ((FourparaData) list.getAdapter().getItem(6)).getNo());
        // The test expects two presses of delete to leave six rows, the last with an empty point
        // number; the remaining points must still give the exact parameters below.
        screen.findViewById(R.id.btnDelete).performClick();
        screen.findViewById(R.id.btnDelete).performClick();
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("", ((FourparaData) list.getAdapter().getItem(5)).getNo());

        screen.findViewById(R.id.btnCacul).performClick();
        // The generated points fit the model exactly, so the results should match to display
        // precision; the rotation in degrees gets the tightest tolerance.
        assertEquals(100.5, shown(R.id.tv_moveX), 1e-4);
        assertEquals(-200.25, shown(R.id.tv_moveY), 1e-4);
        assertEquals(0.5, shown(R.id.tv_rotate), 1e-6);
        assertEquals(1.0002, shown(R.id.tv_stretch), 1e-4);

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void promptsForNoPointAndForOnePoint() {
        screen.findViewById(R.id.btnCacul).performClick();
        assertEquals("请输入坐标数据！", Dialogs.message());
        add(1, 2);
        screen.findViewById(R.id.btnCacul).performClick();
        assertEquals("四参数计算至少需有两个公共点坐标！", Dialogs.message());
        // Confirming the dialog with no field typed leads the next calculation to the prompt for
        // unusable data instead of the count prompt.
        screen.findViewById(R.id.btnAdd).performClick();
        Dialogs.enter(new int[0]);
        screen.findViewById(R.id.btnCacul).performClick();
        assertEquals("请输入正确的坐标数据！", Dialogs.message());
    }

    @Test
    public void matrixInverseAndProduct() {
        // A zero first pivot needs a row swap; the inverse is known.
        double[][] a = {{0, 1, 2}, {1, 0, 3}, {4, -3, 8}};
        double[][] inverse = {{-4.5, 7, -1.5}, {-2, 4, -1}, {1.5, -2, 0.5}};
        Matrix A = new Matrix(3, 3);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                A.setElem(i, j, a[i][j]);
            }
        }
        Matrix I = A.inverse();
        Matrix P = A.mult(I);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                assertEquals(inverse[i][j], I.getElem(i, j), 1e-12);
                assertEquals(i == j ? 1 : 0, P.getElem(i, j), 1e-12);
            }
        }
        // Entry (0,0) of A·Aᵀ is 0 + 1 + 4 = 5, and entry (0,2) is rows 0 and 2 dotted: 0·4 +
        // 1·(−3) + 2·8 = 13.
        Matrix AAt = A.mult(A.transpose());
        assertEquals(5, AAt.getElem(0, 0), 0);
        assertEquals(-3 + 16, AAt.getElem(0, 2), 0);
    }
}
