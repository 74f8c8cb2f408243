package com.google.firebase.k;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements h {
    private final String a;
    private final d_2 b;

    @Override
    public String a() {
        if (this.b.a().isEmpty()) {
            return this.a;
        }
        return this.a + ' ' + a(this.b.a());
    }

    c_2(Set<f_2> registeredComponents, d_2 versionRegistrar) {
        this.a = a(registeredComponents);
        this.b = versionRegistrar;
    }

    public static com.google.firebase.components.d_2<h> b() {
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(h.class);
        builder.a(n.c(f_2.class));
        builder.a(b_2.a());
        return builder.a();
    }

    private static String a(Set<f_2> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<f_2> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            f_2 libraryInfo = iterator.next();
            builder.append(libraryInfo.a());
            builder.append('/');
            builder.append(libraryInfo.b());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
