/*
 * Centered dialog with two buttons: refusing closes it and finishes the host activity, and
 * agreeing closes it and then calls the Windos callback.
 */
package com.pf.witcar.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.pf.witcar.R;

/**
 * 隐私政策弹窗：同意回调windos.ok()，拒绝关闭弹窗并退出当前界面
 */
public class PrivacyDlg extends Dialog {

    /**
     * Kept so the host screen can be finished on refusal; only an Activity context is finished.
     */
    Context context;
    Windos windos;

    public PrivacyDlg(@NonNull Context context, Windos windos) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
        this.windos = windos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_privacy);
        getWindow().setGravity(Gravity.CENTER);
        findViewById(R.id.tv_privacy_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With a non-Activity context the refusal only closes the dialog.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        findViewById(R.id.tv_privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before ok() runs, so the callback starts from a dismissed
                // dialog.
                dismiss();
                windos.ok();
            }
        });
    }
}
