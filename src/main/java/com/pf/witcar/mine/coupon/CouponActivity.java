/*
 * Coupon list and redemption screen. The launch extras showUse and factPrice decide whether a
 * tapped coupon is returned: with showUse 1, the coupon's minimum spend in yuan is compared with
 * factPrice in fen, and a qualifying coupon finishes the screen with result code 2. Redemption
 * posts the typed code to URL_EXCHANGE. Data in the response shows the success dialog and reloads
 * the list; empty data, or an error reported for that URL, shows the failure dialog. The list is
 * paged: page 1 replaces arrayList, and later pages append to it.
 */
package com.pf.witcar.mine.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.CouponBean;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.pf.witcar.R;
import com.pf.witcar.base.ReFreshActivity;
import com.pf.witcar.dlg.CouponFailDlg;
import com.pf.witcar.dlg.CouponSuccessDlg;
import com.pf.witcar.net.JsonAllCallback;
import com.pf.witcar.net.OkGoManager;
import com.pf.witcar.util.RequestJson;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons, paged, and redeeming a code. Opened with "showUse" 1 and the bill's
 * "factPrice" (fen), a tap on a coupon the bill qualifies for returns result 2 with "id", "type"
 * (1 fixed amount in yuan, else a rate in tenths) and "money", as FareActivity reads them.
 */
public class CouponActivity extends ReFreshActivity<CouponBean.ListBean> {

    /**
     * onError compares the failing URL with this constant to choose the coupon failure dialog.
     */
    static final String URL_EXCHANGE = "https://api.parking-app.example/coupon/app/coupon/exchange";

    @BindView(R.id.et_coupon_code)
    EditText etCouponCode;

    /**
     * Both default to 0 when the extras are missing, and showUse 0 makes coupon taps do nothing.
     */
    int showUse, factPrice;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        init(getString(R.string.mine_txt_coupon));
        showUse = getIntent().getIntExtra("showUse", 0);
        factPrice = getIntent().getIntExtra("factPrice", 0);
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // Builds a single vertical list of ry_coupon_list rows; this activity was registered with
        // setBinding, and its bind and onBindItemClick fill and handle the rows.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, toolRecycler, this, true,
                R.layout.ry_coupon_list, 1, RecyclerView.VERTICAL);
        toolRecycler.setAdapter(commonAdapter);
        tvNull.setText("暂无优惠券");
        ivNull.setImageResource(R.drawable.coupon_img_null);
        // The first page loads as soon as the views are set up.
        onRefresh();
    }

    @Override
    public void bind(CouponBean.ListBean s, ViewHolder holder, int position, int dataType) {
        super.bind(s, holder, position, dataType);
        // Type 1 shows money as a yuan amount, so 5.0 becomes ￥5; any other type shows it as a
        // discount, so 8.5 becomes 8.5折.
        holder.setText(R.id.tv_item_coupon_money, s.type == 1 ? "￥" + num(s.money) : num(s.money) + "折");
        holder.setText(R.id.tv_item_coupon_name, s.name);
        // condition 0 means no minimum spend; otherwise, for example, 50.0 shows as 满50元可用.
        holder.setText(R.id.tv_item_coupon_condition, s.condition == 0 ? "无门槛" : "满" + num(s.condition) + "元可用");
        holder.setText(R.id.tv_item_coupon_time, "有效期至" + s.expireTime);
    }

    private String num(double v) {
        // Drops the decimal part when the value is whole: 20.0 gives "20", while 9.5 stays "9.5".
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int dataType) {
        super.onBindItemClick(view, holder, position, dataType);
        // Taps select a coupon only when the screen was opened for a bill.
        if (showUse != 1) {
            return;
        }
        CouponBean.ListBean s = arrayList.get(position);
        // condition is in yuan, factPrice in fen.
        if (factPrice < Math.round(s.condition * 100)) {
            ToastUtils.showShort("未满足使用条件");
            return;
        }
        Intent data = new Intent();
        data.putExtra("id", s.id);
        data.putExtra("type", s.type);
        data.putExtra("money", s.money);
        // The caller reads back id, type and money under result code 2; type and money keep the
        // coupon's own units.
        setResult(2, data);
        finish();
    }

    @OnClick(R.id.tv_coupon_get)
    public void onViewClicked(View view) {
        String code = etCouponCode.getText().toString().trim();
        // isSpace treats an empty code as missing.
        if (StringUtils.isSpace(code)) {
            ToastUtils.showShort("请输入兑换码");
            return;
        }
        showProgress(false);
        // This callback is built with URL_EXCHANGE, so a failure reaches onError with that URL.
        OkGoManager.getOkManager().requestType(URL_EXCHANGE, RequestJson.getRequestJson().getCoupon(code), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<CouponBean>>(URL_EXCHANGE, this) {
            @Override
            public void onSucceed(DataBaseBean<CouponBean> result) {
                closeProgress();
                // A response without data counts as a failed redemption.
                if (result.data == null) {
                    new CouponFailDlg(CouponActivity.this, null).show();
                    return;
                }
                // After a successful redemption the input is cleared and the list reloads through
                // onRefresh, so the new coupon appears.
                etCouponCode.setText("");
                new CouponSuccessDlg(CouponActivity.this, result.data, null, 0).show();
                onRefresh();
            }
        });
    }

    @Override
    public void onError(int page, String url, String message) {
        // A refused code shows the failure dialog instead of a toast.
        if (URL_EXCHANGE.equals(url)) {
            closeProgress();
            new CouponFailDlg(this, null).show();
            return;
        }
        // Errors from other requests, such as the list request, keep the base class handling.
        super.onError(page, url, message);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getCouponList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getCouponList();
    }

    public void getCouponList() {
        showProgress(true);
        OkGoManager.getOkManager().requestType("https://api.parking-app.example/coupon/app/coupon/page", RequestJson.getRequestJson().getCouponList(page, 0), getString(R.string.typePost), new JsonAllCallback<DataBaseBean<CouponBean>>(this) {
            @Override
            public void onSucceed(DataBaseBean<CouponBean> result) {
                closeProgress();
                try {
                    List<CouponBean.ListBean> rows = result.data == null ? null : result.data.list;
                    // Page 1 replaces the list, later pages append; a page of fewer than 10 rows
                    // ends load-more.
                    if (page == 1) {
                        toolSmart.finishRefresh();
                        // A null list becomes an empty one so that the empty view shows.
                        arrayList = rows == null ? new ArrayList<CouponBean.ListBean>() : (ArrayList<CouponBean.ListBean>) rows;
                        lyNull.setVisibility(arrayList.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        if (rows != null) {
                            arrayList.addAll(rows);
                        }
                        Helper.getHelp().finishLoadMore(toolSmart, rows);
                    }
                    // setData gets the current arrayList on both paths, because page 1 may have
                    // replaced the list object; notifyDataSetChanged then redraws every row.
                    commonAdapter.setData(arrayList);
                    commonAdapter.notifyDataSetChanged();
                } catch (Throwable tr) {
                }
            }
        });
    }
}
