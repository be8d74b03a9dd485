/*
 * Binds MonthlyTicketActivity's pager and two tab TextViews from a root view, and routes clicks on
 * both tabs to onViewClicked. unbind reverses this by clearing the activity fields and detaching
 * the listeners. unbind may be called only once.
 */
package com.pf.witcar.mine.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class MonthlyTicketActivity_ViewBinding implements Unbinder {
  private MonthlyTicketActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View monthlyBuyView;

  private View monthlyMineView;

  @UiThread
  public MonthlyTicketActivity_ViewBinding(MonthlyTicketActivity target) {
    // For an activity, lookups start from the window's decor view, so the content view must
    // already be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyTicketActivity_ViewBinding(final MonthlyTicketActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the message
    // text names the field.
    target.monthlyPager = Utils.findRequiredViewAsType(source, R.id.monthly_pager, "field 'monthlyPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_monthly_buy, "field 'tvMonthlyBuy' and method 'onViewClicked'");
    target.tvMonthlyBuy = Utils.castView(view, R.id.tv_monthly_buy, "field 'tvMonthlyBuy'", TextView.class);
    monthlyBuyView = view;
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap does not switch pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly_mine, "field 'tvMonthlyMine' and method 'onViewClicked'");
    target.tvMonthlyMine = Utils.castView(view, R.id.tv_monthly_mine, "field 'tvMonthlyMine'", TextView.class);
    monthlyMineView = view;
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
    MonthlyTicketActivity target = this.target;
    // The nulled target works as a guard, so a second unbind call fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthlyPager = null;
    target.tvMonthlyBuy = null;
    target.tvMonthlyMine = null;

    // Detaching the listeners breaks the views' hold on the activity through the anonymous
    // classes.
    monthlyBuyView.setOnClickListener(null);
    monthlyBuyView = null;
    monthlyMineView.setOnClickListener(null);
    monthlyMineView = null;
  }
}
