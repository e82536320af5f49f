/*
 * ArrayMap that caches its hashCode in a, where 0 means not yet computed. Every overridden mutator
 * clears the cache before it changes the map, so the next hashCode call recomputes it. A map whose
 * real hash is 0 is recomputed on each call.
 */
package com.b.a.i;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

public final class b<K, V> extends ArrayMap<K, V> {
    private int a;

    @Override public void clear() {
        a = 0;
        super.clear();
    }

    @Override public int hashCode() {
        if (a == 0) {
            a = super.hashCode();
        }
        return a;
    }

    @Override public V put(K key, V value) {
        a = 0;
        return super.put(key, value);
    }

    @Override public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        a = 0;
        super.putAll(array);
    }

    @Override public V removeAt(int index) {
        a = 0;
        return super.removeAt(index);
    }

    @Override public V setValueAt(int index, V value) {
        a = 0;
        return super.setValueAt(index, value);
    }
}
