package com.kd.current.util;

/**
 * Outcome of Helper.share.
 */
public interface ShareCallback {
    void shareSuccess();

    /** message: 分享失败 or 取消分享. */
    void shareFail(String message);
}
