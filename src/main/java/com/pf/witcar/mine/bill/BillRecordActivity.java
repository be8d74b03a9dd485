/*
 * Shows a two-level list of bill records through LevelAdapter, which gets one row layout for child
 * entries and one for title entries, inside the pull-to-refresh screen from ReFreshActivity. The
 * list is built once in initView from getSampleData. Refresh and load-more end their indicators at
 * once without changing it.
 */
package com.pf.witcar.mine.bill;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.current.bean.LevelBean;
import com.kd.current.bean.LevelSonBean;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshActivity;
import com.pf.witcar.util.adapter.LevelAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillRecordActivity extends ReFreshActivity<LevelBean> {

    LevelAdapter levelAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bill_record;
    }

    @Override
    protected void initView() {
        init(getString(R.string.mine_bill_txt_history_invoice_record));
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        customLinearLayoutManager.setScrollEnabled(true);
        toolRecycler.setLayoutManager(customLinearLayoutManager);
        levelAdapter = new LevelAdapter(R.layout.ry_bill_record_son_list, R.layout.ry_bill_record_title_list, getSampleData(), this);
        levelAdapter.setOnItemClickListener(this);
        toolRecycler.setAdapter(levelAdapter);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Finishing right after super ends the pull indicator immediately, since no data is loaded
        // here.
        toolSmart.finishRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        toolSmart.finishLoadMore();

    }

    /**
     * Builds 5 groups. Each group is an entry made with LevelBean(true, null) with company set,
     * followed by 3 entries wrapping a LevelSonBean with index 0, 1 and 2. The list therefore
     * holds 5 × 4 = 20 entries in display order.
     */
    public List<LevelBean> getSampleData() {
        List<LevelBean> lists = new ArrayList<>();
        LevelSonBean levelSonBean;
        LevelBean levelBean;
        for (int i = 0; i < 5; i++) {
            levelBean = new LevelBean(true, null);
            levelBean.company = "xxxxx";
            lists.add(levelBean);
            for (int j = 0; j < 3; j++) {
                levelSonBean = new LevelSonBean();
                levelSonBean.address = "两江国际T5停车";
                levelSonBean.index = j;
                levelBean = new LevelBean(levelSonBean);
                lists.add(levelBean);
            }
        }
        return lists;

    }
}
