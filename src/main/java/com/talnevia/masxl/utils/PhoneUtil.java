package com.talnevia.masxl.utils;

import android.os.Build;
import android.provider.Settings;

import com.talnevia.masxl.MyApplication;

/**
 * 设备参数，随每个请求上报
 */
public class PhoneUtil {
    public static String getAndroidID() {
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Apps can no longer read the IMEI (Android 10+), so none is reported.
     */
    public static String getIMEI() {
        return "";
    }

    /**
     * The OAID needs MSA's SDK, which this build doesn't have (see DemoHelper); Umeng reports it
     * instead.
     */
    public static String getOAID() {
        return "";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
