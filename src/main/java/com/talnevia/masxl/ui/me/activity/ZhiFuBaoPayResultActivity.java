/*
 * A plain result page whose text appends the "money" extra; if the extra is missing, the text
 * shows the word null.
 */
package com.talnevia.masxl.ui.me.activity;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 支付成功：extra "money" 为支付的金额
 */
public class ZhiFuBaoPayResultActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "支付结果";
    }

    @Override
    protected String getContentText() {
        return "充值成功，支付金额 ¥" + getIntent().getStringExtra("money");
    }
}
