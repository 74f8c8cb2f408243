package com.google.firebase.k;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class UserAgentTest {
    @Test
    @SuppressWarnings("unchecked")
    public void userAgentListsLibrariesThenRegisteredVersions() {
        com.google.firebase.components.d_2<h> component = c_2.b();
        assertEquals(h.class, component.getInterface());
        assertEquals(f_2.class, component.getDependencies().get(0).getInterface());
        Set<f_2> libraries = new LinkedHashSet<>(List.of(new f_2("a", "1"), new f_2("b", "2")));
        h userAgent = (h) component.getFactory().a(new com.google.firebase.components.e_2() {
            public <T> Set<T> b(Class<T> anInterface) {
                assertEquals(f_2.class, anInterface);
                return (Set<T>) libraries;
            }
        });
        assertEquals("a/1 b/2", userAgent.a());
        d_2.b().a("c", "3");
        assertEquals("a/1 b/2 c/3", userAgent.a());
    }

    @Test
    public void kotlinVersionIsTheRuntimes() {
        assertEquals(kotlin.KotlinVersion.CURRENT.toString(), e_2.a());
    }
}
