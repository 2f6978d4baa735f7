/*
 * Checks runtime permissions. The location check is true only when both coarse and fine location
 * are granted, so a user who allowed only approximate location gets false.
 */
package com.talnevia.masxl.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查
 */
public class MyPermissionUtil {

    /**
     * 粗略和精确定位都已允许
     */
    public static boolean checkLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
