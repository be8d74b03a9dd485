/*
 * Sets up app-wide services when the process starts: a shared OkHttpClient that OkGo also uses,
 * LeanCloud with its callbacks on the main thread, and a default handler for uncaught exceptions.
 * When the witcar.backend system property is set, that single value both redirects matching API
 * requests and becomes the LeanCloud server.
 */
package com.pf.witcar;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.pf.witcar.util.MyUncaughtExceptionHandler;

import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.Executor;

public class CarApplication extends Application {
    //LeanCloud的appid和appkey
    private static final String LEAN_APP_ID = "YOUR_LEANCLOUD_APP_ID";
    private static final String LEAN_APP_KEY = "YOUR_LEANCLOUD_APP_KEY";
    private static final String LEAN_SERVER = "https://yourappid.api.lncldglobal.com";

    public static CarApplication carApplication;
    public static OkHttpClient okHttpClient;

    public static CarApplication getCarApplication() {
        return carApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        carApplication = this;
        Utils.init(this);
        // 系统属性witcar.backend（如http://127.0.0.1:12345）设置时，后台接口（api.*.example）的请求改发到该服务器，其它地址照原样请求
        final String backend = System.getProperty("witcar.backend");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (backend != null) {
            // HttpUrl.get throws IllegalArgumentException when the property is not a valid http or
            // https URL, so a bad value stops startup.
            final HttpUrl base = HttpUrl.get(backend);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String host = request.url().host();
                    if (!host.startsWith("api.") || !host.endsWith(".example")) {
                        return chain.proceed(request);
                    }
                    // Path, query, method and body are kept; only scheme, host and port come from
                    // the backend.
                    HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        okHttpClient = builder.build();
        // OkGo is given this same client, so its requests also pass through the redirect.
        OkGo.getInstance().init(this).setOkHttpClient(okHttpClient);
        // LeanCloud的回调切到主线程
        AppConfiguration.config(true, new AppConfiguration.SchedulerCreator() {
            @Override
            public Scheduler create() {
                return Schedulers.from(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Each task is posted to the main looper on its own, so LeanCloud results
                        // run in the order they were scheduled, after the main-thread work already
                        // queued.
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                });
            }
        });
        AVOSCloud.initialize(LEAN_APP_ID, LEAN_APP_KEY, backend != null ? backend : LEAN_SERVER);
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
    }
}
