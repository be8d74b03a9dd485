// Stand-in for the base request of the OkGo HTTP library (not served by the registry): url, tag,
// headers and params; execute() runs the call on OkHttp and reports to the Callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Collects method, url, tag, headers and params; execute puts the params in the query string when
 * body() gives null, enqueues the call on the shared OkGo client and records it so cancelTag can
 * reach it, and deliver posts the outcome to the main thread, skipping canceled calls.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String method;
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) this.params.put(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    /** The body, or null for a request that sends its params in the query string. */
    protected RequestBody body() {
        return null;
    }

    /**
     * Reports only onSuccess or onError, unlike OkGo, whose execute also calls onStart before the
     * request and onFinish after it.
     */
    public void execute(final Callback<T> callback) {
        RequestBody body = body();
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (body == null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                httpUrl.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl.build()).method(method, body).tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        final OkGo okGo = OkGo.getInstance();
        final Call call = okGo.getOkHttpClient().newCall(builder.build());
        okGo.calls.add(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                if (!raw.isSuccessful()) {
                    // The body stays unread so onError can parse it.
                    deliver(call, callback, Response.<T>error(new HttpException(raw), raw));
                    return;
                }
                try {
                    deliver(call, callback, Response.success(callback.convertResponse(raw), raw));
                } catch (Throwable t) {
                    raw.close();
                    // convertResponse has used the body, so the error carries the reply without it.
                    deliver(call, callback, Response.<T>error(t, raw.newBuilder().body(null).build()));
                }
            }
        });
    }

    private static <T> void deliver(final Call call, final Callback<T> callback, final Response<T> response) {
        final OkGo okGo = OkGo.getInstance();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                okGo.calls.remove(call);
                okhttp3.Response raw = response.getRawResponse();
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.getException() == null) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    if (response.getException() != null && raw != null && raw.body() != null) {
                        raw.close();
                    }
                }
            }
        });
    }
}
