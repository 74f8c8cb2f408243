package com.google.firebase.components;

// Stand-in for Firebase's component dependency: c(Class) is one on the set of all instances of that class.
public final class n {
    private final Class<?> anInterface;

    private n(Class<?> anInterface) {
        this.anInterface = anInterface;
    }

    public static n c(Class<?> anInterface) {
        return new n(anInterface);
    }

    public Class<?> getInterface() {
        return anInterface;
    }
}
