/*
 * Holds no constants or members; the class body is empty.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

public class Const {
}
