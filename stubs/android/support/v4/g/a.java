package android.support.v4.g;

/**
 * Stand-in for the support library's ArrayMap under its obfuscated name, on the real
 * SimpleArrayMap of com.android.support:collections.
 */
public class a<K, V> extends m<K, V> {
}
