// Stand-in for the BGAQRCode scanner library (not served by the registry): the scanner view.
// The camera is a device: startCamera/startSpot/... only keep their state and no frame is ever
// scanned. decodeQRCode decodes a picture file with zxing and reports it to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;
    protected boolean mCameraOpened;
    protected boolean mScanRectShown;
    protected boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraOpened = true;
    }

    public void stopCamera() {
        mSpotting = false;
        mScanRectShown = false;
        mCameraOpened = false;
    }

    public void showScanRect() {
        mScanRectShown = true;
    }

    public void startSpot() {
        mSpotting = true;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the picture and reports its text, or null when it holds none, on the main thread. */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = null;
        // Read through a stream: on a JVM host, decodeFile needs java.io opened to Robolectric.
        try (FileInputStream in = new FileInputStream(picturePath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        final String result = decode(bitmap);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }

    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
