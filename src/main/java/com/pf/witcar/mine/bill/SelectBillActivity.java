/*
 * Shows the bill selection layout under the title 选择开票订单; initView sets only that title and adds
 * no other behaviour.
 */
package com.pf.witcar.mine.bill;

import com.pf.witcar.R;
import com.pf.witcar.base.BaseActivity;

/**
 * Invoice step: pick the bills to invoice.
 */
public class SelectBillActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_select_bill;
    }

    @Override
    protected void initView() {
        init("选择开票订单");
    }
}
