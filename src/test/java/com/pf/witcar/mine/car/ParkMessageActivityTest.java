/*
 * Covers the park detail screen for park 10001 from the test backend: its details and three slots,
 * the map dialog, the slot highlight and total, a plate pick, the reservation and the pay dialog
 * that follows. The plate pick crosses two screens. The pick intent is replayed into a
 * CarListActivity, its EventBus event and result are captured, and the result is handed back to
 * the detail screen. A second test shows that navigation needs loaded details.
 */
package com.pf.witcar.mine.car;

import static com.pf.witcar.mine.parking.frg.ParkingFragmentTest.plate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Park details, slot pick, plate pick through CarListActivity, reservation and navigation. */
public class ParkMessageActivityTest extends TestBase {

    /**
     * Tells backgrounds apart by the drawable resource they were inflated from, which is how the
     * chosen slot is recognised.
     */
    static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pickSlotAndPlateThenReserve() throws Exception {
        login();
        String p = plate();
        post("/user/car/save", "carNumber", p).close();
        ActivityController<ParkMessageActivity> screen = Robolectric.buildActivity(ParkMessageActivity.class,
                new Intent().putExtra("parkId", "10001")).setup();
        ParkMessageActivity a = screen.get();
        waitFor(() -> a.ryParkTime.getChildCount() == 3 && a.la != null);
        assertEquals("杨家坪步行街停车场 46 杨家坪正街18号",
                a.tvParkName.getText() + " " + a.tvParkCarSurplus.getText() + " " + a.tvParkAddress.getText());
        click(a.findViewById(R.id.iv_park_daohang));
        // With the details loaded, the navigation icon opens the map dialog; compare the last
        // test, where it does not.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MapDlg);

        // A plate alone is not enough to reserve without a chosen slot. The plate is cleared again
        // so the pick flow below has to set it.
        a.tvParkCarNumber.setText(p);
        click(a.findViewById(R.id.ry_park_sure));
        assertEquals("请选择预约时段", latestToast());
        a.tvParkCarNumber.setText("");

        a.ryParkTime.getChildAt(1).performClick();
        // The tap recolours the slot asynchronously, hence the wait, while the unchosen slot keeps
        // the grey background.
        waitFor(() -> bg(a.ryParkTime.getChildAt(1)) == R.drawable.blue_lit_fillet_10_bg);
        assertEquals(R.drawable.grey_fillet_10_bg, bg(a.ryParkTime.getChildAt(0)));
        assertEquals("￥6.0", a.tvParkSumMoney.getText().toString());

        a.findViewById(R.id.ry_monthly_car).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Request code 1 and type 1 open CarListActivity as a picker, unlike the type 0 it gets
        // when opened from the menu.
        assertEquals(1, pick.requestCode);
        assertEquals(1, pick.intent.getIntExtra("type", 0));
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class, pick.intent).setup().get();
        waitFor(() -> list.toolRecycler.getChildCount() == 1);
        Events ev = new Events();
        // The listener is registered only around the tap, so it records just the event that the
        // pick posts.
        EventBus.getDefault().register(ev);
        ((View) list.toolRecycler.getChildAt(0).findViewById(R.id.tv_item_car_number).getParent()).performClick();
        EventBus.getDefault().unregister(ev);
        // The pick does two things. It posts event 101 with the plate, and it finishes with result
        // code 2, whose intent is fed back below so the detail screen fills in the plate.
        assertEquals(101, ev.got.get(0).eventCode);
        assertEquals(p, ev.got.get(0).carNumber);
        assertTrue(list.isFinishing());
        assertEquals(2, shadowOf(list).getResultCode());
        shadowOf(a).receiveResult(pick.intent, 2, shadowOf(list).getResultIntent());
        assertEquals(p, a.tvParkCarNumber.getText().toString());

        a.findViewById(R.id.ry_park_sure).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayStateDlg);
        // Index 1 matches the slot tapped above. The backend must hold this plate's reservation
        // with rule 20002 and that slot's time.
        MapCarBean slot = a.arrayList.get(1);
        String held = null;
        // If the plate has more than one reservation, the last one found wins.
        for (JsonElement e : server.data().getAsJsonArray("reservations")) {
            JsonObject r = e.getAsJsonObject();
            if (p.equals(r.get("carNumber").getAsString()))
                held = r.get("ruleId").getAsString() + " " + r.get("reserveTime").getAsString();
        }
        assertEquals("20002 " + slot.reserverTime, held);

        // Alipay answers unpaid; coming back to the screen does not count as paid
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.ry_buy_zfb));
        click(pay.findViewById(R.id.tv_dlg_buy_sure));
        waitFor(() -> "支付失败".equals(latestToast()));
        // Pausing and resuming acts like coming back from the payment app. The screen must stay
        // open and keep the failure toast.
        screen.pause().resume();
        assertFalse(a.isFinishing());
        assertEquals("支付失败", latestToast());

        // a second reservation of the car here is refused, and said so
        click(a.findViewById(R.id.ry_park_sure));
        waitFor(() -> "该车辆在此停车场已有预约".equals(latestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void navigationWaitsForParkDetails() throws Exception {
        login();
        ParkMessageActivity a = Robolectric.buildActivity(ParkMessageActivity.class,
                new Intent().putExtra("parkId", "19999")).setup().get();
        // Waiting for the progress dialog to close ensures the request for park 19999 is over
        // before navigation is tapped.
        waitFor(() -> !a.mProgress.isShowing());
        click(a.findViewById(R.id.iv_park_daohang));
        assertFalse(ShadowDialog.getLatestDialog() instanceof MapDlg);
    }
}
