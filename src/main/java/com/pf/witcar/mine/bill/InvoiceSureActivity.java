/*
 * Shows the invoice confirmation layout under the title 申请开票; initView sets only that title and
 * adds no other behaviour.
 */
package com.pf.witcar.mine.bill;

import com.pf.witcar.R;
import com.pf.witcar.base.BaseActivity;

/**
 * Invoice step: confirm the invoice.
 */
public class InvoiceSureActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoice_sure;
    }

    @Override
    protected void initView() {
        init("申请开票");
    }
}
