/*
 * Checks that WebActivity loads the page given in its "url" extra and exposes an object to that
 * page's JavaScript under the name "android". The test then calls that object's updateApp method
 * by reflection, as a page script would. It expects the call to start NotificationDownloadService
 * with the same download address passed on as the service's "url" extra.
 */
package com.pf.witcar.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.util.update.NotificationDownloadService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/** The web page screen: loads the "url" extra and lets the page call HelpWay. */
public class WebActivityTest extends TestBase {

    @Test
    public void showsPageAndPageReachesHelpWay() throws Exception {
        String page = "file:///android_asset/user_agger.html";
        Activity a = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", page)).setup().get();
        WebView web = a.findViewById(R.id.webView);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Page scripts reach the object through the name "android", so this lookup fetches exactly
        // what a page would call.
        Object js = shadowOf(web).getJavascriptInterface("android");
        // a page can call only methods marked @JavascriptInterface
        Method update = js.getClass().getMethod("updateApp", String.class);
        assertTrue(update.isAnnotationPresent(JavascriptInterface.class));
        String apk = server.url() + "/download/app.apk";
        update.invoke(js, apk);
        // The service is read from the application's record of started services, because updateApp
        // starts it rather than an activity.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationDownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(apk, service.getStringExtra("url"));
    }
}
