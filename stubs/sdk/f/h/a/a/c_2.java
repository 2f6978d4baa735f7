package f.h.a.a;

import android.app.Application;

/**
 * Stand-in for a device-identifier SDK (written {@code f.h.a.a.c_2} in the app, judged with low
 * confidence to be an OAID DeviceIdentifier; not served by a registry here). It only remembers the
 * application; nothing reads identifiers through it.
 */
public class c_2 {
    private static Application application;

    private c_2() {}

    public static void register(Application app) { application = app; }
}
