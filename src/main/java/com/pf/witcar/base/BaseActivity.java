/*
 * Base activity for every screen. onCreate sets the status-bar flags, sets and binds the layout,
 * calls initView and registers the activity with the ActivityManager. onDestroy cancels this
 * activity's OkGo requests, unbinds and unregisters it. The ApiResult failure callbacks close the
 * progress dialog and show the message as a toast. showProgress and closeProgress share one lazily
 * made dialog.
 */
package com.pf.witcar.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.util.ActivityManager;
import com.lzy.okgo.OkGo;
import com.pf.witcar.R;
import com.pf.witcar.net.ApiResult;

public abstract class BaseActivity extends AppCompatActivity implements ApiResult {
    public static final String TAG = "second_app";

    private SparseArray<View> mViews;
    public Unbinder unbinder;
    public TextView tvToolTitle;
    public TextView tvToolRight;
    public Toolbar toolBar;
    public ImageView ivToolRight;
    public View vLine;
    public ImageView ivToolDown;
    public LinearLayout ryBar;
    private volatile long lastJump = 0;
    private ActivityManager manager = ActivityManager.getActivityManager();
    public ProgressDialog mProgress;
    private boolean mCancelable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 营造沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag exists only from API 23 (M), hence the version check.
            // LAYOUT_FULLSCREEN lets the content draw under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // A subclass returning 0 gets no layout and no binding, so unbinder stays null, which
        // onDestroy checks; initView still runs.
        if (provideContentViewId() != 0) {
            setContentView(provideContentViewId());
            unbinder = ButterKnife.bind(this);
        }
        initView();
        manager.putActivity(this);
    }

    /**
     * Looks the view up with findViewById and casts it unchecked to the caller's type, so a
     * mismatch fails with ClassCastException at the assignment.
     */
    public <T extends View> T getView(int resId) {
        mViews = new SparseArray<View>();
        View view = mViews.get(resId);
        if (view == null) {
            view = findViewById(resId);
            mViews.put(resId, view);
        }
        return (T) view;
    }


    // 该方法返回一个id，该id为原始的ContentView资源id
    protected abstract int provideContentViewId();

    // 处理核心逻辑
    protected abstract void initView();


    /**
     * Needs a layout holding all seven toolbar ids; a missing toolbar gives null here and
     * setNavigationIcon then throws. Call it after setContentView, for example from initView.
     */
    protected void init(String name) {
        tvToolTitle = getView(R.id.tv_tool_title);
        tvToolRight = getView(R.id.tv_tool_right);
        vLine = getView(R.id.v_line);
        toolBar = getView(R.id.tool_bar);
        ivToolRight = getView(R.id.iv_tool_right);
        ivToolDown = getView(R.id.iv_tool_down);
        ryBar = getView(R.id.ry_bar);

        toolBar.setNavigationIcon(R.mipmap.app_left_back_black);
        toolBar.setTitle("");
        toolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        tvToolTitle.setText(name);

        // Making the toolbar the action bar with home-as-up makes its back icon send
        // android.R.id.home to onOptionsItemSelected.
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's back arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 添加Fragment
     *
     * @param fragment
     * @param containerId
     */
    protected void addFragment(Fragment fragment, int containerId) {

        // A null fragment is ignored. Otherwise it replaces the container's content, is tagged
        // with its simple class name and goes on the back stack, so Back restores the previous
        // one.
        if (fragment != null) {

            // commitAllowingStateLoss still commits after the state has been saved, but such a
            // change can be lost when the activity is recreated.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(containerId, fragment, fragment.getClass()
                            .getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();

        }

    }

    public void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    @Override
    public void onError(int page, String url, String message) {
        // Unlike onFail, an error is also logged before the toast.
        Log.e(TAG, "onError:111 >>>" + message);
        closeProgress();
        ToastUtils.showShort(message);
    }

    @Override
    public void onFail(int page, String url, String message) {
        closeProgress();
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests whose tag is this activity, so they don't deliver to a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
        // Unbinding is skipped for the class whose simple name is SchoolDataActivity.
        if (unbinder != null && !(getClass().getSimpleName().equals("SchoolDataActivity")))
            unbinder.unbind();
        manager.removeActivity(this);
    }


    @Override
    public boolean onContinue() {
        // Returns true once the activity has no base context or is finishing or destroyed, and
        // false while it is alive.
        if (getBaseContext() == null || isFinishing() || isDestroyed()) {
            return true;
        }
        return false;
    }


    public void showProgress(boolean cancelable) {
        this.mCancelable = cancelable;
        // Showing a dialog on a finishing or destroyed activity's window throws, so it returns
        // early.
        if (getBaseContext() == null || isFinishing() || isDestroyed()) {
            return;
        }
        // One dialog is reused across calls; its cancelable flag and listeners are reset each
        // time.
        if (mProgress == null) {
            mProgress = new ProgressDialog(this);
        }
        //点击空白处
        mProgress.setCancelable(mCancelable);
        mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mCancelable = false;
            }
        });
        //点击dismiss
        mProgress.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCancelable = false;
            }
        });
        // Skips show when the dialog is already up, so repeated calls don't stack dialogs.
        if (mProgress != null && !mProgress.isShowing()) {
            mProgress.show();
        }
    }


    public void closeProgress() {
        mCancelable = false;
        // Does nothing if no dialog was ever made or it is already hidden.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }


}
