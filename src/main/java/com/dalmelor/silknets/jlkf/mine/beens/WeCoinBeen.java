package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * The user's coin balance shown on the recharge screen.
 */
public class WeCoinBeen {
}
