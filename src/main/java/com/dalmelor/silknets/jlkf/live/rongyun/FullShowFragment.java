/*
 * Empty class; it declares no members and extends nothing.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

public class FullShowFragment {
}
