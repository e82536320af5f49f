package com.b.a.g.b;

import com.b.a.c.a_2;

/**
 * Stand-in for Glide's TransitionFactory under its obfuscated name: gives the transition for a
 * resource by where it came from and whether it is the first one.
 */
public interface c<R> {
    b<R> a(a_2 dataSource, boolean isFirstResource);
}
