/*
 * Robolectric tests of PrivacyDialog. They cover its title and spanned content with two clause
 * links, where each link goes, and how back, refuse and accept behave. With null listeners the
 * dialog keeps its own consent handling. With given listeners that handling is replaced. Consent
 * is read back through CacheUtils under the "isAllow" key.
 */
package com.obdara.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.kkoecb.kwryald.R;
import com.obdara.app.activity.WebActivity;
import com.obdara.app.config.AppConfig;
import com.obdara.app.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsTitleAndContentWithClauseLinks() {
        // Null listeners select the dialog's built-in refuse and accept behaviour.
        PrivacyDialog dialog = new PrivacyDialog(activity, null, null);
        dialog.show();
        assertEquals(activity.getString(R.string.privacy_statement_title), ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        Spanned content = (Spanned) ((TextView) dialog.findViewById(R.id.txt_content)).getText();
        // The string resource marks line breaks as [n], and the shown text has real newlines
        // there.
        assertEquals(activity.getString(R.string.privacy_statement_content).replace("[n]", "\n"), content.toString());
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        ClickableSpan left = links[0], right = links[1];
        // getSpans gives no ordering promise, so the two links are sorted by start offset.
        if (content.getSpanStart(left) > content.getSpanStart(right)) {
            left = links[1];
            right = links[0];
        }
        String leftText = content.subSequence(content.getSpanStart(left), content.getSpanEnd(left)).toString();
        assertEquals(activity.getString(R.string.privacy_statement_clause_left), leftText);

        // The span does not use the view argument, so null is enough. Robolectric records the
        // started intent for the next line.
        left.onClick(null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_statement_clause_url_left), page.getStringExtra("url"));

        // The shared AppConfig singleton is set back before the assertions, so a failing assert
        // cannot leave browser mode on for other tests.
        AppConfig.getInstance(activity).openLinksInBrowser = true;
        right.onClick(null);
        AppConfig.getInstance(activity).openLinksInBrowser = false;
        Intent browser = shadowOf(activity).getNextStartedActivity();
        // In browser mode the link becomes an ACTION_VIEW intent carrying the URL as data, not a
        // WebActivity page.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.privacy_statement_clause_url_right), browser.getDataString());
    }

    @Test
    public void backKeyIsSwallowedAndAcceptStoresConsent() {
        PrivacyDialog dialog = new PrivacyDialog(activity, null, null);
        dialog.show();
        // A full back press, down then up, must leave the dialog open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The default refuse neither closes the dialog nor stores anything.
        dialog.findViewById(R.id.tv_refuse).performClick();
        assertTrue(dialog.isShowing());
        assertNull(CacheUtils.readObject(activity, "isAllow"));

        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        // Accepting dismisses the dialog and stores the string "1".
        assertEquals("1", CacheUtils.readObject(activity, "isAllow"));
    }

    @Test
    public void givenListenersAreCalledInstead() {
        List<String> clicks = new ArrayList<>();
        // Given listeners replace the default actions. Both run in click order, the dialog stays
        // open and no consent is stored.
        PrivacyDialog dialog = new PrivacyDialog(activity, v -> clicks.add("refuse"), v -> clicks.add("sure"));
        dialog.show();
        dialog.findViewById(R.id.tv_refuse).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(List.of("refuse", "sure"), clicks);
        assertTrue(dialog.isShowing());
        assertNull(CacheUtils.readObject(activity, "isAllow"));
    }
}
