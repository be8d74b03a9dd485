/*
 * Lets the user buy a monthly parking package and pay for it. The chosen car and car park arrive
 * as EventBus events (101 and 102); a park choice loads that park's packages into a horizontal
 * list, where one row can be selected at a time. Tapping confirm checks the car number, parkId and
 * monthId, then payMouth creates the bill; on success a PayStateDlg asks for a pay type, and
 * payOrderMoney sends a unified order and hands its response to the WeChat, Alipay or UnionPay
 * helper. The fields monthId, parkId and moneySum are set by events and row taps and read later by
 * these requests. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.pf.witcar.mine.member.frg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.kd.current.bean.MouthBean;
import com.kd.current.bean.PaySBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.util.TypeClick;
import com.pf.witcar.R;
import com.pf.witcar.base.BaseFragment;
import com.pf.witcar.dlg.PayStateDlg;
import com.pf.witcar.mine.car.CarListActivity;
import com.pf.witcar.mine.member.BuyRecordActivity;
import com.pf.witcar.mine.parking.ParkingActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.Help;
import com.pf.witcar.util.RequestJson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthlyBuyFragment extends BaseFragment<MouthBean> {

    @BindView(R.id.iv_buy_wx)
    ImageView ivBuyWx;
    @BindView(R.id.iv_buy_zfb)
    ImageView ivBuyZfb;
    @BindView(R.id.iv_buy_yl)
    ImageView ivBuyYl;
    @BindView(R.id.ry_monthly)
    RecyclerView ryMonthly;
    @BindView(R.id.tv_monthly_car_number)
    TextView tvMonthlyCarNumber;
    @BindView(R.id.tv_monthly_park_name)
    TextView tvMonthlyParkName;
    @BindView(R.id.tv_monthly_address)
    TextView tvMonthlyAddress;
    /**
     * Replaced with a new Bundle before each jump to the car or park list, so values from one jump
     * never reach the other.
     */
    Bundle bundle;
    /**
     * Holds the dialog from the most recent successful payMouth call; each success replaces it
     * with a new one.
     */
    PayStateDlg payStateDlg = null;
    // 月票id
    String monthId;
    // 停车场id
    String parkId;
    // 月票金额
    String moneySum;
    /**
     * Overwritten by every bind call, so it only points at the background of the last row bound.
     */
    RelativeLayout ryItemBg ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monthly_buy;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Must come before any event can arrive; without it onEvent never receives the car or park
        // choice.
        EventBus.getDefault().register(this);
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // Builds the adapter over arrayList for ryMonthly with the ry_monthly_meal_list row layout
        // and horizontal orientation; setBinding(this) runs first so the fragment is passed to
        // RyItem before the adapter is created.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1,
                arrayList, ryMonthly,
                getActivity(), true, R.layout.ry_monthly_meal_list, 1, RecyclerView.HORIZONTAL);
        ryMonthly.setAdapter(commonAdapter);
    }

    @Override
    public void bind(MouthBean itemData, ViewHolder holder, int position, int type) {
        super.bind(itemData, holder, position, type);
        holder.setText(R.id.tv_item_meal_day, itemData.name);
        holder.setText(R.id.tv_item_meal_money, itemData.outMoney);
            holder.setText(R.id.tv_item_des, itemData.memo);
        ryItemBg = holder.getView(R.id.ry_item_bg);
        // Both branches set a background because row views are reused; a row that was selected and
        // then recycled would otherwise keep the highlighted image.
        if (itemData.select==1){
            ryItemBg.setBackgroundResource(R.drawable.monthly_img_select_bg_up);
        }else{
            ryItemBg.setBackgroundResource(R.drawable.monthly_img_select_bg);
        }
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        // Single selection: clear select on every row, then mark only the tapped one and remember
        // its id and price (moneySum, which payOrderMoney sends) for the order.
        super.onBindItemClick(view, holder, position, type);
        for (MouthBean mouthBean:arrayList){
            mouthBean.select=0;
        }
        arrayList.get(position).select=1;
        monthId =arrayList.get(position).id;
        moneySum = arrayList.get(position).outMoney;
        // Redraws every row, not just the tapped one, because the previously selected row has to
        // lose its highlight.
        commonAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ry_buy_wx, R.id.ry_buy_zfb, R.id.ry_buy_yl, R.id.tv_monthly_buy_sure, R.id.ry_monthly_buy_record, R.id.ry_monthly_car, R.id.ly_monthly_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ry_buy_wx:
                // Resets all three icons to unchecked first, so only the tapped method shows
                // checked.
                resetPayIcons();
                ivBuyWx.setImageResource(R.drawable.bill_img_check_select_up);
                break;
            case R.id.ry_buy_zfb:
                resetPayIcons();
                ivBuyZfb.setImageResource(R.drawable.bill_img_check_select_up);
                break;
            case R.id.ry_buy_yl:
                resetPayIcons();
                ivBuyYl.setImageResource(R.drawable.bill_img_check_select_up);
                break;
            //去购买
            case R.id.tv_monthly_buy_sure:
                // StringUtils.isSpace is true for null, empty or whitespace-only text. The checks
                // run car, then park, then package, and the first one that fails shows its toast
                // and stops.
                if (StringUtils.isSpace(tvMonthlyCarNumber.getText().toString())) {
                    ToastUtils.showShort("请选择车牌号");
                    return;
                }
                if (StringUtils.isSpace(parkId)) {
                    ToastUtils.showShort("请选择停车场");
                    return;
                }
                if (StringUtils.isSpace(monthId)) {
                    ToastUtils.showShort("请选择套餐");
                    return;
                }
                payMouth();
                break;
            //购买记录
            case R.id.ry_monthly_buy_record:
                Helper.getHelp().Jump(getActivity(), BuyRecordActivity.class, null);
                break;
            //选择车辆
            case R.id.ry_monthly_car:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                // Request code 11 comes back in onActivityResult, whose branch for codes 11 and 31
                // does nothing.
                Helper.getHelp().Jump(getActivity(), CarListActivity.class,
                        bundle, 11);
                break;
            //选择停车场
            case R.id.ly_monthly_address:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                Helper.getHelp().Jump(getActivity(), ParkingActivity.class,
                        bundle, 31);
                break;
        }
    }

    public void resetPayIcons() {
        ivBuyWx.setImageResource(R.drawable.bill_img_check_select);
        ivBuyZfb.setImageResource(R.drawable.bill_img_check_select);
        ivBuyYl.setImageResource(R.drawable.bill_img_check_select);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData eventData) {
        // Only codes 101, 102 and 10001 are matched; any other code is ignored.
        switch (eventData.eventCode) {
            case 101:
                tvMonthlyCarNumber.setText(eventData.carNumber);
                break;
            // A new car park resets the package list from the server and the package choice.
            case 102:
                parkId = eventData.parkId;
                monthId = null;
                tvMonthlyParkName.setText(eventData.parkName);
                tvMonthlyAddress.setText(eventData.parkAddress);
                // Loading the new park's packages replaces arrayList, so later row taps index into
                // the new list.
                selectParkList(parkId);
                break;
            case 10001:
                switch (eventData.payCode) {
                    case "1000":
                    case "0000":

                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the bus no longer delivers events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    public void payMouth() {
        showProgress(false);
        // Posts the package id, the car number as currently shown, and parkId. These are the three
        // values onViewClicked checked just before calling this method.
        OkGoManager.getOkManager().requestType("https://api.carpark.example/bill/app/bill/insertPayBillMonthy"
                , RequestJson.getRequestJson().payMouth(
                        monthId,
                        tvMonthlyCarNumber.getText().toString(),
                        parkId
                )
                , getString(R.string.typePost),
                new JsonAllCallback<DataBaseBean<MouthBean>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<MouthBean> bean) {
                        closeProgress();
                        try {
                            // The dialog reports the chosen pay type, and payOrderMoney then uses
                            // the sign and bill id from this response. Any exception, for example
                            // from missing data, is caught and ignored, so no dialog appears and
                            // no message is shown.
                            payStateDlg = new PayStateDlg(getActivity(), new TypeClick() {
                                @Override
                                public void typeOnclick(int type) {
                                    payOrderMoney(type, bean.data.sign, bean.data.bill.id);
                                }
                            });
                            payStateDlg.show();
                        } catch (Throwable throwable) {
                        }
                    }
                });

    }

    //根据停车场id 查看月票餐列表
    public void selectParkList(String parkId) {
        showProgress(false);
        OkGoManager.getOkManager().requestType("https://api.carpark.example/engine/api/monthTicket/findListByParkId"
                , RequestJson.getRequestJson().selectMonthTicket(
                        parkId
                )
                , getString(R.string.typePost),
                new JsonAllCallback<DataBaseBean<List<MouthBean>>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<List<MouthBean>> bean) {
                        closeProgress();
                        try {
                            // The cast requires the parsed list to be an ArrayList. If an
                            // exception is thrown here it is swallowed and the adapter keeps the
                            // old rows.
                            arrayList = (ArrayList<MouthBean>) bean.data;
                            commonAdapter.setData(arrayList);
                            commonAdapter.notifyDataSetChanged();
                        } catch (Throwable throwable) {
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No intent data, for example when the user backs out, means nothing to report.
        if (null == data) {
            return;
        }
        // Codes 11 and 31 are the car and park requests from onViewClicked. Any other result
        // carrying data is read as a UnionPay result through the "pay_result" extra.
        if (requestCode == 11 || requestCode == 31) {

        } else {
            //处理银联支付结果
            String payResult = data.getExtras().getString("pay_result");
            if (StringUtils.isSpace(payResult)) {
                return;
            }
            // The match ignores case; any value other than success, fail or cancel shows no toast.
            if (payResult.equalsIgnoreCase("success")) {
                ToastUtils.showShort("云闪付支付成功");
            } else if (payResult.equalsIgnoreCase("fail")) {
                ToastUtils.showShort("云闪付支付失败！");
            } else if (payResult.equalsIgnoreCase("cancel")) {
                ToastUtils.showShort("用户取消了云闪付支付");
            }
        }
    }

    //3：微信 4：支付宝 5：云闪付
    public void payOrderMoney(int type, String sign, String billId) {
        // moneySum is the outMoney stored when a row was tapped. The type is sent as text, for
        // example 4 becomes "4".
        showProgress(true);
        OkGoManager.getOkManager().requestType("https://api.carpark.example/pay/unifiedorder"
                , RequestJson.getRequestJson().payUnifiedorder(
                        moneySum,
                        billId,
                        type + "",
                        sign)
                , getString(R.string.typePost),
                new JsonAllCallback<DataBaseBean<PaySBean>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<PaySBean> bean) {
                        closeProgress();
                        try {
                            // The type chosen in the dialog picks the SDK helper, and each helper
                            // receives the response data turned back into JSON by Gson. A type
                            // other than 3, 4 or 5 does nothing.
                            switch (type) {
                                //微信
                                case 3:
                                    Help.getHelp().payWX(getActivity(), new Gson().toJson(bean.data));
                                    break;
                                case 4:
                                    Help.getHelp().payAliPay(getActivity(), new Gson().toJson(bean.data));
                                    break;
                                case 5:
                                    Help.getHelp().payCloudQuickPay(getActivity(), new Gson().toJson(bean.data));
                                    break;
                            }
                        } catch (Throwable throwable) {

                        }
                    }
                });
    }
}
