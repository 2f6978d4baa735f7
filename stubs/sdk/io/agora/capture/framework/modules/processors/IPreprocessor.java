package io.agora.capture.framework.modules.processors;

/**
 * Stand-in for the Agora capture framework's frame preprocessor interface ({@code io.agora.capture},
 * not served by a registry here). No camera frames flow here; implementers may leave these empty.
 */
public interface IPreprocessor {
    void initPreprocessor();

    void enablePreProcess(boolean enabled);

    void onPreProcessFrame(Object frame);

    void releasePreprocessor();
}
