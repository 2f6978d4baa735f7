package com.faceunity.nama;

import android.content.Context;

/**
 * Stand-in for the FaceUnity beauty renderer (written {@code com.faceunity.nama.b} in the app, judged
 * FURenderer; not served by a registry here). No beauty filter runs here: {@code setup} only keeps
 * the context.
 */
public class b {
    private static final b INSTANCE = new b();
    private Context context;

    private b() {}

    public static b getInstance() { return INSTANCE; }

    public void setup(Context context) { this.context = context; }
}
