package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to changing the phone number (user/updatephone).
 */
public class ModifyPhoneNumTrueBeen {
}
