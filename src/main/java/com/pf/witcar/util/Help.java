/*
 * Helpers gathered on one lazily created instance. They launch driving routes in three map apps
 * through deep-link URIs bound to each app's package, start the update download service, and start
 * WeChat, Alipay or UnionPay payments from JSON order data. Payment results are not returned here:
 * Alipay's come back as an EventBus event and UnionPay's through the activity's onActivityResult.
 */
package com.pf.witcar.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.current.bean.PayBean;
import com.kd.current.bean.PaySBean;
import com.pf.witcar.CarApplication;
import com.pf.witcar.pay.PayZFB;
import com.pf.witcar.util.update.NotificationDownloadService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

/**
 * 地图导航、下载更新和支付
 */
public class Help {
    public static Help help;

    /**
     * Created on the first call; every later call returns the same instance.
     */
    public static Help getHelp() {
        if (help == null) {
            help = new Help();
        }
        return help;
    }

    /**
     * 是否安装了该包名的应用
     */
    public boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startMap(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Binding the intent to one package means startActivity throws ActivityNotFoundException
        // if that app is absent; isInstalled can be checked first.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    /**
     * 高德地图导航
     */
    public void invokeAuToNaveMap(Context context, double lo, double la, String address) {
        // lo is the longitude and la the latitude: la goes into dlat and lo into dlon. Uri.encode
        // keeps spaces or '&' in the address from breaking the query.
        startMap(context, "androidamap://route?sourceApplication=" + context.getPackageName() + "&dlat=" + la + "&dlon=" + lo
                + "&dname=" + Uri.encode(address) + "&dev=0&t=0", Constants.gaode);
    }

    /**
     * 百度地图导航
     */
    public void invokeBaiDuMap(Context context, double lo, double la, String address) {
        // Example: lo 106.3, la 29.6 and address "A" give destination=latlng:29.6,106.3|name:A,
        // latitude first.
        startMap(context, "baidumap://map/direction?destination=latlng:" + la + "," + lo + "|name:" + Uri.encode(address)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName(), Constants.baidu);
    }

    /**
     * 腾讯地图导航
     */
    public void invokeTencentMap(Context context, double lo, double la, String address) {
        // tocoord also puts latitude before longitude.
        startMap(context, "qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + la + "," + lo
                + "&referer=" + context.getPackageName(), Constants.tencent);
    }

    /**
     * 后台下载新版本
     */
    public void goDownloadApp(Context context, String url) {
        Intent intent = new Intent(context, NotificationDownloadService.class);
        // Passes the fixed id 1 and the URL as extras.
        intent.putExtra("id", 1);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    public boolean isWXAppInstalledAndSupported() {
        // Checks only whether WeChat is installed, using an API object built on the application
        // context.
        IWXAPI api = WXAPIFactory.createWXAPI(CarApplication.getCarApplication(), Constants.APP_ID);
        return api.isWXAppInstalled();
    }

    /**
     * 微信支付，json为PaySBean（字段与PayBean相同）
     */
    public void payWX(Activity activity, String json) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID);
        // The app id is registered before any request is sent.
        api.registerApp(Constants.APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        // Gson maps the JSON onto PayBean by field name.
        weChatPay(new Gson().fromJson(json, PayBean.class), api);
    }

    public void weChatPay(PayBean bean, IWXAPI api) {
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.packageValue = bean.packageValue;
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;
        // Hands the signed request to WeChat; nothing here waits for the result.
        api.sendReq(req);
    }

    /**
     * 支付宝支付，订单信息在PaySBean的qrCode中
     */
    public void payAliPay(Activity activity, String json) {
        // Only the qrCode field is used, as Alipay's order string.
        new PayZFB(activity).payZfb(new Gson().fromJson(json, PaySBean.class).qrCode);
    }

    /**
     * 云闪付，结果回到activity的onActivityResult（"pay_result"）
     */
    public void payCloudQuickPay(Activity activity, String json) {
        UPPayAssistEx.startPay(activity, null, null, new Gson().fromJson(json, PaySBean.class).tn, "00");
    }
}
