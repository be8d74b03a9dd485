/*
 * Butter Knife binding that fills the activity's radio group field from its view tree and clears
 * it on unbind.
 */
package com.pf.witcar.mine.parking;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class ParkingActivity_ViewBinding implements Unbinder {
  private ParkingActivity target;

  @UiThread
  public ParkingActivity_ViewBinding(ParkingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingActivity_ViewBinding(ParkingActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RadioGroup.
    target.radioParkCar = Utils.findRequiredViewAsType(source, R.id.radio_park_car, "field 'radioParkCar'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioParkCar = null;
  }
}
