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

    List<T> data;
    int type;

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        BillBean.ListBean billBean1 = null;
        if(type == 2000
                || type == 2001){
            billBean1 = (BillBean.ListBean)item;
        }
        switch (type){
            case 2000:
                BillBean.ListBean billBean = billBean1;
                holder.addOnClickListener(R.id.tv_item_pay);
                holder.setText(R.id.tv_item_car_number,billBean.carNumber);
                holder.setText(R.id.tv_item_address,billBean.parkName);
                holder.setText(R.id.tv_item_time,"进场时间:"+billBean.inCarportTime);
                if(billBean.orderStatus != 0){
                    holder.getView(R.id.tv_item_pay).setVisibility(View.INVISIBLE);
                }else {
                    holder.getView(R.id.tv_item_pay).setVisibility(View.VISIBLE);
                }
                break;
            case 2001:
                BillBean.ListBean billBean2 = billBean1;
                holder.setText(R.id.tv_item_car_number,billBean2.carNumber);
                holder.setText(R.id.tv_item_money,billBean2.payAmount);
                holder.setText(R.id.tv_item_address,billBean2.parkName);
                holder.setText(R.id.tv_item_into_time,billBean2.inCarportTime);
                holder.setText(R.id.tv_item_leave_time,billBean2.outCarportTime);
                switch (billBean2.orderStatus){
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
                if (!StringUtils.isSpace(billBean2.duration)){
                    holder.setText(R.id.tv_item_stop_car,"停车时长："+ Helper.timeToString(Long.parseLong(billBean2.duration)*1000));
                }
                break;
            case 2002:
                holder.setText(R.id.tv_item_car_number,((ToolBean)item).name);
                break;
            case 2003:
                holder.addOnClickListener(R.id.tv_item_park_cancel);
                ParkStateBean s = (ParkStateBean)item;
                holder.setText(R.id.tv_item_park_car_name,s.carNumber);
                if(StringUtils.isSpace(s.floor)){
                    holder.setText(R.id.tv_item_park_name,s.parkName);
                }else {
                    holder.setText(R.id.tv_item_park_name,s.parkName+"\n"+s.floor+"楼"+s.carportNumber+"号");
                }
                holder.setText(R.id.tv_item_park_money,"预约金额: ￥"+Helper.round(s.money/100f,2));
                holder.setText(R.id.tv_item_park_time,"预约时间: "+s.reserveTime);
                break;
            case 20031:
            case 20032:
                ParkStateBean.ListBean s1 = (ParkStateBean.ListBean)item;
                holder.setText(R.id.tv_item_park_car_name,s1.carNumber);
                holder.getView(R.id.tv_item_park_cancel).setVisibility(View.GONE);
                if(StringUtils.isSpace(s1.floor)){
                    holder.setText(R.id.tv_item_park_name,s1.parkName);
                }else {
                    holder.setText(R.id.tv_item_park_name,s1.parkName+"\n"+s1.floor+"楼"+s1.carportNumber+"号");
                }
                holder.setText(R.id.tv_item_park_money,"预约金额: ￥"+Helper.round(s1.money/100f,2));
                holder.setText(R.id.tv_item_park_time,"预约时间: "+s1.reserveTime);
                break;
            case 2004:
                holder.addOnClickListener(R.id.tv_item_money);
                MouthBean mouthBean = (MouthBean)item;
                holder.setText(R.id.tv_item_car_name,mouthBean.parkName);
                holder.setText(R.id.tv_item_car_number,"车牌号："+mouthBean.carNumber);
                holder.setText(R.id.tv_item_mouth_time,"到期日期："+mouthBean.deadline);
                break;
        }
    }
}
