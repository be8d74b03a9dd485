/*
 * Checks that the plate screen refuses a partial plate and saves a complete one. The first five
 * characters give a format error toast and the screen stays open. Typing the rest makes it finish
 * with a success toast and store the plate in the backend's cars array.
 */
package com.pf.witcar.mine.member;

import static com.pf.witcar.mine.parking.frg.ParkingFragmentTest.plate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pf.witcar.R;
import com.pf.witcar.TestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Typing a plate on the keyboard stand-in and saving it. */
public class BindCarActivityTest extends TestBase {

    @Test
    public void typedPlateIsSavedOnlyWhenComplete() throws Exception {
        login();
        String p = plate();
        BindCarActivity a = Robolectric.buildActivity(BindCarActivity.class).setup().get();
        // input appends to what is already typed, so the second call completes the same plate
        // instead of replacing it.
        a.mInputView.input(p.substring(0, 5));
        a.findViewById(R.id.tv_monthly_buy_sure).performClick();
        waitFor(() -> "车牌号格式错误".equals(latestToast()));
        assertFalse(a.isFinishing());

        a.mInputView.input(p.substring(5));
        a.findViewById(R.id.tv_monthly_buy_sure).performClick();
        waitFor(a::isFinishing);
        assertEquals("添加成功", latestToast());
        // Matching with quotes around the plate requires it to be a whole stored value, not part
        // of another.
        assertTrue(server.data().getAsJsonArray("cars").toString().contains("\"" + p + "\""));
    }
}
