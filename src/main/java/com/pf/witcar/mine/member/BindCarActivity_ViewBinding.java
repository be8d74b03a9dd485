/*
 * Connects BindCarActivity's annotated fields and its confirm-button handler to views under a
 * given root, and undoes that in unbind. The constructor looks up and casts each required view,
 * then wraps the click so it reaches onViewClicked. unbind nulls the same fields and detaches the
 * listener, and it may run only once.
 */
package com.pf.witcar.mine.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.pf.witcar.R;

public class BindCarActivity_ViewBinding implements Unbinder {
  private BindCarActivity target;

  /**
   * Held only so unbind can remove the confirm button's click listener.
   */
  private View view7f090273;

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarActivity_ViewBinding(final BindCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that message.
    target.lyBindType = Utils.findRequiredViewAsType(source, R.id.ly_bind_type, "field 'lyBindType'", LinearLayout.class);
    target.tvBindType = Utils.findRequiredViewAsType(source, R.id.tv_bind_type, "field 'tvBindType'", TextView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    view = Utils.findRequiredView(source, R.id.tv_monthly_buy_sure, "method 'onViewClicked'");
    view7f090273 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so one tap starts one save request.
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
    BindCarActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyBindType = null;
    target.tvBindType = null;
    target.mInputView = null;

    view7f090273.setOnClickListener(null);
    view7f090273 = null;
  }
}
