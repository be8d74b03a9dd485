/*
 * Generic wrapper of code, msg and one typed data payload.
 */
package com.kd.current.bean;

/**
 * 接口返回数据的通用包装
 */
public class OtherBean<T> extends BaseBean {
    public int code;
    public String msg;
    public T data;

    public OtherBean() {
    }
}
