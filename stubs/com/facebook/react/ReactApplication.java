package com.facebook.react;

// Stand-in for React Native's application interface: the application holds the host.
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
