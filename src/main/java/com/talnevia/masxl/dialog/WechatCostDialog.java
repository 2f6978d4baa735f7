package com.talnevia.masxl.dialog;

import android.content.Context;

/**
 * 查看微信要花的金币
 */
public class WechatCostDialog extends ConfirmDialog {

    public WechatCostDialog(Context context, String costCoin, int userId) {
        super(context, "查看 TA 的微信需要 " + costCoin + " 金币");
    }
}
