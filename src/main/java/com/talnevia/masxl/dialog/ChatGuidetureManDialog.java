/*
 * Confirm dialog asking for real-person verification before messaging; the sure button opens
 * IdentityCenterActivity, with an extra hint line.
 */
package com.talnevia.masxl.dialog;

import android.content.Context;
import android.content.Intent;

import com.talnevia.masxl.ui.identity.IdentityCenterActivity;

/**
 * 私信前需要真人认证（400011）：去认证中心
 */
public class ChatGuidetureManDialog extends ConfirmDialog {

    public ChatGuidetureManDialog(Context context) {
        super(context, "完成真人认证后才能私信哦");
        setShowHint("真人认证后，对方更愿意和你聊天");
        setOkText("去真人认证");
        setOnSureListener(() -> context.startActivity(new Intent(context, IdentityCenterActivity.class)));
    }
}
