/*
 * Shown when coins run out for a heart. It offers a cancel button and a button that opens
 * PayMoneyActivity.
 */
package com.talnevia.masxl.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.talnevia.masxl.R;
import com.talnevia.masxl.databinding.DialogAccostNoteBinding;
import com.talnevia.masxl.ui.me.activity.PayMoneyActivity;
import com.talnevia.masxl.utils.ScreenUtils;

/**
 * 金币不足，心动不了（100009）：去充值
 */
public class AccostNoteDialog extends Dialog {

    public AccostNoteDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        DialogAccostNoteBinding binding = DialogAccostNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Four fifths of the screen wide, with wrapped height.
        getWindow().setLayout(ScreenUtils.getScreenWidth(activity) * 4 / 5, -2);
        binding.tvContent.setText("金币不足，充值后就能心动对方啦");
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvToPay.setOnClickListener(v -> {
            // Dismissed before the new activity starts, so the dialog is gone when the user comes
            // back.
            dismiss();
            activity.startActivity(new Intent(activity, PayMoneyActivity.class));
        });
    }
}
