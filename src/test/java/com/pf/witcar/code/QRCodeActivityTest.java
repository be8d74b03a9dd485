package com.pf.witcar.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pf.witcar.R;
import com.pf.witcar.TestBase;
import com.pf.witcar.tool.CustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/** What a scan result leads to, and a QR code decoded from a picture picked in 相册. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest extends TestBase {
    private final QRCodeActivity act = Robolectric.buildActivity(QRCodeActivity.class).setup().get();

    @Test
    public void schemeResultOpensItAsView() {
        act.onScanQRCodeSuccess("witcarscheme://park?parkId=10001");
        Intent next = nextStarted(act);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("witcarscheme://park?parkId=10001", next.getDataString());
        assertTrue(act.isFinishing());
    }

    @Test
    public void emptyResultToastsAndKeepsScanning() {
        act.onScanQRCodeSuccess(null);
        act.onScanQRCodeSuccess(" ");
        assertEquals("没有扫描出信息,请重新扫描", latestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
    }

    @Test
    public void albumPictureIsDecodedAndItsTextOpened() throws Exception {
        act.findViewById(R.id.tv_tool_right).performClick();
        Intent pick = nextStarted(act);
        File png = File.createTempFile("qrcode", ".png");
        Bitmap qr = QRCodeEncoder.syncEncodeQRCode("停车场10002入口", 300);
        try (FileOutputStream out = new FileOutputStream(png)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(act);
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("停车场10002入口", next.getStringExtra("url"));
        assertTrue(act.isFinishing());
    }
}
