package f.g.a.e;

/**
 * Stand-in for the install-attribution SDK's wake-up listener (written {@code f.g.a.e.c_2} in the
 * app, judged OpenInstall's AppWakeUpAdapter; not served by a registry here).
 */
public abstract class c_2 {
    public abstract void onWakeUp(f.g.a.f.a data);
}
