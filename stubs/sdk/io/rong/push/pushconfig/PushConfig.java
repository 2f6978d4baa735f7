/*
 * Holds push vendor settings gathered by a Builder: on/off switches for three vendors and id/key
 * pairs for three others; build copies them into an immutable config whose toString shows which
 * were set.
 */
package io.rong.push.pushconfig;

/**
 * Stand-in for Rong push's vendor configuration ({@code io.rong}, not served by a registry here): it
 * holds which vendor channels were asked for. No vendor push exists here.
 */
public class PushConfig {
    private final boolean hwPush, fcm, vivoPush;
    private final String miAppId, miAppKey, meiZuAppId, meiZuAppKey, oppoAppKey, oppoAppSecret;

    private PushConfig(Builder b) {
        hwPush = b.hwPush;
        fcm = b.fcm;
        vivoPush = b.vivoPush;
        miAppId = b.miAppId;
        miAppKey = b.miAppKey;
        meiZuAppId = b.meiZuAppId;
        meiZuAppKey = b.meiZuAppKey;
        oppoAppKey = b.oppoAppKey;
        oppoAppSecret = b.oppoAppSecret;
    }

    @Override public String toString() {
        return "PushConfig{hw=" + hwPush + ", mi=" + (miAppId != null) + ", meizu=" + (meiZuAppId != null)
                + ", fcm=" + fcm + ", oppo=" + (oppoAppKey != null) + ", vivo=" + vivoPush + "}";
    }

    public static class Builder {
        private boolean hwPush, fcm, vivoPush;
        private String miAppId, miAppKey, meiZuAppId, meiZuAppKey, oppoAppKey, oppoAppSecret;

        public Builder enableHWPush(boolean enable) { hwPush = enable; return this; }

        public Builder enableMiPush(String appId, String appKey) { miAppId = appId; miAppKey = appKey; return this; }

        public Builder enableMeiZuPush(String appId, String appKey) { meiZuAppId = appId; meiZuAppKey = appKey; return this; }

        public Builder enableFCM(boolean enable) { fcm = enable; return this; }

        public Builder enableOppoPush(String appKey, String appSecret) { oppoAppKey = appKey; oppoAppSecret = appSecret; return this; }

        public Builder enableVivoPush(boolean enable) { vivoPush = enable; return this; }

        public PushConfig build() { return new PushConfig(this); }
    }
}
