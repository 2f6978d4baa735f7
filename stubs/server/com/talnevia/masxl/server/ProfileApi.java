package com.talnevia.masxl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * Profile area: a user's profile (photos, video, voice, moments, gift wall, tags, questions),
 * follow, black list, remark, the WeChat id paid for with coins, gifts sent for coins, a user's
 * moments and their likes; and placeholder art for the {@code /img/} and {@code /media/} links.
 */
final class ProfileApi {

    private static final int PAGE_SIZE = 10;

    private final Store store;
    /** user id -> the seed's profile extras (charm, wealth and the gift wall change as gifts go) */
    private final Map<Integer, JsonObject> profiles = new HashMap<>();
    private final List<JsonObject> gifts = new ArrayList<>();
    private final List<JsonObject> moments = new ArrayList<>();
    /** moment id -> users who like it */
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    /** user id -> users whose WeChat id they paid for */
    private final Map<Integer, Set<Integer>> wechatsSeen = new HashMap<>();

    ProfileApi(Store store) {
        this.store = store;
        store.seed.getAsJsonObject("profiles").entrySet()
                .forEach(e -> profiles.put(Integer.valueOf(e.getKey()), (JsonObject) links(e.getValue())));
        store.seed.getAsJsonArray("gifts").forEach(g -> gifts.add((JsonObject) links(g)));
        store.seed.getAsJsonArray("moments").forEach(m -> moments.add((JsonObject) links(m)));
    }

    void register(ApiServer server) {
        server.on("/api/user/detail", this::detail);
        server.on("/api/user/black_add", call -> black(call, true));
        server.on("/api/user/black_remove", call -> black(call, false));
        server.on("/api/user/remark", this::remark);
        server.on("/api/chat/look_wechat", this::lookWechat);
        server.on("/api/gift/list", this::giftList);
        server.on("/api/gift/send", this::sendGift);
        server.on("/api/moment/user_list", this::userMoments);
        server.on("/api/moment/praise", this::praise);
    }

    /** Seed links starting with "/" are on this server. */
    private JsonElement links(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(store.link(e.getAsString()));
        }
        if (e.isJsonArray()) {
            JsonArray array = new JsonArray();
            e.getAsJsonArray().forEach(item -> array.add(links(item)));
            return array;
        }
        if (e.isJsonObject()) {
            JsonObject object = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> object.add(en.getKey(), links(en.getValue())));
            return object;
        }
        return e;
    }

    private JsonObject profile(int userId) {
        return profiles.computeIfAbsent(userId, id -> new JsonObject());
    }

    private User other(Call call, String param) {
        User user = store.users.get(call.intParam(param, 0));
        if (user == null) {
            throw new ApiError(100006, "用户不存在");
        }
        return user;
    }

    private static int count(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsInt() : 0;
    }

    private Object detail(Call call) {
        User me = call.user();
        User user = other(call, "profile_user_id");
        JsonObject profile = profile(user.user_id);
        JsonObject o = ApiServer.GSON.toJsonTree(user).getAsJsonObject();
        for (String name : List.of("self_intro", "online_status", "voice", "tags", "love_tags", "social", "questions")) {
            if (profile.has(name)) {
                o.add(name, profile.get(name));
            }
        }
        o.addProperty("charm", count(profile, "charm"));
        o.addProperty("wealth", count(profile, "wealth"));
        o.addProperty("im_account", "u" + user.user_id);
        o.addProperty("real_name", user.real_person);
        o.addProperty("is_followed", Store.has(store.follows, me.user_id, user.user_id) ? 1 : 0);
        o.addProperty("is_black", Store.has(store.blacks, me.user_id, user.user_id) ? 1 : 0);
        o.addProperty("remark_name", store.remarks.getOrDefault(me.user_id, Map.of()).getOrDefault(user.user_id, ""));
        o.addProperty("show_wechat", profile.has("wechat") ? 1 : 0);
        o.addProperty("cost_note", profile.has("video_coin") ? "视频通话 " + profile.get("video_coin").getAsInt() + "金币/分钟" : "");
        // The video first, then the photos; the avatar when there is neither.
        JsonArray rotations = new JsonArray();
        if (profile.has("video")) {
            rotations.add(rotation(profile.get("video"), 1));
        }
        if (profile.has("photos")) {
            profile.getAsJsonArray("photos").forEach(photo -> rotations.add(rotation(photo, 0)));
        }
        if (rotations.isEmpty()) {
            rotations.add(rotation(new JsonPrimitive(user.avatar), 0));
        }
        o.add("rotations", rotations);
        JsonArray pics = new JsonArray();
        for (JsonObject moment : moments(me, user.user_id)) {
            if (moment.has("thumb_images") && pics.size() < 4) {
                pics.add(moment.getAsJsonArray("thumb_images").get(0));
            }
        }
        o.add("moment_pics", pics);
        JsonArray wall = new JsonArray();
        JsonObject received = profile.has("gifts") ? profile.getAsJsonObject("gifts") : new JsonObject();
        for (JsonObject gift : gifts) {
            int num = count(received, gift.get("gift_id").getAsString());
            if (num > 0) {
                JsonObject item = new JsonObject();
                item.add("icon", gift.get("icon"));
                item.add("name", gift.get("name"));
                item.addProperty("num", num);
                wall.add(item);
            }
        }
        o.add("gifts", wall);
        return o;
    }

    private static JsonObject rotation(JsonElement link, int type) {
        JsonObject rotation = new JsonObject();
        rotation.add("link", link);
        rotation.addProperty("type", type);
        return rotation;
    }

    private Object black(Call call, boolean add) {
        User me = call.user();
        User user = other(call, "black_user_id");
        Set<Integer> mine = store.blacks.computeIfAbsent(me.user_id, id -> new HashSet<>());
        if (add) {
            mine.add(user.user_id);
        } else {
            mine.remove(user.user_id);
        }
        return null;
    }

    /** An empty remark removes it. */
    private Object remark(Call call) {
        User me = call.user();
        User user = other(call, "to_user_id");
        Map<Integer, String> mine = store.remarks.computeIfAbsent(me.user_id, id -> new HashMap<>());
        if (call.param("remark_name").isEmpty()) {
            mine.remove(user.user_id);
        } else {
            mine.put(user.user_id, call.param("remark_name"));
        }
        return null;
    }

    /**
     * Not yet paid for: with too few coins 400014 (data: the price), else the price (confirm 0) or
     * the coins spent and the id (confirm 1). Paid for, or one's own: the id.
     */
    private Object lookWechat(Call call) {
        User me = call.user();
        User user = other(call, "profile_user_id");
        JsonObject profile = profile(user.user_id);
        if (!profile.has("wechat")) {
            throw new ApiError(100008, "TA还没有填写微信");
        }
        Set<Integer> seen = wechatsSeen.computeIfAbsent(me.user_id, id -> new HashSet<>());
        String cost = String.valueOf(count(profile, "wechat_coin"));
        if (user != me && !seen.contains(user.user_id)) {
            if (me.coins.total_coin < count(profile, "wechat_coin")) {
                throw new ApiError(400014, "金币不足，请先充值", Map.of("cost_coin", cost, "wechat", ""));
            }
            if (call.intParam("confirm", 0) != 1) {
                return Map.of("cost_coin", cost, "wechat", "");
            }
            me.coins.total_coin -= count(profile, "wechat_coin");
            seen.add(user.user_id);
        }
        return Map.of("cost_coin", "", "wechat", profile.get("wechat").getAsString());
    }

    private Object giftList(Call call) {
        return Map.of("list", gifts, "total_coin", call.user().coins.total_coin);
    }

    /** The coins go from the sender's balance; the receiver's wall and charm and the sender's wealth grow. */
    private Object sendGift(Call call) {
        User me = call.user();
        User user = other(call, "to_user_id");
        int num = Math.max(1, call.intParam("num", 1));
        JsonObject gift = gifts.stream().filter(g -> g.get("gift_id").getAsInt() == call.intParam("gift_id", 0))
                .findFirst().orElseThrow(() -> new ApiError(100006, "礼物不存在"));
        int cost = gift.get("coin").getAsInt() * num;
        if (me.coins.total_coin < cost) {
            throw new ApiError(100009, "金币不足，请先充值");
        }
        me.coins.total_coin -= cost;
        JsonObject profile = profile(user.user_id);
        if (!profile.has("gifts")) {
            profile.add("gifts", new JsonObject());
        }
        JsonObject received = profile.getAsJsonObject("gifts");
        String id = gift.get("gift_id").getAsString();
        received.addProperty(id, count(received, id) + num);
        profile.addProperty("charm", count(profile, "charm") + cost);
        profile(me.user_id).addProperty("wealth", count(profile(me.user_id), "wealth") + cost);
        return Map.of("total_coin", me.coins.total_coin);
    }

    /** A user's moments, newest first; one under review (status -1) only for its author. */
    private List<JsonObject> moments(User me, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject moment : moments) {
            if (moment.get("user_id").getAsInt() == userId && (count(moment, "status") != -1 || userId == me.user_id)) {
                list.add(0, moment);
            }
        }
        return list;
    }

    private Object userMoments(Call call) {
        User me = call.user();
        User user = other(call, "user_id");
        List<JsonObject> all = moments(me, user.user_id);
        int from = Math.max(0, call.intParam("page", 1) - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (JsonObject moment : all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))) {
            JsonObject o = moment.deepCopy();
            o.addProperty("nick_name", user.nick_name);
            o.addProperty("avatar", user.avatar);
            o.addProperty("im_account", "u" + user.user_id);
            o.addProperty("gender", user.gender);
            o.addProperty("age", user.age);
            o.addProperty("real_name", user.real_person);
            o.addProperty("is_followed", Store.has(store.follows, me.user_id, user.user_id) ? 1 : 0);
            o.addProperty("is_liked", Store.has(likes, moment.get("moment_id").getAsInt(), me.user_id) ? 1 : 0);
            list.add(o);
        }
        return Map.of("list", list);
    }

    /** option 1 likes, 0 unlikes; the count changes only when the like does. */
    private Object praise(Call call) {
        User me = call.user();
        JsonObject moment = moments.stream().filter(m -> m.get("moment_id").getAsInt() == call.intParam("moment_id", 0))
                .findFirst().orElseThrow(() -> new ApiError(100006, "动态不存在"));
        Set<Integer> likers = likes.computeIfAbsent(moment.get("moment_id").getAsInt(), id -> new HashSet<>());
        boolean changed = call.intParam("option", 1) == 1 ? likers.add(me.user_id) : likers.remove(me.user_id);
        if (changed) {
            moment.addProperty("like_num", count(moment, "like_num") + (likers.contains(me.user_id) ? 1 : -1));
        }
        return null;
    }

    /** Placeholder art: a small solid PNG, its colour from the path, for every image and media link. */
    static void art(HttpExchange exchange) throws IOException {
        try {
            BufferedImage image = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (exchange.getRequestURI().getPath().hashCode() & 0xBFBFBF);
            for (int i = 0; i < 24 * 24; i++) {
                image.setRGB(i % 24, i / 24, rgb);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            png.writeTo(exchange.getResponseBody());
        } finally {
            exchange.close();
        }
    }
}
