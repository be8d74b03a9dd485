/*
 * Generates a QR code bitmap off the main thread and hands it to a CodeImgLister on the main
 * thread. The side length is given in dp and converted to pixels before encoding.
 */
package com.pf.witcar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import java.lang.ref.WeakReference;

public class MyAsyncTask extends AsyncTask<Void, Void, Bitmap> {
    private WeakReference<Context> weakReference;
    Context context;
    String mContent;//二维码内容
    int imgLength;//二维码边长
    public MyAsyncTask(Context context,String content,int length) {
        weakReference = new WeakReference<>(context);
        this.context = context;
        this.mContent = content;
        this.imgLength=length;
    }

    CodeImgLister codeImgLister;
    public void setCodeLister(CodeImgLister codeImgLister) {
        this.codeImgLister = codeImgLister;
    }
    @Override
    protected Bitmap doInBackground(Void... params) {
        if (isCancelled()) {
            return null;
        }
        // 生成二维码
        return QRCodeEncoder.syncEncodeQRCode(mContent, BGAQRCodeUtil.dp2px(context, imgLength));
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (isCancelled()) {
            return;
        }
        // setCodeLister must have been called before this runs, because the field is not checked
        // for null.
        codeImgLister.codeImgData(bitmap);
    }

}
