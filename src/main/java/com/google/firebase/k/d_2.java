package com.google.firebase.k;

import java.util.HashSet;
import java.util.Set;

// The global registrar of the versions of libraries that register themselves.
public class d_2 {
    private static final d_2 a = new d_2();
    private final Set<f_2> b = new HashSet<>();

    public static d_2 b() {
        return a;
    }

    public synchronized void a(String name, String version) {
        this.b.add(new f_2(name, version));
    }

    public synchronized Set<f_2> a() {
        return new HashSet<>(this.b);
    }
}
