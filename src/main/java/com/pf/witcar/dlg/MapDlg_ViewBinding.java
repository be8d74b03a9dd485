/*
 * Connects MapDlg's four option views, cancel and the three map choices, to its single
 * onViewClicked handler, which branches on the clicked view's id. No fields of the dialog are
 * bound, so the binder keeps only the four views in order to remove their listeners in unbind. The
 * dialog's content must be set before binding, because each lookup throws IllegalStateException
 * when its id is absent.
 */
package com.pf.witcar.dlg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class MapDlg_ViewBinding implements Unbinder {
  private MapDlg target;

  private View view2131298601;

  private View view2131298589;

  private View view2131298537;

  private View view2131298630;

  @UiThread
  public MapDlg_ViewBinding(MapDlg target) {
    // Searches from the window's decor view, which only holds these ids once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapDlg_ViewBinding(final MapDlg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dlg_cancel, "method 'onViewClicked'");
    view2131298601 = view;
    // Each debounced listener forwards the clicked view itself, letting onViewClicked use getId to
    // tell the four options apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_gaode, "method 'onViewClicked'");
    view2131298589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_baidu, "method 'onViewClicked'");
    view2131298537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_tencent, "method 'onViewClicked'");
    view2131298630 = view;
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
    // A second unbind throws here instead of calling setOnClickListener on the nulled fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners drops their references to the dialog, so the views no longer reach it
    // through click handlers.
    view2131298601.setOnClickListener(null);
    view2131298601 = null;
    view2131298589.setOnClickListener(null);
    view2131298589 = null;
    view2131298537.setOnClickListener(null);
    view2131298537 = null;
    view2131298630.setOnClickListener(null);
    view2131298630 = null;
  }
}
