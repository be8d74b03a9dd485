/*
 * Base activity for screens that use UMeng sharing: every activity result is handled by the
 * superclass first and then forwarded to UMShareAPI, so flows the share SDK started get their
 * results back.
 */
package com.pf.witcar.base;

import android.content.Intent;

import com.kd.current.util.ShareCallback;
import com.umeng.socialize.UMShareAPI;

/**
 * 分享回调基类
 */

public abstract class ShareActivity extends AppActivity implements ShareCallback {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
