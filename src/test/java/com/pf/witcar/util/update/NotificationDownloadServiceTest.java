package com.pf.witcar.util.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import com.pf.witcar.TestBase;
import com.pf.witcar.util.Help;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The update download: service started, old folder cleared, notification to 下载完成, file written, repeat refused. */
public class NotificationDownloadServiceTest extends TestBase {

    @Test
    public void downloadEndToEnd() throws Exception {
        NotificationDownloadService.url = null;
        ReflectionHelpers.setStaticField(NotificationUtil.class, "notificationManager", null);
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "yetu");
        dir.mkdirs();
        File old = new File(dir, "old.apk");
        old.createNewFile();

        Help.getHelp().goDownloadApp(app, server.url() + "/download/app.apk");
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(NotificationDownloadService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(NotificationDownloadService.class, intent).create().startCommand(0, 1);
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
        assertEquals("正在下载", nm.getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        waitFor(() -> "下载完成".equals(String.valueOf(nm.getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT))));
        assertEquals(64 * 1024, new File(dir, "app.apk").length());
        assertFalse(old.exists());

        Robolectric.buildService(NotificationDownloadService.class, intent).create().startCommand(0, 2);
        assertEquals("已有下载任务，请勿重复下载", ShadowToast.getTextOfLatestToast());
        NotificationDownloadService.url = null;
    }
}
