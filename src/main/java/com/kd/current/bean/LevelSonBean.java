/*
 * Plain data holder used as the item payload of LevelBean sections.
 */
package com.kd.current.bean;

public class LevelSonBean {
    public String address;
    public String money;
    public int index;
}
