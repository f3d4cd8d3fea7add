/*
 * Declares a public class with no fields, methods or constructor of its own.
 */
package com.dalmelor.silknets.jlkf.other.base;

public class HeHeFragment1 {
}
