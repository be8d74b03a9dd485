/*
 * Renews a monthly parking ticket through three server calls, each started only when the user
 * asks. The package list is loaded on the first tap of the duration field. Picking a package fills
 * in the price, the end date and monthId. Confirming creates a bill, and the chosen payment method
 * then fetches an order and hands it to that provider's SDK. The list dialog and the payment
 * dialog are each built once and shown again on later taps. An EventBus payment-result event with
 * code "0000" closes the screen.
 */
package com.pf.witcar.mine.member;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.EventData;
import com.kd.current.bean.MouthBean;
import com.kd.current.bean.PaySBean;
import com.kd.current.util.Helper;
import com.kd.current.util.TypeClick;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.dlg.PayStateDlg;
import com.pf.witcar.dlg.RenewDlg;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.Help;
import com.pf.witcar.util.RequestJson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenewActivity extends AppActivity<MouthBean> implements TypeClick {
    @BindView(R.id.tv_renew_park_name)
    TextView tvRenewParkName;
    @BindView(R.id.tv_renew_car_number)
    TextView tvRenewCarNumber;
    @BindView(R.id.tv_renew_long)
    TextView tvRenewLong;
    @BindView(R.id.tv_renew_time_start)
    TextView tvRenewTimeStart;
    @BindView(R.id.tv_renew_time_end)
    TextView tvRenewTimeEnd;
    @BindView(R.id.tv_renew_money)
    TextView tvRenewMoney;

    MouthBean mouthBean;
    /**
     * monthId stays null until a package is picked, and confirming is blocked until then. moneySum
     * holds the price of the last pick.
     */
    String monthId = null, moneySum;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_renew;
    }

    @Override
    protected void initView() {
        init(getString(R.string.monthly_txt_renew));
        // The launching Intent must carry a serializable MouthBean under the key "mouthBean".
        mouthBean = (MouthBean) getIntent().getExtras().getSerializable("mouthBean");
        tvRenewParkName.setText(mouthBean.parkName);
        tvRenewCarNumber.setText(mouthBean.carNumber);

        // The current deadline is shown as the start and also serves as the base for the end date
        // computed in typeOnclick.
        tvRenewTimeStart.setText(mouthBean.deadline);
        // Registering here is paired with unregistering in onDestroy, so onEvent is delivered only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_renew_sure, R.id.tv_renew_long})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_renew_sure:
                // isSpace treats null, empty or whitespace-only as blank, which covers the
                // not-yet-picked state.
                if (StringUtils.isSpace(monthId)) {
                    ToastUtils.showShort("请选择续费时间");
                    return;
                }
                // After the first order is created, later taps reopen the same dialog, so the bill
                // and sign from that first order are reused.
                if (payStateDlg == null) {
                    payMouth(monthId);
                } else {
                    payStateDlg.show();
                }
                break;
            case R.id.tv_renew_long:
                // The package list is fetched only on the first tap; later taps reuse the dialog
                // built from that list.
                if (renewDlg == null) {
                    selectParkList(mouthBean.parkId);
                } else {
                    renewDlg.show();
                }
                break;
        }
    }

    RenewDlg renewDlg;

    public void renewShow() {
        // The activity passes itself as the TypeClick, so a pick in the dialog calls typeOnclick
        // with the row position.
        renewDlg = new RenewDlg(this, arrayList, this);
        renewDlg.show();
    }

    @Override
    public void typeOnclick(int pos) {
        tvRenewLong.setText(arrayList.get(pos).name);
        moneySum = arrayList.get(pos).outMoney;
        tvRenewMoney.setText(moneySum + "元");
        // The end date is the deadline plus monthTotal days in milliseconds. For example, 30 days
        // adds 30*86400000 = 2,592,000,000 ms, which is above the int maximum of 2,147,483,647, so
        // the 24L keeps the product in long arithmetic.
        tvRenewTimeEnd.setText(Helper.getDateToString(arrayList.get(pos).monthTotal * 24L * 60 * 60 * 1000 + Helper.dateToStamp(mouthBean.deadline)));
        monthId = arrayList.get(pos).id;
    }

    /**
     * 根据停车场ID查询可续费的月票套餐
     *
     * @param parkId 停车场ID
     */
    public void selectParkList(String parkId) {
        showProgress(false);
        OkGoManager.getOkManager().requestType("https://api.parking.example/engine/api/monthTicket/findListByParkId", RequestJson.getRequestJson().selectMonthTicket(parkId), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<List<MouthBean>>>(this) {
            @Override
            public void onSucceed(DataBaseBean<List<MouthBean>> listDataBaseBean) {
                closeProgress();
                try {
                    // A null or empty list only shows a toast, and renewDlg stays null, so the
                    // next tap retries the request.
                    if (listDataBaseBean.data == null || listDataBaseBean.data.size() == 0) {
                        ToastUtils.showShort("暂无套餐数据");
                    } else {
                        // Stored in the shared arrayList, from which typeOnclick later reads
                        // entries by position.
                        arrayList = (ArrayList<MouthBean>) listDataBaseBean.data;
                        renewShow();
                    }
                } catch (Throwable throwable) {

                }
            }
        });
    }

    /**
     * 生成月票续费订单，弹出支付方式选择
     */
    public void payMouth(String monthId) {
        showProgress(false);
        OkGoManager.getOkManager().requestType("https://api.parking.example/bill/app/bill/insertPayBillMonthy", RequestJson.getRequestJson().payMouth(monthId, mouthBean.carNumber, mouthBean.parkId), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<MouthBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<MouthBean> mouthBeanDataBaseBean) {
                closeProgress();
                try {
                    // The dialog's callback captures this response, so each payment attempt from
                    // the dialog uses the sign and bill id of this bill.
                    payStateDlg = new PayStateDlg(RenewActivity.this, new TypeClick() {
                        @Override
                        public void typeOnclick(int pos) {
                            payOrderMoney(pos, mouthBeanDataBaseBean.data.sign, mouthBeanDataBaseBean.data.bill.id);
                        }
                    });
                    payStateDlg.show();
                } catch (Throwable throwable) {

                }
            }
        });
    }

    PayStateDlg payStateDlg;

    /**
     * 获取订单信息
     *
     * @param type 3 微信 4 支付宝 5 云闪付
     */
    public void payOrderMoney(int type, String sign, String billId) {
        showProgress(true);
        // The amount sent is moneySum from the most recent package pick, not a value read back
        // from the bill.
        OkGoManager.getOkManager().requestType("https://api.parking.example/pay/unifiedorder", RequestJson.getRequestJson().payUnifiedorder(moneySum, billId, type + "", sign), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<PaySBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<PaySBean> paySBeanDataBaseBean) {
                closeProgress();
                try {
                    // A type other than 3, 4 or 5 closes the progress but starts no payment.
                    switch (type) {
                        case 3://微信
                            Help.getHelp().payWX(RenewActivity.this, new Gson().toJson(paySBeanDataBaseBean.data));
                            break;
                        case 4://支付宝
                            Help.getHelp().payAliPay(RenewActivity.this, new Gson().toJson(paySBeanDataBaseBean.data));
                            break;
                        case 5://云闪付
                            Help.getHelp().payCloudQuickPay(RenewActivity.this, new Gson().toJson(paySBeanDataBaseBean.data));
                            break;
                    }
                } catch (Throwable throwable) {

                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData event) {
        // Only eventCode 10001 is handled. Payment code "0000" closes the screen, and every other
        // code leaves it open.
        if (event.eventCode == 10001) {
            switch (event.payCode) {
                case "0000":
                    finish();
                    break;
                case "1000":

                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
