/*
 * Single-method callback carrying one no-argument notification.
 */
package com.dalmelor.silknets.newproject.api;

public interface Main2LiveCallback {
    public void setMain2Live();
}
