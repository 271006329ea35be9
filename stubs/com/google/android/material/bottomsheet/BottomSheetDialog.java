// Stand-in for Material Components' BottomSheetDialog (not served by the registries here): a plain Dialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain Dialog, unlike Material's, which puts content in a draggable bottom sheet.
 */
public class BottomSheetDialog extends Dialog {

    public BottomSheetDialog(Context context) {
        super(context);
    }
}
