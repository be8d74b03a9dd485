/*
 * Base fragment that inflates and binds its layout, then calls initView with the new view. Like
 * BaseActivity, its ApiResult callbacks close the progress dialog and show a toast, and it has the
 * same progress-dialog pair and empty adapter callbacks. onDestroyView cancels this fragment's
 * OkGo requests and releases the bindings made in onCreateView.
 */
package com.pf.witcar.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.dapter.CommonAdapter;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.lzy.okgo.OkGo;
import com.pf.witcar.net.ApiResult;

import java.util.ArrayList;

public abstract class BaseFragment<X> extends Fragment implements RyItem.BindAdapter<X>, ApiResult {

    private volatile long lastJump = 0;
    Unbinder unbinder;
    public ProgressDialog mProgress;
    private boolean mCancelable;
    public RyItem<X> ryItem;
    public CommonAdapter<X> commonAdapter;
    public ArrayList<X> arrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取Fragment对应的xml文件
        View mMainView = inflater.inflate(getLayoutId(), null);
        // view视图注解
        unbinder = ButterKnife.bind(this, mMainView);
        initView(mMainView, savedInstanceState, container);
        return mMainView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        // unbinder is set in onCreateView, which runs before this in the fragment lifecycle.
        unbinder.unbind();
    }

    // 该方法返回一个id，该id为原始的ContentView资源id
    protected abstract int getLayoutId();

    // 处理核心逻辑
    protected abstract void initView(View view, Bundle savedInstanceState, ViewGroup container);


    /**
     * 添加Fragment
     *
     * @param fragment
     * @param containerId
     */
    protected void addFragment(Fragment fragment, int containerId) {

        if (fragment != null) {

            // Uses the child fragment manager, so the new fragment lives inside this fragment's
            // own view and back stack.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(containerId, fragment, fragment.getClass()
                            .getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }

    }


    @Override
    public void onError(int page, String url, String message) {
        closeProgress();
        // Errors from one endpoint close the dialog without a toast; every other URL shows the
        // message.
        if (!url.equals("https://api.parking-app.example/engine/api/carSession/findOneParkingCarByUid")){
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void onFail(int page, String url, String message) {
        closeProgress();
        ToastUtils.showShort(message);
    }


    @Override
    public boolean onContinue() {
        // Returns true when the fragment is detached (no activity) or its activity is finishing or
        // destroyed, and false otherwise.
        if (getActivity() == null) {
            return true;
        } else {
            if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                return true;
            }
            return false;
        }
    }

    public void showProgress(boolean cancelable) {
        this.mCancelable = cancelable;
        if (getActivity().getBaseContext() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // The dialog is built on the host activity and reused; the check below keeps repeated
        // calls from showing it twice.
        if (mProgress == null) {
            mProgress = new ProgressDialog(getActivity());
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
        if (mProgress != null && !mProgress.isShowing()) {
            mProgress.show();
        }
    }


    public void closeProgress() {
        mCancelable = false;
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int viewType) {
    }

    @Override
    public void onBindItemLongClick(View v, ViewHolder holder, int position, int viewType) {
    }

    @Override
    public void bind(X data, ViewHolder holder, int position, int viewType) {

    }

    @Override
    public void onBindChildClick(ViewHolder holder, int position, int viewType, int childId) {
    }
}
