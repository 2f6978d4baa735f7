package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's result handed to the callbacks ({@code com.lzy.okgo}, not served by a registry
 * here): the converted body on success, or the Throwable that ended the request; the HTTP code
 * (-1 when no HTTP answer was had) and whether the body came from the cache.
 */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final int code;
    private final String message;
    private final boolean fromCache;

    private Response(T body, Throwable exception, int code, String message, boolean fromCache) {
        this.body = body;
        this.exception = exception;
        this.code = code;
        this.message = message;
        this.fromCache = fromCache;
    }

    public static <T> Response<T> success(boolean isFromCache, T body, int code, String message) {
        return new Response<>(body, null, code, message, isFromCache);
    }

    public static <T> Response<T> error(boolean isFromCache, Throwable exception, int code, String message) {
        return new Response<>(null, exception, code, message, isFromCache);
    }

    public T body() { return body; }
    public Throwable getException() { return exception; }
    public boolean isSuccessful() { return exception == null; }
    public int code() { return code; }
    public String message() { return message; }
    public boolean isFromCache() { return fromCache; }

    @Override public String toString() {
        return "Response{code=" + code + ", fromCache=" + fromCache + ", body=" + body + ", exception=" + exception + "}";
    }
}
