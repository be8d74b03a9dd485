/*
 * Groups several nested record types under one payload: LT and tempBill each hold an LTBean, bill
 * a BillBean, FINE a list of FINEBean and YFK one YFKBean. Each nested class is Serializable
 * itself, so a populated OrderBean can go through Java serialization along with BaseBean as long
 * as its Object fields hold serializable values. Many fields are typed Object, so readers must
 * inspect and cast them. Numeric ids and timestamps appear as long.
 */
package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean extends BaseBean {

    public String sign;
    public String type;
    public boolean timeout;
    /**
     * LT and tempBill share the LTBean type, but nothing links them, so each is set and read on
     * its own.
     */
    public LTBean LT;//临停
    public LTBean tempBill;//临停
    public BillBean bill;
    /**
     * FINE is a list, so several FINEBean records can attach to one payload; it stays null until
     * assigned.
     */
    public List<FINEBean> FINE;
    public YFKBean YFK;

    /**
     * money and duration are ints here while fineFee and unitValue are strings, so using the
     * latter as numbers needs parsing first.
     */
    public static class FINEBean implements Serializable {
        public Object vid;
        public String serial;
        public Object carNumber;
        public String unitType;
        public String unitValue;
        public int money;
        public String fineFee;
        public String id;
        public Object parkName;
        public String inCarportTime;
        public Object remark;
        public Object inOutId;
        public String outCarportTime;
        public int duration;
        public Object rCode;
        public Object bigImg;
        public Object smallImg;
        public Object iId;
        public Object rId;
        public Object villName;
        public Object status;
        public Object creator;
        public Object createTime;
        public Object editor;
        public Object editTime;
        public Object pid;
        public String floor;
        /**
         * billId is a long while id is a String, so matching one against the other needs a
         * conversion.
         */
        public long billId;
        public Object carRecord;
    }

    /**
     * YFKBean mixes boolean flags, which default to false when unset, with int price fields and a
     * double payAmount.
     */
    public static class YFKBean implements Serializable {
        public int price;
        public boolean advanceCharge;
        public String villName;
        public int factPrice;
        public String carNumber;
        public long inOutId;
        public Object creator;
        public Object openId;
        public Object appId;
        public long editTime;
        public int discount;
        public Object remark;
        public long vid;
        public Object userName;
        public boolean invoice;
        public String id;
        public long pid;
        public Object oldBillId;
        public boolean paymentStatus;
        public Object status;
        public Object phone;
        public String createTime;
        public int orderStatus;
        public String payTime;
        public String type;
        public Object payNumber;
        public int payType;
        public long uid;
        public double payAmount;
        public boolean escaOrder;
        public Object editor;
        public String parkName;
        public Object orderNumber;
    }

    /**
     * BillBean is also the type of the bill field in MapCarBean and MouthBean, so changing its
     * fields changes those payloads too.
     */
    public static class BillBean implements Serializable {
        public String carNumber;
        public long inOutId;
        public long vid;
        public long uid;
        public String parkName;
        public String payAmount;
        public String payTime;
        /**
         * price, factPrice and discount are doubles but payAmount is a String, so arithmetic
         * across them needs payAmount parsed first.
         */
        public double price;
        public Object advanceCharge;
        public String villName;
        public double factPrice;
        public Object appId;
        public Object invoice;
        public Object remark;
        public Object status;
        public Object openId;
        public Object orderStatus;
        public Object escaOrder;
        public Object oldBillId;
        public Object creator;
        public String createTime;
        public Object paymentStatus;
        public long editTime;
        public Object editor;
        public Object phone;
        public String id;
        public Object pid;
        public int payType;
        public Object orderNumber;
        public String type;
        public Object userName;
        public Object payNumber;
        public double discount;

    }

    /**
     * inCarportTime and outCarportTime are strings and duration a long, so any time arithmetic has
     * to parse the strings.
     */
    public static class LTBean implements Serializable {
        public long vid;
        public String carNumber;
        public long inOutId;
        public long billId;
        public String parkName;
        public String inCarportTime;
        public String outCarportTime;

        public double money;
        public Object rCode;
        public String villName;
        public Object bigImg;
        public Object smallImg;
        public Object iId;
        public Object rId;
        public long duration;

        public Object status;
        public Object creator;
        public String createTime;
        public Object editor;
        public long editTime;
        public Object pid;
        public String id;
    }
}
