// Stand-in for the UMeng share SDK (com.umeng.socialize.media, not served by the registry): an image by url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
