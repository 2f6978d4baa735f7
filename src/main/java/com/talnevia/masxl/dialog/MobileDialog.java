/*
 * Builds a confirm prompt asking the user to bind a phone number, with its relabelled OK button
 * handing control to BindOtherAccountActivity.toActivity.
 */
package com.talnevia.masxl.dialog;

import android.app.Activity;

import com.talnevia.masxl.ui.login.BindOtherAccountActivity;

/**
 * 还没绑定手机号：去绑定
 */
public class MobileDialog extends ConfirmDialog {

    public MobileDialog(Activity activity) {
        super(activity, "请先绑定手机号");
        setShowHint("为了账户安全，提现前需要绑定手机号");
        setOkText("去绑定");
        setOnSureListener(BindOtherAccountActivity::toActivity);
    }
}
