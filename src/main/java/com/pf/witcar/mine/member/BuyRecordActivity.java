/*
 * Shows the user's paged purchase records in a vertical pull-to-refresh list. Refresh and
 * load-more both call getRecordList with the inherited page counter. Page 1 replaces the list and
 * toggles the empty state, while any other page appends. bind fills one row per record, turning
 * the pay-type code into a label and the validity count into days.
 */
package com.pf.witcar.mine.member;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.MouthBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;

import java.util.ArrayList;

public class BuyRecordActivity extends ReFreshActivity<MouthBean.ListBean> {
    /**
     * Root whose background is white when there are no records and the fontBg colour when records
     * exist.
     */
    @BindView(R.id.ly_buy_bg)
    LinearLayout lyBuyBg;

    @Override
    protected void initView() {
        init(getString(R.string.monthly_txt_pay_record));
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // Binds a vertical list with the ry_buy_record_list row layout to arrayList; the rows are
        // filled by bind, through the binding set above.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, toolRecycler, this, true, R.layout.ry_buy_record_list, 1, RecyclerView.VERTICAL);
        tvNull.setText("暂无购买记录");
        ivNull.setImageResource(R.drawable.mouth_img_null);
        // Loads the first page right away instead of waiting for a pull.
        onRefresh();
    }

    @Override
    public void bind(MouthBean.ListBean data, ViewHolder holder, int pos, int itemType) {
        super.bind(data, holder, pos, itemType);
        holder.setText(R.id.tv_item_round_title, data.monthName);
        // validityTime is multiplied by 30 and shown with a day suffix, e.g. 3 becomes 90天.
        holder.setText(R.id.tv_item_date, (data.validityTime * 30) + "天");
        holder.setText(R.id.tv_item_money, "" + data.factPrice);
        holder.setText(R.id.tv_item_orderId, "" + data.id);
        holder.setText(R.id.tv_data_park_lot, data.parkName);
        holder.setText(R.id.tv_item_car_number, data.carNumber);
        // Codes 1 to 5 each map to a fixed payment-method label; any other code, including 0,
        // shows the unknown label.
        switch (data.payType) {
            case 1:
                holder.setText(R.id.tv_item_pay_type, "微信支付");
                break;
            case 2:
                holder.setText(R.id.tv_item_pay_type, "支付宝支付");
                break;
            case 3:
                holder.setText(R.id.tv_item_pay_type, "银联在线支付");
                break;
            case 4:
                holder.setText(R.id.tv_item_pay_type, "银联POS支付");
                break;
            case 5:
                holder.setText(R.id.tv_item_pay_type, "ETC支付");
                break;
            default:
                holder.setText(R.id.tv_item_pay_type, "未知");
                break;
        }
        holder.setText(R.id.tv_item_time, data.payTime);
        // Shows the same factPrice as the money field above, this time with a currency sign.
        holder.setText(R.id.tv_item_money_sum, "￥" + data.factPrice);


    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // super.onRefresh runs before the fetch, so whatever it changes is in place when page is
        // read.
        getRecordList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getRecordList();
    }

    public void getRecordList() {
        showProgress(true);
        OkGoManager.getOkManager().requestType("https://api.parkservice.example/bill/app/bill/queryMonthBillByUserPage", RequestJson.getRequestJson()
                .getMyMouthList(page), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<MouthBean>>(this) {
            public void onSucceed(DataBaseBean<MouthBean> t) {
                closeProgress();
                try {
                    // Page 1 is a fresh load: it ends the refresh animation and replaces the list.
                    // A null list keeps the old arrayList but still shows the empty state.
                    if (page == 1) {
                        toolSmart.finishRefresh();
                        if (t.data.list != null) {
                            arrayList = (ArrayList) t.data.list;
                        }
                        if (t.data.list == null || t.data.list.size() == 0) {
                            lyBuyBg.setBackgroundColor(ContextCompat.getColor(BuyRecordActivity.this, R.color.white));
                            lyNull.setVisibility(View.VISIBLE);
                        } else {
                            lyNull.setVisibility(View.GONE);
                            lyBuyBg.setBackgroundColor(ContextCompat.getColor(BuyRecordActivity.this, R.color.fontBg));
                        }
                    } else {
                        // Later pages end the load-more state through the helper, which receives
                        // the raw response list, and then append it; a null page appends nothing.
                        Helper.getHelp().finishLoadMore(toolSmart, t.data.list);
                        if (t.data.list != null) {
                            arrayList.addAll(t.data.list);
                        }
                    }
                    // Runs after both branches, so the adapter always gets the current arrayList,
                    // which page 1 may have swapped for a new object.
                    commonAdapter.setData(arrayList);
                    commonAdapter.notifyDataSetChanged();
                } catch (Throwable e) {
                }
            }

        });
    }

    @Override
    protected int provideContentViewId() {
        // Layout id for the base activity; it must hold ly_buy_bg and the views the base binding
        // looks up.
        return R.layout.activity_buy_record;
    }
}
