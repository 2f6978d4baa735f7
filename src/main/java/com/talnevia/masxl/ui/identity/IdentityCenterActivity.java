/*
 * Supplies only the title 认证中心 to PlainActivity, which builds the rest.
 */
package com.talnevia.masxl.ui.identity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 认证中心（只有标题和返回的页面）
 */
public class IdentityCenterActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "认证中心";
    }
}
