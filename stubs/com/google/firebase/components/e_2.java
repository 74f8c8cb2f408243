package com.google.firebase.components;

import java.util.Set;

// Stand-in for Firebase's component container: b(Class) gives all instances of a class.
public interface e_2 {
    <T> Set<T> b(Class<T> anInterface);
}
