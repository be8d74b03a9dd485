/*
 * ButterKnife-style binding: the constructor finds the coupon code field and the redeem view
 * inside the given root and sends redeem taps to target.onViewClicked. unbind undoes this in
 * reverse before the parent binding clears its own part.
 */
package com.pf.witcar.mine.coupon;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshActivity_ViewBinding;

/**
 * Adds the code field and the redeem click of CouponActivity on top of the list bindings.
 */
public class CouponActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private CouponActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewTvCouponGet;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Without an explicit root, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
    // Throws, naming the description, if the layout lacks this id.
    viewTvCouponGet = Utils.findRequiredView(source, R.id.tv_coupon_get, "method 'onViewClicked'");
    viewTvCouponGet.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCouponCode = null;

    viewTvCouponGet.setOnClickListener(null);
    viewTvCouponGet = null;

    super.unbind();
  }
}
