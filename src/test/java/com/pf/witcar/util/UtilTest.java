/*
 * Robolectric tests in native graphics mode, so bitmaps hold real pixels. A QR code made by
 * MyAsyncTask is decoded back with ZXing. BitmapUtils.mergeBitmap is checked for output size and
 * code position under two values of Build.MANUFACTURER, and for its fallback when the code is null
 * or recycled. An uncaught exception on a plain thread must be logged under tag "TAG", and
 * ProgressDialog shows its text view only when given a text.
 */
package com.pf.witcar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pf.witcar.R;
import com.pf.witcar.TestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** QR picture, its merge onto a background by device family, the loading dialog's text. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest extends TestBase {

    @Test
    public void qrCodeRoundTripThroughMyAsyncTask() throws Exception {
        Bitmap[] got = new Bitmap[1];
        MyAsyncTask task = new MyAsyncTask(RuntimeEnvironment.getApplication(), "渝A12345 停车场10001", 200);
        task.setCodeLister(b -> got[0] = b);
        task.execute();
        waitFor(() -> got[0] != null);
        int w = got[0].getWidth(), h = got[0].getHeight();
        int[] px = new int[w * h];
        got[0].getPixels(px, 0, w, 0, 0, w, h);
        // Pixels go through luminance, binarisation and the QR reader; an equal text, non-ASCII
        // characters included, shows the bitmap encodes it exactly.
        BinaryBitmap bin = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)));
        assertEquals("渝A12345 停车场10001", new QRCodeReader().decode(bin).getText());
    }

    @Test
    public void mergeBitmapSizeAndPositionByDeviceFamily() {
        // MANUFACTURER is a static field shared by all tests, so the real value is put back in
        // finally.
        String maker = Build.MANUFACTURER;
        try {
            assertMerged("Xiaomi", "640x1120", 228, 737);
            assertMerged("HUAWEI", "950x1689", 338, 1113);
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        }
    }

    private static void assertMerged(String maker, String size, int x, int y) {
        // Set before merging, since mergeBitmap's size and code position depend on it.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        Bitmap bg = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bg.eraseColor(Color.WHITE);
        Bitmap code = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        code.eraseColor(Color.BLACK);
        Bitmap m = BitmapUtils.mergeBitmap(RuntimeEnvironment.getApplication(), bg, code, 0);
        assertEquals(size, m.getWidth() + "x" + m.getHeight());
        // A black pixel at (x, y) with a white one diagonally above-left shows the code's top-left
        // corner lands exactly there.
        assertEquals(Color.BLACK, m.getPixel(x, y));
        assertEquals(Color.WHITE, m.getPixel(x - 1, y - 1));
    }

    @Test
    public void mergeBitmapWithoutQrCodeGivesTheBackgroundAlone() {
        Bitmap bg = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bg.eraseColor(Color.WHITE);
        Bitmap gone = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A recycled bitmap must be handled like null.
        gone.recycle();
        for (Bitmap code : new Bitmap[]{null, gone}) {
            Bitmap m = BitmapUtils.mergeBitmap(RuntimeEnvironment.getApplication(), bg, code, R.drawable.coupon_img_null);
            assertEquals(BitmapUtils.IMG_DEFAULT_WIDTH, m.getWidth());
        }
    }

    @Test
    public void uncaughtExceptionIsLoggedWithItsCause() throws Exception {
        IllegalStateException boom = new IllegalStateException("boom");
        Thread t = new Thread(() -> {
            throw boom;
        });
        t.start();
        t.join();
        boolean logged = false;
        // Matches the thrown object by identity, so only this exception passes, not another with
        // the same message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) logged |= item.throwable == boom;
        assertTrue(logged);
    }

    @Test
    public void progressDialogShowsItsTextOnlyWhenGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog dialog = new ProgressDialog(activity, "正在支付");
        dialog.show();
        TextView tip = dialog.findViewById(R.id.progress_txt);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("正在支付", tip.getText().toString());
        // Without a text, the same view is GONE.
        ProgressDialog plain = new ProgressDialog(activity);
        plain.show();
        assertEquals(View.GONE, plain.findViewById(R.id.progress_txt).getVisibility());
    }
}
