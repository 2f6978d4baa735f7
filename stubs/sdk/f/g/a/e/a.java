package f.g.a.e;

/**
 * Stand-in for the install-attribution SDK's install listener (written {@code f.g.a.e.a} in the app,
 * judged OpenInstall's AppInstallAdapter; not served by a registry here).
 */
public abstract class a {
    public abstract void onInstall(f.g.a.f.a data);
}
