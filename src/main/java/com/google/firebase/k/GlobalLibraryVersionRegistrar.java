/*
 * Keeps one process-wide set of library versions, shared through getInstance() by every publisher.
 * Both methods lock the instance, so registering and reading may happen on different threads.
 */
package com.google.firebase.k;

import java.util.HashSet;
import java.util.Set;

// The global registrar of the versions of libraries that register themselves.
public class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
    private final Set<LibraryVersion> versions = new HashSet<>();

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    public synchronized void registerVersion(String libraryName, String version) {
        this.versions.add(new LibraryVersion(libraryName, version));
    }

    public synchronized Set<LibraryVersion> getRegisteredVersions() {
        // Returns a copy, so a caller can iterate it while another thread registers.
        return new HashSet<>(this.versions);
    }
}
