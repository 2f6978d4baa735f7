/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.talnevia.masxl.utils;

import android.widget.Toast;

import com.talnevia.masxl.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
