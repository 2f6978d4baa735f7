/*
 * Short-lived entry activity that passes its intent to f.g.a.c_2.getWakeUp along with a logging
 * callback. It then either opens the app's launch activity or simply closes. ActivityTask's
 * isOpenInStallLaunchApk flag decides which. onNewIntent sends later intents through the same
 * call, and onDestroy drops the callback.
 */
package com.talnevia.masxl;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talnevia.masxl.utils.ActivityTask;
import com.orhanobut.logger.Logger;

public class NotifyPushActivity extends AppCompatActivity {
    f.g.a.e.c_2 appInstallAdapter = new f.g.a.e.c_2() {
        @Override
        public void onWakeUp(f.g.a.f.a wakeupData) {
            try {
                // Errors while logging, such as a null wakeupData, are caught and printed.
                Logger.d("OpenInstall", "getWakeUp : wakeupData = " + wakeupData.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void launchAPK() {
        // Starts the package's own launch intent and then finishes this activity, leaving the
        // launcher activity in front.
        Intent intent = this.getPackageManager().
                getLaunchIntentForPackage(this.getPackageName());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        f.g.a.c_2.getWakeUp(getIntent(), appInstallAdapter);
        if (ActivityTask.getInstance().isOpenInStallLaunchApk()){
            launchAPK();
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appInstallAdapter = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        f.g.a.c_2.getWakeUp(intent, appInstallAdapter);
    }
}
