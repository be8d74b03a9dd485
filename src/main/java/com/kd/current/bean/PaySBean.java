/*
 * Public string fields holding payment request values, all null until set.
 */
package com.kd.current.bean;

import com.google.gson.annotations.SerializedName;

public class PaySBean extends BaseBean {

    public String qrCode;
    public String sign;
    public String tn;

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so Gson maps that JSON key onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;

    public String msgType;
    public String miniuser;
    public String minipath;
}
