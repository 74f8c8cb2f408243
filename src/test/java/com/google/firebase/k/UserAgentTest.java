/*
 * Checks that a publisher built by Firebase's component runtime lists the injected library
 * versions first, then the versions registered globally afterwards. The injected versions come
 * from a set, so the pattern accepts either order.
 */
package com.google.firebase.k;

import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

public class UserAgentTest {
    // Firebase's component runtime makes the user agent from component(), given the app's libraries.
    @Test
    public void userAgentListsLibrariesThenRegisteredVersions() {
        UserAgentPublisher userAgent = ComponentRuntime.builder(Runnable::run)
                .addComponent(DefaultUserAgentPublisher.component())
                .addComponent(Component.intoSet(new LibraryVersion("a", "1"), LibraryVersion.class))
                .addComponent(Component.intoSet(new LibraryVersion("b", "2"), LibraryVersion.class))
                .build().get(UserAgentPublisher.class);
        assertTrue(userAgent.getUserAgent().matches("a/1 b/2|b/2 a/1"));
        // Registered after the publisher is built, which shows that getUserAgent() reads the
        // registrar on each call. The registrar is process-wide, so c/3 stays for any later test
        // in the same JVM.
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("c", "3");
        assertTrue(userAgent.getUserAgent().matches("(a/1 b/2|b/2 a/1) c/3"));
    }
}
