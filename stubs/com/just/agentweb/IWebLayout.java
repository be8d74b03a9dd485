// Stand-in for AgentWeb's IWebLayout (com.just.agentweb, not served by the registry): the layout
// AgentWeb puts on screen and the WebView inside it.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
