/*
 * Lets the user enter or pick a plate number and request the exit bill for it at a car park. The
 * park id and plate come from the intent extras or, when the intent carries a URI, from its query
 * parameters, and a preset plate prefills the input. A horizontal list of past plates loads at
 * start, and tapping one copies it into the input. The confirm button sends the plate and park id
 * to the leave request, which either opens the fare screen with the returned bill id or stops with
 * a toast.
 */
package com.pf.witcar.mine.member;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.OrderBean;
import com.kd.current.bean.ParkStateBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.pf.witcar.R;
import com.pf.witcar.base.AppActivity;
import com.pf.witcar.mine.bill.FareActivity;
import com.pf.witcar.mine.coupon.CouponActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;

import java.util.ArrayList;
import java.util.List;

public class CodeCarActivity extends AppActivity<ParkStateBean> {


    @BindView(R.id.ry_code_car_list)
    RecyclerView ryCodeCarList;
    @BindView(R.id.ly_bind_type)
    LinearLayout lyBindType;
    @BindView(R.id.tv_bind_type)
    TextView tvBindType;
    @BindView(R.id.input_view)
    InputView mInputView;
    private PopupKeyboard mPopupKeyboard;
    private boolean mHideOKKey = false;

    /**
     * Park id used by the leave request; it is set from the extras or the URI, and stays null if
     * neither supplies it.
     */
    String parkId;
    String carNumber;

    @Override
    protected void initView() {
        init("输入车牌号");
        // The extras are read first; a URI, when present, is read afterwards and wins.
        if (getIntent().getExtras() != null) {
            parkId = getIntent().getExtras().getString("parkId");
            carNumber = getIntent().getExtras().getString("carNumber");
        }
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            // getQueryParameter returns null for an absent key, so a URI without pid clears an id
            // set from the extras, and the same holds for carNumber.
            parkId = uri.getQueryParameter("pid");
            carNumber = uri.getQueryParameter("carNumber");
        }
        // Blank or null plates skip the prefill. A 7-character plate gets the car_txt_pt_car label
        // and any other length gets the car_txt_new_car label.
        if (!StringUtils.isSpace(carNumber)) {
            if (carNumber.length() == 7) {
                tvBindType.setText(getString(R.string.car_txt_pt_car));
            } else {
                tvBindType.setText(getString(R.string.car_txt_new_car));
            }
            mInputView.updateNumber(carNumber);
        }
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(mInputView, this);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .setSwitchVerify(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(lyBindType) {

                    @Override
                    public void onNumberTypeChanged(boolean numberType) {
                        super.onNumberTypeChanged(numberType);
                        if (numberType) {
                            tvBindType.setText(getString(R.string.car_txt_pt_car));
                        } else {
                            tvBindType.setText(getString(R.string.car_txt_new_car));
                        }
                    }
                });
        //内容变化监听
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                if (isCompleted) {
                    mPopupKeyboard.dismiss(CodeCarActivity.this);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                mPopupKeyboard.dismiss(CodeCarActivity.this);
            }
        });

        // The history list is laid out horizontally with the ry_code_car_list row and is bound to
        // arrayList before the fetch fills it.
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, ryCodeCarList, this, true, R.layout.ry_code_car_list,1,RecyclerView.HORIZONTAL);
        getHistoryCarNumberList();
    }

    @Override
    public void bind(ParkStateBean data, ViewHolder holder, int pos, int itemType) {
        super.bind(data, holder, pos, itemType);
        holder.setText(R.id.tv_item_code_content, data.carNumber);
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int pos, int itemType) {
        super.onBindItemClick(view, holder, pos, itemType);
        // Length picks the action: over 8 shows an error toast, 7 fills the input with the
        // car_txt_pt_car label, and 8 fills it with car_txt_new_car. Shorter plates are ignored,
        // e.g. a 6-character entry changes nothing.
        if (arrayList.get(pos).carNumber.length() > 8) {
            ToastUtils.showShort("车牌号错误");
        } else if (arrayList.get(pos).carNumber.length() == 7) {
            mInputView.updateNumber(arrayList.get(pos).carNumber);
            tvBindType.setText(getString(R.string.car_txt_pt_car));
        } else if (arrayList.get(pos).carNumber.length() == 8) {
            mInputView.updateNumber(arrayList.get(pos).carNumber);
            tvBindType.setText(getString(R.string.car_txt_new_car));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the coupon screen activates the first plate
        // field again.
        mInputView.performFirstFieldView();
    }

    @OnClick({R.id.ry_code_car_coupon, R.id.tv_code_buy_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ry_code_car_coupon:
                // Opens the coupon screen with no extras.
                Helper.getHelp().Jump(this, CouponActivity.class, null);
                break;
            case R.id.tv_code_buy_sure:
                // Sends whatever the input holds now, together with the park id read at start.
                leaveOrder(mInputView.getNumber(), parkId);
                break;
            default:
                break;
        }
    }



    /**
     * Fetches the user's past plates using the notPayLastOrder request body and replaces arrayList
     * wholesale with the response list.
     */
    public void getHistoryCarNumberList() {
        showProgress(true);
        OkGoManager.getOkManager().requestType("https://api.parkservice.example/bill/app/bill/seleHistoryCar", RequestJson.getRequestJson()
                .notPayLastOrder(), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<List<ParkStateBean>>>(this) {
            public void onSucceed(DataBaseBean<List<ParkStateBean>> t) {
                closeProgress();
                try {
                    // The response list becomes the backing list, so later item clicks index into
                    // it by adapter position.
                    arrayList = (ArrayList) t.data;
                    commonAdapter.setData(arrayList);
                    commonAdapter.notifyDataSetChanged();
                } catch (Throwable e) {
                }
            }

        });
    }

    /**
     * Asks the server for the exit order of a plate at a park. A null order stops with an error
     * toast and a zero fee stops with a notice. Otherwise the temporary bill id is passed to
     * FareActivity and this screen closes.
     */
    public void leaveOrder(String carNumber, String parkId) {
        showProgress(false);
        OkGoManager.getOkManager().requestType("https://api.parkservice.example/bill/app/bill/leavPark", RequestJson.getRequestJson()
                .leaveOrder(carNumber, parkId), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<OrderBean>>(this) {
            public void onSucceed(DataBaseBean<OrderBean> t) {
                closeProgress();
                try {
                    if (t.data == null) {
                        ToastUtils.showLong("离场订单信息错误");
                        return;
                    }
                    // The fee is scaled to hundredths and truncated, so anything under one
                    // hundredth counts as zero: 0.004 gives 0 and stops here, while 2.5 gives 250
                    // and continues.
                    if (((int) (t.data.bill.factPrice * 100)) == 0) {
                        ToastUtils.showShort("暂未产生付费金额");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The bill id is sent as a string under the billId key, and it is taken from
                    // tempBill rather than from bill.
                    bundle.putString("billId", t.data.tempBill.billId + "");
                    Helper.getHelp().Jump(CodeCarActivity.this, FareActivity.class, bundle);
                    // Finishes after the jump, so going back from the fare screen does not return
                    // here.
                    finish();
                } catch (Throwable e) {
                }
            }

        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_code_car;
    }
}
