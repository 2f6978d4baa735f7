package com.talnevia.masxl.ui.home;

import android.content.Context;
import android.content.Intent;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 用户主页
 */
public class UserDetailNewActivity extends PlainActivity {

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailNewActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "个人主页";
    }
}
