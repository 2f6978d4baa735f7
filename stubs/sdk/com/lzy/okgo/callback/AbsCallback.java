package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Stand-in for OkGo's base callback ({@code com.lzy.okgo}, not served by a registry here): empty
 * defaults for everything but {@code onSuccess} and {@code convertResponse}.
 */
public abstract class AbsCallback<T> implements Callback<T> {
    @Override public void onStart(Request<T, ? extends Request> request) {}

    @Override public void onCacheSuccess(Response<T> response) {}

    @Override public void onError(Response<T> response) {}

    @Override public void onFinish() {}
}
