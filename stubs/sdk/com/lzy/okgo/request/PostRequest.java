package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;

/**
 * Stand-in for OkGo's POST request ({@code com.lzy.okgo}, not served by a registry here): the params
 * go as an {@code application/x-www-form-urlencoded} body.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) { super(url); }

    @Override
    protected okhttp3.Request generateRequest(Map<String, String> params, Headers headers) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        return new okhttp3.Request.Builder().url(getUrl()).headers(headers).post(form.build())
                .tag(Object.class, getTag()).build();
    }
}
