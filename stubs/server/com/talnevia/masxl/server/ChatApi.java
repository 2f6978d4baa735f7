package com.talnevia.masxl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * Chat area: the chat partner's info and card by IM account, the rule for each message sent
 * (nobody messages across a block; a man pays coins per message to a woman who is not his friend,
 * friends being users who follow each other; the helper is free), remark, follow, black list and the WeChat look.
 * A user's IM account is "u" + user id; the helper's account comes from the seed's "chat" section.
 */
final class ChatApi {

    private final Store store;
    private final JsonObject seed;
    private final User helper;

    ChatApi(Store store) {
        this.store = store;
        seed = store.seed.getAsJsonObject("chat");
        helper = ApiServer.GSON.fromJson(seed.get("helper"), User.class);
        helper.avatar = store.link(helper.avatar);
        seed.getAsJsonObject("coins").entrySet()
                .forEach(e -> store.users.get(Integer.parseInt(e.getKey())).total_coin = e.getValue().getAsInt());
    }

    void register(ApiServer server) {
        server.on("/api/chat/user_info", this::userInfo);
        server.on("/api/chat/send_msg", this::sendMsg);
        server.on("/api/chat/look_wechat", this::lookWechat);
        server.on("/api/user/remark", this::remark);
        server.on("/api/user/follow", this::follow);
        server.on("/api/user/black_add", call -> black(call, true));
        server.on("/api/user/black_remove", call -> black(call, false));
    }

    private User account(String imAccount) {
        if (imAccount.equals(seed.getAsJsonObject("helper").get("im_account").getAsString())) {
            return helper;
        }
        return user(imAccount.startsWith("u") ? imAccount.substring(1) : "");
    }

    private User user(String userId) {
        User user = userId.matches("\\d+") ? store.users.get(Integer.parseInt(userId)) : null;
        if (user == null) {
            throw new ApiError(100013, "用户不存在");
        }
        return user;
    }

    /** ChatBean: user_info (the stored conversation), is_blocking and the card. */
    private Object userInfo(Call call) {
        User me = call.user();
        String imAccount = call.param("chat_im_account");
        User other = account(imAccount);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("im_account", imAccount);
        info.put("user_id", other.user_id);
        info.put("nick_name", other.nick_name);
        info.put("avatar", other.avatar);
        info.put("gender", other.gender);
        info.put("age", other.age);
        info.put("city", other.city);
        info.put("user_remark", me.remarks.get(other.user_id));
        info.put("followed", me.follows.contains(other.user_id) ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_info", info);
        data.put("is_blocking", me.blacks.contains(other.user_id) ? 1 : 0);
        JsonObject card = seed.getAsJsonObject("cards").getAsJsonObject(String.valueOf(other.user_id));
        if (card != null) {
            card = card.deepCopy();
            card.addProperty("user_id", other.user_id);
            JsonArray posters = new JsonArray();
            card.remove("posters").getAsJsonArray().forEach(p -> posters.add(store.link(p.getAsString())));
            card.add("posters", posters);
            card.remove("wechat");
        }
        data.put("card", card);
        return data;
    }

    private Object sendMsg(Call call) {
        User me = call.user();
        User other = account(call.param("chat_im_account"));
        if (other.blacks.contains(me.user_id)) {
            throw new ApiError(100011, "对方已将你拉黑，无法发送消息");
        }
        if (me.blacks.contains(other.user_id)) {
            throw new ApiError(100011, "你已将对方拉黑，无法发送消息");
        }
        boolean friends = me.follows.contains(other.user_id) && other.follows.contains(me.user_id);
        int cost = other != helper && me.gender == 1 && other.gender == 0 && !friends ? seed.get("message_coin").getAsInt() : 0;
        if (me.total_coin < cost) {
            throw new ApiError(100009, "金币不足，私信每条 " + cost + " 金币");
        }
        me.total_coin -= cost;
        return Map.of("cost_coin", cost, "total_coin", me.total_coin);
    }

    /** confirm 0 asks the price, confirm 1 pays it and answers the WeChat id; too few coins: 400014. */
    private Object lookWechat(Call call) {
        User me = call.user();
        User other = user(call.param("profile_user_id"));
        JsonObject card = seed.getAsJsonObject("cards").getAsJsonObject(String.valueOf(other.user_id));
        if (card == null || !card.has("wechat")) {
            throw new ApiError(100014, "TA 还没有填写微信");
        }
        int cost = seed.get("wechat_coin").getAsInt();
        Map<String, Object> look = new LinkedHashMap<>();
        look.put("cost_coin", String.valueOf(cost));
        if (me.total_coin < cost) {
            throw new ApiError(400014, "金币不足，查看微信需要 " + cost + " 金币", look);
        }
        if (call.intParam("confirm", 0) == 1) {
            me.total_coin -= cost;
            look.put("wechat", card.get("wechat").getAsString());
        }
        return look;
    }

    private Object remark(Call call) {
        User me = call.user();
        User other = user(call.param("to_user_id"));
        String remark = call.param("remark_name");
        if (remark.isEmpty()) {
            me.remarks.remove(other.user_id);
        } else {
            me.remarks.put(other.user_id, remark);
        }
        return null;
    }

    private Object follow(Call call) {
        User me = call.user();
        User other = user(call.param("profile_user_id"));
        int change = call.intParam("op", 0) == 1
                ? (me.follows.add(other.user_id) ? 1 : 0)
                : (me.follows.remove(other.user_id) ? -1 : 0);
        me.follow_num += change;
        other.fans_num += change;
        return null;
    }

    private Object black(Call call, boolean add) {
        User me = call.user();
        User other = user(call.param("black_user_id"));
        if (add) {
            me.blacks.add(other.user_id);
        } else {
            me.blacks.remove(other.user_id);
        }
        return null;
    }
}
