package io.agora.capture.video.camera;

import android.content.Context;

import io.agora.capture.framework.modules.processors.IPreprocessor;

/**
 * Stand-in for the Agora capture library's camera manager ({@code io.agora.capture}, not served by a
 * registry here). There is no camera here: it only keeps the context and the preprocessor and switches the latter.
 */
public class CameraVideoManager {
    private final Context context;
    private final IPreprocessor preprocessor;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.context = context;
        this.preprocessor = preprocessor;
    }

    /** Turns the preprocessor (the beauty filter) on or off. */
    public void enablePreprocessor(boolean enabled) {
        preprocessor.enablePreProcess(enabled);
    }
}
