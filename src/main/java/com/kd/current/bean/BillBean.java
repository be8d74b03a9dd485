package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one parking record's entry details at the top level, plus a list of bill rows in list.
 */
public class BillBean extends BaseBean {

    /**
     * One bill row; Serializable so rows can be put into a Bundle or Intent as a whole.
     */
    public static class ListBean implements Serializable {
        public String addr;
        public String carNumber;
        public double condition;
        public String duration;
        public String id;
        public String inCarportTime;
        public String outCarportTime;
        public double money;
        public double factPrice;
        public int orderStatus;
        public String parkId;
        public String parkName;
        public String payAmount;
        public String payTime;
        public String name;
        public int payType;
        public int validityTime;
    }


    //inTime	入场时间
    //inCarType	入场车辆类型1：月租车 2：临时车
    //areaName	停车区域
    //carportRecordId	停车记录ID
    //carportNumber	停车位号
    //parkId	停车场ID
    //floor	停车楼层
    //inImg	入场图片
    //inChannelName	入场通道名称
    //areaId	停车区域ID
    //carNumber	车牌号
    //parkName	停车场名称
    //inChannelId	入场通道ID
    public String inTime;
    /**
     * Per the table above, 1 means monthly rental car and 2 means temporary car, kept as a string.
     */
    public String inCarType;
    public String areaName;
    public String carportRecordId;
    public String carportNumber;
    public String parkId;
    public String floor;
    public String inImg;
    public String inChannelName;
    public String areaId;
    public String carNumber;
    public String parkName;
    public String inChannelId;
    public String id;

    /**
     * Null when the response carries no list, so callers check before iterating.
     */
    public List<ListBean> list;
}
