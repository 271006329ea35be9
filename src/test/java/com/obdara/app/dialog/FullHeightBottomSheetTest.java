/*
 * Checks that FullHeightBottomSheet fills the screen height minus the status bar and sits at the
 * bottom.
 */
package com.obdara.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullHeightBottomSheetTest {

    @Test
    public void windowIsTheScreenLessTheStatusBarAtTheBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullHeightBottomSheet sheet = new FullHeightBottomSheet(activity);
        sheet.setContentView(new View(activity));
        sheet.show();
        Resources res = activity.getResources();
        int statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        // A zero status bar would make the subtraction below untested.
        assertTrue(statusBar > 0);
        WindowManager.LayoutParams params = sheet.getWindow().getAttributes();
        // For example, with heightPixels 800 and a 24 px status bar, the window height must be
        // 776.
        assertEquals(res.getDisplayMetrics().heightPixels - statusBar, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
    }
}
