package com.selletro.NetWork;

import java.util.concurrent.TimeUnit;

public class TimeoutConfig {
    public static int defaultTimeout = 30;

    public static void setTimeout(int seconds) {
        if (seconds < 1) {
            seconds = 1;
        }
        if (seconds > 60) {
            seconds = 60;
        }
        c.c.a.a.a_2.c().b(seconds, TimeUnit.SECONDS);
        c.c.a.a.a_2.c().c(seconds, TimeUnit.SECONDS);
        c.c.a.a.a_2.c().a(seconds, TimeUnit.SECONDS);
    }

    public static void applyDefaultTimeout() {
        c.c.a.a.a_2.c().b(defaultTimeout, TimeUnit.SECONDS);
        c.c.a.a.a_2.c().c(defaultTimeout, TimeUnit.SECONDS);
        c.c.a.a.a_2.c().a(defaultTimeout, TimeUnit.SECONDS);
    }
}
