/*
 * Drives QRCodeActivity's scan handling directly through onScanQRCodeSuccess and checks where each
 * result leads. A link in the app's own scheme starts an ACTION_VIEW intent that the manifest must
 * route to CodeCarActivity or FareActivity. Those screens are then built from that same intent and
 * must show the plate. An unroutable link or an empty result ends in a toast, and a picture picked
 * from the album is decoded as a QR code whose text is opened in CustomerActivity. The activity
 * under test is a field, so each test method gets a freshly set-up one.
 */
package com.pf.witcar.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Browser;
import android.widget.TextView;

import com.google.gson.JsonParser;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pf.witcar.R;
import com.parkingwang.keyboard.view.InputView;
import com.pf.witcar.TestBase;
import com.pf.witcar.mine.bill.FareActivity;
import com.pf.witcar.mine.member.CodeCarActivity;
import com.pf.witcar.tool.CustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import okhttp3.Response;

/** What a scan result leads to, and a QR code decoded from a picture picked in 相册. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest extends TestBase {
    private final QRCodeActivity act = Robolectric.buildActivity(QRCodeActivity.class).setup().get();

    /** The link's screen as the manifest resolves it, or null. */
    private static String screenOf(Intent link) {
        // resolveActivity with flags 0 matches the intent against the manifest's intent filters; a
        // scheme no screen declares gives null.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void scannedPayLinksOpenTheirPayScreens() throws Exception {
        login();
        act.onScanQRCodeSuccess("witcarscheme://codecar?pid=10001&carNumber=渝A12345");
        Intent link = nextStarted(act);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The scanner finishes once it has handed the link on.
        assertTrue(act.isFinishing());
        assertEquals(CodeCarActivity.class.getName(), screenOf(link));
        // Launching the target with the very intent the scanner started shows that it reads
        // carNumber from the link's query.
        Activity code = Robolectric.buildActivity(CodeCarActivity.class, link).setup().get();
        assertEquals("渝A12345", ((InputView) code.findViewById(R.id.input_view)).getNumber());

        String billId;
        // Leaving the park on the backend creates a bill; its id, read from data.LT.id, makes a
        // fare link the backend recognises.
        try (Response r = post("/bill/app/bill/leavPark", "pid", "10001", "carNumber", "渝A12345")) {
            billId = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("LT").get("id").getAsString();
        }
        act.onScanQRCodeSuccess("witcarscheme://fare?billId=" + billId);
        link = nextStarted(act);
        assertEquals(FareActivity.class.getName(), screenOf(link));
        // a browser hands the link on with extras of its own
        link.putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.browser");
        Activity fare = Robolectric.buildActivity(FareActivity.class, link).setup().get();
        waitFor(() -> "渝A12345".equals(((TextView) fare.findViewById(R.id.tv_fare_number)).getText().toString()));

        // Without activity checks the shadow records a start even when nothing matches, so the
        // link is captured and seen to resolve to no screen.
        act.onScanQRCodeSuccess("otherscheme://codecar?pid=10001&carNumber=渝A12345");
        assertNull(screenOf(nextStarted(act)));
        // as on a device, where no app takes that link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checks on, starting the unmatched link fails, and the activity answers with the
        // "cannot recognise this QR code" toast.
        act.onScanQRCodeSuccess("otherscheme://codecar?pid=10001&carNumber=渝A12345");
        assertEquals("无法识别该二维码", latestToast());
    }

    @Test
    public void emptyResultToastsAndKeepsScanning() {
        // A null and a whitespace-only result both count as empty; nothing starts and the scanner
        // stays open, so scanning can go on.
        act.onScanQRCodeSuccess(null);
        act.onScanQRCodeSuccess(" ");
        assertEquals("没有扫描出信息,请重新扫描", latestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
    }

    @Test
    public void albumPictureIsDecodedAndItsTextOpened() throws Exception {
        // The toolbar's right text opens the picture picker; its intent is kept so the test can
        // answer it.
        act.findViewById(R.id.tv_tool_right).performClick();
        Intent pick = nextStarted(act);
        File png = File.createTempFile("qrcode", ".png");
        // A 300 px QR image of a known text; the class's native graphics mode gives real pixels,
        // so the image can be written as PNG and decoded again.
        Bitmap qr = QRCodeEncoder.syncEncodeQRCode("停车场10002入口", 300);
        try (FileOutputStream out = new FileOutputStream(png)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Android 10 and later: the picker's path is a content:// URI, the file is the real path
        media.setPath("content://media/external/images/media/1");
        media.setRealPath(png.getPath());
        // The one picked item is packed as PictureSelector packs its result and delivered as if
        // the picker returned RESULT_OK.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Idling the main looper runs the work posted back after decoding, before the started
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(act);
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        // The decoded text is passed on unchanged as the "url" extra.
        assertEquals("停车场10002入口", next.getStringExtra("url"));
        assertTrue(act.isFinishing());
    }
}
