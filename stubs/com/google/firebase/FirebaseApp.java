package com.google.firebase;

import android.content.Context;

// Stand-in for Firebase's app start (no Firebase service is reachable): it does nothing.
public class FirebaseApp {
    /**
     * Returns nothing in this stub, while Firebase's initializeApp returns the FirebaseApp it sets
     * up, or null.
     */
    public static void initializeApp(Context context) {
    }
}
