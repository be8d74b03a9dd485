/*
 * Fills BillActivity's pager and two label fields from the source view, routes clicks on both
 * labels to onViewClicked, and clears all of it on unbind. Each label is found once and kept both
 * as the typed field on the activity and as a plain View here. That lets unbind remove the
 * listener after the activity fields are nulled.
 */
package com.pf.witcar.mine.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pf.witcar.R;

public class BillActivity_ViewBinding implements Unbinder {

    private BillActivity target;
    private View noPayView;
    private View historyView;

    @UiThread
    public BillActivity_ViewBinding(BillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillActivity_ViewBinding(final BillActivity target, View source) {
        this.target = target;

        View view;
        target.billPager = Utils.findRequiredViewAsType(source, R.id.bill_pager, "field 'billPager'", ViewPager.class);
        // A missing view with this id makes the lookup throw, and the quoted description names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_bill_no_pay, "field 'tvBillNoPay' and method 'onViewClicked'");
        target.tvBillNoPay = Utils.castView(view, R.id.tv_bill_no_pay, "field 'tvBillNoPay'", TextView.class);
        noPayView = view;
        // The debouncing listener collapses rapid repeated taps into one call to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bill_history, "field 'tvBillHistory' and method 'onViewClicked'");
        target.tvBillHistory = Utils.castView(view, R.id.tv_bill_history, "field 'tvBillHistory'", TextView.class);
        historyView = view;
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
        BillActivity target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.billPager = null;
        target.tvBillNoPay = null;
        target.tvBillHistory = null;

        noPayView.setOnClickListener(null);
        noPayView = null;
        historyView.setOnClickListener(null);
        historyView = null;
    }
}
