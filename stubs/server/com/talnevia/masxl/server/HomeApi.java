package com.talnevia.masxl.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;


/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * Home area: the user lists (rec / city / nearby, filters, pages of {@link #PAGE}), the home top
 * (banners, top users, the tree-rank leader), say hello (accost: free ones first, then coins after
 * confirming), starting a chat, the dialog switches and the video-call invitation, the tree rules,
 * and placeholder art: every {@code /img/...} is a small solid PNG.
 */
final class HomeApi {

    static final int PAGE = 10;
    /** Reads the seed's private user fields too, which the app's JSON leaves out. */
    private static final Gson SEED = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();

    private final Store store;

    HomeApi(Store store) {
        this.store = store;
        for (JsonElement element : store.seed.getAsJsonArray("users")) {
            User seeded = SEED.fromJson(element, User.class);
            User user = store.users.get(seeded.user_id);
            user.free_accost = seeded.free_accost;
            user.lat = seeded.lat;
            user.lng = seeded.lng;
            user.hello_msgs = seeded.hello_msgs;
            if (user.moment_pics != null) {
                user.moment_pics = user.moment_pics.stream().map(store::link).collect(Collectors.toList());
            }
        }
    }

    void register(ApiServer server) {
        server.on("/api/user/list", call -> list(call, 0));
        server.on("/api/user/list_man", call -> list(call, 1));
        server.on("/api/home/top", this::top);
        server.on("/api/chat/accost", this::accost);
        server.on("/api/chat/start", this::startChat);
        server.on("/api/user/dialog_config", call -> Map.of("show_list", store.seed.get("dialog_config")));
        server.on("/api/user/pop_dialog_detail", this::popDialogDetail);
        server.on("/api/tree/rule", call -> linked(store.seed.getAsJsonObject("tree_rule"), "gift_list", "icon"));
    }

    /** One page of the users of a gender, for the list type and the filters sent. */
    private Object list(Call call, int gender) {
        User me = call.user();
        String type = call.param("type");
        String keyword = call.param("keyword");
        double[] at = position(call, me);
        Stream<User> users = store.users.values().stream()
                .filter(u -> u.gender == gender && u != me && u.fix_profile == 0)
                .filter(u -> !"1".equals(call.param("online")) || u.online_status == 1)
                .filter(u -> !"1".equals(call.param("real_name")) || u.real_name == 1)
                .filter(u -> keyword.isEmpty() || u.nick_name.contains(keyword) || keyword.equals(u.user_profile_id))
                .filter(u -> !"city".equals(type) || me.city != null && !me.city.isEmpty() && me.city.equals(u.city))
                .filter(u -> !"nearby".equals(type) || at != null && u.lat != null);
        users = "nearby".equals(type) ? users.sorted(Comparator.comparingDouble(u -> km(at, u)))
                : users.sorted(Comparator.comparingInt((User u) -> -u.is_recommend).thenComparingInt(u -> -u.online_status));
        int page = Math.max(1, call.intParam("page", 1));
        return Map.of("list", users.skip((long) (page - 1) * PAGE).limit(PAGE).map(u -> row(me, u, at)).collect(Collectors.toList()));
    }

    /** A user as a list row seen by {@code me}. */
    private JsonObject row(User me, User user, double[] at) {
        JsonObject row = ApiServer.GSON.toJsonTree(user).getAsJsonObject();
        row.addProperty("chat_type", me.chatted.contains(user.user_id) ? 1 : 0);
        row.addProperty("im_account", "u" + user.user_id);
        if (at != null && user.lat != null) {
            row.addProperty("distance", String.format("%.1fkm", km(at, user)));
        }
        return row;
    }

    /** The lat/lng params sent, else the user's own place; null when neither is known. */
    private static double[] position(Call call, User me) {
        try {
            return new double[]{Double.parseDouble(call.param("lat")), Double.parseDouble(call.param("lng"))};
        } catch (NumberFormatException e) {
            return me.lat == null ? null : new double[]{me.lat, me.lng};
        }
    }

    private static double km(double[] at, User user) {
        double dLat = Math.toRadians(user.lat - at[0]);
        double dLng = Math.toRadians(user.lng - at[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(at[0])) * Math.cos(Math.toRadians(user.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Banners, the five users of the other gender with most fans, and the tree-rank leader. */
    private Object top(Call call) {
        User me = call.user();
        Map<String, Object> data = new HashMap<>();
        JsonObject banners = store.seed.getAsJsonObject("home_banners");
        for (String key : List.of("banner", "dy_banner", "rv_banner")) {
            data.put(key, linked(banners, key, "image", "link").get(key));
        }
        data.put("top_list", store.users.values().stream()
                .filter(u -> u.gender != me.gender && u.fix_profile == 0)
                .sorted(Comparator.comparingInt((User u) -> -u.fans_num)).limit(5)
                .map(u -> row(me, u, null)).collect(Collectors.toList()));
        List<JsonElement> rank = new ArrayList<>();
        store.seed.getAsJsonArray("tree_rank").forEach(rank::add);
        rank.stream().map(JsonElement::getAsJsonObject)
                .max(Comparator.comparingInt(o -> o.get("total").getAsInt()))
                .ifPresent(o -> {
                    User leader = store.users.get(o.get("user_id").getAsInt());
                    data.put("mt_note", Map.of("avatar", leader.avatar, "nick_name", leader.nick_name, "total", o.get("total").getAsInt()));
                });
        return data;
    }

    /**
     * Say hello: a free accost while some are left, else the cost in coins (100009 when short),
     * spent only when the request confirms it (400015 asks, with the gift as data).
     */
    private Object accost(Call call) {
        User me = call.user();
        User to = target(call);
        JsonObject gift = store.seed.getAsJsonObject("accost").deepCopy();
        gift.addProperty("gift_show_image", store.link(gift.get("gift_show_image").getAsString()));
        int cost = gift.get("cost").getAsInt();
        if (!me.chatted.contains(to.user_id)) {
            if (me.free_accost > 0) {
                me.free_accost--;
            } else if (me.coins.total_coin < cost) {
                throw new ApiError(100009, "金币不足，请先充值");
            } else if (call.intParam("confirm", 0) != 1) {
                throw new ApiError(400015, "心动需要消耗金币", gift);
            } else {
                me.coins.total_coin -= cost;
            }
            me.chatted.add(to.user_id);
            to.chatted.add(me.user_id);
        }
        return gift;
    }

    /**
     * A woman needs her real name verified (400005); a man must have said hello first (3000003)
     * and be verified as a real person (400011). The first chat sends the starter's greetings.
     */
    private Object startChat(Call call) {
        User me = call.user();
        User to = target(call);
        boolean first = !me.chatted.contains(to.user_id);
        if (me.gender == 0 && me.real_name == 0) {
            throw new ApiError(400005, "完成实名认证后才能私信");
        } else if (me.gender != 0 && first) {
            throw new ApiError(3000003, "先心动一下对方吧");
        } else if (me.gender != 0 && me.real_person == 0) {
            throw new ApiError(400011, "完成真人认证后才能私信");
        }
        me.chatted.add(to.user_id);
        to.chatted.add(me.user_id);
        List<Map<String, String>> autoMsgs = first && me.hello_msgs != null
                ? me.hello_msgs.stream().map(m -> Map.of("content", m)).collect(Collectors.toList()) : List.of();
        return Map.of("im_account", "u" + to.user_id, "autoMsgs", autoMsgs);
    }

    /** The video-call invitation: from the first online user of the other gender not yet met. */
    private Object popDialogDetail(Call call) {
        User me = call.user();
        Map<String, Object> data = new HashMap<>();
        if ("call_video".equals(call.param("pop_type"))) {
            store.users.values().stream()
                    .filter(u -> u.gender != me.gender && u.online_status == 1 && !me.chatted.contains(u.user_id))
                    .findFirst()
                    .ifPresent(u -> data.put("call_video", Map.of("user_id", u.user_id, "nick_name", u.nick_name,
                            "content", u.nick_name + "正在线上，想和你视频聊聊")));
        }
        return data;
    }

    private User target(Call call) {
        User user = store.users.get(call.intParam("chat_user_id", 0));
        if (user == null) {
            throw new ApiError(100006, "用户不存在");
        }
        return user;
    }

    /** A copy of the seed section whose list {@code key} has its {@code fields} urls on this server. */
    private JsonObject linked(JsonObject section, String key, String... fields) {
        JsonObject copy = section.deepCopy();
        copy.getAsJsonArray(key).forEach(e -> {
            for (String field : fields) {
                e.getAsJsonObject().addProperty(field, store.link(e.getAsJsonObject().get(field).getAsString()));
            }
        });
        return copy;
    }
}
