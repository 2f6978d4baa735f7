/*
 * Reads this app's own package info to build a label of version name and code, such as name "1.0"
 * with code 3 giving "1.0(3)"; any failure yields an empty string.
 */
package com.talnevia.masxl.utils;

import android.content.Context;

public class AppUtil {

    /**
     * 版本名加版本号，如 "2.0.7(52)"，用于崩溃上报
     */
    public static String getVersionNameNV(Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "(" + info.versionCode + ")";
        } catch (Exception e) {
            return "";
        }
    }
}
