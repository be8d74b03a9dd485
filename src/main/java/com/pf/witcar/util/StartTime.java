/*
 * Countdown for the verification-code view. Each tick shows the seconds left and keeps the view
 * grey and disabled. Finishing restores the prompt text, the blue style and clickability.
 */
package com.pf.witcar.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pf.witcar.R;

public class StartTime extends CountDownTimer{
    TextView tvCode;
    Context context;

    public StartTime(long millisInFuture, long countDownInterval, TextView tvCode, Context context) {
        super(millisInFuture, countDownInterval);
        this.tvCode=tvCode;
        this.context=context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,900 ms left shows 59.
        tvCode.setText("重新获取("+millisUntilFinished/1000+")");
        tvCode.setTextColor(ContextCompat.getColor(context,R.color.fontGrey));
        tvCode.setBackgroundResource(R.color.transparent);
        // Disabled on every tick, so taps are ignored until onFinish enables it again.
        tvCode.setEnabled(false);
    }

    @Override
    public void onFinish() {
        tvCode.setText("获取验证码");
        tvCode.setTextColor(ContextCompat.getColor(context,R.color.fontBlue));
        tvCode.setBackgroundResource(R.drawable.blue_circular_180_line_bg);
        tvCode.setEnabled(true);
    }
}
