/*
 * Binds a two-level sectioned list. Header rows get a fixed company label. Child rows get a fixed
 * lot label and show a money row only when the wrapped LevelSonBean's index is 2.
 */
package com.pf.witcar.util.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.LevelBean;
import com.kd.current.bean.LevelSonBean;
import com.pf.witcar.R;

import java.util.List;

public class LevelAdapter<T> extends BaseSectionQuickAdapter<LevelBean, BaseViewHolder> {
    Context context;
    public LevelAdapter(int layoutResId, int sectionHeadResId, List data,Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context=context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LevelBean item) {
        helper.setText(R.id.tv_item_bill_company,"示例公司");

    }

    @Override
    protected void convert(BaseViewHolder holder, LevelBean levelBean) {
        holder.setText(R.id.tv_mine_new_car_address,"示例停车场");
        lyItemSonMoney=holder.getView(R.id.ly_item_son_money);
        // The child payload sits in the section entry's t field, so header entries never reach
        // this method.
        LevelSonBean bean=levelBean.t;
        if (bean.index==2){
            lyItemSonMoney.setVisibility(View.VISIBLE);
        }else {
            lyItemSonMoney.setVisibility(View.GONE);
        }

    }
    /**
     * Holds only the money row of the most recently bound child.
     */
    LinearLayout lyItemSonMoney;
}
