/*
 * Wires MainActivity's views by id. The constructors store the radio group and two radio buttons
 * in the activity's fields and hook the scan icon's clicks to onViewClicked. unbind reverses this
 * by clearing those fields and detaching the listener, and it may run only once.
 */
package com.pf.witcar;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0900c4;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.radioMainSum = Utils.findRequiredViewAsType(source, R.id.radio_main_sum, "field 'radioMainSum'", RadioGroup.class);
    target.radioMainHome = Utils.findRequiredViewAsType(source, R.id.radio_main_home, "field 'radioMainHome'", RadioButton.class);
    target.radioMainMine = Utils.findRequiredViewAsType(source, R.id.radio_main_mine, "field 'radioMainMine'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_main_scan, "method 'onViewClicked'");
    // The scan view is kept so unbind can detach the listener later.
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioMainSum = null;
    target.radioMainHome = null;
    target.radioMainMine = null;

    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
