package com.facebook.react;

import android.util.Log;

// Stand-in for React Native's instance manager: no JavaScript runs; it logs which component and bundle it starts.
public class ReactInstanceManager {
    private final String jsBundleFile;

    ReactInstanceManager(String jsBundleFile) {
        this.jsBundleFile = jsBundleFile;
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public void startReactApplication(String moduleName) {
        Log.i("ReactNative", "start " + moduleName + " from "
                + (jsBundleFile == null ? "the bundle packed in the app" : jsBundleFile));
    }
}
