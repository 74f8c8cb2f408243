/*
 * Owns the process-wide React Native host and the static flag that makes MainActivity check for
 * updates only once per process. onCreate loads native libraries, installs multidex, obtains the
 * React instance manager, and starts Firebase with Crashlytics collection enabled.
 */
package com.selletro;

import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;
import com.selletro.host.MainReactNativeHost;

public class MainApplication extends Application implements ReactApplication {

    /**
     * Static, so it resets only when the process restarts. Only MainActivity's update-check
     * callbacks write it.
     */
    public static boolean appInfoLoaded = false;

    private final MainReactNativeHost reactNativeHost =
        new MainReactNativeHost(this);

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /**
     * MainActivity calls this just before recreate() when a reload event arrives.
     */
    public void reloadReactNative(){
        reactNativeHost.clear();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SoLoader.init(this, false);

        androidx.multidex.MultiDex.install(this);

        initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
        FirebaseApp.initializeApp(this);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private static void initializeFlipper(
        Context context, ReactInstanceManager reactInstanceManager) {
    }
}
