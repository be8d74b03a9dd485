/*
 * Binds a car for a logged-in user, opens BillActivity and finds rows in each tab's list by a
 * known time text. Both tabs are NotPayFragment instances in fragments: index 0 holds unpaid
 * bills, index 1 paid ones. An unpaid row's pay button opens FareActivity with its bill id. The
 * history tab lists the paid bill without the unpaid one, and tapping that row opens
 * BillDataActivity.
 */
package com.pf.witcar.mine.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pf.witcar.R;
import com.pf.witcar.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** BillActivity's two tabs: unpaid bills with their pay button, paid bills opening their detail. */
public class BillActivityTest extends MineTestBase {

    @Test
    public void unpaidAndPaidTabs() throws Exception {
        login();
        post("/user/car/save", "carNumber", "渝A12345").close();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView unpaid = ((NotPayFragment) bills.fragments.get(0)).toolRecycler;
        // Rows are matched by their text, so the checks don't depend on list order.
        waitFor(() -> rowWith(unpaid, R.id.tv_item_time, "进场时间:2026-12-10 08:00:00") != null);
        View row = rowWith(unpaid, R.id.tv_item_time, "进场时间:2026-12-10 08:00:00");
        assertEquals("杨家坪步行街停车场", ((TextView) row.findViewById(R.id.tv_item_address)).getText().toString());
        click(row.findViewById(R.id.tv_item_pay));
        Intent fare = nextStarted(bills);
        assertEquals(FareActivity.class.getName(), fare.getComponent().getClassName());
        // Pay hands over the row's bill id, "50003" for this row.
        assertEquals("50003", fare.getStringExtra("billId"));

        // Tapping history switches to the fragment at index 1.
        click(bills.findViewById(R.id.tv_bill_history));
        RecyclerView paid = ((NotPayFragment) bills.fragments.get(1)).toolRecycler;
        waitFor(() -> rowWith(paid, R.id.tv_item_into_time, "2026-11-20 09:05:00") != null);
        row = rowWith(paid, R.id.tv_item_into_time, "2026-11-20 09:05:00");
        assertEquals("已付款", ((TextView) row.findViewById(R.id.tv_item_pay_state)).getText().toString());
        assertEquals("20.00", ((TextView) row.findViewById(R.id.tv_item_money)).getText().toString());
        assertEquals("停车时长：3小时35分钟", ((TextView) row.findViewById(R.id.tv_item_stop_car)).getText().toString());
        // The unpaid bill's entry time is absent from the paid list.
        assertNull(rowWith(paid, R.id.tv_item_into_time, "2026-12-10 08:00:00"));
        click(row);
        Intent detail = nextStarted(bills);
        assertEquals(BillDataActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the paid row passes bill "50001".
        assertEquals("50001", detail.getStringExtra("billId"));
    }
}
