/*
 * Supplies only the title 黑名单 to PlainActivity, which builds the rest.
 */
package com.talnevia.masxl.ui.me.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 黑名单（只有标题和返回的页面）
 */
public class BlackListActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "黑名单";
    }
}
