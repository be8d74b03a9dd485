/*
 * Hosts the two tabs of the main screen, the map home and Mine, in one container, and opens QR
 * scanning. The Mine tab and scanning need a stored uid and token; without them Home is checked
 * again and the sign-in dialog is shown. At startup it selects Home and asks for location and
 * camera permissions, and a granted location permission makes the home fragment locate again.
 */
package com.pf.witcar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.code.QRCodeActivity;
import com.pf.witcar.dlg.LandDlg;
import com.pf.witcar.home.HomeFragment;
import com.pf.witcar.mine.MineFragment;
import com.pf.witcar.util.SharedUtil;

import java.util.ArrayList;

/**
 * 主界面：首页地图和我的两个tab，扫一扫；未登录时弹出LandDlg
 */
public class MainActivity extends AppActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radio_main_sum)
    RadioGroup radioMainSum;
    @BindView(R.id.radio_main_home)
    RadioButton radioMainHome;
    @BindView(R.id.radio_main_mine)
    RadioButton radioMainMine;
    HomeFragment homeFragment;
    MineFragment mineFragment;
    LandDlg landDlg;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        radioMainSum.setOnCheckedChangeListener(this);
        // Home is created here, before any permission result can arrive, because
        // onRequestPermissionsResult calls homeFragment without a null check.
        setTabSelection(1);
        requestPermission();
    }

    /**
     * 申请尚未授予的定位和相机权限
     */
    private void requestPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA}) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        if (!permissions.isEmpty()) {
            // Only missing permissions are requested; when all three are already granted no dialog
            // appears and permissionOk is not called from here.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1);
        }
    }

    /**
     * 定位权限授予后首页重新定位
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            // Any granted entry other than camera is one of the location permissions; returning at
            // once means permissionOk runs once per result even when both are granted, and camera
            // alone does nothing.
            if (!Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                homeFragment.permissionOk();
                return;
            }
        }
    }

    /**
     * 每个Fragment只添加一次，之后只显示或隐藏
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment != null) {
            // Every existing tab is hidden first, so only the selected one is visible afterwards.
            transaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (index == 1) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.fl_main, homeFragment, "homeFragment");
            } else {
                transaction.show(homeFragment);
            }
        } else {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
                transaction.add(R.id.fl_main, mineFragment, "mineFragment");
            } else {
                transaction.show(mineFragment);
            }
        }
        // commitAllowingStateLoss avoids an exception when the tab changes after state has been
        // saved, though such a change is lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private boolean isLogin() {
        // Both values must be present and not only whitespace; either one missing counts as signed
        // out.
        return !StringUtils.isSpace(SharedUtil.read("uid", "")) && !StringUtils.isSpace(SharedUtil.read("token", ""));
    }

    private void showLand() {
        // The dialog is made once and reused for later prompts.
        if (landDlg == null) {
            landDlg = new LandDlg(this);
        }
        landDlg.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (checkedId == R.id.radio_main_home) {
            setTabSelection(1);
        } else if (checkedId == R.id.radio_main_mine) {
            if (isLogin()) {
                setTabSelection(2);
            } else {
                // Checking Home again fires this listener with the home id, which reselects the
                // Home tab, so Mine is never shown while signed out.
                radioMainHome.setChecked(true);
                showLand();
            }
        }
    }

    @OnClick(R.id.iv_main_scan)
    public void onViewClicked(View view) {
        if (isLogin()) {
            startActivity(new Intent(this, QRCodeActivity.class));
        } else {
            showLand();
        }
    }
}
