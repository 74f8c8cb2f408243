/*
 * Gives the Kotlin runtime's version text, or null when Kotlin's classes are not on the classpath.
 */
package com.google.firebase.k;

public final class KotlinDetector {
    public static String detectVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
