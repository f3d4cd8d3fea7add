/*
 * Action whose payload is a Throwable, tagged with an int type.
 */
package com.dalmelor.silknets.base.actions;

public class ErrorAction extends Action<Throwable> {
    public ErrorAction(int type, Throwable throwable) {
        super(type, throwable);
    }
}
