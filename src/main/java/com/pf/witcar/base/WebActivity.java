/*
 * Shows a web page from the launching intent's "url" extra inside the ly_web layout, and exposes a
 * JsHelpWay object to the page under the name "android". Each call from the page is posted to the
 * main thread through ui, which parses any JSON argument and hands it to the HelpWay singleton; a
 * JSONException is logged and the call is dropped. The back key steps back through web history
 * first. HelpWay reports share outcomes back through shareSuccess and shareFail, which show
 * toasts.
 */
package com.pf.witcar.base;

import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.pf.witcar.R;
import com.pf.witcar.util.HelpWay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页界面：显示extra "url"，页面通过window.android调用HelpWay（支付、微信登录、分享、更新）
 */
public class WebActivity extends ShareActivity {

    AgentWeb mAgentWeb;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        init("");
        LinearLayout lyWeb = findViewById(R.id.ly_web);
        // The web view fills ly_web, and go receives the "url" extra as given, without any check.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(lyWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebLayout(new WebLayout(this))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
        // Registered after go, this object is reachable from page scripts as window.android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JsHelpWay());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first tries a step back in the web view's history, and the activity handles the key
        // only when AgentWeb reports that it did not go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb.back()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void shareSuccess() {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void shareFail(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Lets each posted body throw JSONException, so ui can catch parse errors in one place.
     */
    interface JsCall {
        void run() throws JSONException;
    }

    /**
     * 页面调用在JS线程，转到主线程执行HelpWay
     */
    void ui(JsCall call) {
        // JavascriptInterface methods run on a WebView background thread, so the work is moved to
        // the main thread before HelpWay touches the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    call.run();
                } catch (JSONException e) {
                    Log.e(TAG, "js: >>>" + e);
                }
            }
        });
    }

    /**
     * 页面的JavaScript接口，参数为页面传来的json
     */
    public class JsHelpWay {
        @JavascriptInterface
        public void payWay(String json) {
            ui(new JsCall() {
                @Override
                public void run() throws JSONException {
                    // The JSON string is parsed inside the posted task, so malformed input reaches
                    // ui's catch instead of the JS thread.
                    HelpWay.getHelpWay().payWay(WebActivity.this, new JSONObject(json));
                }
            });
        }

        @JavascriptInterface
        public void weChatLogin() {
            ui(new JsCall() {
                @Override
                public void run() throws JSONException {
                    HelpWay.getHelpWay().weChatLogin(WebActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void shareListWay(String json) {
            ui(new JsCall() {
                @Override
                public void run() throws JSONException {
                    // WebActivity is passed twice: once as the context and once as the listener
                    // that receives shareSuccess or shareFail.
                    HelpWay.getHelpWay().shareListWay(WebActivity.this, new JSONObject(json), WebActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void updateApp(String downloadUrl) {
            ui(new JsCall() {
                @Override
                public void run() throws JSONException {
                    // downloadUrl is passed through without parsing, so this call raises no
                    // JSONException.
                    HelpWay.getHelpWay().updateApp(WebActivity.this, downloadUrl);
                }
            });
        }
    }
}
