package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to asking an SMS code for a new phone number.
 */
public class GetVcodeBeen {
}
