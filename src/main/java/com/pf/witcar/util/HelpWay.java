/*
 * Sends actions described by JSON or plain arguments to the payment, login, sharing and update
 * helpers. payWay reads the "type" field to choose between WeChat Pay and PayZFB. WeChat Pay uses
 * a PayBean parsed from the "data" string, and any other type goes to PayZFB. The other methods
 * forward straight to Help, Helper or the Umeng share API.
 */
package com.pf.witcar.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.current.bean.PayBean;
import com.kd.current.util.Helper;
import com.kd.current.util.ShareCallback;
import com.kd.current.util.UMAuthListener;
import com.pf.witcar.pay.PayZFB;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpWay {
    public static HelpWay helpWay;

    /**
     * Created on the first call and reused afterwards.
     */
    public static HelpWay getHelpWay() {
        if (helpWay==null){
            helpWay=new HelpWay();
        }
        return helpWay;
    }

    public void payWay(Context context,JSONObject json) throws JSONException {
        // A missing "type" or "data" key makes getInt or getString throw JSONException to the
        // caller.
        if (json.getInt("type")==1){//WX
            // The API object is created and registered before the install check, so registration
            // happens even when payment then stops.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, Constants.APP_ID,true);//建议动态监听微信启动广播消息进行注册到微信
            wxapi.registerApp(Constants.APP_ID);
            if (!Help.getHelp().isWXAppInstalledAndSupported()){
                ToastUtils.showShort("请先安装微信客户端");
                return;
            }
            if (StringUtils.isSpace(json.getString("data"))){
                ToastUtils.showShort("支付参数异常");
                return;
            }
            Log.e("TAG", "payWay: >>>>"+json);
            PayBean bean = new Gson().fromJson(json.getString("data"), PayBean.class);
            Help.getHelp().weChatPay(bean,wxapi);
        }else{
            new PayZFB(context).payZfb(json.getString("data"));
        }
    }

    public void weChatLogin(Context context) {
        // The context is cast to Activity, so callers must pass an Activity.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN,new UMAuthListener(context));
    }

    public void shareListWay(Context context, JSONObject json, ShareCallback shareCallback) throws JSONException {
        // All four keys must be present, or JSONException is thrown before sharing starts.
        Helper.getHelp().share(context, json.getString("shareUrl"), json.getString("title"), json.getString("description"), json.getString("shareImageUrl"), shareCallback);
    }

    public void updateApp(Context context, String downloadUrl) {
        Help.getHelp().goDownloadApp(context,downloadUrl);
    }
}
