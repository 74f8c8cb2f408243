package c.c.a.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import c.c.a.a.c.b_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

// Stand-in for the HTTP helper's GET builder: a(url), then a() gives the call.
public class a_2 {
    private String url;

    public a_2 a(String url) {
        this.url = url;
        return this;
    }

    public RequestCall a() {
        return new RequestCall(url);
    }

    public static class RequestCall {
        private final String url;

        RequestCall(String url) {
            this.url = url;
        }

        // Runs the request on OkHttp's threads and hands its answer to the callback on the main thread.
        public void b(final b_2 callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            Request request = new Request.Builder().url(url).build();
            c.c.a.a.a_2.c().getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.a(call, e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.a(body));
                    } else {
                        main.post(() -> callback.a(call, new IOException("HTTP " + response.code())));
                    }
                }
            });
        }
    }
}
