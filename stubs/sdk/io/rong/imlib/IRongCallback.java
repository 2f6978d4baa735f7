package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Stand-in for Rong IM's callback interfaces ({@code io.rong}, not served by a registry here).
 */
public interface IRongCallback {
    /** Progress of one sent message: kept locally (with its id), then sent or failed. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
