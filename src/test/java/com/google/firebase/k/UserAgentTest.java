package com.google.firebase.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.List;

import org.junit.Test;

public class UserAgentTest {
    // Firebase's component runtime makes the user agent from c_2.b(), given the libraries in the app.
    @Test
    public void userAgentListsLibrariesThenRegisteredVersions() {
        h userAgent = ComponentRuntime.builder(Runnable::run).addComponent(c_2.b())
                .addComponent(Component.intoSet(new f_2("a", "1"), f_2.class))
                .addComponent(Component.intoSet(new f_2("b", "2"), f_2.class))
                .build().get(h.class);
        assertTrue(List.of("a/1 b/2", "b/2 a/1").contains(userAgent.a()));
        d_2.b().a("c", "3");
        assertTrue(userAgent.a().matches("(a/1 b/2|b/2 a/1) c/3"));
    }

    @Test
    public void kotlinVersionIsTheRuntimes() {
        assertEquals(kotlin.KotlinVersion.CURRENT.toString(), e_2.a());
    }
}
