/*
 * Supplies only the title 帮助中心 to PlainActivity.
 */
package com.talnevia.masxl.ui.me.activity;

import android.content.Intent;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.base.PlainActivity;

/**
 * 帮助中心（只有标题和返回的页面）
 */
public class HelpCenterActivity extends PlainActivity {
    /**
     * Starts from the application context, which requires FLAG_ACTIVITY_NEW_TASK; callers need no
     * context.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), HelpCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "帮助中心";
    }
}
