package com.facebook.react;

import android.app.Application;

// Stand-in for React Native's host: it keeps one instance manager, made from the JS bundle file it names.
public class n {
    private k instanceManager;

    protected n(Application application) {
    }

    // The JS bundle file to run; null runs the bundle packed in the app.
    protected String getJSBundleFile() {
        return null;
    }

    public synchronized k f() {
        if (instanceManager == null) {
            instanceManager = new k(getJSBundleFile());
        }
        return instanceManager;
    }

    // Drops the instance manager: the next f() makes a new one.
    public synchronized void a() {
        instanceManager = null;
    }
}
