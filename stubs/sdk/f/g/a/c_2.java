package f.g.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the install-attribution SDK (written {@code f.g.a.c_2} in the app, judged OpenInstall;
 * not served by a registry here). Wake-up is real: the data Uri of the intent gives the channel
 * (query parameter {@code channel}) and the data (the other query parameters as a JSON object, null
 * if there are none). Install attribution needs the vendor's service, which is absent here: it
 * answers with a null channel and null data. Callbacks come on the main looper; an install listener
 * given before {@link #init} is answered after it.
 */
public class c_2 {
    private static Context context;
    private static final List<f.g.a.e.a> pending = new ArrayList<>();
    private static Handler main;

    private c_2() {}

    private static synchronized Handler main() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    public static void init(Context ctx) {
        List<f.g.a.e.a> waiting;
        synchronized (c_2.class) {
            context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (f.g.a.e.a l : waiting) deliverInstall(l);
    }

    public static void getInstall(f.g.a.e.a listener) {
        if (listener == null) return;
        synchronized (c_2.class) {
            if (context == null) { pending.add(listener); return; }
        }
        deliverInstall(listener);
    }

    private static void deliverInstall(f.g.a.e.a listener) {
        main().post(() -> listener.onInstall(new f.g.a.f.a(null, null)));
    }

    /**
     * Reads the wake-up data from {@code intent}'s data Uri and hands it to {@code listener}.
     * Returns false (and calls nothing) when the intent has no hierarchical data Uri.
     */
    public static boolean getWakeUp(Intent intent, f.g.a.e.c_2 listener) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !uri.isHierarchical()) return false;
        String channel = null;
        Map<String, String> other = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if ("channel".equals(name)) channel = value; else other.put(name, value);
        }
        f.g.a.f.a data = new f.g.a.f.a(channel, other.isEmpty() ? null : new Gson().toJson(other));
        if (listener != null) main().post(() -> listener.onWakeUp(data));
        return true;
    }
}
