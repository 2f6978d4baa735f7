package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's entry point ({@code com.umeng.socialize}, not served by a
 * registry here). No WeChat or QQ app exists here, so sign-in gives a stand-in identity: the
 * {@code openid} (and {@code uid}) is the platform's name, "_", and the SHA-1 hex of this device's
 * {@code Settings.Secure.ANDROID_ID} ("unknown" when there is none), so the same device always
 * signs in as the same user of that platform. Callbacks after {@code onStart} come on the main looper.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) { this.context = context; }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            Context app = context == null ? null : context.getApplicationContext();
            instance = new UMShareAPI(app != null ? app : context);
        }
        return instance;
    }

    /** Signs in on {@code platform}: onStart now, then onComplete with openid, uid, name and iconurl. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        String hash = sha1Hex(androidId(activity != null ? activity : context));
        String openid = platform.name().toLowerCase(Locale.ROOT) + "_" + hash;
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("name", (platform == SHARE_MEDIA.WEIXIN ? "微信用户" : "QQ用户") + hash.substring(0, 6));
        data.put("iconurl", "");
        main.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_GET_INFO, data));
    }

    /** Forgets the sign-in on {@code platform}: onComplete with an empty map. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        main.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.emptyMap()));
    }

    /** No platform activity ever answers here: nothing to do. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    private static String androidId(Context c) {
        String id = null;
        try {
            if (c != null) id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException ignored) {
        }
        return id == null ? "unknown" : id;
    }

    private static String sha1Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
