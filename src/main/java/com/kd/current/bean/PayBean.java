package com.kd.current.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app-pay parameters as a web page hands them to HelpWay.payWay.
 */
public class PayBean extends BaseBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key is package, a Java keyword.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
