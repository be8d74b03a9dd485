/*
 * Downloads one URL into a file on a worker thread with the app's shared OkHttp client, while the
 * main-thread callbacks mirror progress in a notification. doInBackground publishes a percentage
 * each time the whole-number percent changes, and onProgressUpdate pushes it into the builder.
 * onPostExecute swaps the bar for a final text and clears the service's static URL.
 */
package com.pf.witcar.util.update;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.pf.witcar.CarApplication;
import com.pf.witcar.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载url到filePath目录（fileName为null时取url的文件名），在通知栏显示进度，结束时显示下载完成或下载失败并清除NotificationDownloadService.url
 */
public class ProgressAsyncTask extends AsyncTask<Void, Integer, File> {
    private String url;
    private String filePath;
    private String fileName;
    private boolean autoCancel;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private int notificationId;

    /**
     * Android O及以上：channelId即下载地址
     */
    public ProgressAsyncTask(String channelId, String filePath, String fileName, boolean autoCancel,
                             NotificationManager notificationManager, int notificationId, Context context) {
        // The channel id doubles as the URL passed on.
        this(channelId, filePath, fileName, autoCancel, notificationManager,
                new NotificationCompat.Builder(context, channelId).setContentTitle("正在下载").setSmallIcon(R.mipmap.ic_launcher),
                notificationId, context);
    }

    public ProgressAsyncTask(String url, String filePath, String fileName, boolean autoCancel,
                             NotificationManager notificationManager, NotificationCompat.Builder builder, int notificationId, Context context) {
        this.url = url;
        this.filePath = filePath;
        // Example: a URL ending in /app/witcar.apk names the file witcar.apk; a URL with no path
        // segment yields null, which is later replaced by update.apk.
        this.fileName = fileName != null ? fileName : Uri.parse(url).getLastPathSegment();
        this.autoCancel = autoCancel;
        this.notificationManager = notificationManager;
        this.builder = builder;
        this.notificationId = notificationId;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File dir = new File(filePath);
        // Creates missing parent folders; an existing folder is left as it is.
        dir.mkdirs();
        File file = new File(dir, fileName != null ? fileName : "update.apk");
        // try-with-resources closes the response on every path.
        try (Response response = CarApplication.okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // contentLength is -1 when unknown; then no progress is published, but the file is
            // still written.
            long total = body.contentLength();
            long sum = 0;
            int len, last = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    // Publishes only when the integer percent changes, and last starts at -1 so 0%
                    // is sent too. Example: a total of 20000 with reads of 8192, 8192 and 3616
                    // gives 40, 81, then 100.
                    if (total > 0 && sum * 100 / total != last) {
                        last = (int) (sum * 100 / total);
                        publishProgress(last);
                    }
                }
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException：OkHttp无法解析的地址
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the main thread with the latest percent in values[0].
        builder.setProgress(100, values[0], false).setContentText("下载进度：" + values[0] + "%");
        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    protected void onPostExecute(File file) {
        // 下载结束，同一地址可再次下载
        NotificationDownloadService.url = null;
        // Max 0 removes the bar; auto-cancel is applied only to this final notification.
        builder.setProgress(0, 0, false).setContentText(file != null ? "下载完成" : "下载失败").setAutoCancel(autoCancel);
        notificationManager.notify(notificationId, builder.build());
    }
}
