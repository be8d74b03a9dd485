/*
 * Shows the user's own monthly passes as a paged list with pull-to-refresh and an empty state.
 * initView builds a MineAdapter over arrayList and loads page one right away; lazyLoad can load
 * once more when the fragment becomes visible. onRefresh and onLoadMore both call getMouthList,
 * which reads the inherited page. Page one replaces the list and switches between the empty view
 * and the list background; later pages are appended. Tapping a child view in a row opens
 * RenewActivity with that pass.
 */
package com.pf.witcar.mine.member.frg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.MouthBean;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshFragment;
import com.pf.witcar.mine.member.RenewActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;
import com.pf.witcar.util.adapter.MineAdapter;

import java.util.ArrayList;
import java.util.List;

public class MonthlyMineFragment extends ReFreshFragment<MouthBean> {
    @BindView(R.id.ly_my_mouth)
    LinearLayout lyMyMouth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monthly_mine;
    }

    /**
     * Built on the same arrayList instance it was created with; getMouthList passes each new list
     * to it through setNewData.
     */
    MineAdapter mineAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // lazyLoad loads only while isPrepared is true and the fragment is visible, and it clears
        // the flag, so that path loads at most once after initView.
        isPrepared = true;
        arrayList = new ArrayList<>();
        mineAdapter = new MineAdapter(R.layout.ry_monthly_mine_car_list, arrayList, 2004);
        // A span count of 1 gives a single-column list.
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mineAdapter);
        // Only child-view clicks are routed here, to onItemChildClick; onItemClick has an empty
        // body.
        mineAdapter.setOnItemChildClickListener(this);
        tvNull.setText("暂无月票");
        ivNull.setImageResource(R.drawable.mouth_img_null);
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }

    @OnClick(R.id.tv_monthly_explain)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        onRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        Bundle bundle = new Bundle();
        // The tapped pass is sent whole as a Serializable under the key "mouthBean".
        bundle.putSerializable("mouthBean", arrayList.get(position));
        Helper.getHelp().Jump(getActivity(), RenewActivity.class, bundle);
    }

    @Override
    public void bind(MouthBean itemData, ViewHolder holder, int position, int type) {
        super.bind(itemData, holder, position, type);
        holder.setText(R.id.tv_item_car_name, itemData.parkName);
        holder.setText(R.id.tv_item_car_number, "车牌号：" + itemData.carNumber);
        holder.setText(R.id.tv_item_mouth_time, "到期日期：" + itemData.deadline);
    }

    @Override
    public void onRefresh() {
        // getMouthList runs after the base refresh and uses page as the base class leaves it.
        super.onRefresh();
        getMouthList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getMouthList();
    }

    public void getMouthList() {
        showProgress(true);
        OkGoManager.getOkManager().requestType("https://api.carpark.example/parkinglot/api/monthCar/findListByUserId"
                , RequestJson.getRequestJson().getMyMouthList(
                        page)
                , getString(R.string.typePost),
                new JsonAllCallback<DataBaseBean<List<MouthBean>>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<List<MouthBean>> bean) {
                        closeProgress();
                        try {
                            // Page one is handled as a refresh: it stops the refresh animation and
                            // replaces the list only when data is non-null.
                            if (page == 1) {
                                toolSmart.finishRefresh();
                                if (bean.data != null) {
                                    arrayList = (ArrayList<MouthBean>) bean.data;
                                }
                                // Null or empty data shows the empty view on a white background;
                                // otherwise the empty view is hidden and the fontBg color is used.
                                if (bean.data == null || bean.data.size() == 0) {
                                    lyMyMouth.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                                    lyNull.setVisibility(View.VISIBLE);
                                } else {
                                    lyNull.setVisibility(View.GONE);
                                    lyMyMouth.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.fontBg));
                                }
                            } else {
                                // The page's data is passed to finishLoadMore together with the
                                // refresh layout, and a non-null page is then appended.
                                Helper.getHelp().finishLoadMore(toolSmart, bean.data);
                                if (bean.data != null) {
                                    arrayList.addAll(bean.data);
                                }
                            }
                            // Runs for both branches, so the adapter always gets the list as
                            // replaced or extended. Any exception in this block is swallowed.
                            mineAdapter.setNewData(arrayList);

                        } catch (Throwable throwable) {

                        }
                    }
                });
    }
}
