package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Firebase's component (not served): the interface it provides, its dependencies and its factory.
public final class d_2<T> {
    private final Class<T> anInterface;
    private final List<n> dependencies;
    private final g factory;

    private d_2(Class<T> anInterface, List<n> dependencies, g factory) {
        this.anInterface = anInterface;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> b_2<T> a(Class<T> anInterface) {
        return new b_2<>(anInterface);
    }

    public Class<T> getInterface() {
        return anInterface;
    }

    public List<n> getDependencies() {
        return dependencies;
    }

    public g getFactory() {
        return factory;
    }

    public static final class b_2<T> {
        private final Class<T> anInterface;
        private final List<n> dependencies = new ArrayList<>();
        private g factory;

        b_2(Class<T> anInterface) {
            this.anInterface = anInterface;
        }

        public b_2<T> a(n dependency) {
            dependencies.add(dependency);
            return this;
        }

        public b_2<T> a(g factory) {
            this.factory = factory;
            return this;
        }

        public d_2<T> a() {
            return new d_2<>(anInterface, dependencies, factory);
        }
    }
}
