// Stand-in for SmartRefreshLayout (1.x package com.scwang.smartrefresh.layout, not served by the
// registry): a FrameLayout around one list. A drag down with the list at its top, or autoRefresh(),
// reports a refresh; a drag up with the list at its end, or autoLoadMore(), reports a load-more,
// until finishLoadMoreWithNoMoreData() and the next refresh. No header or footer is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean noMoreData;
    private float downY;
    private boolean pulled;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        noMoreData = false;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (noMoreData) {
            return false;
        }
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View list = getChildAt(0);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pulled = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled && list != null) {
            float dy = e.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
            if (dy > slop && !list.canScrollVertically(-1)) {
                pulled = true;
                autoRefresh();
            } else if (dy < -slop && !list.canScrollVertically(1)) {
                pulled = true;
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
