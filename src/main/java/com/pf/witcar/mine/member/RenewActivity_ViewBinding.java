/*
 * Binds RenewActivity's six TextViews from a root view and routes taps on the duration field and
 * the confirm button to onClick. unbind nulls the fields, detaches the listeners and refuses a
 * second call.
 */
package com.pf.witcar.mine.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class RenewActivity_ViewBinding implements Unbinder {
  private RenewActivity target;

  private View tvRenewLongView;

  private View tvRenewSureView;

  @UiThread
  public RenewActivity_ViewBinding(RenewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewActivity_ViewBinding(final RenewActivity target, View source) {
    this.target = target;

    View view;
    target.tvRenewParkName = Utils.findRequiredViewAsType(source, R.id.tv_renew_park_name, "field 'tvRenewParkName'", TextView.class);
    target.tvRenewCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_renew_car_number, "field 'tvRenewCarNumber'", TextView.class);
    // This view is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_renew_long, "field 'tvRenewLong' and method 'onClick'");
    target.tvRenewLong = Utils.castView(view, R.id.tv_renew_long, "field 'tvRenewLong'", TextView.class);
    tvRenewLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRenewTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_renew_time_start, "field 'tvRenewTimeStart'", TextView.class);
    target.tvRenewTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_renew_time_end, "field 'tvRenewTimeEnd'", TextView.class);
    target.tvRenewMoney = Utils.findRequiredViewAsType(source, R.id.tv_renew_money, "field 'tvRenewMoney'", TextView.class);
    // The confirm button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_renew_sure, "method 'onClick'");
    tvRenewSureView = view;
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
    RenewActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRenewParkName = null;
    target.tvRenewCarNumber = null;
    target.tvRenewLong = null;
    target.tvRenewTimeStart = null;
    target.tvRenewTimeEnd = null;
    target.tvRenewMoney = null;

    // Removing the listeners stops them from keeping the activity reachable after unbinding.
    tvRenewLongView.setOnClickListener(null);
    tvRenewLongView = null;
    tvRenewSureView.setOnClickListener(null);
    tvRenewSureView = null;
  }
}
