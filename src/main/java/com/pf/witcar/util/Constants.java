/*
 * Holds app-wide constants: map app package names, list status labels, and the parallel label and
 * icon arrays for the mine menu.
 */
package com.pf.witcar.util;

import com.pf.witcar.CarApplication;
import com.pf.witcar.R;

public class Constants {
    //阿里地图的包名
    public static final String gaode = "com.autonavi.minimap";
    //百度地图的包名
    public static final String baidu = "com.baidu.BaiduMap";
    //腾讯地图的包名
    public static final String tencent = "com.tencent.map";
    //我的包路径
    public static final String path = "/mnt/sdcard/Android/data/com.example.app/files";
    //车场列表状态
    public static final String[] tvParkList={"预约中","已完成","已取消"};

    /**
     * Built once when the class first loads, so CarApplication must already be set up by then.
     * Each entry lines up by index with ivMineList, and both hold six entries.
     */
    public static final String[] tvMineList={
            CarApplication.getCarApplication().getString(R.string.mine_txt_bill),
            CarApplication.getCarApplication().getString(R.string.mine_txt_yuyue),
            CarApplication.getCarApplication().getString(R.string.mine_txt_coupon),
            CarApplication.getCarApplication().getString(R.string.mine_txt_ticket),
            CarApplication.getCarApplication().getString(R.string.mine_txt_car),
            CarApplication.getCarApplication().getString(R.string.mine_txt_kf)
    };
    public static final int[] ivMineList={
            R.drawable.mine_img_bill,
            R.drawable.mine_img_yuyue,
            R.drawable.mine_img_coupon,
            R.drawable.mine_img_ticket,
            R.drawable.mine_img_car,
            R.drawable.mine_img_kf
    };
    //微信的appid
    public static final String APP_ID="YOUR_WECHAT_APP_ID";

}
