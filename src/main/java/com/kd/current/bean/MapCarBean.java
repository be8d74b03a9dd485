/*
 * Public-field data holder mixing strings, int counters and loosely typed Object fields. It embeds
 * an OrderBean.BillBean, which is itself Serializable.
 */
package com.kd.current.bean;

public class MapCarBean extends BaseBean {

    public String id;
    public String parkName;
    public String parkType;
    public String img;
    public String lat;
    public String lot;
    public String feeRule;
    public String addr;
    public int spaceTotal;
    public int freeTotal;
    public int select;
    public int cost;
    /**
     * These fields are typed Object, so readers must check and cast their runtime type.
     */
    public Object status;
    public Object creator;
    public Object createTime;
    public Object editor;
    public Object editTime;

    public String villageId;
    public String villageName;
    public OrderBean.BillBean bill;
    public int payDate;
    public String reserverTime;

    public String city;
    public String province;
    public String district;
    public String sign;

}
