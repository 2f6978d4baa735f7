/*
 * Builds the prompt for too few coins when viewing a WeChat id: the server message is the title,
 * the hint shows the bean's coin cost, and OK opens PayMoneyActivity.
 */
package com.talnevia.masxl.dialog;

import android.content.Context;
import android.content.Intent;

import com.talnevia.masxl.bean.home.WeChatLookBean;
import com.talnevia.masxl.ui.me.activity.PayMoneyActivity;

/**
 * 金币不够查看微信：说明要花多少，去充值或取消
 */
public class WeChatNoteDialog extends ConfirmDialog {

    public WeChatNoteDialog(Context context, WeChatLookBean bean, String msg) {
        super(context, msg);
        setShowHint("查看微信需要" + bean.getCost_coin() + "金币");
        setOkText("去充值");
        setOnSureListener(() -> context.startActivity(new Intent(context, PayMoneyActivity.class)));
    }
}
