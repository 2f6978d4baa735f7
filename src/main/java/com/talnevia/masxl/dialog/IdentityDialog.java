/*
 * Builds a confirm prompt asking the user to finish verification first, with its OK button
 * relabelled and wired to start IdentityCenterActivity from the given activity.
 */
package com.talnevia.masxl.dialog;

import android.app.Activity;
import android.content.Intent;

import com.talnevia.masxl.ui.identity.IdentityCenterActivity;

/**
 * 还没认证：去认证中心
 */
public class IdentityDialog extends ConfirmDialog {

    public IdentityDialog(Activity activity) {
        super(activity, "请先完成认证");
        setShowHint("完成真人认证和实名认证后才能设置收费和提现");
        setOkText("去认证");
        setOnSureListener(() -> activity.startActivity(new Intent(activity, IdentityCenterActivity.class)));
    }
}
