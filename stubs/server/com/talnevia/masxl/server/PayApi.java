package com.talnevia.masxl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * Coins and recharge: the coin account, the coin packages (seed "coin_subjects"), orders and their
 * results. No payment service exists here: an order is recorded unpaid and stays so; only a test
 * marks one paid ({@link Store#markPaid}).
 */
final class PayApi {

    /** A recharge order; status 1 paid, 0 not. */
    static final class Order {
        final String outTradeNo;
        final int userId;
        final int coin;
        final String money;
        int status;

        Order(String outTradeNo, int userId, int coin, String money) {
            this.outTradeNo = outTradeNo;
            this.userId = userId;
            this.coin = coin;
            this.money = money;
        }
    }

    private final Store store;

    PayApi(Store store) {
        this.store = store;
    }

    void register(ApiServer server) {
        server.on("/api/coin/my_info", call -> call.user().coins);
        server.on("/api/coin/subjects", this::subjects);
        server.on("/api/pay/create_order", this::createOrder);
        server.on("/api/pay/alipay_result", this::alipayResult);
    }

    private Object subjects(Call call) {
        call.user();
        return store.seed.get("coin_subjects");
    }

    /** The order must name a package as it is offered (coins and price) and a channel offered for it. */
    private Object createOrder(Call call) {
        User user = call.user();
        String channel = call.param("pay_channel");
        JsonObject subject = null;
        for (JsonElement e : store.seed.getAsJsonObject("coin_subjects").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("subject_id").getAsInt() == call.intParam("subject_id", -1)) {
                subject = e.getAsJsonObject();
            }
        }
        if (subject == null || subject.get("coin").getAsInt() != call.intParam("recharge_coin", -1)
                || !subject.get("rmb").getAsString().equals(call.param("pay_money"))) {
            throw new ApiError(500001, "充值套餐已变化，请重新选择");
        }
        if (!store.payFrom.containsKey(channel)) {
            throw new ApiError(500002, "暂不支持该支付方式");
        }
        Order order = new Order("MX" + System.currentTimeMillis() + store.randomHex(3), user.user_id,
                subject.get("coin").getAsInt(), subject.get("rmb").getAsString());
        store.orders.put(order.outTradeNo, order);
        String title = order.coin + "金币";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payFrom", store.payFrom.get(channel));
        if (store.payFrom.get(channel) != 0) {
            data.put("pay_info", Map.of("out_trade_no", order.outTradeNo, "total_amount", order.money,
                    "subject", title, "pay_channel", channel));
        } else if (channel.equals("alipay")) {
            data.put("alipayInfo", "method=alipay.trade.app.pay&out_trade_no=" + order.outTradeNo
                    + "&total_amount=" + order.money + "&subject=" + title);
        } else {
            Map<String, Object> wechat = new LinkedHashMap<>();
            wechat.put("appid", "YOUR_WECHAT_APP_ID");
            wechat.put("noncestr", store.randomHex(16));
            wechat.put("package", "Sign=WXPay");
            wechat.put("partnerid", "masxl");
            wechat.put("prepayid", "wx" + order.outTradeNo);
            wechat.put("timestamp", System.currentTimeMillis() / 1000);
            wechat.put("sign", md5(wechat.toString()));
            data.put("wechatInfo", wechat);
        }
        return data;
    }

    private Object alipayResult(Call call) {
        User user = call.user();
        Order order = store.orders.get(call.param("out_trade_no"));
        if (order == null || order.userId != user.user_id) {
            throw new ApiError(500003, "订单不存在");
        }
        return Map.of("status", order.status, "status_desc", order.status == 1 ? "支付成功" : "订单未支付",
                "pay_money", order.money);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
