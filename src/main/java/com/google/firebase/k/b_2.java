package com.google.firebase.k;

// Shared factory that builds the user agent component from the registered library versions.
final class b_2 implements com.google.firebase.components.g {
    private static final b_2 a = new b_2();

    private b_2() {
    }

    public static com.google.firebase.components.g a() {
        return a;
    }

    @Override
    public Object a(com.google.firebase.components.e_2 container) {
        return new c_2(container.b(f_2.class), d_2.b());
    }
}
