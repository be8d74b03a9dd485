/*
 * Tests the coupon screen. Redeeming code TC5OFF shows a success dialog and adds a 5-unit coupon
 * to the list, and redeeming it again shows the failure dialog. In pick mode, with showUse 1, a
 * tap returns the coupon only when the bill's factPrice meets the coupon's condition.
 */
package com.pf.witcar.mine.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pf.witcar.R;
import com.pf.witcar.dlg.CouponFailDlg;
import com.pf.witcar.dlg.CouponSuccessDlg;
import com.pf.witcar.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Coupons: redeeming a code, the list, and picking one for a bill. */
public class CouponActivityTest extends MineTestBase {

    /**
     * showUse decides whether a tap on a coupon picks it; factPrice is the bill amount that the
     * coupon's condition is checked against.
     */
    private static Activity open(int showUse, int factPrice) {
        Intent i = new Intent().putExtra("showUse", showUse).putExtra("factPrice", factPrice);
        return Robolectric.buildActivity(CouponActivity.class, i).setup().get();
    }

    private static View coupon(Activity a) {
        RecyclerView list = a.findViewById(R.id.tool_recycler);
        // The list loads asynchronously. The row is looked up again after the wait, because the
        // wait only confirms it exists.
        waitFor(() -> rowWith(list, R.id.tv_item_coupon_money, "￥5") != null);
        return rowWith(list, R.id.tv_item_coupon_money, "￥5");
    }

    private static void redeem(Activity a, String code) {
        ((EditText) a.findViewById(R.id.et_coupon_code)).setText(code);
        click(a.findViewById(R.id.tv_coupon_get));
    }

    @Test
    public void redeemShowsDialogsAndList() throws Exception {
        login();
        Activity a = open(0, 0);
        redeem(a, "TC5OFF");
        waitFor(() -> showing(CouponSuccessDlg.class) != null);
        Dialog ok = showing(CouponSuccessDlg.class);
        assertEquals("满10元减5元，全部停车场可用", ((TextView) ok.findViewById(R.id.tv_dlg_coupon_title)).getText().toString());
        View row = coupon(a);
        assertEquals("满10元可用", ((TextView) row.findViewById(R.id.tv_item_coupon_condition)).getText().toString());
        click(ok.findViewById(R.id.tv_dlg_coupon_dis));
        // After the success dialog is closed, the same code is tried again and must fail, so a
        // code redeems once.
        redeem(a, "TC5OFF");
        waitFor(() -> showing(CouponFailDlg.class) != null);
        // showUse 0: a tap picks nothing
        click(row);
        assertFalse(a.isFinishing());
    }

    @Test
    public void pickReturnsCouponOnlyWhenBillMeetsCondition() throws Exception {
        login();
        // Redeems through the backend directly and keeps the coupon id to compare with the
        // returned result.
        String id = postData("/coupon/app/coupon/exchange", "code", "TC5OFF").get("id").getAsString();
        // With factPrice 999 the condition is not met; with 1000, just one more, it is met.
        Activity a = open(1, 999);
        click(coupon(a));
        assertFalse(a.isFinishing());
        assertEquals("未满足使用条件", latestToast());
        a = open(1, 1000);
        click(coupon(a));
        assertTrue(a.isFinishing());
        // The caller gets result code 2 with the coupon id, type 1 and money 5.0.
        assertEquals(2, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals(id, data.getStringExtra("id"));
        assertEquals(1, data.getIntExtra("type", 0));
        assertEquals(5.0, data.getDoubleExtra("money", 0), 0);
    }
}

