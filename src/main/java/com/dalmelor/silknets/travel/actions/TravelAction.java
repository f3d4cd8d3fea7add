/*
 * Pairs an integer action type with any payload as an Action, for dispatch.
 */
package com.dalmelor.silknets.travel.actions;

import com.dalmelor.silknets.base.actions.Action;

public class TravelAction extends Action<Object> {
    public TravelAction(int type, Object data) {
        super(type, data);
    }
}
