/*
 * ConfirmDialog with a title only and default button texts and no listeners.
 */
package com.talnevia.masxl.dialog;

import android.content.Context;

/**
 * 两个按钮的提示弹窗
 */
public class CommonTwoDialog extends ConfirmDialog {

    public CommonTwoDialog(Context context, String title) {
        super(context, title);
    }
}
