package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's authorisation listener ({@code com.umeng.socialize}, not served
 * by a registry here). The int argument is the action: {@link #ACTION_GET_INFO} or {@link #ACTION_DELETE}.
 */
public interface UMAuthListener {
    int ACTION_DELETE = 1;
    int ACTION_GET_INFO = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
