/*
 * Turns BaseActivity into a fixed text page. Subclasses give a title and, optionally, content;
 * init() writes both into activity_plain, and the back icon finishes the page.
 */
package com.talnevia.masxl.base;

import android.widget.TextView;

import com.talnevia.masxl.R;

/**
 * 只有标题、返回和一段说明的页面
 */
public abstract class PlainActivity extends BaseActivity {

    protected abstract String getTitleText();

    /**
     * What the caller handed over, shown under the title; none by default.
     */
    protected String getContentText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        ((TextView) findViewById(R.id.tv_content)).setText(getContentText());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
