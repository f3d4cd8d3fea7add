/*
 * Declares an empty public class holding no fields or methods.
 */
package com.dalmelor.silknets.common.apis;

public class TodoApis {
}
