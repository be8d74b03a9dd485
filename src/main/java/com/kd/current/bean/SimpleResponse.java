/*
 * Holds only code and msg and can copy them into a DataBaseBean.
 */
package com.kd.current.bean;

import java.io.Serializable;

/**
 * 服务器接口请求会返回一个空的JSON，只有code和msg
 *
 */
public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -4523094277951305535L;
    public int code;
    public String msg;

    //转换为不带data的
    public DataBaseBean toDataBaseBean() {
        // Built as a raw type, so data and rows stay null and callers receive an unchecked
        // generic.
        DataBaseBean response = new DataBaseBean();
        response.code = code;
        response.msg = msg;
        return response;
    }
}
