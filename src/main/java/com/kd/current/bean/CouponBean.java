/*
 * Public-field data holder with no behaviour; the outer fields repeat those of ListBean and add
 * status, type, limit, page and total counters plus a list, so one type can carry a single record
 * or a list of records.
 */
package com.kd.current.bean;

import java.util.List;

public class CouponBean extends BaseBean {

    public static class ListBean {
        public String id;
        public String name;
        public double money;
        public double condition;
        public String createTime;
        public String expireTime;
        public int type;
        public String carNumber;
        public String matchRemark;

    }

    /**
     * Primitive fields default to zero and reference fields to null until something assigns them.
     */
    public int status;
    public int type;
    public int limit;
    public int page;
    public int total;

    public List<ListBean> list;
    public String id;
    public String name;
    public double money;
    public double condition;
    public String createTime;
    public String expireTime;
    public String matchRemark;
}
