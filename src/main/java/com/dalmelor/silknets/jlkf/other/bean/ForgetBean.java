/*
 * Declares a public class with no fields or methods of its own.
 */
package com.dalmelor.silknets.jlkf.other.bean;

public class ForgetBean {
}
