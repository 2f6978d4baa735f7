/*
 * Callback with one no-argument method that a dialog calls when it closes.
 */
package com.talnevia.masxl.listener;

/**
 * 弹窗关闭
 */
public interface DialogCloseListener {
    void onDismiss();
}
