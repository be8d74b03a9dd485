/*
 * Adds this fragment's own views on top of the base binding. The super constructor binds the
 * inherited views first, then lyMyMouth and the debounced explain click, which calls
 * onViewClicked, are bound. unbind clears these two first and then calls the base unbind.
 */
package com.pf.witcar.mine.member.frg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshFragment_ViewBinding;

public class MonthlyMineFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  private MonthlyMineFragment target;

  private View tvMonthlyExplainView;

  @UiThread
  public MonthlyMineFragment_ViewBinding(final MonthlyMineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lyMyMouth = Utils.findRequiredViewAsType(source, R.id.ly_my_mouth, "field 'lyMyMouth'", LinearLayout.class);
    // A missing tv_monthly_explain view throws here, since the binding requires it.
    view = Utils.findRequiredView(source, R.id.tv_monthly_explain, "method 'onViewClicked'");
    tvMonthlyExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthlyMineFragment target = this.target;
    // A repeat call throws before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyMyMouth = null;

    tvMonthlyExplainView.setOnClickListener(null);
    tvMonthlyExplainView = null;

    // The base bindings are released last, after this class's own views.
    super.unbind();
  }
}
