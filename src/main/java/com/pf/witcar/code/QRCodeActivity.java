package com.pf.witcar.code;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.util.Helper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.tool.CustomerActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public  class QRCodeActivity extends AppActivity implements QRCodeView.Delegate{

    @BindView(R.id.zbarview)
    ZBarView zbarView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initView() {
        init("扫一扫");
        zbarView.setDelegate(this);
        tvToolRight.setText("相册");
        tvToolRight.setVisibility(View.VISIBLE);
        tvToolRight.setTextColor(ContextCompat.getColor(this,R.color.fontWrite));

    }



    @Override
    protected void onStart() {
        super.onStart();
        // Camera first, then the scan frame, then recognition; onStop releases the camera again
        // when the screen is hidden.
        zbarView.startCamera();
        zbarView.showScanRect();
        zbarView.startSpot();
    }

    @Override
    protected void onStop() {
        zbarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zbarView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator)  getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e(TAG, "result:" + result);
        vibrate();
        // Blank text, including null or whitespace only, keeps the screen open and restarts
        // recognition.
        if(StringUtils.isSpace(result)){
            ToastUtils.showShort("没有扫描出信息,请重新扫描");
            zbarView.startSpot();
        }else{

            if (result.indexOf("scheme://") != -1) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("无法识别该二维码");
                }
            }else{
                Intent intent=new Intent(this,CustomerActivity.class);
                intent.putExtra("url",result);
                startActivity(intent);
            }
            // Runs after either branch, including a failed ACTION_VIEW, so any non-blank result
            // closes the scanner.
            finish();
        }


    }

    /**
     * 判断字符串是否全为数字
     */
    public boolean isNumeric(String str) {
        // The * quantifier also matches an empty string, so isNumeric("") is true while "12a" is
        // false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("TAG", "打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @OnClick({ R.id.tv_tool_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_tool_right:
                Helper.getHelp().pickImage(this,null,false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected image is decoded, and its result comes back through
                    // the same onScanQRCodeSuccess callback as a camera scan.
                    zbarView.decodeQRCode(selectList.get(0).getRealPath());
                    break;
            }
        }
    }
}
