/*
 * Static wrappers over the app's default SharedPreferences for storing, reading and removing typed
 * values by key. Every method looks the preferences up again from CarApplication.carApplication,
 * so that instance must exist before the first call. Writes go through an editor and apply(),
 * which updates the in-memory values at once and writes to disk in the background. The static type
 * of the value picks the overload, so save("n", 1) stores an int while save("n", 1L) stores a
 * long, and the matching read overload must be used later.
 */
package com.pf.witcar.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pf.witcar.CarApplication;

public class SharedUtil {
    /**
     * 保存boolean
     * @param tag
     * @param value
     */
    public static void save(String tag, boolean value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(tag, value);
        // apply() returns without waiting for the disk and reports no failure. A read right
        // afterwards still sees the new value.
        editor.apply();
    }

    /**
     * 保存float
     * @param tag
     * @param value
     */
    public static void save(String tag, float value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(tag, value);
        editor.apply();
    }

    /**
     * 保存int
     * @param tag
     * @param value
     */
    public static void save(String tag, int value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(tag, value);
        editor.apply();
    }

    /**
     * 保存long
     * @param tag
     * @param value
     */
    public static void save(String tag, long value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(tag, value);
        editor.apply();
    }

    /**
     * 保存string
     * @param tag
     * @param value
     */
    public static void save(String tag, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        SharedPreferences.Editor editor = sp.edit();
        // Keys are shared across types, so saving a string under a key that held an int replaces
        // it.
        editor.putString(tag, value);
        editor.apply();
    }


    /**
     * 读取boolean
     * @param tag
     * @param dft  默认值
     * @return
     */
    public static boolean read(String tag, boolean dft)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        // Returns dft only when the key is absent. A key stored with another type throws
        // ClassCastException.
        return sp.getBoolean(tag, dft);
    }

    /**
     * 读取float
     * @param tag
     * @param dft  默认值
     * @return
     */
    public static float read(String tag, float dft)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        // A double argument such as 1.5 matches no overload, so it needs the f suffix to reach
        // this float version.
        return sp.getFloat(tag, dft);
    }

    /**
     * 读取int
     * @param tag
     * @param dft  默认值
     * @return
     */
    public static int read(String tag, int dft)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        return sp.getInt(tag, dft);
    }

    /**
     * 读取long
     * @param tag
     * @param dft  默认值
     * @return
     */
    public static long read(String tag, long dft)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        return sp.getLong(tag, dft);
    }

    /**
     * 读取string
     * @param tag
     * @param dft  默认值
     * @return
     */
    public static String read(String tag, String dft)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        // RequestJson reads "uid" through this overload with "" as the default.
        return sp.getString(tag, dft);
    }

    /**
     * 是否存在
     * @param tag
     * @return
     */
    public static boolean contains(String tag)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        // True even when the stored value has a different type from the one later read.
        return sp.contains(tag);
    }

    /**
     * 清除数据
     * @param tag
     */
    public static void clear(String tag)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        SharedPreferences.Editor editor = sp.edit();
        // Removes the one key whatever its type, and an absent key is left as is.
        editor.remove(tag);
        editor.apply();
    }

    /**
     * 清除全部数据
     */
    public static void clearAll()
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CarApplication.carApplication);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in the default preferences file, including the "uid" that RequestJson
        // sends.
        editor.clear();
        editor.apply();
    }
}
