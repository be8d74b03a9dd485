/*
 * Shows the invoice application screen with a title from resources. Each of the two tapped views
 * sends the user to a different screen through Helper's Jump, both times with null extras. The
 * click wiring is set up by the matching view binding class.
 */
package com.pf.witcar.mine.bill;

import android.view.View;

import butterknife.OnClick;

import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;

public class ApplyInvoiceActivity extends AppActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    protected void initView() {
        init(getString(R.string.mine_bill_txt_apply_invoice));
    }


    @OnClick({R.id.ry_invoice_select_invoice, R.id.tv_apply_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ry_invoice_select_invoice:
                Helper.getHelp().Jump(this, SelectBillActivity.class, null);
                break;
            case R.id.tv_apply_invoice:
                Helper.getHelp().Jump(this, InvoiceSureActivity.class,null);
                break;
        }
    }
}
