package com.google.firebase.k;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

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

    public static Component<h> b() {
        return Component.builder(h.class).add(Dependency.setOf(f_2.class)).factory(b_2.a()).build();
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
