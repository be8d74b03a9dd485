/*
 * One adapter renders several unrelated row kinds, chosen by the type code given at construction.
 * Each item is cast to the bean that code implies: 2000/2001 bills, 2002 tools, 2003 reservation
 * state, 20031/20032 reservation list entries, 2004 monthly passes. An item of the wrong class
 * throws ClassCastException in convert. An unknown code binds nothing.
 */
package com.pf.witcar.util.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.BillBean;
import com.kd.current.bean.MouthBean;
import com.kd.current.bean.ParkStateBean;
import com.kd.current.bean.ToolBean;
import com.kd.current.util.Helper;
import com.pf.witcar.R;

import java.util.List;

public class MineAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {
    public MineAdapter(@Nullable int layoutResId, List<T> data, int type) {
        super(layoutResId, data);
        this.data = data;
        this.type = type;
    }

    /**
     * Keeps a reference to the same list passed to the base adapter.
     */
    List<T> data;
    int type;

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // The cast happens once, before the switch, because both bill layouts read the same bean.
        // For other codes it stays null and is not touched.
        BillBean.ListBean billBean = null;
        if(type == 2000
                || type == 2001){
            billBean = (BillBean.ListBean)item;
        }
        switch (type){
            case 2000:
                // Registers the pay button so item-child click listeners on the adapter receive
                // its taps.
                holder.addOnClickListener(R.id.tv_item_pay);
                holder.setText(R.id.tv_item_car_number,billBean.carNumber);
                holder.setText(R.id.tv_item_address,billBean.parkName);
                holder.setText(R.id.tv_item_time,"进场时间:"+billBean.inCarportTime);
                // Only orderStatus 0 keeps the pay button. INVISIBLE still reserves its space, and
                // the VISIBLE branch restores it on recycled holders.
                if(billBean.orderStatus != 0){
                    holder.getView(R.id.tv_item_pay).setVisibility(View.INVISIBLE);
                }else {
                    holder.getView(R.id.tv_item_pay).setVisibility(View.VISIBLE);
                }
                break;
            case 2001:
                holder.setText(R.id.tv_item_car_number,billBean.carNumber);
                holder.setText(R.id.tv_item_money,billBean.payAmount);
                holder.setText(R.id.tv_item_address,billBean.parkName);
                holder.setText(R.id.tv_item_into_time,billBean.inCarportTime);
                holder.setText(R.id.tv_item_leave_time,billBean.outCarportTime);
                // Statuses other than 0, 1, 2, 10 and 11 set no text, so the label keeps whatever
                // the holder showed before.
                switch (billBean.orderStatus){
                    case 0:
                        holder.setText(R.id.tv_item_pay_state,"待付款");
                        break;
                    case 1:
                        holder.setText(R.id.tv_item_pay_state,"已付款");
                        break;
                    case 2:
                        holder.setText(R.id.tv_item_pay_state,"已取消");
                        break;
                    case 10:
                        holder.setText(R.id.tv_item_pay_state,"退款中");
                        break;
                    case 11:
                        holder.setText(R.id.tv_item_pay_state,"已退款");
                        break;
                }
                // duration is treated as seconds in a string and scaled to milliseconds; for
                // example "90" becomes 90000. Blank values skip the line. Non-numeric text makes
                // parseLong throw.
                if (!StringUtils.isSpace(billBean.duration)){
                    holder.setText(R.id.tv_item_stop_car,"停车时长："+ Helper.timeToString(Long.parseLong(billBean.duration)*1000));
                }
                break;
            case 2002:
                holder.setText(R.id.tv_item_car_number,((ToolBean)item).name);
                break;
            case 2003:
                holder.addOnClickListener(R.id.tv_item_park_cancel);
                ParkStateBean parkState = (ParkStateBean)item;
                holder.setText(R.id.tv_item_park_car_name,parkState.carNumber);
                // With no floor, only the lot name shows. Otherwise a second line joins floor and
                // space number.
                if(StringUtils.isSpace(parkState.floor)){
                    holder.setText(R.id.tv_item_park_name,parkState.parkName);
                }else {
                    holder.setText(R.id.tv_item_park_name,parkState.parkName+"\n"+parkState.floor+"楼"+parkState.carportNumber+"号");
                }
                // money is in cents; for example 1250 becomes 12.5 before rounding to two places.
                holder.setText(R.id.tv_item_park_money,"预约金额: ￥"+Helper.round(parkState.money/100f,2));
                holder.setText(R.id.tv_item_park_time,"预约时间: "+parkState.reserveTime);
                break;
            case 20031:
            case 20032:
                // List entries use the nested bean and hide the cancel button, which the 2003
                // layout otherwise offers.
                ParkStateBean.ListBean parkStateItem = (ParkStateBean.ListBean)item;
                holder.setText(R.id.tv_item_park_car_name,parkStateItem.carNumber);
                holder.getView(R.id.tv_item_park_cancel).setVisibility(View.GONE);
                if(StringUtils.isSpace(parkStateItem.floor)){
                    holder.setText(R.id.tv_item_park_name,parkStateItem.parkName);
                }else {
                    holder.setText(R.id.tv_item_park_name,parkStateItem.parkName+"\n"+parkStateItem.floor+"楼"+parkStateItem.carportNumber+"号");
                }
                holder.setText(R.id.tv_item_park_money,"预约金额: ￥"+Helper.round(parkStateItem.money/100f,2));
                holder.setText(R.id.tv_item_park_time,"预约时间: "+parkStateItem.reserveTime);
                break;
            case 2004:
                // The money view doubles as a clickable target for monthly pass rows.
                holder.addOnClickListener(R.id.tv_item_money);
                MouthBean mouthBean = (MouthBean)item;
                holder.setText(R.id.tv_item_car_name,mouthBean.parkName);
                holder.setText(R.id.tv_item_car_number,"车牌号："+mouthBean.carNumber);
                holder.setText(R.id.tv_item_mouth_time,"到期日期："+mouthBean.deadline);
                break;
        }
    }
}
