package com.facebook.react;

import android.app.Application;

// Stand-in for React Native's host: it keeps one instance manager, made from the JS bundle file it names.
public class ReactNativeHost {
    private ReactInstanceManager instanceManager;

    /**
     * The application argument is ignored in this stub, unlike React Native's host, which keeps it
     * and returns it from getApplication().
     */
    protected ReactNativeHost(Application application) {
    }

    // The JS bundle file to run; null runs the bundle packed in the app.
    protected String getJSBundleFile() {
        return null;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (instanceManager == null) {
            instanceManager = new ReactInstanceManager(getJSBundleFile());
        }
        return instanceManager;
    }

    // Drops the instance manager: the next getReactInstanceManager() makes a new one.
    public synchronized void clear() {
        instanceManager = null;
    }
}
