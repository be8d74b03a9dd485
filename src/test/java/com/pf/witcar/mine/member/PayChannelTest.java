/*
 * Tests the pay dialog's channels on the monthly buy screen, each starting from buyToPayDialog.
 * Closing the dialog sends nothing. Alipay posts an EventData with code 10001 and payCode 1000,
 * which shows the failure toast. UnionPay starts its PayActivity with a transaction number, and
 * that screen's result comes back as a failure toast.
 */
package com.pf.witcar.mine.member;

import static com.pf.witcar.mine.member.MonthlyTicketTest.buyToPayDialog;
import static com.pf.witcar.mine.member.MonthlyTicketTest.dialog;
import static com.pf.witcar.mine.member.MonthlyTicketTest.frg;
import static com.pf.witcar.mine.member.MonthlyTicketTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.kd.current.bean.EventData;
import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.dlg.PayStateDlg;
import com.pf.witcar.mine.member.frg.MonthlyBuyFragment;
import com.unionpay.uppay.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Payment channels on the monthly buy screen; its default (WeChat) is in MonthlyTicketTest. */
public class PayChannelTest extends TestBase {

    /**
     * Keeps only events with code 10001, ignoring the plate and park events that travel on the
     * same bus.
     */
    public static class PayEvents {
        EventData last;

        @Subscribe
        public void on(EventData e) {
            if (e.eventCode == 10001) last = e;
        }
    }

    static int icon(Dialog d, int id) {
        // Identifies a channel's check icon by the drawable it was created from.
        return shadowOf(((ImageView) d.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void closingSendsNothingAndAlipayReportsUnpaid() throws Exception {
        MonthlyTicketActivity a = buyToPayDialog();
        Dialog d = dialog(PayStateDlg.class);
        click(d.findViewById(R.id.iv_dlg_pay_close));
        assertFalse(d.isShowing());
        // Waits half a second of wall time, so a late toast or a late screen start from the closed
        // dialog would have shown up.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(latestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Tapping buy again must reopen the dialog, which shows that closing it left the screen
        // usable.
        click(frg(a, MonthlyBuyFragment.class).findViewById(R.id.tv_monthly_buy_sure));
        d = dialog(PayStateDlg.class);
        PayEvents events = new PayEvents();
        EventBus.getDefault().register(events);
        click(d.findViewById(R.id.ry_buy_zfb));
        click(d.findViewById(R.id.tv_dlg_buy_sure));
        waitFor(() -> events.last != null);
        EventBus.getDefault().unregister(events);
        assertEquals("1000", events.last.payCode);
        toast("支付失败");
        assertFalse(a.isFinishing());
    }

    @Test
    public void unionPayFailReachesTheScreen() throws Exception {
        MonthlyTicketActivity a = buyToPayDialog();
        Dialog d = dialog(PayStateDlg.class);
        // WeChat is checked by default, and tapping UnionPay moves the check mark to it.
        assertEquals(R.drawable.bill_img_check_select_up, icon(d, R.id.iv_buy_wx));
        click(d.findViewById(R.id.ry_buy_yl));
        assertEquals(R.drawable.bill_img_check_select_up, icon(d, R.id.iv_buy_yl));
        assertEquals(R.drawable.bill_img_check_select, icon(d, R.id.iv_buy_wx));
        click(d.findViewById(R.id.tv_dlg_buy_sure));
        Intent[] pay = new Intent[1];
        // The one-slot array lets the lambda keep the started intent it found while polling.
        waitFor(() -> (pay[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        // A non-empty tn means an order number was obtained before the UnionPay screen was
        // started.
        assertFalse(pay[0].getStringExtra("tn").isEmpty());
        Activity up = Robolectric.buildActivity(PayActivity.class, pay[0]).setup().get();
        // The PayActivity's result code and intent are handed back to the monthly screen, which
        // must show the UnionPay failure toast.
        shadowOf(a).receiveResult(pay[0], shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
        toast("云闪付支付失败！");
    }
}
