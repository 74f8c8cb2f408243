package c.c.a.a.c;

import okhttp3.Call;

// Stand-in for the HTTP helper's string callback, called on the main thread.
public interface b_2 {
    void a(Call call, Exception e);

    void a(String response);
}
