/*
 * A plain titled page for privacy settings with no other content.
 */
package com.talnevia.masxl.ui.me.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 隐私设置（只有标题和返回的页面）
 */
public class YinSActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "隐私设置";
    }
}
