/*
 * Public-field data holder; id, systemCode and status are ints defaulting to zero.
 */
package com.kd.current.bean;

public class UpdateAppBean extends BaseBean {

    public int id;
    public String version;
    public String updateUrl;
    public String desr;
    public String hotUrl;

    public int systemCode;
    public int status;
    public String createTime;
    public String updateTime;
}
