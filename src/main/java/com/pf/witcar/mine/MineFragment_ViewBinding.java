/*
 * Connects MineFragment to an inflated layout. It finds the list, the order card, the two
 * placeholder views, the phone text and the three order text views under the given root and stores
 * them in the fragment's fields. Clicks on the logout, update and pay views go to onViewClicked
 * through debouncing listeners. Only a constructor with an explicit root view exists here, so the
 * caller must supply the fragment's view. unbind clears the fields and listeners once and throws
 * if called again.
 */
package com.pf.witcar.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These three views are kept only so unbind can remove their listeners; none of them has a field
   * in the fragment.
   */
  private View tvMineBackView;

  private View tvMineUpdateView;

  private View tvMinePayView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.ryMineList = Utils.findRequiredViewAsType(source, R.id.ry_mine_list, "field 'ryMineList'", RecyclerView.class);
    target.ryMineOrder = Utils.findRequiredViewAsType(source, R.id.ry_mine_order, "field 'ryMineOrder'", RelativeLayout.class);
    // The plain findRequiredView is used without a type cast because vMineTwo and vShowOrder are
    // declared as View.
    target.vMineTwo = Utils.findRequiredView(source, R.id.v_mine_two, "field 'vMineTwo'");
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.tv_mine_new_car_number = Utils.findRequiredViewAsType(source, R.id.tv_mine_new_car_number, "field 'tv_mine_new_car_number'", TextView.class);
    target.tv_mine_new_car_address = Utils.findRequiredViewAsType(source, R.id.tv_mine_new_car_address, "field 'tv_mine_new_car_address'", TextView.class);
    target.tv_mine_new_car_time = Utils.findRequiredViewAsType(source, R.id.tv_mine_new_car_time, "field 'tv_mine_new_car_time'", TextView.class);
    target.vShowOrder = Utils.findRequiredView(source, R.id.v_show_order, "field 'vShowOrder'");
    View view;
    // Any id missing from the layout makes the lookup fail at bind time with this description,
    // before any click can reach the fragment.
    view = Utils.findRequiredView(source, R.id.tv_mine_back, "method 'onViewClicked'");
    tvMineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_update, "method 'onViewClicked'");
    tvMineUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_pay, "method 'onViewClicked'");
    tvMinePayView = view;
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
    MineFragment target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any code that touches them later sees
    // null rather than a detached view.
    target.ryMineList = null;
    target.ryMineOrder = null;
    target.vMineTwo = null;
    target.tvMinePhone = null;
    target.tv_mine_new_car_number = null;
    target.tv_mine_new_car_address = null;
    target.tv_mine_new_car_time = null;
    target.vShowOrder = null;

    // Listeners are detached before the references are dropped, so clicks no longer reach the
    // fragment.
    tvMineBackView.setOnClickListener(null);
    tvMineBackView = null;
    tvMineUpdateView.setOnClickListener(null);
    tvMineUpdateView = null;
    tvMinePayView.setOnClickListener(null);
    tvMinePayView = null;
  }
}
