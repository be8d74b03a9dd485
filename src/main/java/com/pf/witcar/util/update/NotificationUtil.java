/*
 * Starts an update download with a progress notification. It first wipes the download folder, then
 * posts the notification and launches a ProgressAsyncTask carrying the notification manager and
 * id. On Android O and later a channel is created first, keyed by the URL. Older versions use a
 * compat builder, which is also handed to the task.
 */
package com.pf.witcar.util.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import com.pf.witcar.R;

import java.io.File;

public class NotificationUtil {
    private static final String TITLE = "正在下载";
    Context context;
    private static NotificationManager notificationManager;

    /**
     * Deletes depth-first: files, then subfolders recursively, then the folder itself once
     * emptied. A missing path or a plain file is left alone.
     */
    public static void deleteDir(File dir) {
        //判断目录是否存在
        if (dir != null && dir.exists()) {
            //获取目录下的文件列表
            // listFiles is null for a directory that can't be listed
            File[] files = dir.listFiles();
            if (dir.isDirectory() && files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        //删除文件
                        file.delete();
                    } else if (file.isDirectory()) {
                        // 递归删除从目录
                        deleteDir(file);
                    }
                }
                //文件和目录都删除，目录已经为空删除自身
                dir.delete();
            }
        }
    }

    public static void notifyProgressNotification(Context context, int notificationId, String url) {
        // The manager is fetched from the first context passed in and then reused on all later
        // calls.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Cleared before every download, so only the newest package remains in this folder.
        String filePath = Environment.getExternalStorageDirectory() + "/yetu";
        //删除以前apk安装包
        deleteDir(new File(filePath));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each distinct URL gets its own channel id, so a new update URL creates a new
            // channel.
            String channelId = url;//渠道id，不同渠道不同id
            String channelName = "旺狗狗";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(context, channelId)
                    .setContentTitle(TITLE)
                    .setContentText("下载进度：")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setStyle(new Notification.MediaStyle())
                    .setAutoCancel(false)
                    .addExtras(new Bundle())
                    .build();

            // The notification is posted under the caller's id before the task starts, so the task
            // can update that same entry.
            notificationManager.notify(notificationId, notification);
            new ProgressAsyncTask(channelId, filePath,
                    null, true, notificationManager, notificationId, context).execute();
        } else {
            // Below O no channel exists. The builder is passed to the task so progress can be
            // written into it.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(TITLE)
                    .setContentText("下载进度：");
            setNotificationIcon(context, builder);
            notificationManager.notify(notificationId, builder.build());
            new ProgressAsyncTask(url, filePath,
                    null, true, notificationManager, builder, notificationId,context).execute();
        }
    }

    /**
     * Sets both icons from the launcher resource for the compat path.
     */
    private static void setNotificationIcon(Context context, NotificationCompat.Builder builder) {
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setSmallIcon(R.mipmap.ic_launcher);
    }
}
