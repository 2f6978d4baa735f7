/*
 * Picks the first screen. If consent to the protocol is already stored, it goes straight to
 * enterApp. Otherwise it shows ProtocolDialog and waits for the choice. enterApp starts the SDKs
 * only after consent, then opens the main or login screen by stored user id, and closes the
 * splash.
 */
package com.talnevia.masxl.ui.entrance;

import android.content.Intent;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.dialog.ProtocolDialog;
import com.talnevia.masxl.ui.login.LoginOneKeyActivity;
import com.talnevia.masxl.ui.main.MainActivity;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.SharedsOtherInfo;

/**
 * 启动页：首次启动先同意用户协议和隐私政策，然后初始化 SDK，已登录进主页，否则去登录
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        if (SharedsOtherInfo.getInstance().isAgreeProtocol()) {
            enterApp();
            return;
        }
        ProtocolDialog dialog = new ProtocolDialog(this);
        // Not cancelable, so back and outside taps cannot get past the choice.
        dialog.setCancelable(false);
        dialog.setOnItemClickListener(new ProtocolDialog.ConfirmListener() {
            @Override
            public void onSure() {
                // Consent is saved before the SDKs start, so later launches skip the dialog.
                SharedsOtherInfo.getInstance().setAgreeProtocol(true);
                dialog.dismiss();
                enterApp();
            }

            @Override
            public void onCancel() {
                // Declining closes the splash without saving anything, so the dialog returns on
                // the next launch.
                finish();
            }
        });
        dialog.show();
    }

    private void enterApp() {
        MyApplication.getInstance().initSDK();
        // A stored user id of 0 means nobody is signed in, which leads to the one-key login page.
        if (Shareds.getInstance().getUserId() != 0) {
            MainActivity.toActivity();
        } else {
            startActivity(new Intent(mContext, LoginOneKeyActivity.class));
        }
        // Both branches finish the splash, so pressing back from the next screen does not return
        // here.
        finish();
    }
}
