package com.google.firebase.k;

// One library's name and version.
public final class f_2 {
    private final String a;
    private final String b;

    public f_2(String name, String version) {
        this.a = name;
        this.b = version;
    }

    public String a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }
}
