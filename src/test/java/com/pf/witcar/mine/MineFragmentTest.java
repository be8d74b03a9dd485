/*
 * Opens MainActivity, switches to the mine tab and checks it against backend state set up through
 * direct calls. The parked car's card follows the user's cars. While a car is bound, the card
 * shows plate, park address and entry time, and its pay button opens CodeCarActivity. After the
 * car is deleted and the activity is paused and resumed, the card hides and v_show_order shows in
 * its place. The list rows open their screens in order, the sixth offers a call, and logout clears
 * the session and returns to login.
 */
package com.pf.witcar.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pf.witcar.MainActivity;
import com.pf.witcar.R;
import com.pf.witcar.land.LoginActivity;
import com.pf.witcar.mine.bill.BillActivity;
import com.pf.witcar.mine.car.CarListActivity;
import com.pf.witcar.mine.coupon.CouponActivity;
import com.pf.witcar.mine.member.CodeCarActivity;
import com.pf.witcar.mine.member.MonthlyTicketActivity;
import com.pf.witcar.mine.parking.ParkingActivity;
import com.pf.witcar.util.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab of MainActivity: phone, rows, the parked car's card, logout. */
public class MineFragmentTest extends MineTestBase {

    /**
     * Kept so a test can pause and resume the same activity later.
     */
    private ActivityController<MainActivity> controller;

    private Activity mineTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.radio_main_mine).performClick();
        // The order card's view exists only once the mine fragment's layout is in place.
        waitFor(() -> controller.get().findViewById(R.id.ry_mine_order) != null);
        return controller.get();
    }

    @Test
    public void parkedCarCardShowsPaysAndHides() throws Exception {
        login();
        // Saving a car through the backend returns its id, needed later to delete it.
        String carId = postData("/user/car/save", "carNumber", "渝A12345").get("id").getAsString();
        Activity main = mineTab();
        View card = main.findViewById(R.id.ry_mine_order);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("渝A12345", text(main, R.id.tv_mine_new_car_number));
        assertEquals("杨家坪步行街停车场\nB1楼018号", text(main, R.id.tv_mine_new_car_address));
        // Only the entry time's format is checked, not its value.
        assertTrue(text(main, R.id.tv_mine_new_car_time).matches("进场时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // v_show_order stays hidden while the card shows and appears once the card hides.
        assertEquals(View.GONE, main.findViewById(R.id.v_show_order).getVisibility());
        click(main.findViewById(R.id.tv_mine_pay));
        Intent pay = nextStarted(main);
        assertEquals(CodeCarActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("10001", pay.getStringExtra("parkId"));
        assertEquals("渝A12345", pay.getStringExtra("carNumber"));
        // Once the car is no longer the user's, the card hides on the next resume.
        post("/user/car/del", "id", carId).close();
        // The card reloads on resume, so a pause/resume cycle picks up the deleted car.
        controller.pause().resume();
        waitFor(() -> card.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_show_order).getVisibility());
    }

    @Test
    public void phoneRowsAndLogout() throws Exception {
        String phone = login();
        Activity main = mineTab();
        assertEquals(phone, text(main, R.id.tv_mine_phone));
        RecyclerView rows = main.findViewById(R.id.ry_mine_list);
        // Rows 0 to 4, in list order.
        Class<?>[] screens = {BillActivity.class, ParkingActivity.class, CouponActivity.class,
                MonthlyTicketActivity.class, CarListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // ParkingActivity and CarListActivity get type 0; CouponActivity gets showUse 0,
            // unlike FareActivity, which passes 1 when a coupon is being chosen.
            if (i == 1 || i == 4) assertEquals(0, next.getIntExtra("type", -1));
            if (i == 2) assertEquals(0, next.getIntExtra("showUse", -1));
        }
        // Row 5 opens a confirm dialog, and confirming it dials.
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_sure));
        assertEquals(Intent.ACTION_DIAL, nextStarted(main).getAction());

        click(main.findViewById(R.id.tv_mine_back));
        Dialog out = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) out.findViewById(R.id.tv_dlg_title)).getText().toString());
        click(out.findViewById(R.id.tv_dlg_sure));
        // Reading with default null proves uid and token are stored as empty strings, not removed.
        assertEquals("", SharedUtil.read("uid", null));
        assertEquals("", SharedUtil.read("token", null));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
