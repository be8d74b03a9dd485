// Stand-in for the Alipay SDK (not served by the registry): billing service, so every payment
// answers unpaid ("6001", cancelled by the user). Called off the main thread; shows no UI.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "未支付");
        result.put("result", "");
        return result;
    }
}
