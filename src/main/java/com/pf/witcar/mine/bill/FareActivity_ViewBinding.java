/*
 * Connects FareActivity's annotated view fields to the views found by id in its layout, and
 * attaches click listeners to the coupon row and the pay button that both call the activity's
 * onClick. The one-argument constructor searches the whole window, so it must run after the
 * content view is set. Every lookup is required, so a missing view or a view of the wrong type
 * throws at bind time. unbind clears the fields and listeners and can run only once.
 */
package com.pf.witcar.mine.bill;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class FareActivity_ViewBinding implements Unbinder {
  private FareActivity target;

  /**
   * References to the two clickable views are kept here so that unbind can remove their listeners
   * after the activity's own fields have been set to null.
   */
  private View ryMonthlyCarView;
  private View tvFarePayView;

  @UiThread
  public FareActivity_ViewBinding(FareActivity target) {
    // The decor view is used as the search root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FareActivity_ViewBinding(final FareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, and the quoted description names the field
    // in the error message.
    target.tvFareAddress = Utils.findRequiredViewAsType(source, R.id.tv_fare_address, "field 'tvFareAddress'", TextView.class);
    target.tvFareNumber = Utils.findRequiredViewAsType(source, R.id.tv_fare_number, "field 'tvFareNumber'", TextView.class);
    target.tvFareMoneyLinshi = Utils.findRequiredViewAsType(source, R.id.tv_fare_money_linshi, "field 'tvFareMoneyLinshi'", TextView.class);
    target.tvFareIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_fare_into_time, "field 'tvFareIntoTime'", TextView.class);
    target.tvFareOutTime = Utils.findRequiredViewAsType(source, R.id.tv_fare_out_time, "field 'tvFareOutTime'", TextView.class);
    target.tvFareDay = Utils.findRequiredViewAsType(source, R.id.tv_fare_day, "field 'tvFareDay'", TextView.class);
    target.tvFareDayContent = Utils.findRequiredViewAsType(source, R.id.tv_fare_day_content, "field 'tvFareDayContent'", TextView.class);
    target.tvFareHour = Utils.findRequiredViewAsType(source, R.id.tv_fare_hour, "field 'tvFareHour'", TextView.class);
    target.tvFareHourContent = Utils.findRequiredViewAsType(source, R.id.tv_fare_hour_content, "field 'tvFareHourContent'", TextView.class);
    target.tvFareMinute = Utils.findRequiredViewAsType(source, R.id.tv_fare_minute, "field 'tvFareMinute'", TextView.class);
    target.tvFareMinuteContent = Utils.findRequiredViewAsType(source, R.id.tv_fare_minute_content, "field 'tvFareMinuteContent'", TextView.class);
    target.tvFareCoupon = Utils.findRequiredViewAsType(source, R.id.tv_fare_coupon, "field 'tvFareCoupon'", TextView.class);
    // A view that serves both as a field and as a click target is looked up once, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.ry_monthly_car, "field 'ryMonthlyCar' and method 'onClick'");
    target.ryMonthlyCar = Utils.castView(view, R.id.ry_monthly_car, "field 'ryMonthlyCar'", RelativeLayout.class);
    ryMonthlyCarView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not pay or
    // open the coupon screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    target.tvFareMoney = Utils.findRequiredViewAsType(source, R.id.tv_fare_money, "field 'tvFareMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fare_pay, "field 'tvFarePay' and method 'onClick'");
    target.tvFarePay = Utils.castView(view, R.id.tv_fare_pay, "field 'tvFarePay'", TextView.class);
    tvFarePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoneyYj = Utils.findRequiredViewAsType(source, R.id.tv_money_yj, "field 'tvMoneyYj'", TextView.class);
    target.tvMoneyZk = Utils.findRequiredViewAsType(source, R.id.tv_money_zk, "field 'tvMoneyZk'", TextView.class);
    target.tvMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_money_sum, "field 'tvMoneySum'", TextView.class);
    target.tvMoneySj = Utils.findRequiredViewAsType(source, R.id.tv_money_sj, "field 'tvMoneySj'", TextView.class);
    target.ryFare = Utils.findRequiredViewAsType(source, R.id.ry_fare, "field 'ryFare'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FareActivity target = this.target;
    // The target is cleared first, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFareAddress = null;
    target.tvFareNumber = null;
    target.tvFareMoneyLinshi = null;
    target.tvFareIntoTime = null;
    target.tvFareOutTime = null;
    target.tvFareDay = null;
    target.tvFareDayContent = null;
    target.tvFareHour = null;
    target.tvFareHourContent = null;
    target.tvFareMinute = null;
    target.tvFareMinuteContent = null;
    target.tvFareCoupon = null;
    target.ryMonthlyCar = null;
    target.tvFareMoney = null;
    target.tvFarePay = null;
    target.tvMoneyYj = null;
    target.tvMoneyZk = null;
    target.tvMoneySum = null;
    target.tvMoneySj = null;
    target.ryFare = null;

    // Listeners are removed through the stored views because the activity's fields no longer hold
    // them.
    ryMonthlyCarView.setOnClickListener(null);
    ryMonthlyCarView = null;
    tvFarePayView.setOnClickListener(null);
    tvFarePayView = null;
  }
}
