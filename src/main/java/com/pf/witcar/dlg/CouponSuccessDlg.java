/*
 * Centered, full-width dialog that fills its texts from one CouponBean in onCreate. Type 1 is
 * shown as a spend-threshold-minus-amount coupon with both amounts as whole numbers. Any other
 * type is shown as a discount coupon with the raw money value and either no threshold or the
 * condition. The ly_dlg_use layout is visible only when isVisible is 1. The use text dismisses the
 * dialog and then calls typeClick.typeOnclick(1), while the close icon and the dismiss text only
 * dismiss.
 */
package com.pf.witcar.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kd.current.bean.CouponBean;
import com.kd.current.util.TypeClick;
import com.pf.witcar.R;

/********************************
 *desc :领取优惠券成功弹窗
 **********************************/

public class CouponSuccessDlg extends Dialog{
    Context context;
    TypeClick typeClick;
    CouponBean couponBean;
    @BindView(R.id.tv_dlg_coupon_title)
    TextView tv_dlg_coupon_title;
    @BindView(R.id.tv_dlg_coupon_time)
    TextView tv_dlg_coupon_time;
    @BindView(R.id.tv_dlg_coupon_money)
    TextView tv_dlg_coupon_money;
    @BindView(R.id.tv_dlg_coupon_money_m)
    TextView tv_dlg_coupon_money_m;
    @BindView(R.id.tv_dlg_coupon_money_z)
    TextView tv_dlg_coupon_money_z;
    @BindView(R.id.tv_dlg_content)
    TextView tv_dlg_content;
    @BindView(R.id.tv_dlg_coupon_money_two)
    TextView tv_dlg_coupon_money_two;
    @BindView(R.id.tv_dlg_coupon_money_one)
    TextView tv_dlg_coupon_money_one;

    @BindView(R.id.tv_dlg_coupon_money_mj)
    TextView tv_dlg_coupon_money_mj;
    @BindView(R.id.tv_dlg_coupon_money_one_m)
    TextView tv_dlg_coupon_money_one_m;
    @BindView(R.id.tv_dlg_coupon_money_one_z)
    TextView tv_dlg_coupon_money_one_z;
    @BindView(R.id.ly_dlg_use)
    LinearLayout lyDlgUse;

    int isVisible;
    /**
     * couponBean must not be null, since onCreate reads its fields directly; isVisible 1 shows
     * lyDlgUse and any other value hides it.
     */
    public CouponSuccessDlg(@NonNull Context context, CouponBean couponBean, TypeClick typeClick, int isVisible) {
        super(context, R.style.bottom_dialog1);
        this.context=context;
        this.typeClick=typeClick;
        this.isVisible=isVisible;
        this.couponBean=couponBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_get_coupon);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(getScreen(), getWindow().getAttributes().height);
        if(isVisible==1){
            lyDlgUse.setVisibility(View.VISIBLE);
        }else{
            lyDlgUse.setVisibility(View.GONE);
        }
        tv_dlg_coupon_time.setText("券有效期至"+couponBean.expireTime);
        tv_dlg_coupon_title.setText(couponBean.matchRemark);
        if(couponBean.type==1){  tv_dlg_content.setText("满减券");
            // The int casts truncate toward zero, so a money of 12.9 would show as 12 and a
            // condition of 100.0 as 100.
            tv_dlg_coupon_money.setText(""+(int)couponBean.money);
            tv_dlg_coupon_money_one.setText(""+(int)couponBean.money);
            tv_dlg_coupon_money_mj.setText("满"+(int)couponBean.condition+"元");
            tv_dlg_coupon_money_two.setText("减"+(int)couponBean.money+"元");
            // Type 1 shows the _m markers and hides the _z ones, and the else branch does the
            // reverse, so each branch sets all four markers itself.
            tv_dlg_coupon_money_m.setVisibility(View.VISIBLE);
            tv_dlg_coupon_money_z.setVisibility(View.GONE);
            tv_dlg_coupon_money_one_m.setVisibility(View.VISIBLE);
            tv_dlg_coupon_money_one_z.setVisibility(View.GONE);
        }else{
            tv_dlg_content.setText("折扣券");
            // The condition is truncated before the test, so a condition of 0.5 counts as no
            // threshold.
            if((int)couponBean.condition==0){
                tv_dlg_coupon_money_mj.setText("无门槛");
            }else{
                tv_dlg_coupon_money_mj.setText("满"+(int)couponBean.condition+ "可用");
            }
            // Unlike type 1, money is not cast here, so a value such as 8.5 keeps its decimal
            // part.
            tv_dlg_coupon_money.setText(""+couponBean.money);
            tv_dlg_coupon_money_one.setText(""+couponBean.money);
            tv_dlg_coupon_money_two.setVisibility(View.GONE);
            tv_dlg_coupon_money_m.setVisibility(View.GONE);
            tv_dlg_coupon_money_z.setVisibility(View.VISIBLE);
            tv_dlg_coupon_money_one_m.setVisibility(View.GONE);
            tv_dlg_coupon_money_one_z.setVisibility(View.VISIBLE);
        }
    }

    private int getScreen(){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


    @OnClick({ R.id.tv_dlg_coupon_dis, R.id.tv_dlg_coupon_use, R.id.iv_coupon_dlg_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_coupon_dlg_close:
            case R.id.tv_dlg_coupon_dis:
                dismiss();
                break;
            case R.id.tv_dlg_coupon_use:
                // Dismiss runs before the callback, so the callback's work starts with the dialog
                // already closing.
                dismiss();
                typeClick.typeOnclick(1);
                break;
        }
    }
}
