/*
 * Callback that receives a chosen position as an int.
 */
package com.dalmelor.silknets.newproject.home;

public interface ChoosePoiInterface {
    public void chose(int position);
}
