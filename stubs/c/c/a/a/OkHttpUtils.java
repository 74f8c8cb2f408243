package c.c.a.a;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

// Stand-in for the HTTP helper (not served), on OkHttp: the one instance holds the client that later requests use.
public class OkHttpUtils {
    private static final OkHttpUtils instance = new OkHttpUtils();
    private OkHttpClient client = new OkHttpClient();

    public static c.c.a.a.b.GetBuilder get() {
        return new c.c.a.a.b.GetBuilder();
    }

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public synchronized OkHttpClient getClient() {
        return client;
    }

    public synchronized void setConnectTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().connectTimeout(timeout, unit).build();
    }

    public synchronized void setReadTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().readTimeout(timeout, unit).build();
    }

    public synchronized void setWriteTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().writeTimeout(timeout, unit).build();
    }
}
