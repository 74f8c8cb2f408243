/*
 * A single shared factory referenced by DefaultUserAgentPublisher.component(). The container hands
 * it the set of LibraryVersion components, and it pairs them with the global registrar.
 */
package com.google.firebase.k;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// Shared factory that builds the user agent component from the registered library versions.
final class UserAgentFactory implements ComponentFactory {
    private static final UserAgentFactory INSTANCE = new UserAgentFactory();

    private UserAgentFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer container) {
        // The publisher reads this set only once, inside its constructor.
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class),
                GlobalLibraryVersionRegistrar.getInstance());
    }
}
