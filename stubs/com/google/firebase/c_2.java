package com.google.firebase;

import android.content.Context;

// Stand-in for Firebase's app start (no Firebase service is reachable): it keeps the context and sends nothing.
public class c_2 {
    private static Context context;

    public static void a(Context context) {
        c_2.context = context;
    }
}
