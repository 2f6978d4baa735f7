/*
 * Stub Application that prepares hotfix loading before the real application starts.
 * attachBaseContext installs MultiDex, then configures and initializes SophixManager. The
 * annotated inner class names MyApplication as the application to start afterwards.
 */
package com.talnevia.masxl;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {

    private final String logTag="Sophix";
    protected static String APP_ID = "YOUR_SOPHIX_APP_ID";
    protected static String APP_SECRET = "YOUR_SOPHIX_APP_SECRET";
    protected static String RSA_PRIVATE_KEY = "YOUR_SOPHIX_RSA_PRIVATE_KEY";

    @SophixEntry(MyApplication.class)
    @Keep
    static class RealApplicationStub {}


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex is installed before Sophix setup, so classes in secondary dex files can load.
        MultiDex.install(this);

        configureSophix();
    }

    private void configureSophix() {
        //初始化SDK
        String appVersion="0.0.0";
        // If the package lookup fails, the version stays "0.0.0".
        try {
            appVersion=getPackageManager().getPackageInfo(getPackageName(),0).versionName;
        }catch (Exception e){}
        SophixManager.getInstance()
                .setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(APP_ID,APP_SECRET,RSA_PRIVATE_KEY)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    //补丁加载回调通知
                })
                .initialize();
    }
}
