/*
 * A lazily created singleton over the private SharedPreferences file "login_prefs", which holds
 * one invitation code string.
 */
package com.talnevia.masxl.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnevia.masxl.MyApplication;

/**
 * 登录相关的本地信息：安装时带来的邀请码
 */
public class LoginPrefs {
    private static LoginPrefs instance;

    public static LoginPrefs getInstance() {
        if (instance == null) {
            instance = new LoginPrefs();
        }
        return instance;
    }

    /**
     * Looked up from the application context on each call instead of being cached.
     */
    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("login_prefs", Context.MODE_PRIVATE);
    }

    public String getInvitationCode() {
        // Returns "" when no code has been stored.
        return sp().getString("invitation_code", "");
    }

    public void setInvitationCode(String invitationCode) {
        sp().edit().putString("invitation_code", invitationCode).apply();
    }
}
