package com.talnevia.masxl.call;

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
}
