/*
 * Butter Knife binding for CouponFailDlg. It attaches debouncing click listeners to the close icon
 * and the dismiss text, and both call onViewClicked. It keeps each view so unbind can remove its
 * listener. The one-argument constructor binds against the dialog window's decor view. Unbind is
 * single-use, because target is nulled before the listeners are cleared.
 */
package com.pf.witcar.dlg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class CouponFailDlg_ViewBinding implements Unbinder {
  private CouponFailDlg target;

  private View viewIvCouponDlgClose;

  private View viewTvDlgCouponDis;

  @UiThread
  public CouponFailDlg_ViewBinding(CouponFailDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponFailDlg_ViewBinding(final CouponFailDlg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_coupon_dlg_close, "method 'onViewClicked'");
    viewIvCouponDlgClose = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_coupon_dis, "method 'onViewClicked'");
    viewTvDlgCouponDis = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners lets the views stop holding references back to the dialog through the
    // anonymous classes.
    viewIvCouponDlgClose.setOnClickListener(null);
    viewIvCouponDlgClose = null;
    viewTvDlgCouponDis.setOnClickListener(null);
    viewTvDlgCouponDis = null;
  }
}
