/*
 * Tests the monthly ticket flow against the test backend: the two tabs, the buy fragment's checks
 * and order, the user's tickets and renewal, and the purchase records. Plate and park choices
 * reach the buy fragment as EventBus events, and fragment views are found through the activity's
 * fragment manager. Orders are checked both on screen and in the backend's bills, filtered by the
 * logged-in uid. Several static helpers are reused by PayChannelTest.
 */
package com.pf.witcar.mine.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kd.current.bean.EventData;
import com.kd.current.bean.MouthBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.dlg.PayStateDlg;
import com.pf.witcar.dlg.RenewDlg;
import com.pf.witcar.mine.member.frg.MonthlyBuyFragment;
import com.pf.witcar.mine.member.frg.MonthlyMineFragment;
import com.pf.witcar.util.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Monthly tickets: tabs, buying, my tickets, renewal, purchase records. */
public class MonthlyTicketTest extends TestBase {

    static MonthlyTicketActivity ticketScreen() {
        return Robolectric.buildActivity(MonthlyTicketActivity.class).setup().get();
    }

    static View frg(MonthlyTicketActivity a, Class<? extends Fragment> c) {
        // Returns the view of the first attached fragment of the class. It fails with the class
        // name rather than returning null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Row i of a list, once drawn. */
    static View row(View root, int listId, int i) {
        RecyclerView rv = root.findViewById(listId);
        // A holder exists for a position only once that row is bound, so polling avoids reading
        // before the asynchronous data arrives.
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Code 101 with a plate matches what CarListActivity posts on a pick, and 102 carries a park.
     * Fields not passed stay null, and the park name and address are fixed.
     */
    static void event(int code, String plate, String parkId) {
        EventData e = new EventData();
        e.eventCode = code;
        e.carNumber = plate;
        e.parkId = parkId;
        e.parkName = "杨家坪步行街停车场";
        e.parkAddress = "杨家坪";
        EventBus.getDefault().post(e);
    }

    static void toast(String text) {
        waitFor(() -> text.equals(latestToast()));
    }

    static boolean selected(View row) {
        // A package row counts as selected when its background comes from the select drawable.
        return shadowOf(row.getBackground()).getCreatedFromResId() == R.drawable.monthly_img_select_bg_up;
    }

    static Dialog dialog(Class<? extends Dialog> c) {
        // Checks both the dialog's type and that it is showing, since a closed dialog of the same
        // type can still be the latest.
        waitFor(() -> c.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The user's newest bill on the backend. */
    static JsonObject lastBill() {
        JsonObject last = null;
        // Scans every bill and keeps the last whose uid equals the stored login uid. A bill
        // without a uid compares against null and never matches, and the result is null if none
        // match.
        for (JsonElement e : server.data().getAsJsonArray("bills"))
            if (SharedUtil.read("uid", "").equals(e.getAsJsonObject().has("uid") ? e.getAsJsonObject().get("uid").getAsString() : null))
                last = e.getAsJsonObject();
        return last;
    }

    /** A new user's buy tab with plate and park 10001 chosen, the first package tapped, then 购买: the pay dialog shows. */
    static MonthlyTicketActivity buyToPayDialog() throws Exception {
        // Logs in itself, so callers such as PayChannelTest start straight from this helper.
        login();
        MonthlyTicketActivity a = ticketScreen();
        View buy = frg(a, MonthlyBuyFragment.class);
        event(101, "渝A88888", null);
        event(102, null, "10001");
        row(buy, R.id.ry_monthly, 0).performClick();
        buy.findViewById(R.id.tv_monthly_buy_sure).performClick();
        dialog(PayStateDlg.class);
        return a;
    }

    /** A user with 渝A12345 bound taps 续费 on ticket 60001 in 我的月票: RenewActivity's intent. */
    static Intent renewIntent(MonthlyTicketActivity a) {
        View mine = frg(a, MonthlyMineFragment.class);
        // Pins the ticket's end date, which the renewal test below extends.
        assertEquals("到期日期：2026-12-31 10:00:00", text(row(mine, R.id.tool_recycler, 0), R.id.tv_item_mouth_time));
        row(mine, R.id.tool_recycler, 0).findViewById(R.id.tv_item_money).performClick();
        return nextStarted(a);
    }

    @Test
    public void tabsShowBuyThenMineAndColoursFollow() throws Exception {
        login();
        MonthlyTicketActivity a = ticketScreen();
        ViewPager pager = a.findViewById(R.id.monthly_pager);
        assertTrue(((PagerSelectAdapter) pager.getAdapter()).getItem(0) instanceof MonthlyBuyFragment);
        assertTrue(((PagerSelectAdapter) pager.getAdapter()).getItem(1) instanceof MonthlyMineFragment);
        TextView buy = a.findViewById(R.id.tv_monthly_buy), mine = a.findViewById(R.id.tv_monthly_mine);
        mine.performClick();
        assertEquals(1, pager.getCurrentItem());
        // The current tab's text turns white and the other turns dark grey, after a tab click and
        // also after the pager is moved directly.
        assertEquals(0xFFFFFFFF, mine.getCurrentTextColor());
        assertEquals(0xFF333333, buy.getCurrentTextColor());
        pager.setCurrentItem(0);
        assertEquals(0xFFFFFFFF, buy.getCurrentTextColor());
        assertEquals(0xFF333333, mine.getCurrentTextColor());
    }

    /** Also PayStateDlg's default (3, WeChat): the unifiedorder amount must match the selected package. */
    @Test
    public void buyChecksThenOrdersTheSelectedPackage() throws Exception {
        login();
        MonthlyTicketActivity a = ticketScreen();
        View buy = frg(a, MonthlyBuyFragment.class), sure = buy.findViewById(R.id.tv_monthly_buy_sure);
        sure.performClick();
        // Each missing choice is reported in turn: plate, then park, then package.
        toast("请选择车牌号");
        event(101, "渝A88888", null);
        assertEquals("渝A88888", text(buy, R.id.tv_monthly_car_number));
        sure.performClick();
        toast("请选择停车场");
        event(102, null, "10001");
        assertEquals("杨家坪步行街停车场", text(buy, R.id.tv_monthly_park_name));
        assertEquals("杨家坪", text(buy, R.id.tv_monthly_address));
        // Row 1 shows a price of 720. Tapping row 1 and then row 0 must leave only row 0 selected.
        assertEquals("720", text(row(buy, R.id.ry_monthly, 1), R.id.tv_item_meal_money));
        sure.performClick();
        toast("请选择套餐");
        row(buy, R.id.ry_monthly, 1).performClick();
        row(buy, R.id.ry_monthly, 0).performClick();
        assertTrue(selected(row(buy, R.id.ry_monthly, 0)));
        assertFalse(selected(row(buy, R.id.ry_monthly, 1)));
        sure.performClick();
        dialog(PayStateDlg.class).findViewById(R.id.tv_dlg_buy_sure).performClick();
        // The default channel is WeChat. Its order must already exist in the backend when the
        // toast shows, which is checked next.
        toast("请先安装微信客户端");
        JsonObject bill = lastBill();
        assertEquals("30001", bill.get("monthId").getAsString());
        // The order carries package 30001, the row 0 tapped above, with a factPrice of 26000.
        assertEquals(26000, bill.get("factPrice").getAsLong());
        buy.findViewById(R.id.ry_monthly_buy_record).performClick();
        assertEquals(BuyRecordActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void mineShowsEmptyThenTicketAndRenewOpensIt() throws Exception {
        login();
        View empty = frg(ticketScreen(), MonthlyMineFragment.class).findViewById(R.id.ly_null);
        // A new user's ticket tab is empty. After 渝A12345 is bound, a fresh screen lists ticket
        // 60001.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        post("/user/car/save", "carNumber", "渝A12345").close();
        Intent renew = renewIntent(ticketScreen());
        assertEquals(RenewActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("60001", ((MouthBean) renew.getSerializableExtra("mouthBean")).id);
    }

    @Test
    public void renewPicksAPackageAndOrdersIt() throws Exception {
        login();
        post("/user/car/save", "carNumber", "渝A12345").close();
        RenewActivity r = Robolectric.buildActivity(RenewActivity.class, renewIntent(ticketScreen())).setup().get();
        View s = r.getWindow().getDecorView();
        assertEquals("石坪桥公共停车场", text(s, R.id.tv_renew_park_name));
        r.findViewById(R.id.tv_renew_sure).performClick();
        toast("请选择续费时间");
        r.findViewById(R.id.tv_renew_long).performClick();
        Dialog d = dialog(RenewDlg.class);
        View pick = row(d.getWindow().getDecorView(), R.id.rv_dlg_renew, 1);
        assertEquals("180天半年卡", text(pick, R.id.tv_item_renew_name));
        assertEquals("960元", text(pick, R.id.tv_item_renew_money));
        pick.performClick();
        assertFalse(d.isShowing());
        assertEquals("180天半年卡", text(s, R.id.tv_renew_long));
        assertEquals("960元", text(s, R.id.tv_renew_money));
        // The half-year card adds 180 days to 2026-12-31: 31 days to Jan 31, 59 to Feb 28, 90 to
        // Mar 31, 120 to Apr 30, 151 to May 31 and 180 to Jun 29, hence 2027-06-29.
        assertEquals("2027-06-29", text(s, R.id.tv_renew_time_end));
        r.findViewById(R.id.tv_renew_sure).performClick();
        dialog(PayStateDlg.class);
        assertEquals("30005", lastBill().get("monthId").getAsString());
        // The stored deadline keeps the old end time of 10:00:00 on the new date.
        assertEquals("2027-06-29 10:00:00", lastBill().get("deadline").getAsString());
    }

    @Test
    public void buyRecordsListPurchasesWithPayTypeLabels() throws Exception {
        login();
        post("/user/car/save", "carNumber", "渝A12345").close();
        View s = Robolectric.buildActivity(BuyRecordActivity.class).setup().get().getWindow().getDecorView();
        View newest = row(s, R.id.tool_recycler, 0), older = row(s, R.id.tool_recycler, 1);
        // Row 0 is the newest purchase, order 50005. Each row's pay type is shown as a label for
        // the channel used.
        assertEquals("50005", text(newest, R.id.tv_item_orderId));
        assertEquals("银联在线支付", text(newest, R.id.tv_item_pay_type));
        assertEquals("30天", text(newest, R.id.tv_item_date));
        assertEquals("￥180", text(newest, R.id.tv_item_money_sum));
        assertEquals("微信支付", text(older, R.id.tv_item_pay_type));
    }
}
