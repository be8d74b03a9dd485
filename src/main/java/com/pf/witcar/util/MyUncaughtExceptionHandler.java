package com.pf.witcar.util;

import android.util.Log;

/* 创建一个全局异常捕获类*/
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    // The handler in place before this one (on a device, the one that ends the process).
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            Log.e("TAG", "uncaughtException: >>>程序异常", e);
        } catch (Throwable tr) {

            Log.e("TAG", "MyUncaughtExceptionHandler: >>>"+tr.toString());
        }
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
