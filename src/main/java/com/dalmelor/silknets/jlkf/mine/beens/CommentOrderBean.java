package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * The goods of an order to be commented (ordergoods).
 */
public class CommentOrderBean {
}
