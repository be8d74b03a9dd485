/*
 * Binds CodeCarActivity's four annotated views and routes clicks on the coupon entry and on the
 * confirm button to onViewClicked. unbind reverses both, clearing the fields and detaching each
 * listener, and it may run only once.
 */
package com.pf.witcar.mine.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.pf.witcar.R;

public class CodeCarActivity_ViewBinding implements Unbinder {
  private CodeCarActivity target;

  /**
   * view7f090160 and view7f0901eb hold the coupon entry and the confirm button so that unbind can
   * detach their listeners.
   */
  private View view7f090160;

  private View view7f0901eb;

  @UiThread
  public CodeCarActivity_ViewBinding(CodeCarActivity target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeCarActivity_ViewBinding(final CodeCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, and the
    // quoted string names the field in that message.
    target.lyBindType = Utils.findRequiredViewAsType(source, R.id.ly_bind_type, "field 'lyBindType'", LinearLayout.class);
    target.tvBindType = Utils.findRequiredViewAsType(source, R.id.tv_bind_type, "field 'tvBindType'", TextView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    target.ryCodeCarList = Utils.findRequiredViewAsType(source, R.id.ry_code_car_list, "field 'ryCodeCarList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ry_code_car_coupon, "method 'onViewClicked'");
    view7f090160 = view;
    // Both click targets share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_buy_sure, "method 'onViewClicked'");
    view7f0901eb = view;
    // Debouncing drops a repeat tap that arrives before the previous one is handled, so one tap
    // sends one leave request.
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
    CodeCarActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyBindType = null;
    target.tvBindType = null;
    target.mInputView = null;
    target.ryCodeCarList = null;

    // The listeners are removed so these views no longer call back into the activity after unbind.
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
  }
}
