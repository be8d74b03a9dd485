/*
 * Binds LandOutDlg's title, cancel and confirm TextViews. The two buttons are both stored as
 * fields and wired to onViewClicked, so each is looked up once, cast to TextView and given a
 * debounced listener. unbind nulls the three fields and detaches both listeners, and it may run
 * only once.
 */
package com.pf.witcar.dlg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class LandOutDlg_ViewBinding implements Unbinder {
  private LandOutDlg target;

  private View view2131298601;

  private View view2131298600;

  @UiThread
  public LandOutDlg_ViewBinding(LandOutDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandOutDlg_ViewBinding(final LandOutDlg target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_dlg_title is missing or not a TextView.
    target.tvDlgTitle = Utils.findRequiredViewAsType(source, R.id.tv_dlg_title, "field 'tvDlgTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. castView throws if the view at this
    // id is not a TextView, and the quoted description appears in the message.
    view = Utils.findRequiredView(source, R.id.tv_dlg_cancel, "field 'tvDlgCancel' and method 'onViewClicked'");
    target.tvDlgCancel = Utils.castView(view, R.id.tv_dlg_cancel, "field 'tvDlgCancel'", TextView.class);
    view2131298601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_sure, "field 'tvDlgSure' and method 'onViewClicked'");
    target.tvDlgSure = Utils.castView(view, R.id.tv_dlg_sure, "field 'tvDlgSure'", TextView.class);
    view2131298600 = view;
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
    // The local copy keeps the target reachable after the field is cleared, so its three view
    // fields can still be nulled.
    LandOutDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDlgTitle = null;
    target.tvDlgCancel = null;
    target.tvDlgSure = null;

    // Removing the listeners stops clicks on these views from reaching the released dialog.
    view2131298601.setOnClickListener(null);
    view2131298601 = null;
    view2131298600.setOnClickListener(null);
    view2131298600 = null;
  }
}
