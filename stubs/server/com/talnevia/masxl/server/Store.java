package com.talnevia.masxl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * The server's whole state, in memory, loaded fresh from {@code seed.json} at each start.
 * Endpoints run synchronized on the store; the public methods here are synchronized too.
 */
public final class Store {

    /** A signed-in device: its token, its user and the IM token handed out with it. */
    static final class Session {
        final String token;
        final int userId;
        final String imToken;

        Session(String token, int userId, String imToken) {
            this.token = token;
            this.userId = userId;
            this.imToken = imToken;
        }
    }

    final String baseUrl;
    /** The seed file as read; areas take their sections from it. */
    final JsonObject seed;
    final Random random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** phone -> the unspent SMS code last sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    int lastUserId;
    /** out_trade_no -> recharge order (PayApi); no payment service here, so they stay unpaid. */
    final Map<String, PayApi.Order> orders = new LinkedHashMap<>();
    /** pay channel -> payFrom of its new orders (0 the channel's own SDK, else the cashier); seed "pay_from". */
    public final Map<String, Integer> payFrom = new HashMap<>();
    /** user id -> the users they follow / have blocked; user id -> (other user id -> remark) */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    public final Map<Integer, Set<Integer>> blacks = new HashMap<>();
    public final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();

    /** Calls placed (CallApi), the call id being the position + 1. */
    public final List<CallRecord> calls = new ArrayList<>();

    public static final class CallRecord {
        public int id, from, to, price, duration, cost;
        public boolean video, ended;
    }

    /** Whether user from has user to in the relation (follows, blacks). */
    static boolean has(Map<Integer, Set<Integer>> relation, int from, int to) {
        return relation.getOrDefault(from, Set.of()).contains(to);
    }
    /** user -> their visitors, latest first; seed "visits" (MeApi). */
    final Map<Integer, List<Integer>> visits = new HashMap<>();

    private Store(String baseUrl, JsonObject seed) {
        this.baseUrl = baseUrl;
        this.seed = seed;
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject o = element.getAsJsonObject();
            User user = ApiServer.GSON.fromJson(o, User.class);
            user.phone = o.has("phone") ? o.get("phone").getAsString() : null;
            if (o.has("openids")) {
                o.getAsJsonObject("openids").entrySet()
                        .forEach(e -> user.openids.put(e.getKey(), e.getValue().getAsString()));
            }
            if (o.has("coins")) {
                user.coins = ApiServer.GSON.fromJson(o.get("coins"), User.Coins.class);
            }
            add(user);
        }
        seed.getAsJsonObject("pay_from").entrySet().forEach(e -> payFrom.put(e.getKey(), e.getValue().getAsInt()));
    }

    /** Reads seed.json (beside the classes); {@code baseUrl} completes relative urls in it. */
    static Store load(String baseUrl) {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not found beside " + ApiServer.class.getName());
            }
            return new Store(baseUrl, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void add(User user) {
        if (user.user_profile_id == null) {
            user.user_profile_id = String.valueOf(880000 + user.user_id);
        }
        if (user.invite_link == null) {
            user.invite_link = baseUrl + "/invite?code=" + user.user_profile_id;
        }
        user.avatar = link(user.avatar);
        users.put(user.user_id, user);
        lastUserId = Math.max(lastUserId, user.user_id);
    }

    /** A seed url starting with "/" is on this server. */
    String link(String url) {
        return url != null && url.startsWith("/") ? baseUrl + url : url;
    }

    /** A new user from the seed's "new_user" defaults, with the next id and fix_profile 1. */
    User newUser() {
        User user = ApiServer.GSON.fromJson(seed.get("new_user"), User.class);
        user.user_id = lastUserId + 1;
        user.fix_profile = 1;
        add(user);
        if (user.nick_name == null || user.nick_name.isEmpty()) {
            user.nick_name = "用户" + user.user_profile_id;
        }
        return user;
    }

    User userByOpenid(String provider, String openid) {
        for (User user : users.values()) {
            if (openid.equals(user.openids.get(provider))) {
                return user;
            }
        }
        return null;
    }

    /** Signs the user in on a new device: a new token and IM token. */
    Session newSession(User user) {
        Session session = new Session(randomHex(16), user.user_id, randomHex(12));
        sessions.put(session.token, session);
        return session;
    }

    String randomHex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format("%02x", random.nextInt(256)));
        }
        return hex.toString();
    }

    /** The unspent SMS code last sent to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized User user(int userId) {
        return users.get(userId);
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone != null && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /** The user of a token, or null when the token is unknown. */
    public synchronized User userByToken(String token) {
        Session session = token == null ? null : sessions.get(token);
        return session == null ? null : users.get(session.userId);
    }

    /** The out_trade_no of the last recharge order, or null. */
    public synchronized String lastOrderNo() {
        String last = null;
        for (String no : orders.keySet()) {
            last = no;
        }
        return last;
    }

    /** For tests only (no payment service here): the order is paid and its coins are credited. */
    public synchronized void markPaid(String outTradeNo) {
        PayApi.Order order = orders.get(outTradeNo);
        if (order.status == 0) {
            order.status = 1;
            User.Coins coins = users.get(order.userId).coins;
            coins.total_coin += order.coin;
            coins.recharge_coin += order.coin;
        }
    }

    /** Signs a user in without SMS (for tests) and returns the new token. */
    public synchronized String signIn(int userId) {
        return newSession(users.get(userId)).token;
    }
}
