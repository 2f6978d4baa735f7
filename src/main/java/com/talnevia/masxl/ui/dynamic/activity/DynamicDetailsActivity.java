/*
 * Opens a page titled 动态详情 whose body text shows the moment id taken from the intent.
 */
package com.talnevia.masxl.ui.dynamic.activity;

import android.content.Intent;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.base.PlainActivity;

/**
 * 动态详情（只有标题和返回的页面）
 */
public class DynamicDetailsActivity extends PlainActivity {
    public static void toActivity(int momentId) {
        Intent intent = new Intent(MyApplication.getInstance(), DynamicDetailsActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("momentId", momentId);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "动态详情";
    }

    @Override
    protected String getContentText() {
        // A missing extra reads as 0, so the page then shows ID 0.
        return "动态 ID：" + getIntent().getIntExtra("momentId", 0);
    }
}
