/*
 * Checks WebActivity start-up under Robolectric: without extras it loads the bundled main URL and
 * shows a PrivacyDialog, whose refuse button finishes the activity and whose accept button closes
 * it for good, so a later launch shows no new dialog; a url extra loads that page and skips the
 * dialog.
 */
package com.obdara.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kkoecb.kwryald.R;
import com.obdara.app.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static String loadedUrl(WebActivity activity) {
        // The first content child is taken as the WebView, and its shadow reports the URL last
        // passed to it.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void launchLoadsMainUrlAndAsksForPrivacyConsentUntilAccepted() {
        WebActivity first = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("https://example.com/", loadedUrl(first));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_refuse).performClick();
        assertTrue(first.isFinishing());
        // The same dialog is still clickable after refuse, so accept is tested on it too.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());

        Robolectric.buildActivity(WebActivity.class).setup();
        // Only the first launch's dialog is counted, so the acceptance was kept across launches.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void urlExtraLoadsThatPageWithoutTheDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "https://example.com/privacy");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("https://example.com/privacy", loadedUrl(activity));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
