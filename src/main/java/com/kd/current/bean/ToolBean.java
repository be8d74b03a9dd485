package com.kd.current.bean;

/**
 * One row of the Mine tab's menu: icon resource and name.
 */
public class ToolBean extends BaseBean {
    public int img;
    public String name;
}
