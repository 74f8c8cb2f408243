/*
 * Overrides only where React Native's host finds its bundle. The file check runs anew on every
 * getJSBundleFile() call, so whichever file is on disk at that moment decides the answer.
 */
package com.selletro.host;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.selletro.utils.BundleFiles;

import java.io.File;

// Runs the downloaded JS bundle once one is unpacked, and otherwise the bundle packed with the app.
public class MainReactNativeHost extends ReactNativeHost {
    public MainReactNativeHost(Application application) {
        super(application);
    }

    @Override
    protected String getJSBundleFile() {
        File bundle = new File(BundleFiles.DOWNLOAD_DIR, BundleFiles.BUNDLE_FILE_NAME);
        // A null result leaves the choice of bundle to ReactNativeHost's default.
        return bundle.exists() ? bundle.getPath() : null;
    }
}
