/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.dalmelor.silknets.base.interfaces;

public interface AdapterListener {

}
