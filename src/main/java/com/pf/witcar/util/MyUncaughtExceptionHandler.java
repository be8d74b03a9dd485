package com.pf.witcar.util;

import android.util.Log;

/* 创建一个全局异常捕获类*/
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            Log.e("TAG", "uncaughtException: >>>程序异常");
        } catch (Throwable tr) {

            Log.e("TAG", "MyUncaughtExceptionHandler: >>>"+tr.toString());
        }
    }
}
