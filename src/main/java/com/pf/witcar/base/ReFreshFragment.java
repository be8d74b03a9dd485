/*
 * Fragment counterpart of ReFreshActivity, built on BaseLazyFragment. The refresh layout and list
 * views are bound by id and the refresh listener is attached once the activity is created. Page
 * starts at 1, is reset by a refresh, moves forward on load-more and is stepped back by
 * refreshState after a failed load. The item and child-click handlers are empty for subclasses to
 * override.
 */
package com.pf.witcar.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.util.Helper;
import com.kd.current.util.ReFresh;
import com.pf.witcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ReFreshFragment<T> extends BaseLazyFragment<T> implements ReFresh, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tool_smart)
    public SmartRefreshLayout toolSmart;
    @BindView(R.id.tool_recycler)
    public RecyclerView toolRecycler;
    @BindView(R.id.tv_null)
    public TextView tvNull;
    @BindView(R.id.ly_null)
    public LinearLayout lyNull;
    @BindView(R.id.iv_null)
    public ImageView ivNull;
    public int page = 1;


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the layout already exists when toolSmart
        // is used.
        Helper.getHelp().reFreshListener(toolSmart, this);
    }

    @Override
    public void onFail(int page, String url, String message) {
        super.onFail(page, url, message);
        refreshState();
    }

    @Override
    public void onError(int page, String url, String message) {
        super.onError(page, url, message);
        refreshState();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes refreshState end the refresh indicator if this request fails.
        page = 1;
    }

    @Override
    public void onLoadMore() {
        // Example: on page 2, load-more moves to 3; if that fails, refreshState brings it back to
        // 2.
        page++;
    }

    public void refreshState(){
        // Returns early when the views are not bound or have been cleared.
        if (toolSmart==null){
            return;
        }
        // Page 1 ends the refresh, any other page ends load-more. Called on failure only,
        // so a failed load-more steps page back and the next one asks for the same page again.
        if (page==1){
            toolSmart.finishRefresh();
        }else {
            toolSmart.finishLoadMore();
            page--;
        }
    }
}
