/*
 * Builds the daily sign-in prompt, whose OK opens EveryRedPackActivity, and forwards every
 * dismissal to an optional DialogCloseListener, whether it came from a button or a back press.
 */
package com.talnevia.masxl.dialog.redPack;

import android.app.Activity;

import com.talnevia.masxl.dialog.ConfirmDialog;
import com.talnevia.masxl.listener.DialogCloseListener;
import com.talnevia.masxl.ui.redPack.EveryRedPackActivity;

/**
 * 签到提示：去每日红包签到
 */
public class DaySignDialog extends ConfirmDialog {
    private DialogCloseListener closeListener;

    public DaySignDialog(Activity activity) {
        super(activity, "每日签到");
        setShowHint("今天还没有签到，签到领取每日红包");
        setOkText("去签到");
        setOnSureListener(EveryRedPackActivity::toActivity);
        // The listener field is read at dismiss time, so setCloseListener works any time before
        // the dialog closes; when it is null, nothing is forwarded.
        setOnDismissListener(dialog -> {
            if (closeListener != null) {
                closeListener.onDismiss();
            }
        });
    }

    public void setCloseListener(DialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void showDialog() {
        show();
    }
}
