/*
 * Bottom sheet that offers three navigation apps for one destination. The constructor stores the
 * coordinates and address, and onCreate sizes the window to full width at the bottom edge. Each
 * app button asks Help whether that app is installed, then dismisses and hands lo, la and address
 * to the matching Help launcher. If the app is missing, the dialog stays open and a toast asks the
 * user to install it; cancel just dismisses.
 */
package com.pf.witcar.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pf.witcar.R;
import com.pf.witcar.util.Constants;
import com.pf.witcar.util.Help;

// 自定义样式 的底部显示对话框

public class MapDlg extends Dialog {

    Context context;
    /**
     * la and lo go to every Help launcher as (lo, la), the same order the constructor takes them
     * in.
     */
    double la;
    double lo;
    String address;

    /**
     * Callers must pass longitude first.
     */
    public MapDlg(@NonNull Context context, double lo, double la, String address) {
        super(context, R.style.bottom_dialog1);
        this.context = context;
        this.la = la;
        this.lo = lo;
        this.address = address;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_select_map);
        ButterKnife.bind(this);
        // Gravity.BOTTOM plus full screen width makes the dialog span the bottom edge, and its
        // height stays whatever the window attributes hold.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(getScreen(),
                getWindow().getAttributes().height);

    }


    /**
     * Full display width in pixels, e.g. 1080 on a 1080×1920 screen.
     */
    private int getScreen() {
        WindowManager m = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        return d.widthPixels;
    }

    /**
     * 选择地图
     */
    @OnClick({R.id.tv_dlg_cancel, R.id.tv_dlg_tencent, R.id.tv_dlg_gaode, R.id.tv_dlg_baidu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dlg_cancel:
                dismiss();
                break;
            case R.id.tv_dlg_gaode:
                // Dismissing only inside the installed branch keeps the dialog up after a failed
                // check, so another app can still be chosen.
                if (Help.getHelp().isInstalled(context, Constants.gaode)) {
                    dismiss();
                    Help.getHelp().invokeAuToNaveMap(context, lo, la, address);
                } else {
                    ToastUtils.showShort( "请先下载安装高德地图！");
                }
                break;
            case R.id.tv_dlg_baidu:
                if (Help.getHelp().isInstalled(context, Constants.baidu)) {
                    dismiss();
                    Help.getHelp().invokeBaiDuMap(context, lo, la, address);
                } else {
                    ToastUtils.showShort( "请先下载安装百度地图");
                }
                break;
            case R.id.tv_dlg_tencent:
                if (Help.getHelp().isInstalled(context, Constants.tencent)) {
                    dismiss();
                    Help.getHelp().invokeTencentMap(context, lo, la, address);
                } else {
                    ToastUtils.showShort( "请先下载安装腾讯地图");
                }
                break;
        }
    }
}
