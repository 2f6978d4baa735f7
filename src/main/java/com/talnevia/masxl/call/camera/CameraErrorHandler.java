/*
 * Agora capture preprocessor that only records the enabled switch; frames pass through
 * onPreProcessFrame untouched, and init and release do nothing.
 */
package com.talnevia.masxl.call.camera;

import android.content.Context;

import io.agora.capture.framework.modules.processors.IPreprocessor;

/**
 * 相机采集的预处理：美颜在通话页单独开关，这里只记下是否启用
 */
public class CameraErrorHandler implements IPreprocessor {
    private final Context context;
    private boolean enabled;

    public CameraErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public void initPreprocessor() {
    }

    @Override
    public void enablePreProcess(boolean enabled) {
        // Nothing in this class reads the flag.
        this.enabled = enabled;
    }

    @Override
    public void onPreProcessFrame(Object frame) {
    }

    @Override
    public void releasePreprocessor() {
    }
}
