/*
 * Wires PayStateDlg's views. It looks up the three channel rows with their check icons, plus the
 * close icon and the confirm button, and stores the rows and icons in the dialog's fields. Each
 * clickable view gets a debouncing listener that forwards to onViewClicked, so the dialog tells
 * the clicks apart by view id. unbind undoes this once: it nulls the dialog fields, removes each
 * listener, and throws if called a second time.
 */
package com.pf.witcar.dlg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

/**
 * Binds the three channel rows and their check icons, the close icon and the confirm button of
 * PayStateDlg; every click goes to onViewClicked.
 */
public class PayStateDlg_ViewBinding implements Unbinder {
  private PayStateDlg target;

  /**
   * The clickable views are also kept here, so unbind can remove their listeners, including those
   * of the close icon and confirm button, which have no dialog field.
   */
  private View viewRyBuyWx;

  private View viewRyBuyZfb;

  private View viewRyBuyYl;

  private View viewIvDlgPayClose;

  private View viewTvDlgBuySure;

  @UiThread
  public PayStateDlg_ViewBinding(PayStateDlg target) {
    // Binds against the dialog window's decor view, so the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStateDlg_ViewBinding(final PayStateDlg target, View source) {
    this.target = target;

    View view;
    target.ivBuyWx = Utils.findRequiredViewAsType(source, R.id.iv_buy_wx, "field 'ivBuyWx'", ImageView.class);
    // findRequiredView throws if the id is absent and names the field and method in its message,
    // so a layout missing one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.ry_buy_yl, "field 'ryBuyYl' and method 'onViewClicked'");
    target.ryBuyYl = Utils.castView(view, R.id.ry_buy_yl, "field 'ryBuyYl'", RelativeLayout.class);
    viewRyBuyYl = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on a payment row
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_buy_zfb, "field 'ryBuyZfb' and method 'onViewClicked'");
    target.ryBuyZfb = Utils.castView(view, R.id.ry_buy_zfb, "field 'ryBuyZfb'", RelativeLayout.class);
    viewRyBuyZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_buy_wx, "field 'ryBuyWx' and method 'onViewClicked'");
    target.ryBuyWx = Utils.castView(view, R.id.ry_buy_wx, "field 'ryBuyWx'", RelativeLayout.class);
    viewRyBuyWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBuyZfb = Utils.findRequiredViewAsType(source, R.id.iv_buy_zfb, "field 'ivBuyZfb'", ImageView.class);
    target.ivBuyYl = Utils.findRequiredViewAsType(source, R.id.iv_buy_yl, "field 'ivBuyYl'", ImageView.class);
    // The close icon and confirm button are looked up only for their clicks; the dialog keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_dlg_pay_close, "method 'onViewClicked'");
    viewIvDlgPayClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_buy_sure, "method 'onViewClicked'");
    viewTvDlgBuySure = view;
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
    PayStateDlg target = this.target;
    // A second unbind throws instead of running again over views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBuyWx = null;
    target.ryBuyYl = null;
    target.ryBuyZfb = null;
    target.ryBuyWx = null;
    target.ivBuyZfb = null;
    target.ivBuyYl = null;

    // Clearing each listener drops the view's reference to the dialog held by the anonymous
    // listener.
    viewRyBuyYl.setOnClickListener(null);
    viewRyBuyYl = null;
    viewRyBuyZfb.setOnClickListener(null);
    viewRyBuyZfb = null;
    viewRyBuyWx.setOnClickListener(null);
    viewRyBuyWx = null;
    viewIvDlgPayClose.setOnClickListener(null);
    viewIvDlgPayClose = null;
    viewTvDlgBuySure.setOnClickListener(null);
    viewTvDlgBuySure = null;
  }
}
