/*
 * Shows the list of parking reservations that are still in progress, pages through it with
 * pull-to-refresh and load-more, and lets a child view in a row cancel that reservation. Refresh
 * and load-more both go through selectParking, which posts the current page, then either replaces
 * the list (page 1) or appends to it, and hands the result to the adapter. The fragment passes
 * itself to each JsonAllCallback as the ApiResult, so its onContinue decides whether onSucceed
 * runs. A successful cancel calls onRefresh, which fetches the list again.
 */
package com.pf.witcar.mine.parking.frg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.ParkStateBean;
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
 * 停车页面
 */
public class ParkingGoFragment extends ReFreshFragment<ParkStateBean> {

    /**
     * Adapter for the reservation rows; it gets arrayList when it is created and again through
     * setNewData after each fetch.
     */
    MineAdapter mineAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parking_state_son;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState, ViewGroup container) {
        // Marks the views as ready, so the lazyLoad call at the end may fetch once the fragment is
        // also visible.
        isPrepared = true;
        arrayList = new ArrayList<>();
        mineAdapter = new MineAdapter<ParkStateBean>(R.layout.ry_park_state_list, arrayList, 2003);
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mineAdapter);
        mineAdapter.setOnItemChildClickListener(this);
        tvNull.setText("暂无预约中信息");
        ivNull.setImageResource(R.drawable.coupon_img_null);
        lazyLoad();

    }

    @Override
    protected void lazyLoad() {
        // Fetches only when the views exist and the page is visible; clearing isPrepared
        // afterwards makes later lazyLoad calls do nothing until initView runs again.
        if (!isPrepared || !isVisible) {
            return;
        }

        isPrepared = false;
        onRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row at the clicked position from arrayList, which must still match the
        // adapter's data for the index to point at the right reservation.
        cancelParking(arrayList.get(position).carNumber, arrayList.get(position).parkId);
    }

    //刷新
    @Override
    public void onRefresh() {
        // The base class runs first, so any paging state it sets is in place when selectParking
        // reads page.
        super.onRefresh();
        selectParking();
    }

    //加载
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        selectParking();
    }

    /**
     * 获取预约中的停车列表
     */
    public void selectParking() {
        showProgress(true);
        // The method string comes from a resource and must equal one of the values
        // OkGoManager.requestType switches on, or no request is sent.
        OkGoManager.getOkManager().requestType("https://api.parking-service.example/reserve/api/reserve/findSuccessReservation", RequestJson.getRequestJson().selectParking(page), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<List<ParkStateBean>>>(this) {
            @Override
            public void onSucceed(DataBaseBean<List<ParkStateBean>> dataBaseBean) {
                closeProgress();
                try {
                    // Page 1 replaces the whole list and decides whether the empty view shows;
                    // later pages only append, so the empty view keeps the state from the last
                    // first-page load.
                    if (page == 1) {
                        toolSmart.finishRefresh();
                        if (dataBaseBean.data != null) {
                            // The response list itself becomes arrayList, so later pages append
                            // into that same list.
                            arrayList = (ArrayList) dataBaseBean.data;
                        } else {
                            arrayList = new ArrayList<>();
                        }
                        if (dataBaseBean.data == null || dataBaseBean.data.size() == 0) {
                            toolSmart.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                            lyNull.setVisibility(View.VISIBLE);
                        } else {
                            lyNull.setVisibility(View.GONE);
                            toolSmart.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.fontBg));
                        }
                    } else {
                        // Ends the load-more state based on the new batch; a null batch leaves
                        // arrayList unchanged.
                        Helper.getHelp().finishLoadMore(toolSmart, dataBaseBean.data);
                        if (dataBaseBean.data != null) {
                            arrayList.addAll(dataBaseBean.data);
                        }
                    }
                    mineAdapter.setNewData(arrayList);

                } catch (Throwable e) {

                }
            }
        });
    }

    /**
     * 取消停车
     */
    public void cancelParking(String carNumber, String parkId) {
        showProgress(true);
        // Sends the row's car number and park id; on success the fragment shows a short toast and
        // refreshes the list.
        OkGoManager.getOkManager().requestType("https://api.parking-service.example/bill/app/bill/updaCancReseBillById", RequestJson.getRequestJson().cancelParking(carNumber, parkId), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<ParkStateBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<ParkStateBean> dataBaseBean) {
                try {
                    ToastUtils.showShort("取消成功");
                    onRefresh();
                } catch (Throwable e) {

                }
            }
        });
    }

}
