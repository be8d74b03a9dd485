/*
 * Fetches reservation records page by page and shows them in a one-column list, loading once when
 * the fragment first becomes visible. lazyLoad triggers onRefresh, and both refresh and load-more
 * run the base class before selectParkFinish sends the current page. On success, page 1 replaces
 * the rows and toggles the empty view, while later pages are appended. The rows live in the
 * base-class arrayList, which the adapter receives again after every response.
 */
package com.pf.witcar.mine.parking.frg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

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

public class ParkingFinishFragment extends ReFreshFragment<ParkStateBean.ListBean> {

    /**
     * Raw adapter over arrayList; it is refreshed through setNewData after each response.
     */
    MineAdapter mineAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parking_state_son;
    }

    @Override
    protected void initView(View mView, Bundle savedInstanceState, ViewGroup container) {
        // Set once the views exist; lazyLoad resets it, so the first load happens only once.
        isPrepared = true;
        arrayList = new ArrayList<>();
        mineAdapter = new MineAdapter<ParkStateBean.ListBean>(R.layout.ry_park_state_list,arrayList,20031);
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        // Requests nothing until the views are ready and the base class reports the fragment
        // visible.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            isPrepared=false;
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The base class runs first, so the request reads the page value it leaves behind.
        super.onRefresh();
        selectParkFinish();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        selectParkFinish();
    }

    public void selectParkFinish(){
        showProgress(true);
        // The request body is built from page alone; the progress bar is closed in onSucceed.
        OkGoManager.getOkManager().requestType("https://api.parking.example/reserve/api/reserve/findCompleteReservation", RequestJson.getRequestJson().selectParking(page),
                getString(R.string.typePost), new JsonAllCallback<DataBaseBean<ParkStateBean>>(this) {

                    @Override
                    public void onSucceed(DataBaseBean<ParkStateBean> result) {
                        closeProgress();
                        // Whatever fails while handling the response is caught and ignored, so the
                        // rows stay unchanged.
                        try {
                            // On page 1 the refresh is finished and the rows are replaced; later
                            // pages add to the existing rows.
                            if (page == 1){
                                toolSmart.finishRefresh();
                                if (result.data!=null){
                                    if (result.data.list!=null){
                                        // This works only if the parsed list is an ArrayList; a
                                        // ClassCastException would be swallowed by the catch.
                                        arrayList = (ArrayList<ParkStateBean.ListBean>) result.data.list;
                                    } else {
                                        arrayList = new ArrayList<>();
                                    }
                                }
                                // No rows show the empty layout on a white background; rows hide
                                // it and switch to fontBg.
                                if (result.data.list == null||result.data.list.size()==0){
                                    toolSmart.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                                    lyNull.setVisibility(View.VISIBLE);
                                }else {
                                    lyNull.setVisibility(View.GONE);
                                    toolSmart.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.fontBg));
                                }
                            }else {
                                // The helper receives the new page's rows, or null without data,
                                // to finish load-more.
                                Helper.getHelp().finishLoadMore(toolSmart, result.data == null ? null : result.data.list);
                                if (result.data!=null){
                                    arrayList.addAll(result.data.list);
                                }
                            }
                            // The adapter is handed the full list whether it was replaced or
                            // appended to.
                            mineAdapter.setNewData(arrayList);
                        }catch (Throwable e){
                        }
                    }
                });
    }

    /**
     * Taps are wired up in initView but have no effect.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
