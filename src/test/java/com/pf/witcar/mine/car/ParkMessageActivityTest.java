package com.pf.witcar.mine.car;

import static com.pf.witcar.mine.parking.frg.ParkingFragmentTest.plate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kd.current.bean.MapCarBean;
import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.dlg.MapDlg;
import com.pf.witcar.dlg.PayStateDlg;
import com.pf.witcar.mine.parking.frg.ParkingFragmentTest.Events;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Park details, slot pick, plate pick through CarListActivity, reservation and navigation. */
public class ParkMessageActivityTest extends TestBase {

    static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pickSlotAndPlateThenReserve() throws Exception {
        login();
        String p = plate();
        post("/user/car/save", "carNumber", p).close();
        ParkMessageActivity a = Robolectric.buildActivity(ParkMessageActivity.class,
                new Intent().putExtra("parkId", "10001")).setup().get();
        waitFor(() -> a.ryParkTime.getChildCount() == 3 && a.la != null);
        assertEquals("杨家坪步行街停车场 46 杨家坪正街18号",
                a.tvParkName.getText() + " " + a.tvParkCarSurplus.getText() + " " + a.tvParkAddress.getText());
        a.findViewById(R.id.iv_park_daohang).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MapDlg);

        a.ryParkTime.getChildAt(1).performClick();
        waitFor(() -> bg(a.ryParkTime.getChildAt(1)) == R.drawable.blue_lit_fillet_10_bg);
        assertEquals(R.drawable.grey_fillet_10_bg, bg(a.ryParkTime.getChildAt(0)));
        assertEquals("￥6.0", a.tvParkSumMoney.getText().toString());

        a.findViewById(R.id.ry_monthly_car).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(1, pick.intent.getIntExtra("type", 0));
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class, pick.intent).setup().get();
        waitFor(() -> list.toolRecycler.getChildCount() == 1);
        Events ev = new Events();
        EventBus.getDefault().register(ev);
        ((View) list.toolRecycler.getChildAt(0).findViewById(R.id.tv_item_car_number).getParent()).performClick();
        EventBus.getDefault().unregister(ev);
        assertEquals(101, ev.got.get(0).eventCode);
        assertEquals(p, ev.got.get(0).carNumber);
        assertTrue(list.isFinishing());
        assertEquals(2, shadowOf(list).getResultCode());
        shadowOf(a).receiveResult(pick.intent, 2, shadowOf(list).getResultIntent());
        assertEquals(p, a.tvParkCarNumber.getText().toString());

        a.findViewById(R.id.ry_park_sure).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayStateDlg);
        MapCarBean slot = a.arrayList.get(1);
        String held = null;
        for (JsonElement e : server.data().getAsJsonArray("reservations")) {
            JsonObject r = e.getAsJsonObject();
            if (p.equals(r.get("carNumber").getAsString()))
                held = r.get("ruleId").getAsString() + " " + r.get("reserveTime").getAsString();
        }
        assertEquals("20002 " + slot.reserverTime, held);
    }
}
