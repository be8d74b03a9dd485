// Stand-in for AgentWeb (com.just.agentweb, not served by the registry): puts the IWebLayout's
// layout (or a plain WebView) into the parent, with JavaScript on, and loads the url in it.
// The builder chain with(..).setAgentWebParent(..).useDefaultIndicator().setWebLayout(..)
// .createAgentWeb().ready().go(url) is one builder class here; no progress indicator is drawn.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb implements JsInterfaceHolder, WebCreator, WebLifeCycle {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return this;
    }

    public WebCreator getWebCreator() {
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return this;
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        webView.destroy();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private IWebLayout webLayout;
        private AgentWeb agentWeb;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public AgentBuilder createAgentWeb() {
            WebView webView = webLayout == null ? new WebView(activity) : webLayout.getWebView();
            View layout = webLayout == null ? webView : webLayout.getLayout();
            webView.getSettings().setJavaScriptEnabled(true);
            // Installs a plain WebViewClient, so pages and links load in this WebView without the
            // extra URL handling of the library's own default client.
            webView.setWebViewClient(new WebViewClient());
            parent.addView(layout, layoutParams);
            agentWeb = new AgentWeb(webView);
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
