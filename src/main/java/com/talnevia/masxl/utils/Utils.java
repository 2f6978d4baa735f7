package com.talnevia.masxl.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talnevia.masxl.MyApplication;

public class Utils {

    public static String getVersionName() {
        return getVerName(MyApplication.getInstance());
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 第三方授权失败的提示
     */
    public static void showUMShareError(Throwable throwable) {
        String msg = throwable == null ? null : throwable.getMessage();
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "授权失败" : "授权失败：" + msg);
    }
}
