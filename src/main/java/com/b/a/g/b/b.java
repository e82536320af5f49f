/*
 * a takes a resource and an a that supplies a View, and returns a boolean.
 */
package com.b.a.g.b;

import android.view.View;

public interface b<R> {

    boolean a(R resource, a current);

    interface a {
        View a();
    }
}
