package com.facebook.soloader;

import android.content.Context;

// Stand-in for React Native's native-library loader: no native library exists on this host, so it loads nothing.
public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
