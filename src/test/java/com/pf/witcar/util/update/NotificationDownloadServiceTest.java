/*
 * Tests the update download against a local file server whose handler holds the response back on a
 * latch. Help.goDownloadApp only queues a service intent, which the test captures and runs by hand
 * through Robolectric.buildService, once per start. NotificationDownloadService.url is static
 * state that stays set while a download runs and must be null once it ends, so it is reset first
 * along with NotificationUtil's cached manager. Progress is read from the notification with id 1.
 */
package com.pf.witcar.util.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import com.pf.witcar.TestBase;
import com.pf.witcar.util.Help;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The update download from the file's own address: service started, old folder cleared, notification
 * to 下载完成, file written, repeat refused while it runs and allowed after; a bad URL ends in 下载失败.
 */
public class NotificationDownloadServiceTest extends TestBase {

    @Test
    public void downloadEndToEnd() throws Exception {
        // the file is held back until the repeat has been refused, so the first download is still running then
        CountDownLatch release = new CountDownLatch(1);
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/app.apk", ex -> {
            try {
                // Waits up to ten seconds and then sends anyway; an interrupt becomes an
                // IOException.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Exactly 40000 zero bytes, the length checked on the written file.
            ex.sendResponseHeaders(200, 40000);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(new byte[40000]);
            }
        });
        files.start();
        try {
            NotificationDownloadService.url = null;
            // Cleared along with url so neither carries over from an earlier test.
            ReflectionHelpers.setStaticField(NotificationUtil.class, "notificationManager", null);
            Application app = RuntimeEnvironment.getApplication();
            File dir = new File(Environment.getExternalStorageDirectory(), "yetu");
            dir.mkdirs();
            // old.apk sits in the folder beforehand to show that the download clears it.
            File old = new File(dir, "old.apk");
            File apk = new File(dir, "app.apk");
            old.createNewFile();

            Help.getHelp().goDownloadApp(app, "http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk");
            // Robolectric records the started service without running it, so the intent is taken
            // here and built into a service below.
            Intent intent = shadowOf(app).getNextStartedService();
            assertEquals(NotificationDownloadService.class.getName(), intent.getComponent().getClassName());
            Robolectric.buildService(NotificationDownloadService.class, intent).create().startCommand(0, 1);
            ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
            assertEquals("正在下载", nm.getNotification(1).extras.getString(Notification.EXTRA_TITLE));
            // A second instance, started while the first is still blocked, must refuse with a
            // toast.
            Robolectric.buildService(NotificationDownloadService.class, intent).create().startCommand(0, 2);
            assertEquals("已有下载任务，请勿重复下载", ShadowToast.getTextOfLatestToast());
            release.countDown();
            waitFor(() -> "下载完成".equals(text(nm)));
            assertEquals(40000, apk.length());
            assertFalse(old.exists());
            assertNull(NotificationDownloadService.url);

            // the same update again, once the first has ended: fetched anew
            apk.delete();
            Robolectric.buildService(NotificationDownloadService.class, intent).create().startCommand(0, 3);
            waitFor(() -> apk.length() == 40000 && NotificationDownloadService.url == null);
            assertEquals("下载完成", text(nm));

            // An unsupported scheme makes the download fail, and url is cleared on that path too.
            Robolectric.buildService(NotificationDownloadService.class, new Intent(intent).putExtra("url", "notaurl://x/app.apk")).create().startCommand(0, 4);
            waitFor(() -> "下载失败".equals(text(nm)));
            assertNull(NotificationDownloadService.url);
        } finally {
            files.stop(0);
        }
    }

    private static String text(ShadowNotificationManager nm) {
        // String.valueOf turns a missing text into "null", so the equals checks simply stay false.
        return String.valueOf(nm.getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
