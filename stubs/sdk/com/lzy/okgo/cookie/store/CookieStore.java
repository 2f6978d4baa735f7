package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for OkGo's cookie store interface ({@code com.lzy.okgo}, not served by a registry here).
 */
public interface CookieStore {
    /** Keeps the cookies that an answer from {@code url} set (an expired one removes its match). */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies to send to {@code url}. */
    List<Cookie> loadCookie(HttpUrl url);

    /** Every cookie held. */
    List<Cookie> getAllCookie();
}
