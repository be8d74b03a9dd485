/*
 * Butter Knife binding for QRCodeActivity. It assigns the ZBarView field and wires the right
 * toolbar text to onViewClicked through a debouncing listener. It keeps that view so unbind can
 * detach the listener. Unbind works once, because target is cleared first and a second call
 * throws.
 */
package com.pf.witcar.code;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.pf.witcar.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View viewTvToolRight;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.zbarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarView'", ZBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_tool_right, "method 'onViewClicked'");
    viewTvToolRight = view;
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
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zbarView = null;

    viewTvToolRight.setOnClickListener(null);
    viewTvToolRight = null;
  }
}
