/*
 * An Action whose payload is an untyped Object, tagged with a RecomActionType code.
 */
package com.dalmelor.silknets.common.actions;

import com.dalmelor.silknets.base.actions.Action;

public class RecomAction extends Action<Object> {

    protected RecomAction(int type, Object data) {
        super(type, data);
    }

}
