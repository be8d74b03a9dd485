/*
 * Shows the details of one paid bill: parking place, plate, stay times and duration, order number,
 * payment method, the amounts, and a list of extra charge items. initView starts the network
 * request and then builds the list adapter. The request's success callback hands the response data
 * to setOrderData, which writes every view and, when items are present, swaps them into that
 * adapter. The billId extra from the starting intent selects the bill.
 */
package com.pf.witcar.mine.bill;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.OrderBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;

import java.util.ArrayList;

public class BillDataActivity extends AppActivity {
    @BindView(R.id.tv_fare_address)
    TextView tvFareAddress;
    @BindView(R.id.tv_fare_pay_state)
    TextView tvFarePayState;
    @BindView(R.id.tv_fare_number)
    TextView tvFareNumber;
    @BindView(R.id.tv_fare_day)
    TextView tvFareDay;
    @BindView(R.id.tv_fare_day_content)
    TextView tvFareDayContent;
    @BindView(R.id.tv_fare_hour)
    TextView tvFareHour;
    @BindView(R.id.tv_fare_hour_content)
    TextView tvFareHourContent;
    @BindView(R.id.tv_fare_minute)
    TextView tvFareMinute;
    @BindView(R.id.tv_fare_minute_content)
    TextView tvFareMinuteContent;
    @BindView(R.id.tv_fare_money_linshi)
    TextView tvFareMoneyLinshi;
    @BindView(R.id.tv_fare_into_time)
    TextView tvFareIntoTime;
    @BindView(R.id.tv_fare_out_time)
    TextView tvFareOutTime;
    @BindView(R.id.ry_fare)
    RecyclerView ryFare;
    @BindView(R.id.tv_bill_order_num)
    TextView tvBillOrderNum;
    @BindView(R.id.tv_bill_pay_type)
    TextView tvBillPayType;
    @BindView(R.id.tv_bill_time)
    TextView tvBillTime;
    @BindView(R.id.tv_bill_coupon_money)
    TextView tvBillCouponMoney;
    @BindView(R.id.tv_money_yj)
    TextView tvMoneyYj;
    @BindView(R.id.tv_money_sj)
    TextView tvMoneySj;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bill_data;
    }

    @Override
    protected void initView() {
        init(getString(R.string.mine_bill_txt_invoice_data));
        getOrderData();
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The adapter returned here becomes commonAdapter, which setOrderData later refills with
        // the charge items.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, ryFare, this, false, R.layout.ry_fare_pay_list, 1, RecyclerView.VERTICAL);
    }


    /**
     * Requires the launching intent to carry extras with a billId string; without extras the
     * lookup fails before any request is sent. The progress indicator is closed only in the
     * success callback.
     */
    public void getOrderData() {
        showProgress(true);
        String path = "https://api.parking-service.example/bill/app/bill/selePayBillItemByBillId";
        OkGoManager.getOkManager().requestType(path, RequestJson.getRequestJson().getPayData(getIntent().getExtras().getString("billId")), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<OrderBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<OrderBean> orderBeanDataBaseBean) {
                closeProgress();
                // Errors escaping setOrderData are dropped, so the screen stays as it was after
                // the progress indicator closed.
                try {
                    setOrderData(orderBeanDataBaseBean.data);
                } catch (Throwable throwable) {
                }
            }
        });
    }

    /**
     * Any exception while filling the views, such as a missing bill or LT section, stops the
     * filling at that point and shows a short toast instead.
     */
    public void setOrderData(OrderBean orderBean) {
        try {
            tvFareAddress.setText(orderBean.bill.parkName);
            tvFareNumber.setText(orderBean.bill.carNumber);
            // Concatenating an empty string turns the number into text, so setText gets a string
            // rather than a number.
            tvFareMoneyLinshi.setText(orderBean.LT.money + "");
            tvFareIntoTime.setText(orderBean.LT.inCarportTime);
            tvFareOutTime.setText(orderBean.LT.outCarportTime);
            // The duration is multiplied by 1000 with a long literal, so 3,900 becomes 3,900,000.
            // The same product feeds the day, hour and minute parts.
            Helper.showTimePart(tvFareDay, tvFareDayContent, Helper.dayToString(orderBean.LT.duration * 1000L));
            Helper.showTimePart(tvFareHour, tvFareHourContent, Helper.hourToString(orderBean.LT.duration * 1000L));
            Helper.showTimePart(tvFareMinute, tvFareMinuteContent, Helper.minuteToString(orderBean.LT.duration * 1000L));
            tvBillOrderNum.setText(orderBean.bill.id);
            // Pay type codes 1 to 5 map to fixed labels; any other code, including 0, shows the
            // unknown label.
            switch (orderBean.bill.payType) {
                case 1:
                    tvBillPayType.setText("微信支付");
                    break;
                case 2:
                    tvBillPayType.setText("支付宝支付");
                    break;
                case 3:
                    tvBillPayType.setText("银联在线支付");
                    break;
                case 4:
                    tvBillPayType.setText("银联POS支付");
                    break;
                case 5:
                    tvBillPayType.setText("ETC支付");
                    break;
                default:
                    tvBillPayType.setText("未知");
                    break;
            }
            tvBillTime.setText(orderBean.bill.payTime);
            // A null YFK section shows ￥0 instead of failing.
            if (orderBean.YFK != null) {
                tvMoneyYj.setText("￥" + orderBean.YFK.payAmount);
            } else {
                tvMoneyYj.setText("￥0");
            }
            tvBillCouponMoney.setText("￥" + orderBean.bill.discount);
            tvMoneySj.setText("￥" + orderBean.bill.factPrice);
            // Charge items replace the list only when present and non-empty; otherwise the adapter
            // keeps its current data. The cast requires an ArrayList at run time, or the catch
            // below shows the toast.
            if (orderBean.FINE != null && orderBean.FINE.size() > 0) {
                arrayList = (ArrayList) orderBean.FINE;
                commonAdapter.setData(arrayList);
                commonAdapter.notifyDataSetChanged();
            }
        } catch (Throwable throwable) {
            ToastUtils.showShort(getString(R.string.app_txt_throwable));
        }
    }
}
