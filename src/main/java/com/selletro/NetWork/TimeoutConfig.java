/*
 * Sets the shared OkHttpUtils read, write and connect timeouts, clamping the requested seconds to
 * the range 1–60, and can restore all three to defaultTimeout. For example, setTimeout(90) applies
 * 60 and setTimeout(0) applies 1.
 */
package com.selletro.NetWork;

import java.util.concurrent.TimeUnit;

import c.c.a.a.OkHttpUtils;

public class TimeoutConfig {
    /**
     * 30 seconds. Public and mutable, so a new value takes effect at the next applyDefaultTimeout
     * call.
     */
    public static int defaultTimeout = 30;

    public static void setTimeout(int seconds) {
        if (seconds < 1) {
            seconds = 1;
        }
        if (seconds > 60) {
            seconds = 60;
        }
        OkHttpUtils.getInstance().setReadTimeout(seconds, TimeUnit.SECONDS);
        OkHttpUtils.getInstance().setWriteTimeout(seconds, TimeUnit.SECONDS);
        OkHttpUtils.getInstance().setConnectTimeout(seconds, TimeUnit.SECONDS);
    }

    public static void applyDefaultTimeout() {
        OkHttpUtils.getInstance().setReadTimeout(defaultTimeout, TimeUnit.SECONDS);
        OkHttpUtils.getInstance().setWriteTimeout(defaultTimeout, TimeUnit.SECONDS);
        OkHttpUtils.getInstance().setConnectTimeout(defaultTimeout, TimeUnit.SECONDS);
    }
}
