package com.talnevia.masxl.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * Calls area: placing a call records it with its price per minute, the callee's profile
 * {@code video_coin} (the seed's "call" default when the profile sets none; voice calls cost half);
 * the caller needs coins for one minute, and nobody calls across a block. Ending it charges the
 * started minutes of the time it was connected (none when it never connected). Intimacy: the coins
 * the two have spent on calls with each other.
 */
final class CallApi {

    private final Store store;
    private final JsonObject seed;

    CallApi(Store store) {
        this.store = store;
        seed = store.seed.getAsJsonObject("call");
    }

    void register(ApiServer server) {
        server.on("/api/call/start", this::start);
        server.on("/api/call/end", this::end);
    }

    private Object start(Call call) {
        User me = call.user();
        User other = store.users.get(call.intParam("to_user_id", 0));
        if (other == null || other == me) {
            throw new ApiError(100006, "用户不存在");
        }
        if (Store.has(store.blacks, me.user_id, other.user_id) || Store.has(store.blacks, other.user_id, me.user_id)) {
            throw new ApiError(100011, "你们之间有拉黑，无法通话");
        }
        JsonObject profile = store.seed.getAsJsonObject("profiles").getAsJsonObject(String.valueOf(other.user_id));
        profile = profile == null ? new JsonObject() : profile;
        Store.CallRecord record = new Store.CallRecord();
        record.id = store.calls.size() + 1;
        record.from = me.user_id;
        record.to = other.user_id;
        record.video = call.intParam("call_type", 1) == 2;
        int price = profile.has("video_coin") ? profile.get("video_coin").getAsInt() : seed.get("default_coin").getAsInt();
        record.price = record.video ? price : price / 2;
        if (me.coins.total_coin < record.price) {
            throw new ApiError(100009, "金币不足，通话每分钟 " + record.price + " 金币");
        }
        store.calls.add(record);
        int intimacy = 0;
        for (Store.CallRecord r : store.calls) {
            boolean pair = r.from == me.user_id && r.to == other.user_id || r.from == other.user_id && r.to == me.user_id;
            intimacy += pair ? r.cost : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("call_id", record.id);
        data.put("call_type", record.video ? 2 : 1);
        data.put("user_id", other.user_id);
        data.put("im_account", "u" + other.user_id);
        data.put("nick_name", other.nick_name);
        data.put("avatar", other.avatar);
        data.put("age", other.age);
        data.put("city", other.city);
        data.put("level", 1 + (count(profile, "charm") + count(profile, "wealth")) / 500);
        data.put("cost_coin", record.price);
        data.put("total_coin", me.coins.total_coin);
        data.put("intimacy", intimacy);
        data.put("notes", seed.get("notes"));
        data.put("system_note", seed.get("system_note").getAsString());
        return data;
    }

    private Object end(Call call) {
        User me = call.user();
        int id = call.intParam("call_id", 0);
        Store.CallRecord record = id > 0 && id <= store.calls.size() ? store.calls.get(id - 1) : null;
        if (record == null || record.from != me.user_id) {
            throw new ApiError(100006, "通话不存在");
        }
        if (!record.ended) {
            record.ended = true;
            record.duration = Math.max(0, call.intParam("duration", 0));
            record.cost = Math.min(me.coins.total_coin, (record.duration + 59) / 60 * record.price);
            me.coins.total_coin -= record.cost;
        }
        return Map.of("duration", record.duration, "cost_coin", record.cost, "total_coin", me.coins.total_coin);
    }

    private static int count(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsInt() : 0;
    }
}
