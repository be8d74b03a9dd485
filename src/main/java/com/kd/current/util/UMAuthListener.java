/*
 * Handles the callbacks of a UMeng sign-in by showing a short toast for success, failure or
 * cancellation; the start of a sign-in shows nothing.
 */
package com.kd.current.util;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Reports the outcome of a WeChat sign-in through UMeng.
 */
public class UMAuthListener implements com.umeng.socialize.UMAuthListener {

    private final Context context;

    public UMAuthListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // ToastUtils needs no context here because CarApplication calls Utils.init at startup.
        ToastUtils.showShort("授权成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.showShort("授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.showShort("取消授权");
    }
}
