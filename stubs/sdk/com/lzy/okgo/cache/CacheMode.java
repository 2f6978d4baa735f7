package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo's cache modes ({@code com.lzy.okgo}, not served by a registry here).
 * Only {@link #FIRST_CACHE_THEN_REQUEST} reads and writes the cache (the last converted body under
 * the cache key is delivered by {@code onCacheSuccess}, then the network result); every other mode
 * behaves as {@link #NO_CACHE}.
 */
public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
