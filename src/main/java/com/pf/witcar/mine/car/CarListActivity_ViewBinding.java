/*
 * Connects CarListActivity's views and click handler to the inflated layout, and undoes the same
 * wiring on unbind. The constructor looks up ryCar and toolRecycler by id. It also routes taps on
 * the add-car view to onViewClicked.
 */
package com.pf.witcar.mine.car;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CarListActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private CarListActivity target;

  private View viewTvCarAdd;

  @UiThread
  public CarListActivity_ViewBinding(CarListActivity target) {
    // With no view given, bindings are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type, so a layout change
    // breaks binding at once.
    target.ryCar = Utils.findRequiredViewAsType(source, R.id.ry_car, "field 'ryCar'", RelativeLayout.class);
    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", SwipeRecyclerView.class);
    viewTvCarAdd = Utils.findRequiredView(source, R.id.tv_car_add, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap opens the
    // bind-car screen only once.
    viewTvCarAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryCar = null;
    target.toolRecycler = null;

    // The listener is removed so the detached view no longer holds the activity.
    viewTvCarAdd.setOnClickListener(null);
    viewTvCarAdd = null;

    super.unbind();
  }
}
