/*
 * Binds ReFreshActivity's refresh layout, recycler and empty-state views by id into its public
 * fields, using the window's decor view when only the activity is given. unbind nulls those fields
 * and may run only once. The lookups throw if any of the five ids is missing.
 */
package com.pf.witcar.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pf.witcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReFreshActivity_ViewBinding implements Unbinder {
  private ReFreshActivity target;

  @UiThread
  public ReFreshActivity_ViewBinding(ReFreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReFreshActivity_ViewBinding(ReFreshActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown for a missing or mistyped view.
    target.toolSmart = Utils.findRequiredViewAsType(source, R.id.tool_smart, "field 'toolSmart'", SmartRefreshLayout.class);
    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.lyNull = Utils.findRequiredViewAsType(source, R.id.ly_null, "field 'lyNull'", LinearLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReFreshActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolSmart = null;
    target.toolRecycler = null;
    target.tvNull = null;
    target.lyNull = null;
    target.ivNull = null;
  }
}
