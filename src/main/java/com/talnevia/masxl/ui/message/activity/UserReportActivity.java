/*
 * Report page on PlainActivity with a fixed title. Its content line shows the userId extra, or 0
 * when the intent carries none.
 */
package com.talnevia.masxl.ui.message.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 举报（只有标题和返回的页面）
 */
public class UserReportActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "举报";
    }

    @Override
    protected String getContentText() {
        return "举报用户 ID：" + getIntent().getIntExtra("userId", 0);
    }
}
