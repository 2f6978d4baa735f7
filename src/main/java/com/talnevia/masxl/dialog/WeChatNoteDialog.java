package com.talnevia.masxl.dialog;

import android.content.Context;

import com.talnevia.masxl.bean.home.WeChatLookBean;

/**
 * 查看微信的提示（金币不够时服务器给的说明）
 */
public class WeChatNoteDialog extends ConfirmDialog {

    public WeChatNoteDialog(Context context, WeChatLookBean bean, String msg) {
        super(context, msg);
        setShowHint("查看微信需要 " + bean.getCost_coin() + " 金币");
    }
}
