/*
 * Shows a parking bill for payment, with summary fields, a list of fine rows and a coupon choice,
 * and then starts a payment. initView registers for EventBus events, prepares the list, reads
 * billId and calls getOrderData. A successful load stores orderBean and renders it through
 * setOrderData. A pay click calls payChange, which re-checks the bill on the server. An unchanged
 * bill opens PayStateDlg with this activity as its TypeClick callback, and typeOnclick leads to
 * payOrderMoney, which hands the server's reply to a payment helper. Coupon picks and payment
 * results come back through onActivityResult, and a 10001 event with pay code "0000" closes the
 * screen.
 */
package com.pf.witcar.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.OrderBean;
import com.kd.current.bean.PaySBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.util.TypeClick;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.dlg.PayStateDlg;
import com.pf.witcar.mine.coupon.CouponActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.Help;
import com.pf.witcar.util.RequestJson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class is typed with FINEBean because the list rows are fine entries; TypeClick lets the
 * payment dialog report the chosen method back here.
 */
public class FareActivity extends AppActivity<OrderBean.FINEBean> implements TypeClick {

    @BindView(R.id.tv_fare_address)
    TextView tvFareAddress;
    @BindView(R.id.tv_fare_number)
    TextView tvFareNumber;
    @BindView(R.id.tv_fare_money_linshi)
    TextView tvFareMoneyLinshi;
    @BindView(R.id.tv_fare_into_time)
    TextView tvFareIntoTime;
    @BindView(R.id.tv_fare_out_time)
    TextView tvFareOutTime;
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
    @BindView(R.id.tv_fare_coupon)
    TextView tvFareCoupon;
    @BindView(R.id.ry_monthly_car)
    RelativeLayout ryMonthlyCar;
    @BindView(R.id.tv_fare_money)
    TextView tvFareMoney;
    @BindView(R.id.tv_fare_pay)
    TextView tvFarePay;

    @BindView(R.id.tv_money_yj)
    TextView tvMoneyYj;
    @BindView(R.id.tv_money_zk)
    TextView tvMoneyZk;
    @BindView(R.id.tv_money_sum)
    TextView tvMoneySum;
    @BindView(R.id.tv_money_sj)
    TextView tvMoneySj;
    @BindView(R.id.ry_fare)
    RecyclerView ryFare;

    /**
     * getQueryParameter returns null when the parameter is absent, so a deep link without billId
     * leaves this null unless an extra supplies it.
     */
    String billId = "";
    /**
     * The bill from the last successful load, null until then; every amount shown and sent for
     * payment is read from it.
     */
    OrderBean orderBean;
    /**
     * Stays null until a coupon is picked in onActivityResult and is then sent with payChange; a
     * reload does not clear it.
     */
    String couponId = null;


    /**
     * These six fields are reassigned on every bind call, so they only ever point at the views of
     * the row bound most recently.
     */
    TextView tv_item_day;
    TextView tv_item_day_content;
    TextView tv_item_hour;
    TextView tv_item_hour_content;
    TextView tv_item_minute;
    TextView tv_item_minute_content;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fare;
    }

    @Override
    protected void initView() {
        init(getString(R.string.car_txt_pay));
        // Registration here is paired with the unregister in onDestroy; without it onEvent never
        // receives the payment result events.
        EventBus.getDefault().register(this);
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // setBinding(this) lets this class's bind() fill each row of ryFare, with arrayList as the
        // backing list.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, ryFare, this, false, R.layout.ry_fare_pay_list, 1, RecyclerView.VERTICAL);

        if (getIntent() != null && getIntent().getData() != null)
            billId = getIntent().getData().getQueryParameter("billId");
        // Extras are read after the URI query, so a "billId" extra overrides one from a deep link;
        // other extras keep it. getIntent() is not null-checked here, unlike the line above.
        if (getIntent().getExtras() != null) billId = getIntent().getExtras().getString("billId", billId);
        getOrderData();
    }

    @Override
    public void bind(OrderBean.FINEBean item, ViewHolder holder, int position, int type) {
        super.bind(item, holder, position, type);
        tv_item_day = holder.getView(R.id.tv_item_day);
        tv_item_day_content = holder.getView(R.id.tv_item_day_content);
        tv_item_hour = holder.getView(R.id.tv_item_hour);
        tv_item_hour_content = holder.getView(R.id.tv_item_hour_content);
        tv_item_minute = holder.getView(R.id.tv_item_minute);
        tv_item_minute_content = holder.getView(R.id.tv_item_minute_content);
        // The space is shown as floor and serial joined by a dash, for example floor B1 and serial
        // 12 give "B1-12".
        holder.setText(R.id.tv_item_park_site, "违停车位：" + item.floor + "-" + item.serial);
        // Only "hour" and "count" set the fee text, so any other unitType leaves that text view
        // unchanged; switching on a null String throws NullPointerException.
        switch (item.unitType) {
            case "hour":
                // For example, fineFee 5 and unitValue 1 produce "违停费：5元1小时".
                holder.setText(R.id.tv_item_park_money_time, "违停费：" + item.fineFee + "元" + item.unitValue + "小时");
                break;

            case "count":
                holder.setText(R.id.tv_item_park_money_time, "违停费：" + item.fineFee + "元" + item.unitValue + "次");
                break;

        }
        holder.setText(R.id.tv_item_money_sum, item.money + "");
        // duration is multiplied by 1000L before formatting, so it is in seconds. Each unit row is
        // hidden when its formatted value parses to 0.
        Helper.showTimePart(tv_item_day, tv_item_day_content, Helper.dayToString(item.duration * 1000L));
        Helper.showTimePart(tv_item_hour, tv_item_hour_content, Helper.hourToString(item.duration * 1000L));
        Helper.showTimePart(tv_item_minute, tv_item_minute_content, Helper.minuteToString(item.duration * 1000L));

    }

    /**
     * Both views reach this single handler through the binding class, and each branch refuses to
     * act until a bill has been loaded.
     */
    @OnClick({R.id.tv_fare_pay, R.id.ry_monthly_car})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fare_pay:
                if (orderBean == null) {
                    ToastUtils.showShort("暂无订单数据");
                    return;
                }
                // This sends the id of the loaded bill rather than the billId field, and couponId
                // may still be null if no coupon was picked.
                payChange(orderBean.bill.id, couponId);


                break;
            case R.id.ry_monthly_car:
                if (orderBean == null) {
                    ToastUtils.showShort("暂无订单数据");
                    return;
                }
                Bundle startBundle = new Bundle();
                startBundle.putInt("showUse", 1);
                // factPrice is passed to the coupon screen in hundredths as an int, e.g. 12.5
                // becomes 1250, rounded to the nearest hundredth (0.29 * 100 is 28.999...).
                startBundle.putInt("factPrice", (int) Math.round(orderBean.bill.factPrice * 100));
                // Request code 1 starts the coupon screen; its answer comes back to
                // onActivityResult with result code 2.
                Helper.getHelp().Jump(this, CouponActivity.class, startBundle, 1);
                break;
        }

    }

    public void payType() {
        // The dialog receives this activity both as its context and as its TypeClick callback.
        new PayStateDlg(this, this).show();
    }


    public void payChange(String billId, String couponId) {
        showProgress(false);
        OkGoManager.getOkManager().requestType("https://api.parking-service.example/bill/app/bill/changeVeriBillById", RequestJson.getRequestJson().payChange(billId, couponId), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<OrderBean>>(this) {


            @Override
            public void onSucceed(DataBaseBean<OrderBean> response) {
                try {
                    closeProgress();
                    // When timeout is false the bill is unchanged and the payment choice opens;
                    // when it is true the bill is reloaded, but couponId and the coupon label stay
                    // as they were.
                    if (!response.data.timeout) {
                        payType();
                    } else {
                        ToastUtils.showLong("支付账单已发生变化");
                        getOrderData();
                    }
                } catch (Throwable throwable) {
                    ToastUtils.showShort(getString(R.string.app_txt_throwable));
                }
            }
        });


    }

    /**
     * Fields are filled in order, so an exception such as a null bill or LT stops partway through,
     * leaving the earlier fields updated, and only a toast is shown.
     */
    public void setOrderData(OrderBean orderBean) {
        try {
            tvFareAddress.setText(orderBean.bill.parkName);
            tvFareNumber.setText(orderBean.bill.carNumber);
            tvFareMoneyLinshi.setText(orderBean.LT.money + "");
            tvFareIntoTime.setText(orderBean.LT.inCarportTime);
            tvFareOutTime.setText(orderBean.LT.outCarportTime);
            // Same day/hour/minute rows as bind().
            Helper.showTimePart(tvFareDay, tvFareDayContent, Helper.dayToString(orderBean.LT.duration * 1000L));
            Helper.showTimePart(tvFareHour, tvFareHourContent, Helper.hourToString(orderBean.LT.duration * 1000L));
            Helper.showTimePart(tvFareMinute, tvFareMinuteContent, Helper.minuteToString(orderBean.LT.duration * 1000L));

            // YFK is optional, and when it is absent the paid-ahead amount is shown as "￥0".
            if (orderBean.YFK != null) {
                tvMoneyYj.setText("￥" + orderBean.YFK.payAmount);
            } else {
                tvMoneyYj.setText("￥0");
            }


            // tvMoneySj and tvFareMoney both start at factPrice, and a coupon result later
            // overwrites both.
            tvMoneyZk.setText("￥" + orderBean.bill.discount);
            tvMoneySum.setText("￥" + orderBean.bill.price);
            tvMoneySj.setText("￥" + orderBean.bill.factPrice);
            tvFareMoney.setText("￥" + orderBean.bill.factPrice);
            // The list is replaced whenever FINE is present, also by an empty one. A missing FINE
            // leaves the rows from a previous load on screen.
            if (orderBean.FINE != null) {
                // The cast is unchecked, and after this assignment the adapter and the arrayList
                // field share the same list object.
                arrayList = (ArrayList) orderBean.FINE;
                commonAdapter.setData(arrayList);
                commonAdapter.notifyDataSetChanged();
            }
        } catch (Throwable t) {
            ToastUtils.showShort(getString(R.string.app_txt_throwable));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent is ignored entirely.
        if (data == null) {
            return;
        }
        // Result code 2 marks a coupon pick. A type of 1 means money is a fixed amount to
        // subtract; any other type treats money as a discount in tenths.
        if (resultCode == 2) {
            couponId = data.getStringExtra("id");

            if (data.getIntExtra("type", 0) == 1) {
                tvFareCoupon.setText("￥" + data.getDoubleExtra("money", 0));
                // The subtraction is done in hundredths. For example, factPrice 20 and money 5
                // give (2000 − 500) / 100 = 15.0, shown as "￥15.0". These lines only change the
                // display, because payOrderMoney still sends bill.factPrice.
                tvMoneySj.setText("￥" + (orderBean.bill.factPrice * 100 - data.getDoubleExtra("money", 0) * 100) / 100);
                tvFareMoney.setText("￥" + (orderBean.bill.factPrice * 100 - data.getDoubleExtra("money", 0) * 100) / 100);
            } else {
                tvFareCoupon.setText(data.getDoubleExtra("money", 0) + "折");
                // A discount of 8 means 80 percent, so factPrice 20 gives 20 × 0.8 = 16.0.
                tvMoneySj.setText("￥" + orderBean.bill.factPrice * (data.getDoubleExtra("money", 0) / 10));
                tvFareMoney.setText("￥" + orderBean.bill.factPrice * (data.getDoubleExtra("money", 0) / 10));
            }
            return;
        }

        //  支付返回
        String msg = data.getExtras().getString("pay_result");
        if (msg.equalsIgnoreCase("success")) {
            ToastUtils.showShort("云闪付支付成功");
            finish();
        } else if (msg.equalsIgnoreCase("fail")) {
            ToastUtils.showShort("云闪付支付失败！");
        } else if (msg.equalsIgnoreCase("cancel")) {
            ToastUtils.showShort("用户取消了云闪付支付");
        }

    }

    /**
     * This runs at start-up and again after payChange reports that the bill has changed.
     */
    public void getOrderData() {
        showProgress(true);
        OkGoManager.getOkManager().requestType("https://api.parking-service.example/bill/app/bill/selePayBillItemByBillId", RequestJson.getRequestJson().getPayData(billId), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<OrderBean>>(this) {


            @Override
            public void onSucceed(DataBaseBean<OrderBean> response) {
                // Unlike in payChange, the progress indicator closes before the try block, so it
                // closes even if rendering fails.
                closeProgress();
                try {
                    // orderBean is replaced only on a successful response. The pay and coupon
                    // clicks refuse to act while it is still null.
                    orderBean = response.data;
                    setOrderData(orderBean);
                } catch (Throwable throwable) {

                }

            }
        });
    }

    public void payOrderMoney(int type) {
        showProgress(true);
        // orderBean is used without a null check, so this must only run after a load has
        // succeeded. Types come from PayStateDlg: 3 starts the WeChat flow, 4 Alipay, 5 the cloud
        // QuickPay flow.
        OkGoManager.getOkManager().requestType("https://api.parking-service.example/pay/unifiedorder", RequestJson.getRequestJson().payUnifiedorder(orderBean.bill.factPrice + "", billId, type + "", orderBean.sign), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<PaySBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<PaySBean> response) {
                closeProgress();
                try {
                    // The response data is turned back into JSON for the helper. A type outside 3
                    // to 5 closes the progress indicator and starts nothing.
                    switch (type) {
                        case 3:
                            Help.getHelp().payWX(FareActivity.this, new Gson().toJson(response.data));
                            break;
                        case 4:
                            Help.getHelp().payAliPay(FareActivity.this, new Gson().toJson(response.data));
                            break;
                        case 5:
                            Help.getHelp().payCloudQuickPay(FareActivity.this, new Gson().toJson(response.data));
                            break;
                    }
                } catch (Throwable throwable) {

                }

            }
        });
    }

    @Override
    public void typeOnclick(int type) {
        // Each choice from the dialog places a new unified order request.
        payOrderMoney(type);
    }

    /**
     * Delivery on the main thread lets finish() run directly. Only eventCode 10001 is handled:
     * "0000" closes the screen, while "1000" and any other code only produce the log line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData eventData) {
        if (eventData.eventCode == 10001) {
            Log.e(TAG, "onEvent: >>>" + eventData.payCode);
            switch (eventData.payCode) {
                case "1000":

                    break;
                case "0000":
                    finish();
                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the activity from EventBus, matching the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
