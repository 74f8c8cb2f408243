package com.google.firebase.crashlytics;

// Stand-in for Crashlytics (no Firebase service is reachable): it keeps whether collection is on and sends nothing.
public class c_2 {
    private static final c_2 a = new c_2();
    private boolean collectionEnabled;

    public static c_2 a() {
        return a;
    }

    public void a(boolean enabled) {
        collectionEnabled = enabled;
    }
}
