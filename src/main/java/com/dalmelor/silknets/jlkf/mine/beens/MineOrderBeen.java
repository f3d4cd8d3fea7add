package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * The user's shop orders (shopord/order).
 */
public class MineOrderBeen {
}
