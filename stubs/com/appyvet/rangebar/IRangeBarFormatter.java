/*
 * Stand-in for com.appyvet.rangebar.IRangeBarFormatter (appyvet Material RangeBar), which no
 * registry here serves: turns a tick value into the pin text.
 */
package com.appyvet.rangebar;

public interface IRangeBarFormatter {
    String format(String value);
}
