/*
 * Pays a parking bill that newBill adds straight into the backend's "bills" array for the
 * logged-in user. Amounts are stored in hundredths and shown divided by 100, so price 3600 shows
 * as "￥36.0". Durations in seconds are split into day, hour and minute texts, with empty leading
 * units hidden. A coupon arrives as CouponActivity's result and changes the total to pay; paying
 * records that coupon on the bill and shows PayStateDlg.
 */
package com.pf.witcar.mine.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pf.witcar.R;
import com.pf.witcar.dlg.PayStateDlg;
import com.pf.witcar.mine.MineTestBase;
import com.pf.witcar.mine.coupon.CouponActivity;
import com.pf.witcar.util.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Paying a parking bill: the bill's items and durations, a chosen coupon, then the pay dialog. */
public class FareActivityTest extends MineTestBase {

    /**
     * Adds an unpaid parking bill of the logged-in user (a plate no one binds) to the backend:
     * 2 h 30 min, fines of 30 min and of 34 d 17 h 20 min; price 36, prepaid 5, to pay 31.
     */
    private static String newBill() {
        // Gson parses this leniently, so unquoted keys and values are accepted. The second fine's
        // 3000000 s is 34 d (2937600 s) plus 17 h (61200 s) plus 20 min (1200 s); the first's 1800
        // s is 30 min.
        JsonObject b = JsonParser.parseString("{kind:LT,carNumber:渝C20001,parkId:'10001',parkName:杨家坪步行街停车场,"
                + "duration:9000,ltMoney:600,price:3600,factPrice:3100,prepaid:500,orderStatus:0,fines:["
                + "{floor:B1,serial:'018',unitType:count,unitValue:'1',fineFee:'20',duration:1800,money:20},"
                + "{floor:B2,serial:'021',unitType:count,unitValue:'1',fineFee:'10',duration:3000000,money:10}]}").getAsJsonObject();
        // The id falls between 58000000 and 58999999 and varies with the clock between calls.
        String id = String.valueOf(58000000 + System.nanoTime() % 1000000);
        b.addProperty("id", id);
        b.addProperty("uid", SharedUtil.read("uid", ""));
        // The backend's data is changed while holding the server object's monitor.
        synchronized (server) {
            server.data().getAsJsonArray("bills").add(b);
        }
        return id;
    }

    private static Activity open(String billId) {
        Activity fare = Robolectric.buildActivity(FareActivity.class, new Intent().putExtra("billId", billId)).setup().get();
        // Waiting for the bill's plate "渝C20001" shows the bill has loaded.
        waitFor(() -> text(fare, R.id.tv_fare_number).equals("渝C20001"));
        return fare;
    }

    /** The day, hour and minute texts of a duration, "-" for a hidden row. */
    private static String rows(View v, int day, int hour, int minute) {
        // Joins the three texts with spaces, so "- 2 30" means no day row, 2 hours, 30 minutes.
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{day, hour, minute}) {
            TextView t = v.findViewById(id);
            sb.append(t.getVisibility() == View.VISIBLE ? t.getText() : "-").append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void showsBillFinesAndDurations() throws Exception {
        login();
        Activity fare = open(newBill());
        assertEquals("杨家坪步行街停车场", text(fare, R.id.tv_fare_address));
        // ltMoney 600 shows as "6.0".
        assertEquals("6.0", text(fare, R.id.tv_fare_money_linshi));
        assertEquals("￥36.0", text(fare, R.id.tv_money_sum));
        assertEquals("￥5.0", text(fare, R.id.tv_money_yj));
        assertEquals("￥31.0", text(fare, R.id.tv_money_sj));
        View root = fare.getWindow().getDecorView();
        // 9000 s is 2 h 30 min, under a day, so the day row hides.
        assertEquals("- 2 30", rows(root, R.id.tv_fare_day, R.id.tv_fare_hour, R.id.tv_fare_minute));
        RecyclerView fines = fare.findViewById(R.id.ry_fare);
        assertEquals(2, fines.getChildCount());
        View first = fines.getChildAt(0);
        assertEquals("违停车位：B1-018", ((TextView) first.findViewById(R.id.tv_item_park_site)).getText().toString());
        assertEquals("违停费：20元1次", ((TextView) first.findViewById(R.id.tv_item_park_money_time)).getText().toString());
        // 1800 s is under an hour, so both day and hour rows hide.
        assertEquals("- - 30", rows(first, R.id.tv_item_day, R.id.tv_item_hour, R.id.tv_item_minute));
        assertEquals("34 17 20", rows(fines.getChildAt(1), R.id.tv_item_day, R.id.tv_item_hour, R.id.tv_item_minute));
    }

    @Test
    public void couponResultChangesTotalsAndPayOpensDialog() throws Exception {
        login();
        // Exchanging the code TC5OFF gives a coupon with a backend id, needed to check what paying
        // records.
        String couponId = postData("/coupon/app/coupon/exchange", "code", "TC5OFF").get("id").getAsString();
        String billId = newBill();
        Activity fare = open(billId);
        click(fare.findViewById(R.id.ry_monthly_car));
        Intent pick = nextStarted(fare);
        assertEquals(CouponActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("showUse", 0));
        // factPrice is passed in hundredths, 3100, not 31.0.
        assertEquals(3100, pick.getIntExtra("factPrice", 0));

        // Result code 2 carries the choice. Type 2 is a discount rate: money 8.0 shows as "8.0折",
        // and 31.0 × 0.8 = 24.8.
        shadowOf(fare).receiveResult(pick, 2, new Intent().putExtra("id", "0").putExtra("type", 2).putExtra("money", 8.0));
        assertEquals("8.0折", text(fare, R.id.tv_fare_coupon));
        assertEquals("￥24.8", text(fare, R.id.tv_money_sj));
        // Type 1 subtracts: 31.0 − 5.0 = 26.0. The later result replaces the earlier one rather
        // than stacking, or the total would be 24.8 − 5.
        shadowOf(fare).receiveResult(pick, 2, new Intent().putExtra("id", couponId).putExtra("type", 1).putExtra("money", 5.0));
        assertEquals("￥5.0", text(fare, R.id.tv_fare_coupon));
        assertEquals("￥26.0", text(fare, R.id.tv_money_sj));
        assertEquals("￥26.0", text(fare, R.id.tv_fare_money));

        click(fare.findViewById(R.id.tv_fare_pay));
        // showing finds the last showing PayStateDlg even if a progress dialog opened after it.
        waitFor(() -> showing(PayStateDlg.class) != null);
        // Paying stores the chosen coupon's id on the bill as cuId.
        for (JsonElement e : server.data().getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("id").getAsString().equals(billId)) assertEquals(couponId, b.get("cuId").getAsString());
        }
    }
}
