/*
 * Implements b with an a that always returns false, shared as the single instance a_4 for every R
 * through unchecked casts; the c held in b, built from a_2, returns a_4 whatever its arguments.
 */
package com.b.a.g.b;

public class a<R> implements b<R> {
    static final com.b.a.g.b.a<?> a_4 = new com.b.a.g.b.a<Object>();
    private static final c<?> b = new a_2<Object>();

    public static class a_2<R> implements c<R> {
        @Override public b<R> a(com.b.a.c.a_2 dataSource, boolean isFirstResource) {
            return (b<R>) com.b.a.g.b.a.a_4;
        }
    }

    public static <R> c<R> a() {
        return (c<R>) b;
    }

    public static <R> b<R> b() {
        return (b<R>) a_4;
    }

    @Override public boolean a(Object resource, b.a current) {
        return false;
    }
}
