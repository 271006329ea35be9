/*
 * Looks up a drawable id by its name in this app's package; getIdentifier gives 0 for unknown
 * names, matching the empty-name result.
 */
package com.obdara.app.utils;

import android.content.Context;
import android.text.TextUtils;

public class ResourceUtils {

    /**
     * 本应用中该名称的 drawable，名称为空或不存在时为 0
     */
    public static int getResourceId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
