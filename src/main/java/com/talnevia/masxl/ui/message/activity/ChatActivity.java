package com.talnevia.masxl.ui.message.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 聊天（extra "im_account" 为对方的 IM 账号）
 */
public class ChatActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "聊天";
    }

    @Override
    protected String getContentText() {
        return getIntent().getStringExtra("im_account");
    }
}
