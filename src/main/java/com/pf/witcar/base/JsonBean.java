/*
 * Parses a JSON string into an instance of the given class with Gson, and keeps null when parsing
 * throws.
 */
package com.pf.witcar.base;

import com.google.gson.Gson;

/**
 * 把json解析成cls的对象；json无效时getBean()为null
 */
public class JsonBean {
    private Object bean;

    public JsonBean(String json, Class<?> cls) {
        try {
            bean = new Gson().fromJson(json, cls);
        } catch (Exception e) {
            bean = null;
        }
    }

    public Object getBean() {
        return bean;
    }
}
