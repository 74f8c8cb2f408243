package com.google.firebase.components;

// Stand-in for Firebase's component factory.
public interface g {
    Object a(e_2 container);
}
