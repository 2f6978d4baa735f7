package com.talnevia.masxl.call;

import android.app.Activity;

/**
 * 音视频通话管理
 */
public class CallManager {
    private static CallManager instance;

    public static CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    /**
     * 初始化声网通话（声网在这里是不会有人接通的替身）
     */
    public void initAgoraProxy() {
    }

    /**
     * 向对方发起通话
     */
    public void startCall(Activity activity, int userId, boolean video) {
    }

    /**
     * 1: 正在通话中
     */
    public int getFormSystem() {
        return 0;
    }

    /**
     * 挂断所有通话，完成后回调 onDone（可为 null）
     */
    public void handUpAllCall(Runnable onDone) {
    }

    /**
     * 退出登录时断开通话服务
     */
    public void logout() {
    }
}
