/*
 * DialogFragment wrapper that creates a PrivacyDialog with the two click listeners passed to
 * newInstance.
 */
package com.obdara.app.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

public class PrivacyDialogFragment extends DialogFragment {

    private View.OnClickListener refuseListener;
    private View.OnClickListener sureListener;


    /**
     * The listeners live in plain fields, not in the arguments bundle, so a fragment the system
     * re-creates has null listeners and PrivacyDialog falls back to its own accept handling.
     */
    public static PrivacyDialogFragment newInstance(View.OnClickListener refuseListener, View.OnClickListener sureListener) {
        PrivacyDialogFragment dialogFragment = new PrivacyDialogFragment();
        dialogFragment.refuseListener = refuseListener;
        dialogFragment.sureListener = sureListener;
        return dialogFragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new PrivacyDialog(getActivity(), refuseListener, sureListener);
    }
}
