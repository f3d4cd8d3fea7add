/*
 * Stand-in for com.lzy.okgo.cache.CacheMode (OkGo 2.x), which no registry here serves. Only the
 * mode the app uses.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Cached data first (to the callback's onCacheSuccess in OkGo), then the request. */
    FIRST_CACHE_THEN_REQUEST
}
