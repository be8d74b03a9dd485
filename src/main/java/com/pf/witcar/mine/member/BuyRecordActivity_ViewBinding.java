/*
 * Extends the base refresh-activity binding with the one view BuyRecordActivity adds, the
 * background layout, and clears that view again on unbind before handing over to the base.
 */
package com.pf.witcar.mine.member;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshActivity_ViewBinding;

public class BuyRecordActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private BuyRecordActivity target;

  @UiThread
  public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyRecordActivity_ViewBinding(BuyRecordActivity target, View source) {
    // The base binding sets the inherited views first, and only then is lyBuyBg looked up.
    super(target, source);

    this.target = target;

    target.lyBuyBg = Utils.findRequiredViewAsType(source, R.id.ly_buy_bg, "field 'lyBuyBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyBuyBg = null;

    // The subclass field is cleared first, then the base unbind clears the inherited ones.
    super.unbind();
  }
}
