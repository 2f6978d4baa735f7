/*
 * Supplies only the title 推广赚钱 to PlainActivity, which builds the rest.
 */
package com.talnevia.masxl.ui.me.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 推广赚钱（只有标题和返回的页面）
 */
public class ExtensionActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "推广赚钱";
    }
}
