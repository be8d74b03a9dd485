/*
 * Plain serializable data holder of strings plus one boolean flag.
 */
package com.kd.current.bean;

public class LandBean extends BaseBean {
    public String avator;
    public String nickName;
    public String phone;
    public boolean first;
    public String sex;
    public String uid;
}
