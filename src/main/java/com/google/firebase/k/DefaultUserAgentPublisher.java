/*
 * Builds the user-agent text in two parts. The library versions given at construction are joined
 * once into a fixed prefix. Every getUserAgent() call then appends whatever the global registrar
 * holds at that moment, so versions registered after the publisher exists still show up.
 */
package com.google.firebase.k;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final String libraryUserAgent;
    private final GlobalLibraryVersionRegistrar versionRegistrar;

    @Override
    public String getUserAgent() {
        // The registrar hands out a fresh copy on each call. With nothing registered, the prefix
        // comes back alone, with no trailing space.
        if (this.versionRegistrar.getRegisteredVersions().isEmpty()) {
            return this.libraryUserAgent;
        }
        return this.libraryUserAgent + ' ' + toUserAgent(this.versionRegistrar.getRegisteredVersions());
    }

    DefaultUserAgentPublisher(Set<LibraryVersion> registeredComponents,
            GlobalLibraryVersionRegistrar versionRegistrar) {
        // Computed once, so later changes to the injected set do not alter the prefix.
        this.libraryUserAgent = toUserAgent(registeredComponents);
        this.versionRegistrar = versionRegistrar;
    }

    public static Component<UserAgentPublisher> component() {
        return Component.builder(UserAgentPublisher.class).add(Dependency.setOf(LibraryVersion.class))
                .factory(UserAgentFactory.getInstance()).build();
    }

    /**
     * Joins entries as name/version separated by single spaces, in the set's iteration order. For
     * example, {a 1, b 2} gives a/1 b/2 or b/2 a/1, and an empty set gives an empty string.
     */
    private static String toUserAgent(Set<LibraryVersion> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryInfo = iterator.next();
            builder.append(libraryInfo.getLibraryName());
            builder.append('/');
            builder.append(libraryInfo.getVersion());
            // The space goes only between entries, so the result never ends in one.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
