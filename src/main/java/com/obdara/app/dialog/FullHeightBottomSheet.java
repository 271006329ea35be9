/*
 * Bottom sheet dialog whose window is stretched to full width and to the screen height minus the
 * status bar, pinned to the bottom edge.
 */
package com.obdara.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.obdara.app.utils.AppUtils;
import com.flyco.systembar.SystemBarHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FullHeightBottomSheet extends BottomSheetDialog {

    private Context context;

    public FullHeightBottomSheet(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenHeight = AppUtils.getScreenHeight(context);

        int statusHeight = SystemBarHelper.getStatusBarHeight(getContext());

        // For a 2000 px screen with an 80 px status bar the window is 1920 px tall; a result of
        // exactly 0 falls back to MATCH_PARENT.
        int dialogHeight = screenHeight - statusHeight;
        //高度为0时铺满整个窗口
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogHeight);
        getWindow().setGravity(Gravity.BOTTOM);

    }
}
