package c.c.a.a.c;

import okhttp3.Call;

// Stand-in for the HTTP helper's string callback, called on the main thread.
public interface StringCallback {
    void onError(Call call, Exception e);

    void onResponse(String response);
}
