/*
 * Base list activity with pull-to-refresh and load-more around a SmartRefreshLayout bound by id.
 * onRefresh resets page to 1 and onLoadMore moves it forward. On a failed request, refreshState
 * stops whichever indicator is running and undoes the page step.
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

public abstract class ReFreshActivity<T> extends AppActivity<T> implements ReFresh, BaseQuickAdapter.OnItemClickListener {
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
    /**
     * Current page, starting at 1; refreshState uses page==1 to tell a refresh from a load-more.
     */
    public int page = 1;


    @Override
    public void onRefresh() {
        page = 1;
    }

    @Override
    public void onLoadMore() {
        page++;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate binds the layout, so toolSmart is set before the refresh listener is
        // attached to it.
        super.onCreate(savedInstanceState);
        Helper.getHelp().reFreshListener(toolSmart, this);
    }

    @Override
    public void onError(int page, String url, String message) {
        // super shows the toast and closes the dialog first, then the refresh indicator is
        // stopped.
        super.onError(page, url, message);
        refreshState();
    }

    @Override
    public void onFail(int page, String url, String message) {
        super.onFail(page, url, message);
        refreshState();
    }

    public void refreshState(){
        // toolSmart is null if binding did not happen or unbind cleared it, so a late callback
        // changes nothing.
        if (toolSmart==null){
            return;
        }
        // Page 1 stops the refresh spinner, any other page stops load-more. Called on failure only,
        // so a failed load-more steps page back and the next one asks for the same page again.
        if (page==1){
            toolSmart.finishRefresh();
        }else {
            toolSmart.finishLoadMore();
            page--;
        }
    }
}
