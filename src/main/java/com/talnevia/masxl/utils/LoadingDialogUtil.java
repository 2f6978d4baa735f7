/*
 * Holds at most one non-cancelable spinner dialog. Showing a new one first dismisses the previous
 * one, and closing always clears the reference.
 */
package com.talnevia.masxl.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * 加载中的转圈弹窗
 */
public class LoadingDialogUtil {
    private static LoadingDialogUtil instance;
    private Dialog loadingDialog;

    public static LoadingDialogUtil getInstance() {
        if (instance == null) {
            instance = new LoadingDialogUtil();
        }
        return instance;
    }

    public void showLoadingDialog(Activity activity) {
        // Does nothing for a null or finishing activity, which also leaves any current dialog as
        // it is.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        closeLoadingDialog();
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(new ProgressBar(activity));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the singleton does not keep the dialog
        // or its activity.
        loadingDialog = null;
    }

    public void closeCallMsgDialog() {
        closeLoadingDialog();
    }
}
