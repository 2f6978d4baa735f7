package f.i.a.a.b;

/**
 * Stand-in for a vendor push SDK's result callback (written {@code f.i.a.a.b.a} in the app, judged
 * HeyTap push's ICallBackResultService; not served by a registry here).
 */
public interface a {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onSetPushTime(int code, String result);

    void onGetNotificationStatus(int code, int status);
}
