package com.obdara.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.obdara.app.config.AppConfig;
import com.obdara.app.dialog.PrivacyDialogFragment;
import com.obdara.app.utils.CacheUtils;

/**
 * 显示 "url" 参数的网页；没有参数时为启动，打开首页
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        AppConfig config = AppConfig.getInstance(this);
        String url = getIntent().getStringExtra("url");
        // Only a launch without a "url" extra gets the main page and may show the privacy dialog.
        // readObject gives null when nothing is cached, which the "1".equals form treats as not
        // yet agreed.
        if (url == null) {
            url = config.mainUrl;
            //隐私声明：每次显示，或尚未同意
            if (config.privacyStatementOpen && (config.everyPrivacyStatement || !"1".equals(CacheUtils.readObject(this, "isAllow")))) {
                //不同意：关闭应用
                PrivacyDialogFragment.newInstance(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null).show(getFragmentManager(), "privacy");
            }
        }
        // Runs in both cases; the dialog shows over the page rather than delaying the load.
        webView.loadUrl(url);
    }
}
