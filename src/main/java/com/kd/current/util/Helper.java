package com.kd.current.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers shared by the screens: navigation, lists, pictures, sharing, durations and dates.
 */
public class Helper {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long HOUR = 60L * 60 * 1000;
    private static final long MINUTE = 60L * 1000;
    private static Helper helper;
    private OkHttpClient client;

    public static Helper getHelp() {
        if (helper == null) {
            helper = new Helper();
        }
        return helper;
    }

    /**
     * Opens cls with bundle (may be null) as its extras.
     */
    public void Jump(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(intent(activity, cls, bundle));
    }

    /**
     * Opens cls for a result under requestCode.
     */
    public void Jump(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
    }

    private Intent intent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void reFreshListener(SmartRefreshLayout smartRefreshLayout, final ReFresh reFresh) {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFresh.onRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                reFresh.onLoadMore();
            }
        });
    }

    /**
     * Ends a load-more with the rows it brought; a page of fewer than 10 rows (the page size), or
     * none, is the last one.
     */
    public void finishLoadMore(SmartRefreshLayout smartRefreshLayout, List<?> rows) {
        if (rows == null || rows.size() < 10) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Draws a view that is not on screen (e.g. a map marker's bubble) at its natural size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Opens the gallery for one picture; the result comes to activity's onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     *
     * @param selectList pictures already picked, or null
     * @param isCamera   whether the gallery offers to take a photo
     */
    public void pickImage(Activity activity, List<LocalMedia> selectList, boolean isCamera) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new FileImageEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(isCamera)
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Shares a web page to WeChat through UMeng; context must be an Activity.
     */
    public void share(Context context, String url, String title, String description, String imageUrl, final ShareCallback shareCallback) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(context, imageUrl));
        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        shareCallback.shareSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        shareCallback.shareFail("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        shareCallback.shareFail("取消分享");
                    }
                }).share();
    }

    /**
     * Downloads the picture at url off the main thread and shows it in imageView.
     */
    public void loadImage(Context context, String url, final ImageView imageView) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                response.close();
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A duration as e.g. 1天2小时3分钟; days from one day on, hours from one hour on.
     */
    public static String timeToString(long ms) {
        String text = "";
        if (ms >= DAY) text += dayToString(ms) + "天";
        if (ms >= HOUR) text += hourToString(ms) + "小时";
        return text + minuteToString(ms) + "分钟";
    }

    /** Whole days of a duration. */
    public static String dayToString(long ms) {
        return String.valueOf(ms / DAY);
    }

    /** Hours left over after the whole days. */
    public static String hourToString(long ms) {
        return String.valueOf(ms % DAY / HOUR);
    }

    /** Minutes left over after the whole hours. */
    public static String minuteToString(long ms) {
        return String.valueOf(ms % HOUR / MINUTE);
    }

    /**
     * Shows one part of a duration (from dayToString, hourToString or minuteToString) with its
     * unit label, or hides both when the part is 0.
     */
    public static void showTimePart(TextView value, TextView unit, String part) {
        if (Integer.parseInt(part) == 0) {
            value.setVisibility(View.GONE);
            unit.setVisibility(View.GONE);
        } else {
            value.setText(part);
            value.setVisibility(View.VISIBLE);
            unit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A slot's time range without its years: "2021-06-28 20:40-2021-06-29 20:40" gives
     * "06-28 20:40-06-29 20:40".
     */
    public static String stripYears(String reserverTime) {
        return reserverTime.replaceAll("\\d{4}-(\\d{2}-\\d{2})", "$1");
    }

    /** A time in ms as yyyy-MM-dd. */
    public static String getDateToString(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    /**
     * The start of a yyyy-MM-dd date (anything after the date, such as a time, is ignored) in
     * ms; 0 when it is not such a date.
     */
    public static long dateToStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Gallery thumbnails and previews of local pictures (a path or a content:// uri).
     */
    private static class FileImageEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            load(context, url, imageView, 1);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            load(context, url, imageView, 1);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            load(context, url, imageView, 4);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            load(context, url, imageView, 4);
        }

        private void load(Context context, String url, ImageView imageView, int sample) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = url.startsWith("content://")
                    ? context.getContentResolver().openInputStream(Uri.parse(url))
                    : new FileInputStream(url)) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
            } catch (IOException e) {
                imageView.setImageBitmap(null);
            }
        }
    }
}
