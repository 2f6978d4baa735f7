package com.lzy.okgo.cookie.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for OkGo's database cookie store ({@code com.lzy.okgo}, not served by a registry here).
 * Unlike the original it keeps the cookies in memory only, per host, for the life of the process;
 * nothing is written to a database.
 */
public class DBCookieStore implements CookieStore {
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public DBCookieStore(Context context) {}

    private static String key(Cookie c) { return c.name() + "|" + c.domain() + "|" + c.path(); }

    @Override public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> host = cookies.computeIfAbsent(url.host(), h -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        for (Cookie c : list) {
            if (c.expiresAt() < now) host.remove(key(c)); else host.put(key(c), c);
        }
    }

    @Override public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        Map<String, Cookie> host = cookies.get(url.host());
        if (host == null) return out;
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = host.values().iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (c.expiresAt() < now) it.remove(); else if (c.matches(url)) out.add(c);
        }
        return out;
    }

    @Override public synchronized List<Cookie> getAllCookie() {
        List<Cookie> out = new ArrayList<>();
        for (Map<String, Cookie> host : cookies.values()) out.addAll(host.values());
        return out;
    }
}
