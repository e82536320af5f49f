package com.b.a;

import android.graphics.drawable.Drawable;

import com.b.a.g.b.c;
import com.b.a.g.b.d;
import com.b.a.g.b.e;

/**
 * Stand-in for Glide's transition options under their obfuscated name: holds the transition
 * factory a request runs.
 */
public class b_2 {
    final c<Drawable> factory;

    private b_2(c<Drawable> factory) {
        this.factory = factory;
    }

    /** with(ViewPropertyTransition.Animator) */
    public static b_2 a(e.a animator) {
        return new b_2(new d<Drawable>(animator));
    }
}
