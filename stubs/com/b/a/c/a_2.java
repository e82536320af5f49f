package com.b.a.c;

/**
 * Stand-in for Glide's DataSource enum under its obfuscated name: where a loaded resource came
 * from.
 */
public enum a_2 {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
