/*
 * a hands the current View to the callback given at construction, skipping a null View, and always
 * returns false.
 */
package com.b.a.g.b;

import android.view.View;

public class e<R> implements b<R> {
    private final e.a a;

    public e(e.a callback) {
        a = callback;
    }

    @Override public boolean a(R resource, b.a current) {
        if (current.a() != null) {
            a.a(current.a());
        }
        return false;
    }

    public interface a {
        void a(View view);
    }
}
