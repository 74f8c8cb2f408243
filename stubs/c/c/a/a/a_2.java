package c.c.a.a;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

// Stand-in for the HTTP helper (not served), on OkHttp: the one instance holds the client that later requests use.
public class a_2 {
    private static final a_2 a = new a_2();
    private OkHttpClient client = new OkHttpClient();

    public static c.c.a.a.b.a_2 b() {
        return new c.c.a.a.b.a_2();
    }

    public static a_2 c() {
        return a;
    }

    public synchronized OkHttpClient getClient() {
        return client;
    }

    public synchronized void a(long timeout, TimeUnit unit) {
        client = client.newBuilder().connectTimeout(timeout, unit).build();
    }

    public synchronized void b(long timeout, TimeUnit unit) {
        client = client.newBuilder().readTimeout(timeout, unit).build();
    }

    public synchronized void c(long timeout, TimeUnit unit) {
        client = client.newBuilder().writeTimeout(timeout, unit).build();
    }
}
