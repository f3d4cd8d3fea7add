/*
 * Search-specific action that carries an int type code and an untyped payload.
 */
package com.dalmelor.silknets.search.actions;

import com.dalmelor.silknets.base.actions.Action;

public class SearchAction extends Action<Object> {

    protected SearchAction(int type, Object data) {
        super(type, data);
    }
}
