/*
 * Sends the app's HTTP requests through OkGo with shared headers read from SharedUtil. requestType
 * picks the HTTP method from a string and sends form parameters, requestJson posts a JSON body,
 * and requestTypeImage posts one file under the key "file". Every request is tagged with the
 * single manager instance, so one OkGo cancel by that tag covers all of them.
 */
package com.pf.witcar.net;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.pf.witcar.util.SharedUtil;

import java.io.File;
import java.util.HashMap;

public class OkGoManager {
    public static OkGoManager okGoManager;

    /**
     * Created on the first call and reused afterwards.
     */
    public static OkGoManager getOkManager() {
        if (okGoManager == null) {
            okGoManager = new OkGoManager();
        }
        return okGoManager;
    }

    public <T> void requestType(String url, HashMap<String, String> hashMap, String type, Callback<T> callback) {
        HttpHeaders headers = new HttpHeaders();
        // The token header is added only when the stored token is not blank, so after outLogin
        // clears it, requests go out without it.
        if (!StringUtils.isSpace(SharedUtil.read("token", ""))) {
            headers.put("token", SharedUtil.read("token", ""));
        }
        // The fixed app, os and version headers go on every form and JSON request, but not on file
        // uploads.
        headers.put("app", "100004");
        headers.put("os", "android");
        headers.put("version", "1.0");

        // Only these four lower-case names send anything; any other type returns without a
        // request, and the callback is never called.
        switch (type) {
            case "post":
                OkGo.<T>post(url)
                        .tag(this)
                        .headers(headers)
                        .params(hashMap).execute(callback);
                break;
            case "get":
                OkGo.<T>get(url)
                        .tag(this)
                        .params(hashMap).headers(headers)
                        .execute(callback);
                break;
            case "patch":
                OkGo.<T>patch(url)
                        .tag(this)
                        .params(hashMap)
                        .headers(headers)
                        .execute(callback);

                break;
            case "delete":
                OkGo.<T>delete(url)
                        .tag(this)
                        .params(hashMap)
                        .headers(headers)
                        .execute(callback);
                break;
        }

    }

    public <T> void requestTypeImage(String url, String filePath, Callback<T> callback) {
        HttpHeaders headers = new HttpHeaders();
        if (!StringUtils.isSpace(SharedUtil.read("token", ""))) {
            headers.put("token", SharedUtil.read("token", ""));
        }

        // Sends only the token header, with the file under the form key "file".
        OkGo.<T>post(url)
                .tag(this)
                .headers(headers)
                .params("file", new File(filePath)).execute(callback);
    }


    public <T> void requestJson(String url, String json, Callback<T> callback) {
        HttpHeaders headers = new HttpHeaders();
        if (!StringUtils.isSpace(SharedUtil.read("token", ""))) {
            headers.put("token", SharedUtil.read("token", ""));
        }
        headers.put("app", "100004");
        headers.put("os", "android");
        headers.put("version", "1.0");
        // The JSON string goes as the request body, with the same headers as requestType.
        OkGo.<T>post(url)
                .tag(this)
                .upJson(json)
                .headers(headers)
                .execute(callback);
    }
}
