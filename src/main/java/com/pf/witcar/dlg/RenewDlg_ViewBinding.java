/*
 * Finds rv_dlg_renew in the dialog window's decor view and stores it in RenewDlg.rvDlgRenew;
 * unbind clears the field once and throws on a repeat call.
 */
package com.pf.witcar.dlg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pf.witcar.R;

/**
 * Binds the package list of RenewDlg.
 */
public class RenewDlg_ViewBinding implements Unbinder {
  private RenewDlg target;

  @UiThread
  public RenewDlg_ViewBinding(RenewDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewDlg_ViewBinding(RenewDlg target, View source) {
    this.target = target;

    // Throws here, naming the field, if the layout lacks rv_dlg_renew or it is not a RecyclerView.
    target.rvDlgRenew = Utils.findRequiredViewAsType(source, R.id.rv_dlg_renew, "field 'rvDlgRenew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDlgRenew = null;
  }
}
