package f.l.a.a;

import android.content.Context;

/**
 * Stand-in for the APK channel reader (written {@code f.l.a.a.i_2} in the app, judged Walle's
 * WalleChannelReader; not served by a registry here). Apks built here carry no channel block, so
 * there is no channel: always null.
 */
public class i_2 {
    private i_2() {}

    public static String getChannel(Context context) { return null; }
}
