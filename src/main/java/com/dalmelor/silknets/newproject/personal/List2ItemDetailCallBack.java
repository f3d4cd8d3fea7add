/*
 * Single-method callback that takes an id string, a type and a tab number.
 */
package com.dalmelor.silknets.newproject.personal;

public  interface List2ItemDetailCallBack {
    void jump2Detail(String id, int type, int tab);
}
