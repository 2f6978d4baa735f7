/*
 * Page that gives PlainActivity only the title 美颜设置. toActivity starts it from an activity, so no
 * new-task flag is needed.
 */
package com.talnevia.masxl.ui.face;

import android.app.Activity;
import android.content.Intent;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 美颜设置（只有标题和返回的页面）
 */
public class FaceSettingActivity extends PlainActivity {
    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FaceSettingActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "美颜设置";
    }
}
