// Stand-in for the UMeng share SDK (com.umeng.socialize, not served by the registry): a sign-in service
// that signs nobody in: getPlatformInfo answers the listener's onError at once.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("第三方登录服务不可用"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
