/*
 * Generic response holder whose payload can sit in either data or rows, both typed T.
 */
package com.kd.current.bean;

import java.io.Serializable;

/**
 * 接口返回数据的通用包装
 */
public class DataBaseBean<T> extends BaseBean implements Serializable {
    public int code;
    public String msg;
    public String wxLoginKey;
    public T data;
    public T rows;

    public DataBaseBean() {
    }
}
