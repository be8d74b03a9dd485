/*
 * Tests leaving a park from the code screen, which takes parkId and an optional carNumber as
 * extras. When a bound plate is picked and confirmed, the bill with a fee opens FareActivity with
 * that bill's id and the screen finishes. Two other park and plate pairs only toast, and the
 * screen stays open with nothing started.
 */
package com.pf.witcar.mine.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pf.witcar.R;
import com.pf.witcar.mine.MineTestBase;
import com.pf.witcar.mine.bill.FareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Leaving a park: pick a past plate, 确定 asks leavPark for the bill. */
public class CodeCarActivityTest extends MineTestBase {

    /**
     * carNumber may be null, which leaves the plate to be picked from the list.
     */
    private static Activity open(String parkId, String plate) {
        Intent i = new Intent().putExtra("parkId", parkId).putExtra("carNumber", plate);
        return Robolectric.buildActivity(CodeCarActivity.class, i).setup().get();
    }

    @Test
    public void pickedPlateWithFeeOpensFare() throws Exception {
        login();
        post("/user/car/save", "carNumber", "渝A12345").close();
        Activity code = open("10001", null);
        RecyclerView plates = code.findViewById(R.id.ry_code_car_list);
        waitFor(() -> rowWith(plates, R.id.tv_item_code_content, "渝A12345") != null);
        click(rowWith(plates, R.id.tv_item_code_content, "渝A12345"));
        click(code.findViewById(R.id.tv_code_buy_sure));
        waitFor(code::isFinishing);
        Intent fare = nextStarted(code);
        assertEquals(FareActivity.class.getName(), fare.getComponent().getClassName());
        String billId = null;
        // Finds the id of the bill the backend holds for session 40001; the fare screen must
        // receive that same id.
        for (JsonElement e : server.data().getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("sessionId") && b.get("sessionId").getAsString().equals("40001")) billId = b.get("id").getAsString();
        }
        assertEquals(billId, fare.getStringExtra("billId"));
    }

    @Test
    public void noBillAndNoFeeStay() throws Exception {
        login();
        // Park 10001 with 渝B88888 must give the order information error toast.
        Activity code = open("10001", "渝B88888");
        click(code.findViewById(R.id.tv_code_buy_sure));
        waitFor(() -> "离场订单信息错误".equals(latestToast()));
        // Park 10002 with 渝A55555 must give the no-fee toast instead, and still start nothing.
        code = open("10002", "渝A55555");
        click(code.findViewById(R.id.tv_code_buy_sure));
        waitFor(() -> "暂未产生付费金额".equals(latestToast()));
        assertFalse(code.isFinishing());
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
