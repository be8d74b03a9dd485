// Stand-in for the UnionPay cloud QuickPay SDK (not served by the registry): billing service, so
// every payment answers unpaid. As UnionPay does, the result reaches the starting activity's
// onActivityResult (request 10, RESULT_OK, extra "pay_result"), here through PayActivity.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("tn", orderInfo);
            ((Activity) context).startActivityForResult(intent, 10);
        }
        return 0;
    }
}
