/*
 * Callback through which MyAsyncTask hands its generated QR code bitmap back to the caller.
 */
package com.pf.witcar.util;

import android.graphics.Bitmap;

public interface CodeImgLister {
    void codeImgData(Bitmap bitmap);
}
