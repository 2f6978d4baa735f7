/*
 * Supplies only a title to PlainActivity; everything else comes from that base class.
 */
package com.talnevia.masxl.ui.acountCard.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 提现账户（只有标题和返回的页面）
 */
public class AccountCardActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "提现账户";
    }
}
