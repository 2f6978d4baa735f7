package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the OkGo HTTP library ({@code com.lzy.okgo}), which no registry reachable here serves.
 * A small working client over OkHttp 3: global settings (client, cache mode and time, retry count,
 * common params), {@link #post(String)} requests, cancelling by tag, and an in-memory cache of
 * converted bodies (per process) for {@link CacheMode#FIRST_CACHE_THEN_REQUEST}.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount;
    private final HttpParams commonParams = new HttpParams();
    private final Map<String, CacheEntry> cache = new ConcurrentHashMap<>();
    private Handler delivery;

    private OkGo() {}

    public static OkGo getInstance() { return INSTANCE; }

    public static <T> PostRequest<T> post(String url) { return new PostRequest<>(url); }

    public OkGo init(Application app) { this.context = app; return this; }

    public Application getContext() { return context; }

    public OkGo setOkHttpClient(OkHttpClient client) {
        if (client == null) throw new IllegalArgumentException("okHttpClient == null");
        this.okHttpClient = client;
        return this;
    }

    /** The client set by {@link #setOkHttpClient}, or a default one made on first use. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public OkGo setCacheMode(CacheMode mode) { this.cacheMode = mode == null ? CacheMode.NO_CACHE : mode; return this; }

    public CacheMode getCacheMode() { return cacheMode; }

    /** How long (ms) a cached body stays valid; -1 (the default) is for ever. */
    public OkGo setCacheTime(long cacheTime) { this.cacheTime = cacheTime < -1 ? -1 : cacheTime; return this; }

    /** How many times a request is sent again after a network failure (IOException). */
    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must be >= 0");
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() { return retryCount; }

    /** Adds params sent with every request; a later value of the same key replaces the earlier. */
    public OkGo addCommonParams(HttpParams params) {
        if (params != null) synchronized (commonParams) { commonParams.put(params); }
        return this;
    }

    /** A copy of the common params as they are now. */
    public HttpParams getCommonParams() {
        HttpParams copy = new HttpParams();
        synchronized (commonParams) { copy.put(commonParams); }
        return copy;
    }

    /**
     * Cancels the requests started with {@code tag} that have not delivered yet: their OkHttp calls
     * are cancelled and none of their callbacks runs any more (neither onError nor onFinish).
     */
    public void cancelTag(Object tag) { Request.cancelTag(tag); }

    /** The handler on the Android main thread through which all callbacks are delivered. */
    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }

    /** The converted body cached under {@code key}, or null if none or expired. */
    public Object getCache(String key) {
        if (key == null) return null;
        CacheEntry entry = cache.get(key);
        if (entry == null) return null;
        if (cacheTime > 0 && System.currentTimeMillis() - entry.time > cacheTime) {
            cache.remove(key, entry);
            return null;
        }
        return entry.body;
    }

    public void putCache(String key, Object body) {
        if (key != null && body != null) cache.put(key, new CacheEntry(body, System.currentTimeMillis()));
    }

    private static final class CacheEntry {
        final Object body;
        final long time;
        CacheEntry(Object body, long time) { this.body = body; this.time = time; }
    }
}
