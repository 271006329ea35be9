/*
 * Robolectric tests of SingleAlertDialog. showInfo fills five text views and shows the dialog.
 * Without a listener OK dismisses it, and with a listener OK only calls that listener.
 */
package com.obdara.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.kkoecb.kwryald.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleAlertDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String text(SingleAlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showInfoShowsTheTextsAndOkHidesIt() {
        // The constructor's string is not checked here, because showInfo supplies every text the
        // test reads.
        SingleAlertDialog dialog = new SingleAlertDialog(activity, "unused", null);
        dialog.showInfo("Title", "Content", "example.com", "Company", "OK");
        assertTrue(dialog.isShowing());
        assertEquals("Title", text(dialog, R.id.tvTitle));
        assertEquals("Content", text(dialog, R.id.tvContent));
        assertEquals("example.com", text(dialog, R.id.tvSite));
        assertEquals("Company", text(dialog, R.id.tvCompany));
        assertEquals("OK", text(dialog, R.id.tv_ok));
        // With a null listener, OK falls back to dismissing.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void okCallsTheGivenListener() {
        List<Integer> clicks = new ArrayList<>();
        // The listener gets the clicked view, so its id proves the OK view fired.
        SingleAlertDialog dialog = new SingleAlertDialog(activity, "unused", v -> clicks.add(v.getId()));
        dialog.showInfo("T", "C", "S", "Co", "Go");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(List.of(R.id.tv_ok), clicks);
        // A given listener replaces the dismiss, so the dialog stays shown.
        assertTrue(dialog.isShowing());
    }
}
