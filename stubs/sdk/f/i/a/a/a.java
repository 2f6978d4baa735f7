package f.i.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a vendor push SDK's manager (written {@code f.i.a.a.a} in the app, judged HeyTap
 * push's HeytapPushManager; not served by a registry here). No push service exists on this device:
 * {@link #register} answers {@code onRegister} with {@link #CODE_NO_SERVICE} and a null id, on the
 * main looper.
 */
public class a {
    /** This stand-in's own status for "no push service on this device". */
    public static final int CODE_NO_SERVICE = -1;

    private static Context context;
    private static boolean debug;

    private a() {}

    public static void init(Context ctx, boolean isDebug) {
        context = ctx;
        debug = isDebug;
    }

    public static void register(Context ctx, String appKey, String appSecret, f.i.a.a.b.a callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(CODE_NO_SERVICE, null));
    }
}
