/*
 * Carries one record in its own fields and, through list, any number of ListBean records with the
 * same fields and types. ListBean is static and Serializable, so entries can be built and
 * serialized without an outer instance.
 */
package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

public class ParkStateBean extends BaseBean {
    public String carNumber;
    public String carportId;
    public String carportNumber;
    public String createTime;
    public String creator;
    public String editTime;
    public String floor;
    public String id;
    /**
     * money is an int here, unlike the double amounts in OrderBean.
     */
    public int money;
    public String parkId;
    public String parkName;
    public String remark;
    public String reserveStatus;
    public String reserveTime;
    public String ruleId;
    public int status;
    public String userId;
    public boolean validate;

    /**
     * list stays null until assigned, so callers need a null check before iterating.
     */
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String carNumber;
        public String carportId;
        public String carportNumber;
        public String createTime;
        public String creator;
        public String editTime;
        public String floor;
        public String id;
        public int money;
        public String parkId;
        public String parkName;
        public String remark;
        public String reserveStatus;
        public String reserveTime;
        public String ruleId;
        public int status;
        public String userId;
        public boolean validate;
    }
}
