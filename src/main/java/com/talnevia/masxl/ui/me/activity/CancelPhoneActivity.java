/*
 * Supplies only the title 注销账号 to PlainActivity, which builds the rest.
 */
package com.talnevia.masxl.ui.me.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 注销账号（只有标题和返回的页面）
 */
public class CancelPhoneActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "注销账号";
    }
}
