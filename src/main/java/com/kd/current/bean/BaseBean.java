/*
 * Serializable root with a fixed serialVersionUID for the beans extending it.
 */
package com.kd.current.bean;

import java.io.Serializable;

/**
 * Bean基类
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 7462127247524323460L;

    public BaseBean() {
    }
}
