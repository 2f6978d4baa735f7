/*
 * Supplies only the title 收费设置 to PlainActivity, which builds the rest.
 */
package com.talnevia.masxl.ui.me.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 收费设置（只有标题和返回的页面）
 */
public class ChargeSettingActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "收费设置";
    }
}
