/*
 * Builds a privacy statement dialog entirely in its constructor from string resources, turning
 * each occurrence of two clause phrases in the body text into a tappable link. A tapped link opens
 * its URL either in an external browser or in WebActivity, as AppConfig decides. The buttons take
 * the caller's listeners; without an accept listener the dialog records consent under "isAllow" in
 * CacheUtils and closes. Neither the back key nor an outside touch can close it.
 */
package com.obdara.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdara.app.activity.WebActivity;
import com.obdara.app.config.AppConfig;
import com.obdara.app.utils.CacheUtils;
import com.obdara.app.utils.AppUtils;
import com.kkoecb.kwryald.R;

/**
 * 隐私政策
 */

public class PrivacyDialog extends Dialog {


    public PrivacyDialog(final Context context, View.OnClickListener refuseListener, View.OnClickListener sureListener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_privacy_statement, null);
        setContentView(view);
        // The transparent window background lets only the inflated layout's own shapes show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = view.findViewById(R.id.txt_title);
        TextView txtContent = view.findViewById(R.id.txt_content);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvRefuse = view.findViewById(R.id.tv_refuse);


        String title = context.getResources().getString(R.string.privacy_statement_title);
        // An empty resource leaves whatever title the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }


        String content = context.getResources().getString(R.string.privacy_statement_content);
        // With an empty body the view keeps its layout text and gets no links.
        if (!TextUtils.isEmpty(content)) {
            // Markers are swapped for newlines before any search, so span offsets refer to the
            // same text that the builder wraps.
            content = content.replace("[n]", "\n");
            String privacy_statement_clause_text_left = context.getString(R.string.privacy_statement_clause_left);
            String privacy_statement_clause_text_right = context.getString(R.string.privacy_statement_clause_right);
            String privacy_statement_clause_url_left = context.getString(R.string.privacy_statement_clause_url_left);
            String privacy_statement_clause_url_right = context.getString(R.string.privacy_statement_clause_url_right);

            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            // The contains check skips the loop when the phrase is absent; an empty phrase is
            // excluded because indexOf would match at i every time without advancing it.
            if (!TextUtils.isEmpty(privacy_statement_clause_text_left) && content.contains(privacy_statement_clause_text_left)) {
                int i = 0;
                while (i < content.length()) {
                    int index = content.indexOf(privacy_statement_clause_text_left, i);
                    if (index == -1) {
                        break;
                    }
                    int end = index + privacy_statement_clause_text_left.length();
                    // Searching resumes right after the match, so an adjacent occurrence is linked too.
                    i = end;
                    // Copied for each match into an effectively final local so the anonymous span
                    // can read it.
                    String url = privacy_statement_clause_url_left;
                    spannable.setSpan(new ClickableSpan() {
                        public void onClick(View widget) {
                            // A clause with no configured URL is still styled but does nothing
                            // when tapped.
                            if (TextUtils.isEmpty(url)) {
                                return;
                            }

                            // openLinksInBrowser picks an external browser; otherwise WebActivity
                            // is started with the URL under the "url" extra.
                            if (AppConfig.getInstance(context).openLinksInBrowser) {
                                AppUtils.openInBrowser(context, url);
                            } else {
                                Intent intent = new Intent(context, WebActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Clause links take the configured color and drop the default
                            // underline.
                            ds.setColor(context.getResources().getColor(R.color.privacy_statement_clauseText_color));
                            ds.setUnderlineText(false);
                        }
                    }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }

            // Same linking for the second phrase, run over the unchanged content string; where the
            // two phrases overlap, that text carries both spans.
            if (!TextUtils.isEmpty(privacy_statement_clause_text_right) && content.contains(privacy_statement_clause_text_right)) {
                int i = 0;
                while (i < content.length()) {
                    int index = content.indexOf(privacy_statement_clause_text_right, i);
                    if (index == -1) {
                        break;
                    }
                    int end = index + privacy_statement_clause_text_right.length();
                    i = end;
                    String url = privacy_statement_clause_url_right;
                    spannable.setSpan(new ClickableSpan() {
                        public void onClick(View widget) {
                            if (TextUtils.isEmpty(url)) {
                                return;
                            }

                            if (AppConfig.getInstance(context).openLinksInBrowser) {
                                AppUtils.openInBrowser(context, url);
                            } else {
                                Intent intent = new Intent(context, WebActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.privacy_statement_clauseText_color));
                            ds.setUnderlineText(false);
                        }
                    }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }

            txtContent.setText(spannable);
            txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Only the last movement method set stays in effect; LinkMovementMethod extends
            // ScrollingMovementMethod, so the text still scrolls while spans receive taps.
            txtContent.setMovementMethod(LinkMovementMethod.getInstance());

        }

        // Without a refuse listener the refuse button gets no handler here.
        if (refuseListener != null) {
            tvRefuse.setOnClickListener(refuseListener);

        }

        // A caller-supplied accept listener replaces the default entirely, so storing consent and
        // closing the dialog become its job.
        if (sureListener != null) {
            tvSure.setOnClickListener(sureListener);

        } else {
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CacheUtils.put(context, "isAllow", "1");
                    dismiss();
                }
            });
        }


        setCanceledOnTouchOutside(false);
        // Every key event is consumed, including back, so keys never close the dialog.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 屏蔽返回退出
                return true;
            }
        });


    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after setContentView; stretches the window to full width while its height follows
        // the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
