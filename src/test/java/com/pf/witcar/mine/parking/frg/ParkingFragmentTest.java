/*
 * Robolectric tests that drive ParkingActivity against the backend given by the test base: the
 * park list with its distances, keyword search and order button, the switch to the reservation
 * tabs, what a row tap does for each value of the "type" extra, booking and cancelling a
 * reservation, and paging with a failed load-more. Each test logs in and usually stores lat and
 * lot in SharedUtil before start builds the activity. parks then waits for the first rows. Screens
 * are read through texts and row, which find rows by their text rather than by position, so the
 * order in which the backend returns rows does not matter.
 */
package com.pf.witcar.mine.parking.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kd.current.bean.EventData;
import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.mine.car.ParkMessageActivity;
import com.pf.witcar.mine.parking.ParkingActivity;
import com.pf.witcar.util.SharedUtil;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

/** Park list, its tabs and the reservation states, on ParkingActivity. */
@Config(qualifiers = "h1500dp")
public class ParkingFragmentTest extends TestBase {
    /**
     * Counter mixed into plate so two calls within the same microsecond still give different
     * numbers.
     */
    private static int plates;

    /** A plate no other test binds. */
    public static String plate() {
        // Five zero-padded digits come from the microsecond clock plus the counter, modulo 100000.
        // For example, a clock of 123456789 µs and a counter of 1 give 123456790 % 100000 = 56790,
        // so "渝D56790", while a remainder of 42 gives "渝D00042".
        return String.format("渝D%05d", (System.nanoTime() / 1000 + ++plates) % 100000);
    }

    /** All texts under v, visible or not. */
    public static String texts(View v) {
        // A TextView contributes its text followed by "|", whatever its visibility, so tests can
        // match whole values or strip the bars.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        // Other views give nothing, and groups are walked depth first in child order, so the
        // result follows layout order; the tab-order check relies on this.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The shown child of rv (a row) holding text. */
    public static View row(ViewGroup rv, String text) {
        // Returns the first laid-out child whose flattened text contains text as a substring, so a
        // term shared by two rows gives the earlier one; rows a RecyclerView has not laid out are
        // not children and cannot be found.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /**
     * EventBus subscriber that records every EventData posted while it is registered, in arrival
     * order. With no thread mode set, delivery happens on the posting thread, so the list is
     * filled by the time a posting click returns. Callers must unregister it, as rowTapByType does
     * in finally.
     */
    public static class Events {
        public final List<EventData> got = new ArrayList<>();

        @Subscribe
        public void on(EventData e) {
            got.add(e);
        }
    }

    /**
     * setup() runs create, start and resume and makes the activity visible, so its fragments are
     * attached when this returns.
     */
    static ParkingActivity start(int type) {
        return Robolectric.buildActivity(ParkingActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * Blocks until the list fragment's RecyclerView has at least one row, that is, until the first
     * page has arrived.
     */
    static ParkingFragment parks(ParkingActivity a) {
        ParkingFragment f = (ParkingFragment) a.getSupportFragmentManager().findFragmentByTag("parkingFragment");
        waitFor(() -> f.toolRecycler.getChildCount() > 0);
        return f;
    }

    @Test
    public void parkListSearchOrderAndStateTabs() throws Exception {
        login();
        // The position is stored before the activity starts; with it, the 杨家坪 row reads 距离0.0km
        // and the 大坪 row reads 距离3.12km.
        SharedUtil.save("lat", "29.511420");
        SharedUtil.save("lot", "106.514680");
        ParkingActivity a = start(0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.radio_park_car).getVisibility());
        ParkingFragment f = parks(a);
        // Counts laid-out children, so every row must fit on the 1500dp-high screen set in the
        // class's @Config.
        assertEquals(4, f.toolRecycler.getChildCount());
        assertTrue(texts(row(f.toolRecycler, "杨家坪步行街停车场")).contains("距离0.0km"));
        assertTrue(texts(row(f.toolRecycler, "大坪正街停车场")).contains("距离3.12km"));

        f.etParkSearch.setText("大坪");
        // Only the ACTION_DOWN of Enter is dispatched, which is enough to start the search; the
        // wait below sees the list shrink to the one match.
        f.etParkSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> f.toolRecycler.getChildCount() == 1);
        // Taps the order button inside the row rather than the row itself, since a row tap for
        // type 0 starts nothing (see rowTapByType).
        row(f.toolRecycler, "大坪正街停车场").findViewById(R.id.tv_item_park_order).performClick();
        Intent next = nextStarted(a);
        assertEquals(ParkMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", next.getStringExtra("parkId"));

        a.findViewById(R.id.radio_park_me).performClick();
        // The state fragment exists only once its tab is clicked, so its tag is polled before the
        // cast.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("parkingStateFragment") != null);
        ParkingStateFragment s = (ParkingStateFragment) a.getSupportFragmentManager().findFragmentByTag("parkingStateFragment");
        assertTrue(f.isHidden());
        // Tab titles are joined in layout order with the bars stripped, so this checks both the
        // three labels and their order.
        assertEquals("预约中已完成已取消", texts(s.tabOrder).replace("|", ""));
    }

    @Test
    public void rowTapByType() throws Exception {
        login();
        SharedUtil.save("lat", "29.5");
        SharedUtil.save("lot", "106.5");
        // Registered before any activity starts. Events from all three activities are kept in
        // order: index 0 comes from the type 1 tap and index 1 from the type 2 tap.
        Events ev = new Events();
        EventBus.getDefault().register(ev);
        try {
            ParkingActivity a = start(0);
            // For type 0, a plain row tap posts nothing and leaves the activity open.
            parks(a).toolRecycler.getChildAt(0).performClick();
            assertTrue(ev.got.isEmpty());
            assertFalse(a.isFinishing());

            // Type 1 hides radio_park_car. A row tap posts code 102 with only the park id (lat
            // stays null) and finishes the activity.
            a = start(1);
            assertEquals(View.GONE, a.findViewById(R.id.radio_park_car).getVisibility());
            row(parks(a).toolRecycler, "大坪正街停车场").performClick();
            assertEquals(102, ev.got.get(0).eventCode);
            assertEquals("10002", ev.got.get(0).parkId);
            assertNull(ev.got.get(0).lat);
            assertTrue(a.isFinishing());

            // Type 2 posts code 1100 with id, name, address and both coordinates as strings, and
            // also finishes.
            a = start(2);
            assertEquals(View.VISIBLE, a.findViewById(R.id.radio_park_car).getVisibility());
            row(parks(a).toolRecycler, "石坪桥公共停车场").performClick();
            EventData e = ev.got.get(1);
            assertEquals(1100, e.eventCode);
            assertEquals("10003 石坪桥公共停车场 石坪桥横街2号 29.528760 106.516040",
                    e.parkId + " " + e.parkName + " " + e.parkAddress + " " + e.lat + " " + e.lot);
            assertTrue(a.isFinishing());
        } finally {
            // Unregistering in finally keeps a failed assert from leaving this subscriber on the
            // shared default bus.
            EventBus.getDefault().unregister(ev);
        }
    }

    @Test
    public void reservationsLoadPerTabAndCancel() throws Exception {
        login();
        // Binds a fresh plate and 渝A12345 to the user; close() releases each response, since only
        // the side effect matters.
        String p = plate();
        post("/user/car/save", "carNumber", p).close();
        post("/user/car/save", "carNumber", "渝A12345").close();
        SharedUtil.save("lat", "29.5");
        SharedUtil.save("lot", "106.5");
        // Reads park 10003's reservation rules and takes the first. Its id and reserverTime,
        // spelled as the reply spells it, go back as reseRuleId and arrivalTime to book that slot.
        JsonObject slot = JsonParser.parseString(post("/reserve/api/reserve/findParkingReserveRule", "parkId", "10003")
                .body().string()).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        post("/bill/app/bill/insertPayBillReserve", "pid", "10003", "reseRuleId", slot.get("id").getAsString(),
                "arrivalTime", slot.get("reserverTime").getAsString(), "carNumber", p).close();

        ParkingActivity a = start(0);
        a.findViewById(R.id.radio_park_me).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("parkingStateFragment") != null);
        ParkingStateFragment s = (ParkingStateFragment) a.getSupportFragmentManager().findFragmentByTag("parkingStateFragment");
        // The pages are 0 in progress, 1 finished and 2 cancelled, matching the tab labels checked
        // in the first test.
        ParkingGoFragment go = (ParkingGoFragment) s.fragments.get(0);
        ParkingFinishFragment fin = (ParkingFinishFragment) s.fragments.get(1);
        ParkingCancelFragment cancel = (ParkingCancelFragment) s.fragments.get(2);
        waitFor(() -> texts(go.toolRecycler).contains(p));
        // The finished tab is still empty at this point, before its page has been selected.
        assertEquals(0, fin.toolRecycler.getAdapter().getItemCount());

        // Cancels by the button in the fresh plate's row; the wait needs both the 取消成功 toast and
        // the row gone from the in-progress list.
        row(go.toolRecycler, p).findViewById(R.id.tv_item_park_cancel).performClick();
        waitFor(() -> "取消成功".equals(latestToast()) && !texts(go.toolRecycler).contains(p));
        // The cancelled reservation must now appear on page 2 once that page is selected.
        s.pagerOrder.setCurrentItem(2);
        waitFor(() -> texts(cancel.toolRecycler).contains(p));
        s.pagerOrder.setCurrentItem(1);
        waitFor(() -> texts(fin.toolRecycler).contains("2026-11-28 08:00-2026-11-28 20:00"));
    }

    @Test
    public void parkListPagesRetriesSearchesAndEnds() throws Exception {
        login();
        // no position stored yet: distances show as "--"
        List<JsonObject> added = new ArrayList<>();
        // Holds the server object's lock while editing its live park array, so a request handled
        // under that lock never sees it half-edited.
        synchronized (server) {
            JsonArray all = server.data().getAsJsonArray("parks");
            // Seven copies of the first park with ids 19900 to 19906. With the four parks already
            // there this makes 11, so the first page fills to 10 and one load-more brings the
            // 11th.
            for (int i = 0; i < 7; i++) {
                // deepCopy leaves the original park untouched, and the distinct ids keep the
                // copies unequal, so remove(k) in finally takes out exactly these.
                JsonObject k = all.get(0).getAsJsonObject().deepCopy();
                k.addProperty("id", "1990" + i);
                k.addProperty("parkName", "沙坪坝停车场" + i);
                all.add(k);
                added.add(k);
            }
        }
        try {
            ParkingActivity a = start(0);
            ParkingFragment f = parks(a);
            waitFor(() -> f.commonAdapter.getItemCount() == 10);
            assertTrue(texts(f.toolRecycler.getChildAt(0)).contains("距离--km"));

            // a load-more that fails is asked for again, then a short page is the last
            OkHttpClient online = OkGo.getInstance().getOkHttpClient();
            OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(c -> {
                throw new ConnectException("网络不可用");
            }).build());
            // This load-more fails; the next call asks again and must add exactly one row.
            f.toolSmart.autoLoadMore();
            waitFor(() -> "网络不可用".equals(latestToast()));
            OkGo.getInstance().setOkHttpClient(online);
            f.toolSmart.autoLoadMore();
            waitFor(() -> f.commonAdapter.getItemCount() == 11);
            // A page of one row, shorter than ten, ends the list, so a further autoLoadMore is
            // refused and returns false.
            assertFalse(f.toolSmart.autoLoadMore());

            // a search replaces the list, and load-more keeps to it
            f.etParkSearch.setText("大坪");
            // The search replaces the eleven rows with the single 大坪 match. A load-more afterwards
            // keeps to the search, and once the progress dialog closes the count must still be 1.
            f.etParkSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            waitFor(() -> f.commonAdapter.getItemCount() == 1);
            f.toolSmart.autoLoadMore();
            waitFor(() -> !f.mProgress.isShowing());
            assertEquals(1, f.commonAdapter.getItemCount());
        } finally {
            // Removes the seven copies in finally so later tests see the original four parks.
            synchronized (server) {
                for (JsonObject k : added) server.data().getAsJsonArray("parks").remove(k);
            }
        }
    }

    @Test
    public void finishedReservationsEndAfterAShortLastPage() throws Exception {
        login();
        String uid = SharedUtil.read("uid", ""), p = plate();
        SharedUtil.save("lat", "29.5");
        SharedUtil.save("lot", "106.5");
        synchronized (server) {
            // Eleven finished reservations (status 1) for this uid and a fresh plate: a full page
            // of ten, then one on load-more, after which more is refused, as with parks.
            for (int i = 0; i < 11; i++) {
                // JsonParser reads leniently, so the single quotes and unquoted strings here
                // parse.
                server.data().getAsJsonArray("reservations").add(JsonParser.parseString("{id:'7990" + i + "',uid:'" + uid
                        + "',carNumber:'" + p + "',parkId:'10001',parkName:杨家坪步行街停车场,ruleId:'20001',"
                        + "reserveTime:'2026-11-28 08:00-2026-11-28 20:00',money:1000,status:1,reserveStatus:已完成}"));
            }
        }
        ParkingActivity a = start(0);
        a.findViewById(R.id.radio_park_me).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("parkingStateFragment") != null);
        ParkingStateFragment s = (ParkingStateFragment) a.getSupportFragmentManager().findFragmentByTag("parkingStateFragment");
        ParkingFinishFragment fin = (ParkingFinishFragment) s.fragments.get(1);
        // Selects the finished tab so it loads its first page.
        s.pagerOrder.setCurrentItem(1);
        waitFor(() -> fin.toolRecycler.getAdapter().getItemCount() == 10);
        fin.toolSmart.autoLoadMore();
        waitFor(() -> fin.toolRecycler.getAdapter().getItemCount() == 11);
        assertFalse(fin.toolSmart.autoLoadMore());
    }
}
