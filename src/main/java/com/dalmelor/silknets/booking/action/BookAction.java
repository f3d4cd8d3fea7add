/*
 * Booking-module action that carries an int type and an untyped payload.
 */
package com.dalmelor.silknets.booking.action;

import com.dalmelor.silknets.base.actions.Action;

/**
 * 预订模块Action类
 *
 */
public class BookAction extends Action<Object> {

    protected BookAction(int type, Object data) {
        super(type, data);
    }

}
