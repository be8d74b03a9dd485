/*
 * Looks up every view field of BillDataActivity in the source view and assigns it, typed, to the
 * activity, and unbind sets all of them back to null. No click handlers are wired, so this binding
 * only supplies the references that initView and setOrderData write into. The fields set here and
 * the fields cleared in unbind must both cover each bound field of the activity. Otherwise a field
 * stays null or keeps pointing at an old view.
 */
package com.pf.witcar.mine.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class BillDataActivity_ViewBinding implements Unbinder {

    private BillDataActivity target;

    @UiThread
    public BillDataActivity_ViewBinding(BillDataActivity target) {
        // The single-argument form searches the window's decor view, so it only works after the
        // content layout has been set. Otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillDataActivity_ViewBinding(BillDataActivity target, View source) {
        // target is kept so unbind can reach the same activity later.
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class, and the message names the field. A layout change that drops or retypes one of
        // these views therefore fails at binding time rather than at first use.
        target.tvFareAddress = Utils.findRequiredViewAsType(source, R.id.tv_fare_address, "field 'tvFareAddress'", TextView.class);
        target.tvFarePayState = Utils.findRequiredViewAsType(source, R.id.tv_fare_pay_state, "field 'tvFarePayState'", TextView.class);
        target.tvFareNumber = Utils.findRequiredViewAsType(source, R.id.tv_fare_number, "field 'tvFareNumber'", TextView.class);
        target.tvFareDay = Utils.findRequiredViewAsType(source, R.id.tv_fare_day, "field 'tvFareDay'", TextView.class);
        target.tvFareDayContent = Utils.findRequiredViewAsType(source, R.id.tv_fare_day_content, "field 'tvFareDayContent'", TextView.class);
        target.tvFareHour = Utils.findRequiredViewAsType(source, R.id.tv_fare_hour, "field 'tvFareHour'", TextView.class);
        target.tvFareHourContent = Utils.findRequiredViewAsType(source, R.id.tv_fare_hour_content, "field 'tvFareHourContent'", TextView.class);
        target.tvFareMinute = Utils.findRequiredViewAsType(source, R.id.tv_fare_minute, "field 'tvFareMinute'", TextView.class);
        target.tvFareMinuteContent = Utils.findRequiredViewAsType(source, R.id.tv_fare_minute_content, "field 'tvFareMinuteContent'", TextView.class);
        target.tvFareMoneyLinshi = Utils.findRequiredViewAsType(source, R.id.tv_fare_money_linshi, "field 'tvFareMoneyLinshi'", TextView.class);
        target.tvFareIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_fare_into_time, "field 'tvFareIntoTime'", TextView.class);
        target.tvFareOutTime = Utils.findRequiredViewAsType(source, R.id.tv_fare_out_time, "field 'tvFareOutTime'", TextView.class);
        // The list is bound as a RecyclerView because initView passes it to the list setup that
        // builds the charge item adapter.
        target.ryFare = Utils.findRequiredViewAsType(source, R.id.ry_fare, "field 'ryFare'", RecyclerView.class);
        target.tvBillOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_order_num, "field 'tvBillOrderNum'", TextView.class);
        target.tvBillPayType = Utils.findRequiredViewAsType(source, R.id.tv_bill_pay_type, "field 'tvBillPayType'", TextView.class);
        target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
        target.tvBillCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_coupon_money, "field 'tvBillCouponMoney'", TextView.class);
        target.tvMoneyYj = Utils.findRequiredViewAsType(source, R.id.tv_money_yj, "field 'tvMoneyYj'", TextView.class);
        target.tvMoneySj = Utils.findRequiredViewAsType(source, R.id.tv_money_sj, "field 'tvMoneySj'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillDataActivity target = this.target;
        // A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFareAddress = null;
        target.tvFarePayState = null;
        target.tvFareNumber = null;
        target.tvFareDay = null;
        target.tvFareDayContent = null;
        target.tvFareHour = null;
        target.tvFareHourContent = null;
        target.tvFareMinute = null;
        target.tvFareMinuteContent = null;
        target.tvFareMoneyLinshi = null;
        target.tvFareIntoTime = null;
        target.tvFareOutTime = null;
        target.ryFare = null;
        target.tvBillOrderNum = null;
        target.tvBillPayType = null;
        target.tvBillTime = null;
        target.tvBillCouponMoney = null;
        target.tvMoneyYj = null;
        target.tvMoneySj = null;
    }
}
