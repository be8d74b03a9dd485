/*
 * Vendor checks compare names case-insensitively with Build.MANUFACTURER or Build.BRAND, so a
 * match on either counts.
 */
package com.pf.witcar.util;

import android.os.Build;

/**
 * 由系统的Build属性判断手机厂商的ROM
 */
public class RomUtil {

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isMiui() {
        // Redmi phones match by brand.
        return is("Xiaomi") || is("Redmi");
    }

    public static boolean isOppo() {
        return is("OPPO");
    }

    public static boolean isEmui() {
        return is("HUAWEI") || is("HONOR");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isFlyme() {
        // Meizu also matches when Build.DISPLAY contains "flyme" in any case.
        return is("Meizu") || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }
}
