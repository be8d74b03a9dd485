/*
 * Lazily loaded, paged bill list for one payment state. titleType chooses the row layout, the
 * adapter type, the empty text and the state sent to the server. The first time the fragment is
 * both prepared and visible it refreshes once, and refresh and load-more both call getBillList
 * with whatever page value the base class holds. Results replace or extend arrayList and are
 * pushed to MineAdapter, and tapping a row's child view opens FareActivity with that bill's id.
 */
package com.pf.witcar.mine.bill;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.BillBean;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshFragment;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;
import com.pf.witcar.util.adapter.MineAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's unpaid bills; a row's 支付 opens FareActivity with the bill id.
 * HistoryFragment reuses it for paid bills.
 */
public class NotPayFragment extends ReFreshFragment<BillBean.ListBean> {

    /**
     * titleType sent to the server: 0 unpaid, 1 paid. The MineAdapter type is 2000 + titleType.
     */
    int titleType = 0;
    /**
     * Created in initView with the layout and type that titleType selects, so a subclass must set
     * titleType before initView runs, as HistoryFragment does in an instance initializer.
     */
    MineAdapter mineAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Marks the views as built, so lazyLoad may run once the fragment is visible.
        isPrepared = true;
        arrayList = new ArrayList<>();
        // The adapter type is 2000 + titleType: 2000 for unpaid rows and 2001 for paid rows.
        mineAdapter = new MineAdapter<BillBean.ListBean>(titleType == 0 ? R.layout.ry_bill_not_pay_list : R.layout.ry_bill_history_list, arrayList, 2000 + titleType);
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mineAdapter);
        mineAdapter.setOnItemChildClickListener(this);
        mineAdapter.setOnItemClickListener(this);
        tvNull.setText(titleType == 0 ? "暂无待支付账单" : "暂无账单记录");
        ivNull.setImageResource(R.drawable.coupon_img_null);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the views exist and the page is visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Clearing isPrepared means the automatic load happens once; later loads come from
        // pull-to-refresh or load-more.
        isPrepared = false;
        onRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes arrayList, which is the same list last passed to setNewData.
        bundle.putString("billId", arrayList.get(position).id);
        Helper.getHelp().Jump(getActivity(), FareActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getBillList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getBillList();
    }

    public void getBillList() {
        showProgress(true);
        // page and titleType are sent to the server; for example, page 1 with titleType 0 asks for
        // the first page of unpaid bills.
        OkGoManager.getOkManager().requestType("https://api.parking-app.example/bill/app/bill/queryBillByState", RequestJson.getRequestJson().getPayStateList(page, titleType),
                getString(R.string.typePost), new JsonAllCallback<DataBaseBean<BillBean>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<BillBean> result) {
                        closeProgress();
                        try {
                            List<BillBean.ListBean> rows = result.data == null ? null : result.data.list;
                            // Page 1 replaces the list, later pages append; a page of fewer than
                            // 10 rows ends load-more.
                            if (page == 1) {
                                toolSmart.finishRefresh();
                                // A null list becomes a fresh empty list so that the empty view
                                // can show.
                                arrayList = rows == null ? new ArrayList<BillBean.ListBean>() : (ArrayList<BillBean.ListBean>) rows;
                                lyNull.setVisibility(arrayList.size() == 0 ? View.VISIBLE : View.GONE);
                                // An empty result gets a white background behind the empty view;
                                // otherwise the list background colour is used.
                                toolSmart.setBackgroundColor(ContextCompat.getColor(getActivity(), arrayList.size() == 0 ? R.color.white : R.color.fontBg));
                            } else {
                                if (rows != null) {
                                    arrayList.addAll(rows);
                                }
                                // rows, possibly null, goes to finishLoadMore, which closes the
                                // load-more state.
                                Helper.getHelp().finishLoadMore(toolSmart, rows);
                            }
                            // setNewData gets the whole list on both paths, so an appended page is
                            // redrawn together with the earlier ones.
                            mineAdapter.setNewData(arrayList);
                        } catch (Throwable e) {
                        }
                    }
                });
    }
}
