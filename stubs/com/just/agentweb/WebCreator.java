// Stand-in for AgentWeb's WebCreator (com.just.agentweb, not served by the registry).
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
