/*
 * Runs an Alipay payment on a worker thread and reports the outcome on the main thread as an
 * EventBus event plus a toast.
 */
package com.pf.witcar.pay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.EventData;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付：结果以EventData 10001发出，payCode "0000"成功，"1000"失败
 */
public class PayZFB {
    Activity activity;

    /**
     * The context must be an Activity; the cast fails otherwise.
     */
    public PayZFB(Context context) {
        this.activity = (Activity) context;
    }

    public void payZfb(final String orderInfo) {
        // payV2 waits for the payment to finish, so it must stay off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Only status "9000" counts as paid; any other value, or none, posts payCode
                // "1000".
                final boolean paid = "9000".equals(result.get("resultStatus"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventData eventData = new EventData();
                        eventData.eventCode = 10001;
                        eventData.payCode = paid ? "0000" : "1000";
                        EventBus.getDefault().post(eventData);
                        ToastUtils.showShort(paid ? "支付成功" : "支付失败");
                    }
                });
            }
        }).start();
    }
}
