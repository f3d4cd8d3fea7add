package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to setting or changing the password.
 */
public class ModifyPasswordBeen {
}
