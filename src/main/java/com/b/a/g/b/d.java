/*
 * Chooses the b for a load: the first resource from any source except MEMORY_CACHE gets one e,
 * created lazily and reused afterwards, and every other case gets the always-false instance from
 * a.
 */
package com.b.a.g.b;

import com.b.a.c.a_2;

public class d<R> implements c<R> {
    private final e.a a_4;
    private e<R> b;

    public d(e.a callback) {
        this.a_4 = callback;
    }

    @Override public b<R> a(a_2 dataSource, boolean isFirstResource) {
        if (dataSource != a_2.MEMORY_CACHE && isFirstResource) {
            if (b == null) {
                b = new e<R>(a_4);
            }
            return b;
        } else {
            return a.<R>b();
        }
    }
}
