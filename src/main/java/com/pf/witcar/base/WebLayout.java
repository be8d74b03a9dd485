/*
 * Gives AgentWeb a custom page layout. The constructor inflates a TwinklingRefreshLayout that
 * holds a WebView, turns on its pure scroll mode, and keeps both views, so getLayout and
 * getWebView hand back the same instances on every call.
 */
package com.pf.witcar.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.IWebLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pf.witcar.R;

public class WebLayout implements IWebLayout {
    private Activity mActivity;
    private final TwinklingRefreshLayout mTwinklingRefreshLayout;
    private WebView mWebView = null;



    public WebLayout(Activity activity) {
        this.mActivity = activity;
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) LayoutInflater.from(mActivity).inflate(R.layout.fragment_twk_web, null);
        mTwinklingRefreshLayout.setPureScrollModeOn();
        // Null if the inflated layout has no view with id webView, in which case getWebView
        // returns null.
        mWebView = mTwinklingRefreshLayout.findViewById(R.id.webView);
    }



    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mTwinklingRefreshLayout;// 作 为你的act的主页面

    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }

}
