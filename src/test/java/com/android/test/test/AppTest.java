/*
 * Robolectric tests for the launcher and the about screen. The first test resolves the package's
 * launch intent, checks that it names MainActivity, and then checks which activity each button
 * asks to start. The second test checks that the about screen's back control finishes it.
 */
package com.android.test.test;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void launcherOpensEachScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.android.test.test");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // buttons and screens are paired by index, so the two arrays must stay in the same order.
        int[] buttons = {R.id.btn_four, R.id.btn_seven, R.id.btn_map, R.id.btn_location, R.id.btn_about};
        Class<?>[] screens = {FourPara.class, SevenPara.class, MapCacul.class, MapLacationCacul.class, AtivityAbout.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each target is built from the intent it received and taken through setup, so a
            // screen that throws while starting fails this test.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), next).setup();
        }
    }

    @Test
    public void aboutShowsAndBackClosesIt() {
        AtivityAbout about = Robolectric.buildActivity(AtivityAbout.class).setup().get();
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }
}
