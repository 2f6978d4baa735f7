/*
 * Confirm dialog for a missing withdrawal account; the sure button opens AccountCardActivity.
 */
package com.talnevia.masxl.dialog;

import android.app.Activity;
import android.content.Intent;

import com.talnevia.masxl.ui.acountCard.activity.AccountCardActivity;

/**
 * 还没有提现账户：去添加
 */
public class BindAccountDialog extends ConfirmDialog {

    public BindAccountDialog(Activity activity) {
        super(activity, "请先绑定提现账户");
        setShowHint("提现的金额将转到绑定的账户");
        setOkText("去绑定");
        setOnSureListener(() -> activity.startActivity(new Intent(activity, AccountCardActivity.class)));
    }
}
