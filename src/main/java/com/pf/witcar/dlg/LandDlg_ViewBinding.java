/*
 * Binds LandDlg's one clickable view to its onViewClicked handler and keeps that view so unbind
 * can detach the listener. No dialog fields are bound, so unbind only clears the listener and the
 * target.
 */
package com.pf.witcar.dlg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class LandDlg_ViewBinding implements Unbinder {
  private LandDlg target;

  private View view2131298427;

  @UiThread
  public LandDlg_ViewBinding(LandDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandDlg_ViewBinding(final LandDlg target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_dlg_land_phone, "method 'onViewClicked'");
    view2131298427 = view;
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
    // A second unbind throws here rather than calling setOnClickListener on the nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131298427.setOnClickListener(null);
    view2131298427 = null;
  }
}
