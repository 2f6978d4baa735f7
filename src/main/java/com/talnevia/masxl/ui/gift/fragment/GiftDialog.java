package com.talnevia.masxl.ui.gift.fragment;

import androidx.fragment.app.FragmentActivity;

/**
 * 送礼物弹窗
 */
public class GiftDialog {
    private final FragmentActivity activity;

    public GiftDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    public void showDialog(String imAccount, int userId, String nick) {
    }
}
