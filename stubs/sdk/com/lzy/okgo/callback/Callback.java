package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Stand-in for OkGo's request callback ({@code com.lzy.okgo}, not served by a registry here).
 * {@link #onStart} runs on the thread that calls {@code execute}, before the request is built (so it
 * may still add headers or params); {@link #convertResponse} runs on OkHttp's background thread; the
 * others run on the Android main thread, {@link #onFinish} last, after success or error.
 */
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the HTTP answer into the body; what it throws ends the request in {@link #onError}. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
