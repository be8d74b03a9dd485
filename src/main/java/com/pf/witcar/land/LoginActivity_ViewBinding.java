/*
 * Connects LoginActivity to its layout. It looks up the two input fields and the code and
 * agreement text views and writes them into the activity's fields. Clicks on the code, agreement
 * and submit views go to onViewClicked through debouncing listeners. Views are searched under the
 * given root, which is the window's decor view when only the activity is passed. unbind undoes all
 * of this once, and a second call throws.
 */
package com.pf.witcar.land;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;
import com.xw.repo.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners; the submit view has no
   * activity field, so this is its only reference.
   */
  private View tvLoginCodeView;

  private View tvAutomaticView;

  private View tvLoginSubmitView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", XEditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", XEditText.class);
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so a
    // renamed or removed view stops binding immediately.
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvLoginCode' and method 'onViewClicked'");
    target.tvLoginCode = Utils.castView(view, R.id.tv_login_code, "field 'tvLoginCode'", TextView.class);
    tvLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_automatic, "field 'tv_automatic' and method 'onViewClicked'");
    target.tv_automatic = Utils.castView(view, R.id.tv_automatic, "field 'tv_automatic'", TextView.class);
    tvAutomaticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_submit, "method 'onViewClicked'");
    tvLoginSubmitView = view;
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
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginCode = null;
    target.tvLoginCode = null;
    target.tv_automatic = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the activity.
    tvLoginCodeView.setOnClickListener(null);
    tvLoginCodeView = null;
    tvAutomaticView.setOnClickListener(null);
    tvAutomaticView = null;
    tvLoginSubmitView.setOnClickListener(null);
    tvLoginSubmitView = null;
  }
}
