package com.talnevia.masxl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * The "me" area: identity and withdrawal checks, the avatar guide, fans, follows and visitors
 * (seed "follows", "visits"; the users' counts follow them), following, the system-recommend
 * switch, bound accounts, invitation codes (seed "invitations"), withdrawal amounts (seed
 * "cash_items") and withdrawals from the income coins to the payout account (seed "pay_accounts"),
 * the coin records (seed "coin_records"), and the newest app version (seed "app_version").
 */
final class MeApi {

    private static final int PAGE_SIZE = 10;

    private final Store store;
    /** user -> coin records, latest first */
    private final Map<Integer, List<JsonElement>> records = new HashMap<>();

    MeApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed;
        seed.getAsJsonObject("follows").entrySet().forEach(e -> {
            Set<Integer> ids = new LinkedHashSet<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
            store.follows.put(Integer.valueOf(e.getKey()), ids);
        });
        seed.getAsJsonObject("visits").entrySet().forEach(e -> {
            List<Integer> ids = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
            store.visits.put(Integer.valueOf(e.getKey()), ids);
        });
        seed.getAsJsonObject("coin_records").entrySet().forEach(e ->
                e.getValue().getAsJsonArray().forEach(r -> recordsOf(Integer.parseInt(e.getKey())).add(r)));
        seed.getAsJsonObject("pay_accounts").entrySet().forEach(e ->
                store.users.get(Integer.valueOf(e.getKey())).pay_account = e.getValue().getAsString());
        JsonObject invitations = seed.getAsJsonObject("invitations");
        invitations.getAsJsonObject("bound").entrySet().forEach(e ->
                store.users.get(Integer.valueOf(e.getKey())).bound_invite_code = e.getValue().getAsString());
        invitations.getAsJsonArray("expired").forEach(id -> store.users.get(id.getAsInt()).invite_expired = 1);
        store.users.values().forEach(this::count);
    }

    void register(ApiServer server) {
        server.on("/api/user/check_identity", call -> {
            identity(call.user());
            return null;
        });
        server.on("/api/user/pop_dialog", this::popDialog);
        server.on("/api/user/fans_list", call -> list(call.user(), fans(call.user().user_id)));
        server.on("/api/user/follow_list", call -> list(call.user(), follows(call.user().user_id)));
        server.on("/api/user/visitor_list", call -> list(call.user(), store.visits.getOrDefault(call.user().user_id, List.of())));
        server.on("/api/user/follow", this::follow);
        server.on("/api/user/set_show_type", this::setShowType);
        server.on("/api/user/bind_other_info", this::bindOtherInfo);
        server.on("/api/user/invitation_bind_info", call -> Map.of("expired", call.user().invite_expired,
                "invite_code", call.user().bound_invite_code == null ? "" : call.user().bound_invite_code));
        server.on("/api/user/invitation_bind", this::invitationBind);
        server.on("/api/coin/withdraw_check", call -> {
            withdrawer(call);
            return null;
        });
        server.on("/api/coin/withdraw_items", call -> Map.of("income_coin", call.user().coins.income_coin,
                "list", store.seed.get("cash_items")));
        server.on("/api/coin/withdraw", this::withdraw);
        server.on("/api/coin/records", this::records);
        server.on("/api/app/version", call -> {
            JsonObject version = store.seed.getAsJsonObject("app_version").deepCopy();
            version.addProperty("download_url", store.link(version.get("download_url").getAsString()));
            return version;
        });
    }

    private Set<Integer> follows(int userId) {
        return store.follows.computeIfAbsent(userId, id -> new LinkedHashSet<>());
    }

    private List<Integer> fans(int userId) {
        List<Integer> fans = new ArrayList<>();
        for (int id : store.users.keySet()) {
            if (follows(id).contains(userId)) {
                fans.add(id);
            }
        }
        return fans;
    }

    private void count(User user) {
        user.follow_num = follows(user.user_id).size();
        user.fans_num = fans(user.user_id).size();
        user.visit_num = store.visits.getOrDefault(user.user_id, List.of()).size();
    }

    /** The app's HomeListBean JSON: the users, is_followed from the signed-in user's follows. */
    private Object list(User me, Collection<Integer> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) {
            User user = store.users.get(id);
            Map<String, Object> item = new HashMap<>();
            item.put("user_id", user.user_id);
            item.put("nick_name", user.nick_name);
            item.put("avatar", user.avatar);
            item.put("gender", user.gender);
            item.put("age", user.age);
            item.put("real_avatar", user.real_avatar);
            item.put("im_account", "u" + user.user_id);
            item.put("is_followed", follows(me.user_id).contains(id) ? 1 : 0);
            list.add(item);
        }
        return Map.of("list", list);
    }

    /** op 1 follows the profile user, 0 unfollows. */
    private Object follow(Call call) {
        User me = call.user();
        User user = store.users.get(call.intParam("profile_user_id", 0));
        int op = call.intParam("op", -1);
        if (user == null || (op != 0 && op != 1)) {
            throw new ApiError(600001, "参数错误");
        }
        if (user == me) {
            throw new ApiError(600002, "不能关注自己");
        }
        if (op == 1) {
            follows(me.user_id).add(user.user_id);
        } else {
            follows(me.user_id).remove(user.user_id);
        }
        count(me);
        count(user);
        return null;
    }

    /** A user still on the new-user avatar gets the avatar guide. */
    private Object popDialog(Call call) {
        User user = call.user();
        Map<String, Object> data = new HashMap<>();
        boolean defaultAvatar = store.link(store.seed.getAsJsonObject("new_user").get("avatar").getAsString()).equals(user.avatar);
        data.put("user_avatar", call.param("pop_type").equals("user_avatar") && defaultAvatar
                ? store.seed.getAsJsonObject("pop_dialog").get("user_avatar") : null);
        data.put("host_new", null);
        return data;
    }

    private Object setShowType(Call call) {
        User user = call.user();
        int op = call.intParam("op", -1);
        if (!call.param("show_type").equals("sys_rec") || (op != 0 && op != 1)) {
            throw new ApiError(600001, "参数错误");
        }
        user.show_sys_rec = op;
        return Map.of("show_sys_rec", op);
    }

    private Object bindOtherInfo(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String type : new TreeSet<>(call.user().openids.keySet())) {
            list.add(Map.of("type", type, "icon", store.link("/img/bind/" + type + ".png")));
        }
        return Map.of("list", list);
    }

    /** The code is another user's user_profile_id (the code of their invite link). */
    private Object invitationBind(Call call) {
        User user = call.user();
        String code = call.param("invite_code");
        if (user.invite_expired == 1) {
            throw new ApiError(600003, "邀请码绑定已失效");
        }
        if (user.bound_invite_code != null) {
            throw new ApiError(600004, "已绑定过邀请人");
        }
        for (User inviter : store.users.values()) {
            if (inviter != user && inviter.user_profile_id.equals(code)) {
                user.bound_invite_code = code;
                return null;
            }
        }
        throw new ApiError(600005, "邀请码不存在");
    }

    private static void identity(User user) {
        if (user.real_person != 1) {
            throw new ApiError(400005, "请先完成真人认证");
        }
        if (user.role != 2) {
            throw new ApiError(400006, "请先完成实名认证");
        }
    }

    /** The signed-in user if they may withdraw: a bound phone, verified, with a payout account. */
    private User withdrawer(Call call) {
        User user = call.user();
        if (user.phone == null) {
            throw new ApiError(100010, "请先绑定手机号");
        }
        identity(user);
        if (user.pay_account == null) {
            throw new ApiError(400007, "请先绑定提现账户");
        }
        return user;
    }

    /** Moves the amount's coins out of the income coins into a withdrawal record under review. */
    private Object withdraw(Call call) {
        User user = withdrawer(call);
        JsonObject item = null;
        for (JsonElement e : store.seed.getAsJsonArray("cash_items")) {
            if (e.getAsJsonObject().get("rmb").getAsString().equals(call.param("rmb"))) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            throw new ApiError(600001, "参数错误");
        }
        int cost = item.get("cost_coin").getAsInt();
        if (user.coins.income_coin < cost) {
            throw new ApiError(600006, "可提现金币不足");
        }
        user.coins.income_coin -= cost;
        user.coins.total_coin -= cost;
        JsonObject record = new JsonObject();
        record.addProperty("title", "提现");
        record.addProperty("desc", "提现" + item.get("rmb").getAsString() + "元，" + cost + "金币");
        record.addProperty("status_desc", "审核中");
        record.addProperty("status_color", "#FF9800");
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        record.addProperty("mark", "到账账户：" + user.pay_account);
        recordsOf(user.user_id).add(0, record);
        return null;
    }

    private List<JsonElement> recordsOf(int userId) {
        return records.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    /** A page (from 1) of the signed-in user's records. */
    private Object records(Call call) {
        List<JsonElement> all = recordsOf(call.user().user_id);
        int from = Math.min(all.size(), (Math.max(1, call.intParam("page", 1)) - 1) * PAGE_SIZE);
        return Map.of("list", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }
}
