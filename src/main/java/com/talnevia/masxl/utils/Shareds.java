/*
 * Stores the signed-in user's id, tokens, IM account and profile in a private preferences file
 * named "shareds". initContext must run before any getter or setter, since sp stays null until
 * then. The protocol and privacy links are built from the API host and are not stored.
 */
package com.talnevia.masxl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.login.LoginBean;

/**
 * 登录用户的本地信息：用户 id、token、IM 账号和资料
 */
public class Shareds {
    private static Shareds instance;
    private static final Gson GSON = new Gson();
    private SharedPreferences sp;

    public static Shareds getInstance() {
        if (instance == null) {
            instance = new Shareds();
        }
        return instance;
    }

    public void initContext(Context context) {
        // Writes below go through apply, which updates the in-memory values at once and writes to
        // disk in the background.
        sp = context.getSharedPreferences("shareds", Context.MODE_PRIVATE);
    }

    public int getUserId() {
        return sp.getInt("user_id", 0);
    }

    public void setUserId(int userId) {
        sp.edit().putInt("user_id", userId).apply();
    }

    public String getToken() {
        return sp.getString("token", "");
    }

    public void setToken(String token) {
        sp.edit().putString("token", token).apply();
    }

    public String getIm_Token() {
        return sp.getString("im_token", "");
    }

    public void setIm_Token(String imToken) {
        sp.edit().putString("im_token", imToken).apply();
    }

    public void setImAccount(String imAccount) {
        sp.edit().putString("im_account", imAccount).apply();
    }

    public LoginBean.UserInfoBean getMyInfo() {
        // Gson returns null for a null string, so this is null until setMyInfo has been called.
        return GSON.fromJson(sp.getString("my_info", null), LoginBean.UserInfoBean.class);
    }

    public void setMyInfo(LoginBean.UserInfoBean myInfo) {
        sp.edit().putString("my_info", GSON.toJson(myInfo)).apply();
    }

    public String getProtocol_link() {
        return ApiUrls.HOST + "/h5/protocol.html";
    }

    public String getPrivate_link() {
        return ApiUrls.HOST + "/h5/private.html";
    }

    /**
     * 退出登录时清空
     */
    public void clear() {
        // Removes every key in this file, including the user id and tokens; SharedsOtherInfo keeps
        // its own file and is not affected.
        sp.edit().clear().apply();
    }
}
