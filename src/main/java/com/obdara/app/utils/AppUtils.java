/*
 * Stateless helpers over a Context or plain values; the version and JSON helpers print the stack
 * trace and return 0 or null on failure, while parseAlpha and openInBrowser let their exceptions
 * through to the caller.
 */
package com.obdara.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AppUtils {

    /**
     * 本应用的 versionCode
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 comes back only if the package manager cannot find this app's own package name.
            return 0;
        }
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * assets 中 name.json 的文本，读取失败时为 null
     */
    public static String readLocalJson(Context context, String name) {
        try (InputStream in = context.getAssets().open(name + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream; each pass copies only the n bytes actually read,
            // so short reads are handled.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * xml 中 0-100 的透明度转为 0-1.0，例如 "80" 为 "0.8"
     */
    public static String parseAlpha(String alpha) {
        // Float division keeps the fraction: "80" gives 80 / 100 = 0.8f, printed as "0.8"; a
        // non-number or null throws.
        return String.valueOf(Float.parseFloat(alpha) / 100);
    }

    /**
     * 屏幕高度 px
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 用浏览器打开链接
     */
    public static void openInBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
