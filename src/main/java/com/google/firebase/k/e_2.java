package com.google.firebase.k;

public final class e_2 {
    public static String a() {
        try {
            return e.a_2.f.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
