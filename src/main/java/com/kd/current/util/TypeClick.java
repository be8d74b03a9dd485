package com.kd.current.util;

/**
 * A choice made in a dialog or list: a type or a position.
 */
public interface TypeClick {
    void typeOnclick(int type);
}
