package com.google.firebase.crashlytics;

// Stand-in for Crashlytics (no Firebase service is reachable): it collects and sends nothing.
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /**
     * The flag is dropped in this stub, while Crashlytics stores it and keeps it across launches.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
