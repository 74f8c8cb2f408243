package com.selletro;

import android.app.Application;
import android.content.Context;

import com.facebook.react.i;
import com.facebook.react.k;
import com.facebook.react.n;
import com.facebook.soloader.SoLoader;
import com.google.firebase.c_2;
import com.selletro.host.MainReactNativeHost;

public class MainApplication extends Application implements i {

    public static boolean appInfoLoaded = false;

    private final MainReactNativeHost reactNativeHost =
        new MainReactNativeHost(this);

    @Override
    public n a() {
        return reactNativeHost;
    }

    public void reloadReactNative(){
        reactNativeHost.a();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SoLoader.init(this, false);

        androidx.multidex.MultiDex.install(this);

        initializeFlipper(this, a().f());
        c_2.a(this);
        com.google.firebase.crashlytics.c_2.a().a(true);
    }

    private static void initializeFlipper(
        Context context, k reactInstanceManager) {
    }
}
