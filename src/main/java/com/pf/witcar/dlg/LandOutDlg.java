/*
 * Centered confirmation dialog whose behaviour depends on the type string passed in. For "phone",
 * onCreate rewrites the title and button text, and confirming opens the dialer. For "outLogin",
 * confirming clears the stored uid and token and restarts at LoginActivity in a fresh task. Both
 * buttons dismiss the dialog first. Any other type leaves the layout's texts unchanged and makes
 * confirm only close the dialog.
 */
package com.pf.witcar.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pf.witcar.R;
import com.pf.witcar.land.LoginActivity;
import com.pf.witcar.util.SharedUtil;

/**
 * 退出登录或拨打平台电话的确认对话框
 */
public class LandOutDlg extends Dialog {

    @BindView(R.id.tv_dlg_title)
    TextView tvDlgTitle;
    @BindView(R.id.tv_dlg_cancel)
    TextView tvDlgCancel;
    @BindView(R.id.tv_dlg_sure)
    TextView tvDlgSure;

    Context context;
    /**
     * Must not be null, because both switches on it would then throw NullPointerException.
     */
    String type;

    public LandOutDlg(@NonNull Context context, String type) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
        this.type = type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_out_land);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(getScreen(),
                getWindow().getAttributes().height);

        // Runs after ButterKnife.bind, so the TextView fields are set. Only "phone" changes texts;
        // "outLogin" just greys the confirm button.
        switch (type) {
            case "phone":
                tvDlgTitle.setText("是否拨打平台电话进行反馈？");
                tvDlgSure.setText("拨打");
                tvDlgSure.setTextColor(ContextCompat.getColor(context, R.color.fontBlue));
                tvDlgCancel.setTextColor(ContextCompat.getColor(context, R.color.fontGrey));
                break;
            case "outLogin":
                tvDlgSure.setTextColor(ContextCompat.getColor(context, R.color.fontGrey));
                break;
        }

    }


    private int getScreen() {
        WindowManager m = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        return d.widthPixels;
    }

    /**
     * 确认：拨打电话或退出登录
     *
     * @param view View
     */
    @OnClick({R.id.tv_dlg_sure, R.id.tv_dlg_cancel})
    public void onViewClicked(View view) {
        // Dismissing first closes the dialog on either button, including when the confirm action
        // then starts another activity.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_dlg_cancel:
                break;
            case R.id.tv_dlg_sure:
                switch (type) {
                    case "phone":
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still has to place the call.
                        dialIntent.setData(Uri.parse("tel:" + "13000000000"));//填入电话 用于唤醒拨号面板
                        context.startActivity(dialIntent);
                        break;
                    case "outLogin":
                        // Overwrites the saved credentials with empty strings before the login
                        // screen is launched.
                        SharedUtil.save("uid", "");
                        SharedUtil.save("token", "");
                        Intent intent=new Intent(context, LoginActivity.class);
                        intent.putExtra("type","out");
                        // CLEAR_TASK with NEW_TASK finishes every activity in the existing task
                        // and makes LoginActivity the root, so Back cannot return to earlier
                        // screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        break;
                }
                break;
        }
    }
}
