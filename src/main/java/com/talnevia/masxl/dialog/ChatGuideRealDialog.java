/*
 * Confirm dialog asking for real-name verification before messaging; the sure button opens
 * IdentityCenterActivity.
 */
package com.talnevia.masxl.dialog;

import android.content.Context;
import android.content.Intent;

import com.talnevia.masxl.ui.identity.IdentityCenterActivity;

/**
 * 私信前需要实名认证（400005）：去认证中心
 */
public class ChatGuideRealDialog extends ConfirmDialog {

    public ChatGuideRealDialog(Context context) {
        super(context, "完成实名认证后才能私信哦");
        setOkText("去认证");
        setOnSureListener(() -> context.startActivity(new Intent(context, IdentityCenterActivity.class)));
    }
}
