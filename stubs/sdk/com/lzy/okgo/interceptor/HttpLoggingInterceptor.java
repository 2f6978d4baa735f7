/*
 * Sits in OkHttp's interceptor chain and logs each call: intercept reads printLevel once per call,
 * logs the request before sending it on, then logs the answer with its round-trip time in ms, or
 * logs a failure line and rethrows the IOException.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Stand-in for OkGo's logging interceptor ({@code com.lzy.okgo}, not served by a registry here).
 * Logs each exchange through {@code java.util.logging} (logger named by the tag, at the colour
 * level): the request and status lines (BASIC), the headers too (HEADERS), and text bodies too
 * (BODY). Bodies are read from copies: the request body is written to a buffer, the answer's is
 * peeked, so the caller still reads the whole answer.
 */
public class HttpLoggingInterceptor implements Interceptor {
    /** How much to log. */
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private static final long MAX_BODY_LOG = 1024 * 1024;

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) { logger = Logger.getLogger(tag); }

    public void setPrintLevel(Level level) { printLevel = level == null ? Level.NONE : level; }

    public void setColorLevel(java.util.logging.Level level) { colorLevel = level == null ? java.util.logging.Level.INFO : level; }

    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) return chain.proceed(request);
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        Connection connection = chain.connection();
        if (connection != null) sb.append(' ').append(connection.protocol());
        RequestBody body = request.body();
        if (logHeaders) {
            if (body != null && body.contentType() != null) sb.append("\nContent-Type: ").append(body.contentType());
            appendHeaders(sb, request.headers());
        }
        if (logBody && body != null) {
            if (body.isOneShot() || body.isDuplex()) {
                sb.append("\n(one-shot body not logged)");
            } else if (isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append("\n\n").append(buffer.readString(charset(body.contentType())));
            } else {
                sb.append("\n(binary ").append(body.contentLength()).append("-byte body)");
            }
        }
        log(sb.append("\n--> END ").append(request.method()));

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log(new StringBuilder("<-- HTTP FAILED: ").append(e));
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(ms).append("ms)");
        if (logHeaders) appendHeaders(sb, response.headers());
        ResponseBody rb = response.body();
        if (logBody && rb != null) {
            MediaType type = rb.contentType();
            if (isText(type)) {
                ResponseBody copy = response.peekBody(MAX_BODY_LOG);
                sb.append("\n\n").append(new String(copy.bytes(), charset(type)));
            } else {
                sb.append("\n(binary ").append(rb.contentLength()).append("-byte body)");
            }
        }
        log(sb.append("\n<-- END HTTP"));
        return response;
    }

    private void log(StringBuilder sb) { logger.log(colorLevel, sb.toString()); }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) sb.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
    }

    private static boolean isText(MediaType type) {
        if (type == null) return true;
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain") || subtype.contains("html");
    }

    private static Charset charset(MediaType type) {
        Charset c = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return c == null ? StandardCharsets.UTF_8 : c;
    }
}
