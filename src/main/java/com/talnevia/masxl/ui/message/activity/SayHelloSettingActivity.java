/*
 * Greeting-settings page whose only override is the title it gives PlainActivity.
 */
package com.talnevia.masxl.ui.message.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 打招呼设置（只有标题和返回的页面）
 */
public class SayHelloSettingActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "打招呼设置";
    }
}
