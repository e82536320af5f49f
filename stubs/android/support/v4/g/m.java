package android.support.v4.g;

import android.support.v4.util.SimpleArrayMap;

/**
 * Stand-in for the support library's SimpleArrayMap under its obfuscated name; the real
 * SimpleArrayMap of com.android.support:collections does the work.
 */
public class m<K, V> extends SimpleArrayMap<K, V> {

    public void putAll(m<? extends K, ? extends V> array) {
        super.putAll(array);
    }
}
