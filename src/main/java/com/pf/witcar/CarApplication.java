package com.pf.witcar;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.pf.witcar.util.MyUncaughtExceptionHandler;

import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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
        // 系统属性witcar.backend（如http://127.0.0.1:12345）设置时，所有请求改发到该服务器
        final String backend = System.getProperty("witcar.backend");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (backend != null) {
            final HttpUrl base = HttpUrl.get(backend);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        okHttpClient = builder.build();
        OkGo.getInstance().init(this).setOkHttpClient(okHttpClient);
        // LeanCloud的回调切到主线程
        AppConfiguration.config(true, () -> Schedulers.from(cmd -> new Handler(Looper.getMainLooper()).post(cmd)));
        AVOSCloud.initialize(LEAN_APP_ID, LEAN_APP_KEY, backend != null ? backend : LEAN_SERVER);
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
    }
}
