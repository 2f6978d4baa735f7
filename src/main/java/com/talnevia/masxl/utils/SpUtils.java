/*
 * Stores string values in the "sp_utils" preferences file, fetched from the application instance
 * on every call, so no init step is needed.
 */
package com.talnevia.masxl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnevia.masxl.MyApplication;

/**
 * 键值存储（引导弹窗的缓存等）
 */
public class SpUtils {

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
