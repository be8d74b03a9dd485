/*
 * Combines a background image with a QR code bitmap into one fixed-size image. mergeBitmap picks
 * the canvas size and QR position from the public static fields, overwriting them for the detected
 * ROM. It then scales the background to that size with scaleBitmap and draws background and code
 * onto a new ARGB_8888 bitmap. Because the fields are static and rewritten on each call, the
 * values set for one ROM stay in effect for later calls and for any other reader.
 */
package com.pf.witcar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

public class BitmapUtils {
    public static  int IMG_DEFAULT_WIDTH = 950;    // 图片默认宽度
    public static  int IMG_DEFAULT_HEIGHT = 1689;  // 图片默认高度
    public static  int QRCODE_X = 338;             // 二维码画的Canvas原点X坐标（相对于水印背景）
    public static  int QRCODE_Y = 1113;            // 二维码画的Canvas原点Y坐标（相对于水印背景）
    public static  int TEXT_CENTER_X = 220;        // 文字绘制起始点坐标X轴（相对于水印背景）
    public static  int TEXT_Y = 440;               // 文字绘制起始点坐标Y轴（相对于水印背景）

    /**
     * 合并生成二维码与背景
     * @param context
     * @param bgBitmap      背景图数据
     * @param codeBitmap    二维码数据
     * @param resId         背景图源
     * @return  图片数据
     */
    public static Bitmap mergeBitmap(Context context, Bitmap bgBitmap, Bitmap codeBitmap, int resId) {
        Bitmap bgMap = bgBitmap;
        // If either input is missing or recycled, the background is decoded again from resId, even
        // when only the QR code is unusable, so context and resId must be valid then.
        if (bgMap == null || bgMap.isRecycled() || codeBitmap == null || codeBitmap.isRecycled()) {
            bgMap = BitmapFactory.decodeResource(context.getResources(), resId);
        }

        // The checks run in order. MIUI or OPPO gets the 640x1120 layout, the other listed ROMs
        // reset the 950x1689 layout, and any other ROM keeps whatever the fields already hold.
        if (RomUtil.isMiui()||RomUtil.isOppo()) {  // MI手机,Oppo手机
            QRCODE_X = 228;
            QRCODE_Y = 737;
            IMG_DEFAULT_WIDTH = 640;
            IMG_DEFAULT_HEIGHT = 1120;
            Log.e("TAG", "mergeBitmap: >>>mi");
        }else if (RomUtil.isEmui()){   // 华为手机
            QRCODE_X = 338;
            QRCODE_Y = 1113;
            IMG_DEFAULT_WIDTH = 950;
            IMG_DEFAULT_HEIGHT = 1689;
            Log.e("TAG", "mergeBitmap: >>>华为");
        }else if (RomUtil.isVivo()){               //vivo手机
            QRCODE_X = 338;
            QRCODE_Y = 1113;
            IMG_DEFAULT_WIDTH = 950;
            IMG_DEFAULT_HEIGHT = 1689;
            Log.e("TAG", "mergeBitmap: >>>vivo");
        }else if (RomUtil.isFlyme()){    //魅族手机
            QRCODE_X = 338;
            QRCODE_Y = 1113;
            IMG_DEFAULT_WIDTH = 950;
            IMG_DEFAULT_HEIGHT = 1689;
            Log.e("TAG", "mergeBitmap: >>>魅族");
        }

        // 压缩到指定大小（宽度与高度跟固定的背景图一样大）
        bgMap = scaleBitmap(bgMap, IMG_DEFAULT_WIDTH, IMG_DEFAULT_HEIGHT);
        Bitmap mergeBitmap = Bitmap.createBitmap(IMG_DEFAULT_WIDTH, IMG_DEFAULT_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergeBitmap);

        canvas.drawBitmap(bgMap, 0, 0, null);    //背景图
        // The code is drawn only when usable, so a null code still yields the scaled background
        // alone.
        if (codeBitmap != null && !codeBitmap.isRecycled()) {
            canvas.drawBitmap(codeBitmap, QRCODE_X, QRCODE_Y, null);  //二维码
        }
        return mergeBitmap;
    }


    /**
     * 将sp值转换为px值
     */
    private static float sp2px(Context context, float val) {
        // Multiplies by scaledDensity, so 14 sp at a scaled density of 3 gives 42 px.
        return val * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 压缩图片到指定大小
     * @param bitmap
     * @param newWidth
     * @param newHeight
     * @return
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 计算压缩的比率
        float scaleWidth = 1f;
        if (bitmap.getWidth() != newWidth) {
            scaleWidth = (newWidth * 1.0f) / bitmap.getWidth();
        }

        float scaleHeight = 1f;
        if (bitmap.getHeight() != newHeight) {
            scaleHeight = (newHeight * 1.0f) / bitmap.getHeight();
        }
        //获取想要缩放的matrix
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the aspect ratio may change. A 1080x1920 source going
        // to 950x1689 gets factors of about 0.880 on both axes, and an axis already at its target
        // keeps factor 1.
        matrix.postScale(scaleWidth, scaleHeight);
        //获取新的bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
}
