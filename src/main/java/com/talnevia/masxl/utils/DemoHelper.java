package com.talnevia.masxl.utils;

import android.content.Context;

/**
 * 获取 OAID（移动安全联盟 MSA 的设备标识）。MSA's SDK is not in this build, so no device gives an
 * OAID here and the listener is never called; the OAID reaches the app through Umeng instead.
 */
public class DemoHelper {
    private final AppIdsUpdater appIdsUpdater;

    public DemoHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        // No OAID provider: nothing to report to appIdsUpdater.
    }

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }
}
