package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Stand-in for OkGo's request builder base ({@code com.lzy.okgo}, not served by a registry here).
 * {@link #execute} calls {@code onStart} on the calling thread, then builds the OkHttp request (the
 * common params of {@link OkGo} first, then this request's own; a key in both takes this request's
 * value), runs it on OkHttp's async dispatcher, retries network failures up to the retry count,
 * converts the answer with {@code convertResponse} on that background thread and delivers
 * {@code onCacheSuccess} / {@code onSuccess} / {@code onError} and then {@code onFinish} on the
 * Android main thread. A non-2xx answer is an error. A cancelled request delivers nothing more.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Request<T, R extends Request> {
    private static final Set<Execution<?>> ACTIVE = ConcurrentHashMap.newKeySet();

    private final String url;
    private final HttpParams params = new HttpParams();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private CacheMode cacheMode;
    private String cacheKey;

    protected Request(String url) {
        this.url = url;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    private R self() { return (R) this; }

    public R params(String key, String value) { params.put(key, value); return self(); }
    public R params(String key, int value) { params.put(key, value); return self(); }
    public R params(String key, long value) { params.put(key, value); return self(); }
    public R params(String key, float value) { params.put(key, value); return self(); }
    public R params(String key, double value) { params.put(key, value); return self(); }
    public R params(String key, char value) { params.put(key, value); return self(); }
    public R params(String key, boolean value) { params.put(key, value); return self(); }

    /** Sets a header; a null value removes it. */
    public R headers(String key, String value) {
        if (key != null) { if (value == null) headers.remove(key); else headers.put(key, value); }
        return self();
    }

    public R tag(Object tag) { this.tag = tag; return self(); }

    public R cacheMode(CacheMode mode) { this.cacheMode = mode == null ? CacheMode.NO_CACHE : mode; return self(); }

    public R cacheKey(String key) { this.cacheKey = key; return self(); }

    public String getUrl() { return url; }
    public Object getTag() { return tag; }
    public CacheMode getCacheMode() { return cacheMode; }
    /** The cache key; the url unless one was set. */
    public String getCacheKey() { return cacheKey != null ? cacheKey : url; }
    /** This request's own params (the common ones are added when it is sent). */
    public HttpParams getParams() { return params; }
    public Map<String, String> getHeaders() { return Collections.unmodifiableMap(headers); }

    /** Builds the OkHttp request from all params (common ones first) and the headers. */
    protected abstract okhttp3.Request generateRequest(Map<String, String> params, Headers headers);

    public void execute(Callback<T> callback) {
        if (callback == null) throw new IllegalArgumentException("callback == null");
        OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        Execution<T> exec = new Execution<>(callback, tag, getCacheKey(),
                cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST, okGo.getRetryCount());
        ACTIVE.add(exec);
        okhttp3.Request request;
        try {
            HttpParams all = okGo.getCommonParams();
            all.put(params);
            Headers.Builder hb = new Headers.Builder();
            for (Map.Entry<String, String> e : headers.entrySet()) hb.set(e.getKey(), e.getValue());
            request = generateRequest(all.getParams(), hb.build());
        } catch (RuntimeException e) {
            exec.deliver(Response.error(false, e, -1, null));
            return;
        }
        if (exec.useCache) {
            Object cached = okGo.getCache(exec.cacheKey);
            // only 2xx answers are cached, so the cached response says 200
            if (cached != null) exec.deliverCache(Response.success(true, (T) cached, 200, "cache"));
        }
        exec.start(okGo.getOkHttpClient().newCall(request));
    }

    /** Cancels every request started with this tag and not finished yet (see {@link OkGo#cancelTag}). */
    public static void cancelTag(Object tag) {
        if (tag == null) return;
        for (Execution<?> e : ACTIVE) if (tag.equals(e.tag)) e.cancel();
    }

    /** One run of a request: its current OkHttp call, retries left and delivery to the callback. */
    private static final class Execution<T> implements okhttp3.Callback {
        final Callback<T> callback;
        final Object tag;
        final String cacheKey;
        final boolean useCache;
        int retriesLeft;
        volatile Call call;
        volatile boolean canceled;

        Execution(Callback<T> callback, Object tag, String cacheKey, boolean useCache, int retries) {
            this.callback = callback;
            this.tag = tag;
            this.cacheKey = cacheKey;
            this.useCache = useCache;
            this.retriesLeft = retries;
        }

        void start(Call c) {
            call = c;
            if (canceled) { c.cancel(); ACTIVE.remove(this); return; }
            c.enqueue(this);
        }

        void cancel() {
            canceled = true;
            Call c = call;
            if (c != null) c.cancel();
            ACTIVE.remove(this);
        }

        @Override public void onFailure(Call c, IOException e) {
            if (canceled || c.isCanceled()) { ACTIVE.remove(this); return; }
            if (retriesLeft > 0) { retriesLeft--; start(c.clone()); return; }
            deliver(Response.error(false, e, -1, null));
        }

        @Override public void onResponse(Call c, okhttp3.Response response) {
            Response<T> result;
            try {
                if (!response.isSuccessful()) {
                    result = Response.error(false, new IllegalStateException("HTTP " + response.code() + " "
                            + response.message() + " for " + response.request().url()), response.code(), response.message());
                } else {
                    T body = callback.convertResponse(response);
                    if (useCache && !canceled) OkGo.getInstance().putCache(cacheKey, body);
                    result = Response.success(false, body, response.code(), response.message());
                }
            } catch (Throwable t) {
                result = Response.error(false, t, response.code(), response.message());
            } finally {
                response.close();
            }
            deliver(result);
        }

        void deliverCache(Response<T> r) {
            OkGo.getInstance().getDelivery().post(() -> { if (!canceled) callback.onCacheSuccess(r); });
        }

        void deliver(Response<T> r) {
            if (canceled) { ACTIVE.remove(this); return; }
            OkGo.getInstance().getDelivery().post(() -> {
                if (canceled) return;
                ACTIVE.remove(this);
                try {
                    if (r.isSuccessful()) callback.onSuccess(r); else callback.onError(r);
                } finally {
                    callback.onFinish();
                }
            });
        }
    }
}
