package f.g.a.f;

/**
 * Stand-in for the install-attribution SDK's data (written {@code f.g.a.f.a} in the app, judged
 * OpenInstall's AppData; not served by a registry here): the channel code and the bound data (a
 * JSON object string), either may be null.
 */
public class a {
    private final String channel;
    private final String data;

    public a(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() { return channel; }

    public String getData() { return data; }

    @Override public String toString() { return "AppData{channel=" + channel + ", data=" + data + "}"; }
}
