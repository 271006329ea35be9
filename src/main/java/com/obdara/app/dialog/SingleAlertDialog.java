/*
 * Non-cancelable single-button alert on a transparent theme, with title, content, site and company
 * text views. The constructor inflates the layout and wires the button. showInfo then fills all
 * four texts and the button label before showing, which a plain show() call does not do.
 */
package com.obdara.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.kkoecb.kwryald.R;

public class SingleAlertDialog extends Dialog {

    /**
     * 默认按钮文字
     **/
    private String defaultButtonText = "确定";
    private Context context;
    private View.OnClickListener clickListener;
    private TextView contentView;
    private TextView okButton;
    private TextView titleView;
    private TextView siteView;
    private TextView companyView;


    public SingleAlertDialog(Context context, String message, View.OnClickListener onClickListener) {
        super(context, R.style.Transparent);
        this.context = context;
        this.clickListener = onClickListener;

        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams")
        View layout = inflater.inflate(R.layout.single_alert_dialog, null);

        contentView = layout.findViewById(R.id.tvContent);
        okButton = layout.findViewById(R.id.tv_ok);
        // The label comes from defaultButtonText at construction; showInfo later overwrites both
        // that field and the button text.
        okButton.setText(defaultButtonText);

        Window dialogWindow = getWindow();
        // The window is sized to fill the screen in both directions.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(layout);
        // The back key and outside touches do not close it, so closing is left to the button's
        // listener.
        setCancelable(false);

        if (this.clickListener == null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // hide keeps the dialog object and its views, so showInfo can show it again
                    // later.
                    SingleAlertDialog.this.hide();
                }
            });
        } else {
            okButton.setOnClickListener(this.clickListener);
        }

        titleView = layout.findViewById(R.id.tvTitle);
        siteView = layout.findViewById(R.id.tvSite);
        companyView = layout.findViewById(R.id.tvCompany);
    }

    public void showInfo(String title, String content, String site, String company, String okButtonTxt) {
        defaultButtonText = okButtonTxt;


        titleView.setText(title);
        contentView.setText(content);
        siteView.setText(site);
        companyView.setText(company);
        okButton.setText(okButtonTxt);
        super.show();
    }
}
