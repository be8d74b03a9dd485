/*
 * Opens BillDataActivity for bill "50001" with the user's car bound and checks each shown field
 * once the order number appears. The amount shows with a "￥" prefix and one decimal. The duration
 * splits into hours and minutes.
 */
package com.pf.witcar.mine.bill;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pf.witcar.R;
import com.pf.witcar.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** One paid bill in detail. */
public class BillDataActivityTest extends MineTestBase {

    @Test
    public void showsPaidBill() throws Exception {
        login();
        post("/user/car/save", "carNumber", "渝A12345").close();
        Activity data = Robolectric.buildActivity(BillDataActivity.class, new Intent().putExtra("billId", "50001")).setup().get();
        // The order number appearing marks the bill as loaded, so the other fields are read after
        // it.
        waitFor(() -> text(data, R.id.tv_bill_order_num).equals("50001"));
        assertEquals("大坪正街停车场", text(data, R.id.tv_fare_address));
        assertEquals("渝A12345", text(data, R.id.tv_fare_number));
        assertEquals("2026-11-20 09:05:00", text(data, R.id.tv_fare_into_time));
        assertEquals("微信支付", text(data, R.id.tv_bill_pay_type));
        assertEquals("2026-11-20 12:41:30", text(data, R.id.tv_bill_time));
        assertEquals("￥20.0", text(data, R.id.tv_money_sj));
        // 12900 s: no day row, 3 h 35 min
        assertEquals(View.GONE, data.findViewById(R.id.tv_fare_day).getVisibility());
        assertEquals("3", text(data, R.id.tv_fare_hour));
        assertEquals("35", text(data, R.id.tv_fare_minute));
    }
}
