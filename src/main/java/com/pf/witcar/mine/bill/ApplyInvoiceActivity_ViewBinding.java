/*
 * Connects ApplyInvoiceActivity's two clickable views to its onViewClicked handler and removes
 * those links again on unbind. The constructor finds each view in the source view and keeps it so
 * unbind can reach it. It then installs a debouncing listener that passes the tapped view on, so
 * the handler's switch on the view id picks the branch.
 */
package com.pf.witcar.mine.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {

    private ApplyInvoiceActivity target;
    private View ryInvoiceSelectInvoiceView;
    private View tvApplyInvoiceView;

    @UiThread
    public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
        // Without an explicit source, the views are looked up in the window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ry_invoice_select_invoice, "method 'onViewClicked'");
        ryInvoiceSelectInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_invoice, "method 'onViewClicked'");
        tvApplyInvoiceView = view;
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
        ApplyInvoiceActivity target = this.target;
        // A second unbind fails here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ryInvoiceSelectInvoiceView.setOnClickListener(null);
        ryInvoiceSelectInvoiceView = null;
        tvApplyInvoiceView.setOnClickListener(null);
        tvApplyInvoiceView = null;
    }
}
