/*
 * Keeps values that outlive a logout, such as keyboard height and protocol agreement, in a
 * separate "shareds_other" file that Shareds.clear does not touch. initContext must be called
 * first.
 */
package com.talnevia.masxl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 与登录用户无关、退出登录后也保留的本地信息
 */
public class SharedsOtherInfo {
    private static SharedsOtherInfo instance;
    private SharedPreferences sp;

    public static SharedsOtherInfo getInstance() {
        if (instance == null) {
            instance = new SharedsOtherInfo();
        }
        return instance;
    }

    public void initContext(Context context) {
        sp = context.getSharedPreferences("shareds_other", Context.MODE_PRIVATE);
    }

    public int getKeyboardHeight() {
        // 0 means no height has been saved yet.
        return sp.getInt("keyboard_height", 0);
    }

    public void setKeyboardHeight(int keyboardHeight) {
        sp.edit().putInt("keyboard_height", keyboardHeight).apply();
    }

    /**
     * 是否已同意用户协议和隐私政策
     */
    public boolean isAgreeProtocol() {
        // Defaults to false, so a fresh install counts as not agreed.
        return sp.getBoolean("agree_protocol", false);
    }

    public void setAgreeProtocol(boolean agree) {
        sp.edit().putBoolean("agree_protocol", agree).apply();
    }
}
