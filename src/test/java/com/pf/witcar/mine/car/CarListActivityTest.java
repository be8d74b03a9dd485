/*
 * Exercises the car list against the test backend: the empty view, adding through the bind
 * screen's result, deleting through a swipe menu, and paging in tens. Each test logs in, seeds
 * cars by posting to the save endpoint, starts the screen, and polls with waitFor until the
 * asynchronous loads settle. The tall h2000dp screen lets a whole page be laid out as children, so
 * child counts match item counts. Plates and row lookups come from ParkingFragmentTest.
 */
package com.pf.witcar.mine.car;

import static com.pf.witcar.mine.parking.frg.ParkingFragmentTest.plate;
import static com.pf.witcar.mine.parking.frg.ParkingFragmentTest.row;
import static com.pf.witcar.mine.parking.frg.ParkingFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pf.witcar.TestBase;
import com.pf.witcar.R;
import com.pf.witcar.mine.member.BindCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The user's cars: empty view, add, swipe delete, paging. */
@Config(qualifiers = "h2000dp")
public class CarListActivityTest extends TestBase {

    static CarListActivity start() {
        // Type 0 is set here, while the plate pick in ParkMessageActivityTest opens this same
        // screen with type 1 from its own intent.
        return Robolectric.buildActivity(CarListActivity.class, new Intent().putExtra("type", 0)).setup().get();
    }

    @Test
    public void emptyAddThenSwipeDelete() throws Exception {
        login();
        CarListActivity a = start();
        // The first load is asynchronous, so the empty view is awaited rather than checked at
        // once.
        waitFor(() -> a.lyNull.getVisibility() == View.VISIBLE);

        a.findViewById(R.id.tv_car_add).performClick();
        // The add button starts BindCarActivity for a result, but that screen is not run. The
        // plate is saved straight on the backend, and a cancelled result is returned.
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BindCarActivity.class.getName(), add.intent.getComponent().getClassName());
        String p = plate();
        post("/user/car/save", "carNumber", p).close();
        // Even a cancelled result must make the list reload, because the new car only appears
        // after this result.
        shadowOf(a).receiveResult(add.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> a.toolRecycler.getChildCount() == 1 && a.lyNull.getVisibility() == View.GONE);

        // The delete button is reached by narrowing from the recycler to the plate's row, and then
        // twice by the delete label.
        View menu = row((ViewGroup) row(a.toolRecycler, p), "删除");
        row((ViewGroup) menu, "删除").performClick();
        waitFor(() -> "删除成功".equals(latestToast()) && a.toolRecycler.getChildCount() == 0);
        // The backend's stored data is checked as well as the screen, so the delete must have
        // reached the server.
        assertFalse(server.data().toString().contains(p));
    }

    @Test
    public void secondPageAppendsShortPageEnds() throws Exception {
        login();
        // Twelve cars at ten per page give one full page and a short second page of two.
        for (int i = 0; i < 12; i++) post("/user/car/save", "carNumber", plate()).close();
        CarListActivity a = start();
        waitFor(() -> a.toolRecycler.getChildCount() == 10);
        a.toolSmart.autoLoadMore();
        waitFor(() -> a.toolRecycler.getChildCount() == 12);
        // Load-more is triggered again while it still reports true. After the short page it should
        // stop, and a third accepted call fails the test rather than looping forever.
        for (int i = 0; a.toolSmart.autoLoadMore(); i++) {
            waitFor(() -> !a.mProgress.isShowing());
            if (i > 1) throw new AssertionError("load-more never ends");
        }
        assertEquals(12, a.commonAdapter.getItemCount());
        // Splitting on the plate prefix gives one more piece than there are plates, hence minus
        // one. Twelve means no page was appended twice.
        assertEquals(12, texts(a.toolRecycler).split("渝D").length - 1);
    }

    @Test
    public void bindAndDeleteReloadFromTheFirstPage() throws Exception {
        login();
        String first = plate();
        post("/user/car/save", "carNumber", first).close();
        // The first plate saved is the oldest, so once a thirteenth car is added it sits last, at
        // index 12.
        for (int i = 0; i < 11; i++) post("/user/car/save", "carNumber", plate()).close();
        CarListActivity a = start();
        waitFor(() -> a.toolRecycler.getChildCount() == 10);
        a.toolSmart.autoLoadMore();
        waitFor(() -> a.commonAdapter.getItemCount() == 12);

        String added = plate();
        post("/user/car/save", "carNumber", added).close();
        a.findViewById(R.id.tv_car_add).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The add result sends the list back to page one: ten items, with the newest car first.
        waitFor(() -> a.commonAdapter.getItemCount() == 10 && texts(a.toolRecycler.getChildAt(0)).contains(added));

        a.toolSmart.autoLoadMore();
        // Loading more after the reset brings in page two, giving 10 + 3 = 13 with the first car
        // last.
        waitFor(() -> a.commonAdapter.getItemCount() == 13);
        assertEquals(first, a.arrayList.get(12).carNumber);
        // A delete from page two also reloads from page one, so the count drops back to ten, not
        // to twelve.
        a.deleteCar(a.arrayList.get(12).id);
        waitFor(() -> "删除成功".equals(latestToast()) && !a.mProgress.isShowing());
        assertEquals(10, a.commonAdapter.getItemCount());
    }
}
