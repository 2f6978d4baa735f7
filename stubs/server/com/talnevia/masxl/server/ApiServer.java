package com.talnevia.masxl.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * A small HTTP server on 127.0.0.1 (JDK {@code com.sun.net.httpserver} + Gson) that answers the
 * app's {@code /api/...} posts from in-memory state seeded from {@code seed.json}.
 * Every answer is HTTP 200 with the envelope {@code {"code":..,"res_info":..,"data":..}}.
 * <p>
 * Endpoints are grouped per area (e.g. {@link LoginApi}); each area registers its paths with
 * {@link #on(String, Endpoint)} from the constructor here.
 */
public final class ApiServer {

    /** System property with the host url the app builds its urls from; the port is taken from it. */
    public static final String HOST_PROPERTY = "masxl.host";
    public static final String DEFAULT_HOST = "http://127.0.0.1:18089";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: returns the envelope's data, or throws {@link ApiError} for a business error. */
    interface Endpoint {
        Object handle(Call call);
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = Store.load(url());
        new LoginApi(store).register(this);
        new PayApi(store).register(this);
        new ProfileApi(store).register(this);
        http.createContext("/img/", ProfileApi::art);
        http.createContext("/media/", ProfileApi::art);
        new ChatApi(store).register(this);
        new HomeApi(store).register(this);
        new MeApi(store).register(this);
        new CallApi(store).register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the port of the {@code masxl.host} setting (default 18089). */
    public static ApiServer start() {
        URI host = URI.create(System.getProperty(HOST_PROPERTY, DEFAULT_HOST));
        return start(host.getPort() != -1 ? host.getPort() : 80);
    }

    /** Starts on the given port of 127.0.0.1 (0 picks a free one), with state fresh from seed.json. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's own base url, e.g. {@code http://127.0.0.1:18089}. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Registers an endpoint under its exact path, e.g. {@code /api/login/send_code}. */
    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange, store);
            String json;
            synchronized (store) {
                json = GSON.toJson(answer(endpoints.get(exchange.getRequestURI().getPath()), call));
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }

    private static Map<String, Object> answer(Endpoint endpoint, Call call) {
        if (endpoint == null) {
            return envelope(404, "接口不存在", null);
        }
        try {
            return envelope(200, "success", endpoint.handle(call));
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), e.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "服务器开小差了", null);
        }
    }

    private static Map<String, Object> envelope(int code, String resInfo, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("res_info", resInfo);
        envelope.put("data", data);
        return envelope;
    }

    /** Starts the server from the command line and keeps it running. */
    public static void main(String[] args) {
        ApiServer server = start();
        System.out.println("masxl server stand-in listening on " + server.url() + "/api/");
    }
}
