/*
 * Shows a plain page whose only content is the system settings title.
 */
package com.talnevia.masxl.ui.me.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 系统设置（只有标题和返回的页面）
 */
public class SystemSettingActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "系统设置";
    }
}
