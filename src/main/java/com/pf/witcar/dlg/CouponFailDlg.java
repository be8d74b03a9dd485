/*
 * Shows a centered dialog stretched to the full display width, with a close icon and a dismiss
 * text that both just dismiss it. Views and click handlers are bound in onCreate, so the clicks
 * work only once the dialog has been created.
 */
package com.pf.witcar.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kd.current.util.TypeClick;
import com.pf.witcar.R;

/********************************
 *desc :领取优惠券失败弹窗
 **********************************/

public class CouponFailDlg extends Dialog{
    Context context;
    TypeClick typeClick;


    public CouponFailDlg(@NonNull Context context,TypeClick typeClick) {
        super(context, R.style.bottom_dialog1);
        this.context=context;
        this.typeClick=typeClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_get_no_coupon);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        // Width becomes the display's pixel width, while height keeps whatever the window
        // attributes already hold.
        getWindow().setLayout(getScreen(), getWindow().getAttributes().height);
    }

    private int getScreen(){
        // Reads the default display's metrics through the stored context, for example 1080 on a
        // screen 1080 pixels wide.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


    @OnClick({ R.id.iv_coupon_dlg_close, R.id.tv_dlg_coupon_dis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_coupon_dlg_close:
                dismiss();
                break;
            case R.id.tv_dlg_coupon_dis:
                dismiss();
                break;
        }
    }
}
