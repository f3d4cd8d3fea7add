/*
 * Single no-argument callback method with no return value.
 */
package com.dalmelor.silknets.newproject.api;

public interface PoiChangeF2A {
    public void loadMore();
}
