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
    }

    void register(ApiServer server) {
        server.on("/api/chat/user_info", this::userInfo);
        server.on("/api/chat/send_msg", this::sendMsg);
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
        info.put("user_remark", store.remarks.getOrDefault(me.user_id, Map.of()).get(other.user_id));
        info.put("followed", Store.has(store.follows, me.user_id, other.user_id) ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_info", info);
        data.put("is_blocking", Store.has(store.blacks, me.user_id, other.user_id) ? 1 : 0);
        JsonObject card = seed.getAsJsonObject("cards").getAsJsonObject(String.valueOf(other.user_id));
        if (card != null) {
            card = card.deepCopy();
            card.addProperty("user_id", other.user_id);
            JsonArray posters = new JsonArray();
            card.remove("posters").getAsJsonArray().forEach(p -> posters.add(store.link(p.getAsString())));
            card.add("posters", posters);
        }
        data.put("card", card);
        return data;
    }

    private Object sendMsg(Call call) {
        User me = call.user();
        User other = account(call.param("chat_im_account"));
        if (Store.has(store.blacks, other.user_id, me.user_id)) {
            throw new ApiError(100011, "对方已将你拉黑，无法发送消息");
        }
        if (Store.has(store.blacks, me.user_id, other.user_id)) {
            throw new ApiError(100011, "你已将对方拉黑，无法发送消息");
        }
        boolean friends = Store.has(store.follows, me.user_id, other.user_id) && Store.has(store.follows, other.user_id, me.user_id);
        int cost = other != helper && me.gender == 1 && other.gender == 0 && !friends ? seed.get("message_coin").getAsInt() : 0;
        if (me.coins.total_coin < cost) {
            throw new ApiError(100009, "金币不足，私信每条 " + cost + " 金币");
        }
        me.coins.total_coin -= cost;
        return Map.of("cost_coin", cost, "total_coin", me.coins.total_coin);
    }
}
