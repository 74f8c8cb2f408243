package c.c.a.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import c.c.a.a.c.StringCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

// Stand-in for the HTTP helper's GET builder: url(url), then build() gives the call.
public class GetBuilder {
    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url);
    }

    public static class RequestCall {
        private final String url;

        RequestCall(String url) {
            this.url = url;
        }

        // Runs the request on OkHttp's threads and hands its answer to the callback on the main thread.
        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            Request request = new Request.Builder().url(url).build();
            c.c.a.a.OkHttpUtils.getInstance().getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onResponse(body));
                    } else {
                        main.post(() -> callback.onError(call, new IOException("HTTP " + response.code())));
                    }
                }
            });
        }
    }
}
