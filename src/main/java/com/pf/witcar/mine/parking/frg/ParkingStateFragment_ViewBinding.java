/*
 * Binds ParkingStateFragment's tab layout and pager from the inflated view through ButterKnife,
 * and clears both fields on unbind.
 */
package com.pf.witcar.mine.parking.frg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pf.witcar.R;

public class ParkingStateFragment_ViewBinding implements Unbinder {
  private ParkingStateFragment target;

  @UiThread
  public ParkingStateFragment_ViewBinding(ParkingStateFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong type fails here, and the quoted
    // field name appears in the message.
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", SlidingTabLayout.class);
    target.pagerOrder = Utils.findRequiredViewAsType(source, R.id.pager_park_state, "field 'pagerOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingStateFragment target = this.target;
    // A second unbind throws, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrder = null;
    target.pagerOrder = null;
  }
}
