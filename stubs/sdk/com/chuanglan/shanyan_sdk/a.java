package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Shanyan one-key sign-in SDK's manager (written {@code com.chuanglan.shanyan_sdk.a}
 * in the app, judged OneKeyLoginManager; not served by a registry here). One-key sign-in needs the
 * carrier's gateway and a SIM, neither of which exists here: {@code init} and {@code getPhoneInfo}
 * answer {@link #CODE_UNAVAILABLE} (not 1022, the code the app takes for success), on the main looper.
 */
public class a {
    /** This stand-in's own code for "one-key sign-in is not available here". */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String MESSAGE = "one-key sign-in unavailable: no SIM or carrier gateway here";
    private static final a INSTANCE = new a();

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debug;
    private Context context;
    private String appId;

    private a() {}

    public static a getInstance() { return INSTANCE; }

    public void setDebug(boolean debug) { this.debug = debug; }

    public void init(Context context, String appId, com.chuanglan.shanyan_sdk.h.e_2 listener) {
        this.context = context;
        this.appId = appId;
        if (listener != null) main.post(() -> listener.getInitStatus(CODE_UNAVAILABLE, MESSAGE));
    }

    public void getPhoneInfo(com.chuanglan.shanyan_sdk.h.d_2 listener) {
        if (listener != null) main.post(() -> listener.getPhoneInfoStatus(CODE_UNAVAILABLE, MESSAGE));
    }
}
