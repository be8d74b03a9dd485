/*
 * Butter Knife binding that adds this fragment's search field and background layout to the views
 * the base fragment binding fills. The constructor binds the base views first and these two after
 * them, while unbind clears these first and then hands over to the base class.
 */
package com.pf.witcar.mine.parking.frg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshFragment_ViewBinding;
import com.xw.repo.XEditText;

public class ParkingFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  private ParkingFragment target;

  @UiThread
  public ParkingFragment_ViewBinding(ParkingFragment target, View source) {
    // Binds the base class's views before this class's own fields.
    super(target, source);

    this.target = target;

    target.lyParkBg = Utils.findRequiredViewAsType(source, R.id.ly_park_bg, "field 'lyParkBg'", LinearLayout.class);
    // A missing view, or one that is not an XEditText, makes this throw.
    target.etParkSearch = Utils.findRequiredViewAsType(source, R.id.et_park_search, "field 'etParkSearch'", XEditText.class);
  }

  @Override
  public void unbind() {
    ParkingFragment target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyParkBg = null;
    target.etParkSearch = null;

    // Runs last so the base fields are cleared after this class's own.
    super.unbind();
  }
}
