/*
 * Shows one parking lot's details and its reservable time slots, then reserves the chosen slot for
 * a chosen car and starts payment. initView reads parkId from the extras and loads the lot details
 * and the slot list. A slot tap records the slot's rule id, time and price in fields, which the
 * confirm button later sends to createReservePark. The payment dialog's choice then goes to
 * payOrderMoney, which hands the order to one of three pay helpers. The outcome comes back through
 * onActivityResult or an EventBus event registered in initView and unregistered in onDestroy.
 */
package com.pf.witcar.mine.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.MapCarBean;
import com.kd.current.bean.PaySBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.util.TypeClick;
import com.lzy.okgo.model.Response;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.dlg.MapDlg;
import com.pf.witcar.dlg.PayStateDlg;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.Help;
import com.pf.witcar.util.RequestJson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParkMessageActivity extends AppActivity<MapCarBean>{


    /**
     * Reassigned on every row bind, so it only ever refers to the most recently bound row's text
     * view.
     */
    TextView tvItemParkContent;
    /**
     * The selected slot's price in currency units, set on slot click and sent as the amount in
     * payOrderMoney.
     */
    double moneySum;

    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_park_car_surplus)
    TextView tvParkCarSurplus;
    @BindView(R.id.iv_park_bg)
    ImageView ivParkBg;
    @BindView(R.id.tv_park_address)
    TextView tvParkAddress;
    @BindView(R.id.ry_park_time)
    RecyclerView ryParkTime;
    @BindView(R.id.tv_park_rule)
    TextView tvParkRule;


    /**
     * Filled by selectPark. la and lo stay null until the details arrive, and the navigation
     * button checks for that.
     */
    String address,la,lo;
    @BindView(R.id.tv_park_money_hour)
    TextView tvParkMoneyHour;
    @BindView(R.id.tv_park_car_number)
    TextView tvParkCarNumber;
    @BindView(R.id.tv_park_sum_money)
    TextView tvParkSumMoney;

    /**
     * reseRuleId and reserverTime come from the tapped slot; parkId comes from the intent and is
     * also used when creating the reservation.
     */
    String reseRuleId, reserverTime, parkId;

    @Override
    protected  void initView() {
        init(getString(R.string.park_txt_message));
        EventBus.getDefault().register(this);
        // The rule string holds HTML markup, which fromHtml turns into styled text.
        tvParkRule.setText(Html.fromHtml( getString(R.string.park_txt_rule)));

        // Without extras, parkId stays null and both requests below are sent with a null id.
        if (getIntent().getExtras() != null){
            parkId = getIntent().getExtras().getString("parkId");
        }

        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, ryParkTime, this, true,
        R.layout.ry_park_message_list, 4, RecyclerView.VERTICAL);
        // The two requests run side by side, and each shows and closes the progress dialog on its
        // own.
        selectPark(parkId);
        selectParkTime(parkId);

    }


    @Override
    public void bind(MapCarBean s, ViewHolder holder, int position, int dataType) {
        super.bind(s, holder, position, dataType);
        tvItemParkContent = holder.getView(R.id.tv_item_park_content);
        tvItemParkContent.setText(Helper.stripYears(s.reserverTime));
        // select is 1 only on the slot last tapped, so exactly one row is highlighted after a
        // click.
        if (s.select == 1){
            tvItemParkContent.setBackgroundResource(R.drawable.blue_lit_fillet_10_bg);
        }else {
            tvItemParkContent.setBackgroundResource(R.drawable.grey_fillet_10_bg);
        }
    }

    /**
     * -1 means no slot has been chosen yet; the confirm button refuses to reserve until a row is
     * tapped.
     */
    int selectIndex = -1;
    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int dataType) {
        super.onBindItemClick(view, holder, position, dataType);
        // Clears every flag first so that selection stays single, then rebinds all rows so the old
        // highlight disappears.
        for (MapCarBean p : arrayList) {
            p.select = 0;
        }
        arrayList.get(position).select = 1;
        commonAdapter.notifyDataSetChanged();
        selectIndex = position;
        // cost is divided by 100 before rounding to two places; for example, a cost of 1250
        // becomes 12.5 and shows as "￥12.5".
        moneySum = Helper.round(arrayList.get(position).cost / 100f, 2);
        tvParkSumMoney.setText("￥" + moneySum);
        reseRuleId = arrayList.get(position).id;
        reserverTime = arrayList.get(position).reserverTime;
    }
    @Override
    public void onBindChildClick(ViewHolder holder, int position, int dataType, int childId) {
        super.onBindChildClick(holder, position, dataType, childId);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_park_message;
    }

    @OnClick({R.id.ry_park_sure, R.id.iv_park_daohang, R.id.ry_monthly_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_park_sure:
                // The plate field is only filled from the car picker's result, so a blank or
                // whitespace-only value means no car was picked.
                if (StringUtils.isSpace(tvParkCarNumber.getText().toString())){
                    ToastUtils.showShort( "请选择车牌号");
                    return;
                }
                // So does a slot: its rule, time and price are what is reserved and paid.
                if (selectIndex == -1){
                    ToastUtils.showShort( "请选择预约时段");
                    return;
                }
                createReservePark(reseRuleId, reserverTime, tvParkCarNumber.getText().toString());
                break;
            case R.id.iv_park_daohang:
                // Nothing to navigate to until the park details have loaded.
                if (lo == null || la == null) break;
                // The stored coordinate strings are parsed here, with lo passed first and then la,
                // along with the combined address text.
                new MapDlg(this, Double.parseDouble(lo),  Double.parseDouble(la), address).show();
                break;
            case R.id.ry_monthly_car:
                // type 1 makes CarListActivity return the tapped car as a result instead of
                // ignoring taps.
                Bundle bun = new Bundle();
                bun.putInt("type", 1);
                Helper.getHelp().Jump(this, CarListActivity.class,bun,1);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, whatever its request code.
        if (data == null) return;
        // Request code 1 is the car picker. Any other code is read as a payment result whose
        // "pay_result" extra is matched case-insensitively, and values other than success, fail or
        // cancel show nothing.
        if (requestCode == 1){
            tvParkCarNumber.setText(data.getStringExtra("carNumber"));
        }else {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                ToastUtils.showShort("云闪付支付成功");
                finish();
            } else if (result.equalsIgnoreCase("fail")) {
                ToastUtils.showShort("云闪付支付失败！");
            } else if (result.equalsIgnoreCase("cancel")) {
                ToastUtils.showShort("用户取消了云闪付支付");
            }

        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData event) {
        // Only event code 10001 is handled. A payCode of "0000" closes the screen, and "1000" or
        // any other value changes nothing.
        if (event.eventCode == 10001){
            Log.e(TAG, "onEvent: >>>" + event.payCode);
            switch (event.payCode){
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
        // The dialog is closed in case a request is still pending, and the unregister pairs with
        // the register in initView.
        closeProgress();
        EventBus.getDefault().unregister(this);
    }


    public void selectPark(String id){
        showProgress(true);
        OkGoManager.getOkManager().requestType("https://api.parking-app.example/parkinglot/api/park/findByParkId", RequestJson.getRequestJson().selectCarMessage(id), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<MapCarBean>>(this) {
            @Override
            public void onSucceed( DataBaseBean<MapCarBean> result) {
                closeProgress();
                try {
                    // Coordinates are kept as strings for the navigation dialog. The address joins
                    // province, district, street and park name with no separators.
                    la = result.data.lat;
                    lo = result.data.lot;
                    address = result.data.province + result.data.district + result.data.addr + result.data.parkName;
                    tvParkName.setText(result.data.parkName);
                    // Appending "" makes a String, so the CharSequence overload of setText is used
                    // whatever type freeTotal has.
                    tvParkCarSurplus.setText(result.data.freeTotal + "");
                    tvParkAddress.setText(result.data.addr);
                    tvParkMoneyHour.setText(result.data.feeRule);
                    Helper.getHelp().loadImage(ParkMessageActivity.this, result.data.img, ivParkBg);

                } catch (Throwable tr) { }
            }

        });
    }


    public void selectParkTime(String id){
        showProgress(true);
        OkGoManager.getOkManager().requestType("https://api.parking-app.example/reserve/api/reserve/findParkingReserveRule", RequestJson.getRequestJson().selectCarMessage(id), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<List<MapCarBean>>>(this) {
            @Override
            public void onSucceed( DataBaseBean<List<MapCarBean>> result) {
                closeProgress();
                try {
                    // Replaces the list that slot clicks index into, and the adapter is given that
                    // same object.
                    arrayList = (ArrayList<MapCarBean>) result.data ;
                    commonAdapter.setData(arrayList);
                    commonAdapter.notifyDataSetChanged();

                } catch (Throwable tr) { }
            }

        });
    }

    public void createReservePark(String ruleId, String timer, String carNumber){
        showProgress(true);
        // The bill is created from this park's id plus the chosen slot rule, time and plate.
        OkGoManager.getOkManager().requestType("https://api.parking-app.example/bill/app/bill/insertPayBillReserve", RequestJson.getRequestJson().createReservePark(parkId, ruleId, timer, carNumber), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<MapCarBean>>(this) {
            @Override
            public void onSucceed( DataBaseBean<MapCarBean> result) {
                closeProgress();
                try {
                    // The dialog reports the chosen payment type; the returned sign and bill id
                    // are carried into the payment request with it.
                    new PayStateDlg(ParkMessageActivity.this, new TypeClick() {
                        @Override
                        public void typeOnclick(int type) {
                            payOrderMoney(type, result.data.sign, result.data.bill.id);
                        }
                    }).show();

                } catch (Throwable tr) { }
            }
            @Override
            public void onError(Response<DataBaseBean<MapCarBean>> response) {
                closeProgress();
                // A refused or failed reservation is reported as such, and the screen stays.
                super.onError(response);
            }
        });
    }


    public void payOrderMoney(int type, String orderSign, String orderId){
        showProgress(true);
        // The amount is moneySum turned into a String, so 12.5 is sent as "12.5". The type is sent
        // as its decimal text.
        OkGoManager.getOkManager().requestType("https://api.parking-app.example/pay/unifiedorder", RequestJson.getRequestJson().payUnifiedorder(moneySum + "",
                orderId,  type + "" , orderSign), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<PaySBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<PaySBean> result) {
                closeProgress();
                try {
                    // Types 5, 3 and 4 each pass the order data, serialized back to JSON with
                    // Gson, to a different pay helper; any other type only closes the progress
                    // dialog.
                    switch (type){
                        case  5 : // 云闪付
                            Help.getHelp().payCloudQuickPay(ParkMessageActivity.this, new Gson().toJson(result.data));
                            break;
                        case 3: // 微信
                            Help.getHelp().payWX(ParkMessageActivity.this, new Gson().toJson(result.data));
                            break;
                        case 4: // 支付宝
                            Help.getHelp().payAliPay(ParkMessageActivity.this,  new Gson().toJson(result.data));
                            break;
                    }

                } catch (Throwable tr) { }
            }

        });
    }
}
