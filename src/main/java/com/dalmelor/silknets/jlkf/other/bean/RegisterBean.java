/*
 * Declares an empty type: no fields, methods or factories of its own.
 */
package com.dalmelor.silknets.jlkf.other.bean;

public class RegisterBean {
}
