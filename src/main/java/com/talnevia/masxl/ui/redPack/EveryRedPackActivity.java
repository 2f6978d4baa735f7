/*
 * Daily red-packet page on PlainActivity. The static toActivity can open it from code that holds
 * no activity.
 */
package com.talnevia.masxl.ui.redPack;

import android.content.Intent;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.base.PlainActivity;

/**
 * 每日红包（只有标题和返回的页面）
 */
public class EveryRedPackActivity extends PlainActivity {
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), EveryRedPackActivity.class);
        // The start goes through the application context, not an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to accept it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "每日红包";
    }
}
