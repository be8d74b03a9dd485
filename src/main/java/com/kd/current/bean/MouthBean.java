/*
 * Public-field data holder with a nested ListBean type for list entries; it reuses
 * OrderBean.BillBean for its bill field. Every field is public and mutable, and no method checks
 * the values.
 */
package com.kd.current.bean;

import java.util.List;

public class MouthBean extends BaseBean {

    public String name;
    public String id;
    public String deadline;
    /**
     * editTime is a long while the other time fields here are strings, so the two kinds can't be
     * compared directly.
     */
    public long editTime;
    public String memo;

    public String parkName;
    public String parkId;
    public String money;
    public int monthTotal;
    public OrderBean.BillBean bill;
    public String carNumber;
    public String startDate;
    public String sign;
    public String outMoney;
    public int select=0;

    public List<ListBean> list;


    public static class ListBean {
        public String createTime;
        public String expireTime;

        public String payTime;
        public int payType;
        public int type;
        public int validityTime;
        public String carNumber;
        public String matchRemark;
        /**
         * factPrice is an int while money and condition are doubles, so it holds whole amounts
         * only.
         */
        public int factPrice;
        public String id;
        public String name;
        public String parkName;
        public double money;
        public double condition;
        public String addr;
        public String lot;
        public String lat;
        public String monthName;
        public int freeTotal;
    }
}
