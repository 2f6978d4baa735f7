package com.taobao.sophix;

import android.app.Application;

/**
 * Stand-in for the Sophix hot-fix SDK's manager ({@code com.taobao.sophix}, not served by a registry
 * here). There is no patch service here: {@link #initialize()} tells the listener that no patch exists.
 */
public class SophixManager {
    /** This stand-in's own status code for "no patch exists" (not the vendor's numbering). */
    public static final int CODE_NO_PATCH = 6;

    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private boolean debug;
    private boolean fullLog;
    private PatchLoadStatusListener listener;

    private SophixManager() {}

    public static SophixManager getInstance() { return INSTANCE; }

    public SophixManager setContext(Application app) { this.context = app; return this; }

    public SophixManager setAppVersion(String version) { this.appVersion = version; return this; }

    /** The keys are not kept: nothing here could use them. */
    public SophixManager setSecretMetaData(String appId, String appSecret, String rsaPrivateKey) { return this; }

    public SophixManager setEnableDebug(boolean enable) { this.debug = enable; return this; }

    public SophixManager setEnableFullLog() { this.fullLog = true; return this; }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener l) { this.listener = l; return this; }

    /** Reports, on the calling thread, mode 0, {@link #CODE_NO_PATCH} and patch version 0. */
    public void initialize() {
        if (listener != null) listener.onLoad(0, CODE_NO_PATCH, "no patch exists (stand-in, app version " + appVersion + ")", 0);
    }
}
