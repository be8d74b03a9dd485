/*
 * Builds the account page from three parts: a vertical list of menu entries taken from two
 * parallel constant arrays, the phone number saved at login, and a card for the user's latest
 * unpaid parking order. Each time the page resumes it asks the server for that order. A returned
 * order fills the card and is kept for the pay button, while no order or an error hides the card
 * and shows the placeholder views. List taps at positions 0 to 5 open a screen or dialog, so the
 * order of the constant arrays must match the switch in onBindItemClick.
 */
package com.pf.witcar.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.BillBean;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.ToolBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.BaseFragment;
import com.pf.witcar.dlg.LandOutDlg;
import com.pf.witcar.mine.bill.BillActivity;
import com.pf.witcar.mine.car.CarListActivity;
import com.pf.witcar.mine.coupon.CouponActivity;
import com.pf.witcar.mine.member.CodeCarActivity;
import com.pf.witcar.mine.member.MonthlyTicketActivity;
import com.pf.witcar.mine.parking.ParkingActivity;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.Constants;
import com.pf.witcar.util.RequestJson;
import com.pf.witcar.util.SharedUtil;

import java.util.ArrayList;

public class MineFragment extends BaseFragment<ToolBean> {

    @BindView(R.id.ry_mine_list)
    RecyclerView ryMineList;
    /**
     * Set only when an order request returns data, and then read by the pay button for its park id
     * and car number.
     */
    BillBean billBean;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.ry_mine_order)
    RelativeLayout ryMineOrder;
    @BindView(R.id.tv_mine_new_car_number)
    TextView tv_mine_new_car_number;
    @BindView(R.id.tv_mine_new_car_address)
    TextView tv_mine_new_car_address;
    @BindView(R.id.tv_mine_new_car_time)
    TextView tv_mine_new_car_time;
    @BindView(R.id.v_mine_two)
    View vMineTwo;
    @BindView(R.id.v_show_order)
    View vShowOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState, ViewGroup container) {
        arrayList = new ArrayList<>();
        // The loop runs over the length of the name array and indexes the image array with the
        // same i, so the image array must be at least as long.
        for (int i = 0; i < Constants.tvMineList.length; i++) {
            ToolBean bean = new ToolBean();
            bean.img = Constants.ivMineList[i];
            bean.name = Constants.tvMineList[i];
            arrayList.add(bean);
        }
        // Shows the phone stored under "phone" by a completed login; the default is null when
        // nothing has been saved.
        tvMinePhone.setText(SharedUtil.read("phone", null));
        ryItem = new RyItem<ToolBean>();
        ryItem.setBinding(this);
        // The adapter returned here replaces commonAdapter; because this fragment is set as the
        // binding, its bind and onBindItemClick handle each row.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, ryMineList, getActivity(), false,
                R.layout.ry_mine_list, 1, RecyclerView.VERTICAL);
    }

    @Override
    public void bind(ToolBean bean, ViewHolder holder, int position, int itemType) {
        super.bind(bean, holder, position, itemType);
        holder.setText(R.id.tv_item_name, bean.name);
        holder.setImageResource(R.id.iv_item_img, bean.img);
    }

    @OnClick({R.id.tv_mine_back, R.id.tv_mine_pay, R.id.tv_mine_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_back:
                // The same dialog class serves the customer-service entry at position 5; only the
                // tag string passed in differs.
                new LandOutDlg(getActivity(), "outLogin").show();
                break;
            case R.id.tv_mine_pay: {//支付剩余订单
                // Passes the park id and car number of the order kept from the last order response
                // that carried data.
                Bundle bundle = new Bundle();
                bundle.putString("parkId", billBean.parkId);
                bundle.putString("carNumber", billBean.carNumber);
                Helper.getHelp().Jump(getActivity(), CodeCarActivity.class, bundle);
                break;
            }
            case R.id.tv_mine_update:
                break;
        }
    }

    @Override
    public void onBindItemClick(View itemView, ViewHolder holder, int position, int itemType) {
        super.onBindItemClick(itemView, holder, position, itemType);
        // Positions follow the order of the constant arrays built in initView, so reordering those
        // arrays changes which screen each row opens.
        switch (position) {
            case 0: {//账户流水
                Helper.getHelp().Jump(getActivity(), BillActivity.class, null);
                break;
            }
            case 1: {//停车记录
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                Helper.getHelp().Jump(getActivity(), ParkingActivity.class, bundle);
                break;
            }
            case 2: {//优惠券
                Bundle bundle = new Bundle();
                bundle.putInt("showUse", 0);
                Helper.getHelp().Jump(getActivity(), CouponActivity.class, bundle);
                break;
            }
            case 3: {//月卡
                Helper.getHelp().Jump(getActivity(), MonthlyTicketActivity.class, null);
                break;
            }
            case 4: {//绑定车辆
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                Helper.getHelp().Jump(getActivity(), CarListActivity.class, bundle);
                break;
            }
            case 5: {//客服
                new LandOutDlg(getActivity(), "phone").show();
                break;
            }
        }
    }

    /**
     * Called from onResume, so the order card is refreshed every time the page becomes visible
     * again.
     */
    public void getNotPayLast() {
        OkGoManager.getOkManager().requestType("https://api.parking-app.example/engine/api/carSession/findOneParkingCarByUid", RequestJson.getRequestJson().notPayLastOrder(),
                getString(R.string.typePost), new JsonAllCallback<DataBaseBean<BillBean>>("https://api.parking-app.example/engine/api/carSession/findOneParkingCarByUid", MineFragment.this) {
                    @Override
                    public void onSucceed(DataBaseBean<BillBean> bean) {
                        // Any Throwable raised while updating the views is caught and ignored,
                        // leaving the card as it was.
                        try {
                            // A null data field means there is no unpaid order: the card is hidden
                            // and the two placeholder views are shown.
                            if (bean.data == null) {
                                ryMineOrder.setVisibility(View.GONE);
                                vShowOrder.setVisibility(View.VISIBLE);
                                vMineTwo.setVisibility(View.VISIBLE);
                            } else {
                                ryMineOrder.setVisibility(View.VISIBLE);
                                vMineTwo.setVisibility(View.GONE);
                                vShowOrder.setVisibility(View.GONE);
                                billBean = bean.data;
                                tv_mine_new_car_number.setText(bean.data.carNumber);
                                // isSpace treats a null, empty or whitespace-only floor as absent,
                                // which gives only the park name. Otherwise the park name is
                                // followed by a line break and then floor and space, for example
                                // floor "3" and space "12" become "3楼12号".
                                if (StringUtils.isSpace(bean.data.floor))
                                    tv_mine_new_car_address.setText(bean.data.parkName);
                                else
                                    tv_mine_new_car_address.setText(bean.data.parkName + "\n" + bean.data.floor + "楼" + bean.data.carportNumber + "号");
                                tv_mine_new_car_time.setText("进场时间: " + bean.data.inTime);
                            }
                        } catch (Throwable t) {
                        }
                    }
                });
    }

    @Override
    public void onError(int code, String message, String errorType) {
        super.onError(code, message, errorType);
        ryMineOrder.setVisibility(View.GONE);
        vMineTwo.setVisibility(View.VISIBLE);
        vShowOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getNotPayLast();
    }
}
