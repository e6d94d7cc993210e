/*
 * Tests the two map-sheet screens. MapCacul turns a latitude, a longitude and a chosen scale into
 * a sheet number, with the angles typed in degrees.minutesseconds form. MapLacationCacul turns a
 * sheet number back into the sheet's corner. Both screens are driven through their views and
 * dialogs, and the last test calls MapID and MapLocation directly to check, for all eight scales,
 * that the recovered corner lies within one sheet of the point.
 */
package com.android.test.test;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private static String text(android.app.Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static void type(android.app.Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void sheetNumberFromLatitudeAndLongitude() {
        MapCacul screen = Robolectric.buildActivity(MapCacul.class).setup().get();
        type(screen, R.id.et_B, "39.5424");
        type(screen, R.id.et_L, "116.2813");
        Spinner spinner = (Spinner) screen.findViewById(R.id.Spinner);
        // Index 4 is 1:5万; idling lets the spinner deliver its selection before the calculation
        // runs.
        spinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1:5万", spinner.getSelectedItem());
        screen.findViewById(R.id.btn_cacu).performClick();
        assertEquals("J50E001010", text(screen, R.id.et_MapId));
        // 36°12′ is stored just below 36.12; it lies in row 92 at 1:1万.
        type(screen, R.id.et_B, "36.12");
        // Index 6 is 1:1万, whose sheets are 2.5′ high. 40° − 36°12′ = 228′ and 228 / 2.5 = 91.2,
        // so counting rows from the 40° edge gives row 92.
        spinner.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_cacu).performClick();
        assertEquals("J50G092040", text(screen, R.id.et_MapId));

        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
        // A second instance checks the other back control, because the first instance has already
        // finished.
        MapCacul other = Robolectric.buildActivity(MapCacul.class).setup().get();
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void sheetNumberPromptsForEmptyFieldAndLatitudeAbove90() {
        MapCacul screen = Robolectric.buildActivity(MapCacul.class).setup().get();
        type(screen, R.id.et_L, "116.2813");
        screen.findViewById(R.id.btn_cacu).performClick();
        assertEquals("请输入要转换的坐标数据！", Dialogs.message());
        // No click is needed: typing 91 alone raises the range prompt and empties the field, so
        // the check runs as the text changes.
        type(screen, R.id.et_B, "91");
        assertEquals("输入的纬度要在0到90度之间", Dialogs.message());
        assertEquals("", text(screen, R.id.et_B));
        // A lone minus sign is kept as a partial entry, but −5 is rejected just like 91.
        type(screen, R.id.et_B, "-");
        assertEquals("-", text(screen, R.id.et_B));
        type(screen, R.id.et_B, "-5");
        assertEquals("输入的纬度要在0到90度之间", Dialogs.message());
        assertEquals("", text(screen, R.id.et_B));
        // A lone dot passes the typing check but cannot be parsed, so only the calculation reports
        // it.
        type(screen, R.id.et_B, ".");
        screen.findViewById(R.id.btn_cacu).performClick();
        assertEquals("请输入正确的坐标数据！", Dialogs.message());
    }

    @Test
    public void sheetCornerFromSheetNumber() {
        MapLacationCacul screen = Robolectric.buildActivity(MapLacationCacul.class).setup().get();
        type(screen, R.id.et_MapId, "J50E001010");
        screen.findViewById(R.id.btn_cacu).performClick();
        assertEquals("1:5万", text(screen, R.id.et_scale));
        // 1:5万 sheets are 10′ high and 15′ wide, so this corner lies within one sheet south and
        // west of 39°54′24″, 116°28′13″, the point that gave this number in the first test.
        assertEquals("39°50′0″", text(screen, R.id.et_B));
        assertEquals("116°15′0″", text(screen, R.id.et_L));
        // Only the scale letter changes, and the corner latitude drops from 39°50′ to 39°40′, so
        // the letter alone sets how far row 1 reaches below 40°.
        type(screen, R.id.et_MapId, "J50D001001");
        screen.findViewById(R.id.btn_cacu).performClick();
        assertEquals("39°40′0″", text(screen, R.id.et_B));

        screen.findViewById(R.id.btn_switch).performClick();
        assertEquals(MapCacul.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sheetCornerPromptsForEmptyAndWrongLengthNumber() {
        MapLacationCacul screen = Robolectric.buildActivity(MapLacationCacul.class).setup().get();
        screen.findViewById(R.id.btn_cacu).performClick();
        assertEquals("请输入图幅编号！", Dialogs.message());
        // In order: nine characters, a lowercase scale letter, a letter O where a zero belongs,
        // and a lowercase first letter.
        for (String id : new String[]{"J50E00101", "J50e001010", "J50E0O1010", "j50E001010"}) {
            type(screen, R.id.et_MapId, id);
            screen.findViewById(R.id.btn_cacu).performClick();
            assertEquals(id, "请输入正确的图幅编号！", Dialogs.message());
        }
    }

    private static double seconds(String dms) {
        // Splits at the three marks and counts whole seconds, e.g. 39°50′0″ gives 39·3600 + 50·60
        // + 0 = 143400.
        String[] p = dms.split("[°′″]");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    @Test
    public void sheetOfEachScaleHoldsThePoint() {
        // Sheet sizes in seconds of latitude and longitude, 1:100万 to 1:5000.
        double[] height = {14400, 7200, 3600, 1200, 600, 300, 150, 75};
        double[] width = {21600, 10800, 5400, 1800, 900, 450, 225, 112.5};
        // 31°07′45″ gives 111600 + 420 + 45 = 112065 s and 121°28′11″ gives 435600 + 1680 + 11 =
        // 437291 s; MapID gets the same angles in degrees.minutesseconds form.
        double b = 31 * 3600 + 7 * 60 + 45, l = 121 * 3600 + 28 * 60 + 11;
        for (int scale = 0; scale < 8; scale++) {
            MapID id = new MapID(31.0745, 121.2811, scale);
            // The number is rebuilt by joining MapID's five parts in this order and passed to
            // MapLocation, so the check covers both classes agreeing.
            MapLocation corner = new MapLocation(id.strHrow + id.LCol + id.strScale + id.strRow + id.strCol);
            double south = seconds(corner.getStrB()), west = seconds(corner.getStrL());
            // South and west edges are inclusive, north and east exclusive. At scale 0 a sheet
            // spans 14400 s = 4° by 21600 s = 6°, so the corner must lie within that distance of
            // the point.
            assertTrue(scale + ": " + corner.getStrB(), south <= b && b < south + height[scale]);
            assertTrue(scale + ": " + corner.getStrL(), west <= l && l < west + width[scale]);
        }
    }
}
