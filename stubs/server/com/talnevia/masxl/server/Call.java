package com.talnevia.masxl.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * One request as an endpoint sees it: the form params (query string and urlencoded body merged)
 * and the signed-in user from the {@code token} header.
 */
final class Call {

    private final Store store;
    private final Map<String, String> params = new HashMap<>();
    private final String token;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        parse(exchange.getRequestURI().getRawQuery());
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        token = exchange.getRequestHeaders().getFirst("token");
    }

    private void parse(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The param, trimmed; "" when absent. */
    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** The param as an int; {@code def} when absent or not a number. */
    int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The token header, or null. */
    String token() {
        return token;
    }

    /** The session of the token; code 401 when the token is missing or unknown. */
    Store.Session session() {
        Store.Session session = token == null ? null : store.sessions.get(token);
        if (session == null) {
            throw new ApiError(401, "请先登录");
        }
        return session;
    }

    /** The signed-in user; code 401 when the token is missing or unknown. */
    User user() {
        return store.users.get(session().userId);
    }
}
