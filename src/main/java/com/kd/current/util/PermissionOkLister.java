package com.kd.current.util;

/**
 * Called once the permissions asked for are granted.
 */
public interface PermissionOkLister {
    void permissionOk();
}
