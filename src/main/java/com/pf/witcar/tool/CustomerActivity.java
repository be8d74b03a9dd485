/*
 * Screen that sets its title and loads the URL from the intent extra into a JavaScript-enabled
 * WebView.
 */
package com.pf.witcar.tool;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pf.witcar.R;
import com.pf.witcar.base.BaseActivity;

/**
 * 扫码结果页：在网页中显示extra "url"
 */
public class CustomerActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initView() {
        init("扫描结果");
        WebView wvCustomer = findViewById(R.id.wv_customer);
        wvCustomer.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        wvCustomer.setWebViewClient(new WebViewClient());
        wvCustomer.loadUrl(getIntent().getStringExtra("url"));
    }
}
