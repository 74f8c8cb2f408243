package androidx.multidex;

import android.content.Context;

// Stand-in for MultiDex (not served): on this host every class loads from one class path, so there is nothing to install.
public class a_2 {
    public static void c(Context context) {
    }
}
