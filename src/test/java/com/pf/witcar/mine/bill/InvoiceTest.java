/*
 * Drives the invoice screens under Robolectric. The apply screen must start the bill picker and
 * then the confirmation screen, and each recorded intent is replayed to build that screen and
 * check its toolbar title. The bill record list must show its sample rows grouped into sections.
 */
package com.pf.witcar.mine.bill;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pf.witcar.R;
import com.pf.witcar.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Invoices: applying opens the bill picker and the confirmation; the record shows its sample sections. */
public class InvoiceTest extends MineTestBase {

    @Test
    public void applyOpensTitledScreens() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are clicked.
        Activity apply = Robolectric.buildActivity(ApplyInvoiceActivity.class).setup().get();
        click(apply.findViewById(R.id.ry_invoice_select_invoice));
        // The intent is read right after each click, so each intent pairs with the click before
        // it.
        Intent select = nextStarted(apply);
        assertEquals(SelectBillActivity.class.getName(), select.getComponent().getClassName());
        click(apply.findViewById(R.id.tv_apply_invoice));
        Intent sure = nextStarted(apply);
        assertEquals(InvoiceSureActivity.class.getName(), sure.getComponent().getClassName());
        // Building each screen from its recorded intent passes on whatever extras the apply screen
        // put there.
        assertEquals("选择开票订单", text(Robolectric.buildActivity(SelectBillActivity.class, select).setup().get(), R.id.tv_tool_title));
        assertEquals("申请开票", text(Robolectric.buildActivity(InvoiceSureActivity.class, sure).setup().get(), R.id.tv_tool_title));
    }

    @Test
    public void recordShowsSampleSections() {
        Activity record = Robolectric.buildActivity(BillRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.tool_recycler);
        // Twenty rows fit the layout checked below: five sections of one header plus three rows
        // each.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_item_bill_company).getVisibility());
        // each section: a header, then three rows of which the last shows the amount
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ly_item_son_money).getVisibility());
        // Child 3 is the last row of the first section, so it shows the amount; child 4 is the
        // header of the second section.
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.ly_item_son_money).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.tv_item_bill_company).getVisibility());
    }
}
