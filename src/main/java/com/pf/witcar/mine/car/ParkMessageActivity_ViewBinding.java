/*
 * Wires ParkMessageActivity's views. Nine text, image and list views are looked up in the
 * activity's decor view and stored on the activity. The reserve row, the navigation icon and the
 * monthly-car row get debouncing listeners that all call onClick, which tells them apart by view
 * id. unbind nulls the nine fields, removes the three listeners, and throws if run twice.
 */
package com.pf.witcar.mine.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

/**
 * Binds the park details, the slot list and the reserve, navigate and plate clicks of
 * ParkMessageActivity; the three clicks go to onClick.
 */
public class ParkMessageActivity_ViewBinding implements Unbinder {
  private ParkMessageActivity target;

  /**
   * The three clickable views are kept only here, since the activity has no fields for them, so
   * unbind can detach their listeners.
   */
  private View viewRyParkSure;

  private View viewIvParkDaohang;

  private View viewRyMonthlyCar;

  @UiThread
  public ParkMessageActivity_ViewBinding(ParkMessageActivity target) {
    // Binding against the decor view requires setContentView to have run; otherwise every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkMessageActivity_ViewBinding(final ParkMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
    target.tvParkCarSurplus = Utils.findRequiredViewAsType(source, R.id.tv_park_car_surplus, "field 'tvParkCarSurplus'", TextView.class);
    target.ivParkBg = Utils.findRequiredViewAsType(source, R.id.iv_park_bg, "field 'ivParkBg'", ImageView.class);
    target.tvParkAddress = Utils.findRequiredViewAsType(source, R.id.tv_park_address, "field 'tvParkAddress'", TextView.class);
    target.ryParkTime = Utils.findRequiredViewAsType(source, R.id.ry_park_time, "field 'ryParkTime'", RecyclerView.class);
    target.tvParkRule = Utils.findRequiredViewAsType(source, R.id.tv_park_rule, "field 'tvParkRule'", TextView.class);
    target.tvParkMoneyHour = Utils.findRequiredViewAsType(source, R.id.tv_park_money_hour, "field 'tvParkMoneyHour'", TextView.class);
    target.tvParkCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_park_car_number, "field 'tvParkCarNumber'", TextView.class);
    target.tvParkSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_park_sum_money, "field 'tvParkSumMoney'", TextView.class);
    // The reserve row is looked up for its click only.
    view = Utils.findRequiredView(source, R.id.ry_park_sure, "method 'onClick'");
    viewRyParkSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_park_daohang, "method 'onClick'");
    viewIvParkDaohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_monthly_car, "method 'onClick'");
    viewRyMonthlyCar = view;
    // All three listeners debounce, so a quick repeat tap on any of them is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkMessageActivity target = this.target;
    // A repeat unbind throws instead of running again over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParkName = null;
    target.tvParkCarSurplus = null;
    target.ivParkBg = null;
    target.tvParkAddress = null;
    target.ryParkTime = null;
    target.tvParkRule = null;
    target.tvParkMoneyHour = null;
    target.tvParkCarNumber = null;
    target.tvParkSumMoney = null;

    // Removing each listener drops the view's reference back to the activity held by the anonymous
    // listener.
    viewRyParkSure.setOnClickListener(null);
    viewRyParkSure = null;
    viewIvParkDaohang.setOnClickListener(null);
    viewIvParkDaohang = null;
    viewRyMonthlyCar.setOnClickListener(null);
    viewRyMonthlyCar = null;
  }
}
