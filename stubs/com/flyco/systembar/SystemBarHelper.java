// Stand-in for flyco's SystemBarHelper (not served by the registries here): the status bar height only.
package com.flyco.systembar;

import android.content.Context;
import android.content.res.Resources;

public class SystemBarHelper {

    /**
     * The platform's status_bar_height dimension in px, 0 where it has none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
