package com.google.firebase;

import android.content.Context;

// Stand-in for Firebase's app start (no Firebase service is reachable): it keeps the context and sends nothing.
public class FirebaseApp {
    private static Context context;

    public static void initializeApp(Context context) {
        FirebaseApp.context = context;
    }
}
