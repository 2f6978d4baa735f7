/*
 * Supplies only the title 绑定账号 to PlainActivity.
 */
package com.talnevia.masxl.ui.login;

import android.content.Intent;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.base.PlainActivity;

/**
 * 绑定账号（只有标题和返回的页面）
 */
public class BindOtherAccountActivity extends PlainActivity {
    /**
     * Starts from the application context, which has no task of its own, hence
     * FLAG_ACTIVITY_NEW_TASK; callers pass no context.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), BindOtherAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "绑定账号";
    }
}
