/*
 * A started service that begins an update download shown as a notification. It rejects a second
 * request for the URL already recorded in a static field. The work itself is handed to
 * NotificationUtil.
 */
package com.pf.witcar.util.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.pf.witcar.CarApplication;

public class NotificationDownloadService extends Service {

    //下载地址，防止重复下载
    public static String url = null;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            int notificationId = intent.getIntExtra("id", -1);
            String updateUrl = intent.getStringExtra("url");
            // A repeat of the current URL only shows a toast. A different URL replaces the
            // recorded one and starts its own download.
            if (url == null) {
                url = updateUrl;
            } else {
                if (url.equals(updateUrl)) {
                    Toast.makeText(CarApplication.getCarApplication(),"已有下载任务，请勿重复下载",Toast.LENGTH_SHORT).show();
                    return super.onStartCommand(intent, flags, startId);
                }
                url = updateUrl;
            }
            NotificationUtil.notifyProgressNotification(this,notificationId,updateUrl);
        } catch (NullPointerException e) {
            e.printStackTrace();
            // Nothing downloads, so the same url may be asked for again.
            url = null;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
