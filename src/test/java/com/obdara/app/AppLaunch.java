/*
 * Finds the launcher activity from the package manager's launch intent, runs it through the full
 * Robolectric start-up lifecycle, and prints its class, the URL its content WebView last loaded
 * and the title of any dialog still showing.
 */
package com.obdara.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.kkoecb.kwryald.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric, its host here: launches the manifest's launcher activity and
 * prints what it shows. Run with {@code mvn -B test -Dtest=AppLaunch}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no launcher activity is declared, and the next
        // line then throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("Launched " + launcher.getName());
        // The first child of the content frame is expected to be the WebView; any other view makes
        // the cast throw.
        System.out.println("Loaded URL: " + shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was created, so both checks come before reading
        // the title.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(R.id.txt_title)).getText());
        }
    }
}
