/*
 * Centered dialog with one action that opens the login screen. onCreate inflates the layout, binds
 * the click on tv_dlg_land_phone and stretches the window to full screen width. A click then
 * starts LoginActivity with type "land".
 */
package com.pf.witcar.dlg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pf.witcar.R;
import com.pf.witcar.land.LoginActivity;

/**
 * 居中显示账号登录（点击跳转账号登录界面）
 */
public class LandDlg extends Dialog {

    /**
     * Used for the screen-width lookup and to start the activity; it must be an Activity, because
     * onViewClicked casts it.
     */
    Context context;


    public LandDlg(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_land_phone);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        // Width comes from the display, while height keeps the value already in the window
        // attributes, so only the width changes.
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
     * 登录
     *
     * @param view View
     */
    @OnClick(R.id.tv_dlg_land_phone)
    public void onViewClicked(View view) {
        // The dialog is not dismissed here; it stays showing while LoginActivity starts.
        if (view.getId()==R.id.tv_dlg_land_phone){
            Intent intent=new Intent(context, LoginActivity.class);
            // LandOutDlg sends "out" in this same extra on its logout path.
            intent.putExtra("type","land");
            ((Activity)context).startActivity(intent);
        }
    }
}
