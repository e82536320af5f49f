/*
 * Tests d's a method against what the assertions require. A MEMORY_CACHE source, or a false flag,
 * gets the shared a.b() object. Any other source with true gets one other b, built once and
 * returned again on later qualifying calls. The second test checks that this b reports false and
 * sends only a real, non-null view to the function given to d.
 */
package com.b.a.g.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.b.a.c.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The cover fade's factory: only a first resource not from the memory cache fades.
 */
@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    private final List<View> faded = new ArrayList<>();
    /**
     * The function passed to d collects every view it receives into faded, so each test can see
     * whether, and on which view, the fade ran.
     */
    private final d<Object> factory = new d<>(faded::add);

    @Test
    public void onlyAFirstResourceNotFromMemoryFades() {
        assertSame(a.b(), factory.a(a_2.MEMORY_CACHE, true));
        // A false flag gives the shared object even when the source is not the memory cache.
        assertSame(a.b(), factory.a(a_2.LOCAL, false));
        b<Object> fade = factory.a(a_2.LOCAL, true);
        assertNotSame(a.b(), fade);
        // A later qualifying call, from another source, must return the very same object.
        assertSame(fade, factory.a(a_2.REMOTE, true));
    }

    @Test
    public void theFadeRunsOnlyOnAView() {
        b<Object> fade = factory.a(a_2.LOCAL, true);
        // A supplier that yields null gives false and must add nothing to faded; the size check
        // below confirms this.
        assertFalse(fade.a("resource", () -> null));
        View view = new View(RuntimeEnvironment.getApplication());
        assertFalse(fade.a("resource", () -> view));
        assertSame(view, faded.get(0));
        // The shared a.b() object, given a view, also gives false and records nothing, so faded
        // still holds only the one view.
        assertFalse(a.b().a("resource", () -> view));
        assertEquals(1, faded.size());
    }
}
