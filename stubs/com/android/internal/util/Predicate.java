/*
 * Stand-in for com.android.internal.util.Predicate, a hidden platform interface that Fresco 0.9.0 uses
 * (ImagePipeline.evictFromMemoryCache and friends) and that SDK 35 no longer has.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
