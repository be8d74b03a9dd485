/*
 * Connects MonthlyBuyFragment to its inflated layout. The constructor finds seven views into the
 * fragment's fields and attaches debounced click listeners to seven others, all of which call
 * onViewClicked. unbind clears those fields and listeners, and it can run only once per binding.
 * The constructor must run after the layout exists, because any missing id throws.
 */
package com.pf.witcar.mine.member.frg;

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

public class MonthlyBuyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private MonthlyBuyFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View ryMonthlyCarView;
  private View lyMonthlyAddressView;
  private View ryBuyWxView;
  private View ryBuyZfbView;
  private View ryBuyYlView;
  private View tvMonthlyBuySureView;
  private View ryMonthlyBuyRecordView;

  @UiThread
  public MonthlyBuyFragment_ViewBinding(final MonthlyBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted field description goes into the error message.
    target.ivBuyWx = Utils.findRequiredViewAsType(source, R.id.iv_buy_wx, "field 'ivBuyWx'", ImageView.class);
    target.ivBuyZfb = Utils.findRequiredViewAsType(source, R.id.iv_buy_zfb, "field 'ivBuyZfb'", ImageView.class);
    target.ivBuyYl = Utils.findRequiredViewAsType(source, R.id.iv_buy_yl, "field 'ivBuyYl'", ImageView.class);
    target.ryMonthly = Utils.findRequiredViewAsType(source, R.id.ry_monthly, "field 'ryMonthly'", RecyclerView.class);
    target.tvMonthlyCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_monthly_car_number, "field 'tvMonthlyCarNumber'", TextView.class);
    target.tvMonthlyParkName = Utils.findRequiredViewAsType(source, R.id.tv_monthly_park_name, "field 'tvMonthlyParkName'", TextView.class);
    target.tvMonthlyAddress = Utils.findRequiredViewAsType(source, R.id.tv_monthly_address, "field 'tvMonthlyAddress'", TextView.class);
    // findRequiredView throws when the id is not in the layout, naming the method the view was
    // meant for.
    view = Utils.findRequiredView(source, R.id.ry_monthly_car, "method 'onViewClicked'");
    ryMonthlyCarView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a quick double tap, for example on confirm, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_monthly_address, "method 'onViewClicked'");
    lyMonthlyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_buy_wx, "method 'onViewClicked'");
    ryBuyWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_buy_zfb, "method 'onViewClicked'");
    ryBuyZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_buy_yl, "method 'onViewClicked'");
    ryBuyYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly_buy_sure, "method 'onViewClicked'");
    tvMonthlyBuySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_monthly_buy_record, "method 'onViewClicked'");
    ryMonthlyBuyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyBuyFragment target = this.target;
    // A second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the fragment itself lives on.
    target.ivBuyWx = null;
    target.ivBuyZfb = null;
    target.ivBuyYl = null;
    target.ryMonthly = null;
    target.tvMonthlyCarNumber = null;
    target.tvMonthlyParkName = null;
    target.tvMonthlyAddress = null;

    // Removing each listener drops the view's reference back to the fragment before the view field
    // is cleared.
    ryMonthlyCarView.setOnClickListener(null);
    ryMonthlyCarView = null;
    lyMonthlyAddressView.setOnClickListener(null);
    lyMonthlyAddressView = null;
    ryBuyWxView.setOnClickListener(null);
    ryBuyWxView = null;
    ryBuyZfbView.setOnClickListener(null);
    ryBuyZfbView = null;
    ryBuyYlView.setOnClickListener(null);
    ryBuyYlView = null;
    tvMonthlyBuySureView.setOnClickListener(null);
    tvMonthlyBuySureView = null;
    ryMonthlyBuyRecordView.setOnClickListener(null);
    ryMonthlyBuyRecordView = null;
  }
}
