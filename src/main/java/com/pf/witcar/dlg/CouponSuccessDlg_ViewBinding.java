/*
 * Wires a CouponSuccessDlg to its layout. The constructor looks up twelve views by id and stores
 * them in the dialog's fields. It then attaches click listeners to three more views, and all three
 * forward to the dialog's single onViewClicked handler, which tells them apart by id. The binder
 * keeps its own references to those three views so unbind can detach their listeners. Binding must
 * happen after the dialog's content view is set, and unbind may run only once.
 */
package com.pf.witcar.dlg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class CouponSuccessDlg_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private CouponSuccessDlg target;

  private View view2131298425;

  private View view2131298428;

  private View view2131297778;

  @UiThread
  public CouponSuccessDlg_ViewBinding(CouponSuccessDlg target) {
    // Searches from the window's decor view, so the dialog's content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSuccessDlg_ViewBinding(final CouponSuccessDlg target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view is not of the requested class. A layout change that drops or retypes one of these
    // views therefore fails here, at bind time.
    target.lyDlgUse = Utils.findRequiredViewAsType(source, R.id.ly_dlg_use, "field 'lyDlgUse'", LinearLayout.class);
    target.tv_dlg_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_money, "field 'tv_dlg_coupon_money'", TextView.class);
    target.tv_dlg_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_title, "field 'tv_dlg_coupon_title'", TextView.class);
    target.tv_dlg_coupon_time = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_time, "field 'tv_dlg_coupon_time'", TextView.class);
    target.tv_dlg_coupon_money_one = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_money_one, "field 'tv_dlg_coupon_money_one'", TextView.class);
    target.tv_dlg_coupon_money_mj = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_money_mj, "field 'tv_dlg_coupon_money_mj'", TextView.class);
    target.tv_dlg_coupon_money_two = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_money_two, "field 'tv_dlg_coupon_money_two'", TextView.class);
    target.tv_dlg_coupon_money_m = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_money_m, "field 'tv_dlg_coupon_money_m'", TextView.class);
    target.tv_dlg_coupon_money_z = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_money_z, "field 'tv_dlg_coupon_money_z'", TextView.class);
    target.tv_dlg_coupon_money_one_m = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_money_one_m, "field 'tv_dlg_coupon_money_one_m'", TextView.class);
    target.tv_dlg_coupon_money_one_z = Utils.findRequiredViewAsType(source, R.id.tv_dlg_coupon_money_one_z, "field 'tv_dlg_coupon_money_one_z'", TextView.class);
    target.tv_dlg_content = Utils.findRequiredViewAsType(source, R.id.tv_dlg_content, "field 'tv_dlg_content'", TextView.class);
    // All three clickable views share one handler through a debounced listener, and each view is
    // also kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_dlg_coupon_dis, "method 'onViewClicked'");
    view2131298425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_coupon_use, "method 'onViewClicked'");
    view2131298428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_dlg_close, "method 'onViewClicked'");
    view2131297778 = view;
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
    // Copied to a local before the field is cleared, so the dialog's view fields can still be
    // nulled through it.
    CouponSuccessDlg target = this.target;
    // A second call throws here instead of failing on the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to its views; dialog code touching these fields after unbind
    // gets null.
    target.lyDlgUse = null;
    target.tv_dlg_coupon_money = null;
    target.tv_dlg_coupon_title = null;
    target.tv_dlg_coupon_time = null;
    target.tv_dlg_coupon_money_one = null;
    target.tv_dlg_coupon_money_mj = null;
    target.tv_dlg_coupon_money_two = null;
    target.tv_dlg_coupon_money_m = null;
    target.tv_dlg_coupon_money_z = null;
    target.tv_dlg_coupon_money_one_m = null;
    target.tv_dlg_coupon_money_one_z = null;
    target.tv_dlg_content = null;

    // Detaching the listeners stops clicks from reaching a dialog that is no longer bound.
    view2131298425.setOnClickListener(null);
    view2131298425 = null;
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
  }
}
