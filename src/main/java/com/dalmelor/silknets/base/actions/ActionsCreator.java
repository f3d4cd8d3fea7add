/*
 * Base for classes that build actions and hand them to the shared Dispatcher through postAction,
 * with an onCreate/onDestroy pair left to subclasses.
 */
package com.dalmelor.silknets.base.actions;

import com.dalmelor.silknets.common.dispatcher.Dispatcher;

/**
 * 所有的Action都应该通过这里进行分发
 *
 */
public abstract class ActionsCreator {

    private final Dispatcher mDispatcher;

    protected ActionsCreator() {
        mDispatcher = Dispatcher.getInstance();
    }

    public abstract void onCreate();
    public abstract void onDestroy();

    /**
     * The Dispatcher instance is fetched once in the constructor; actions are forwarded only when
     * that instance was non-null.
     */
    protected void postAction(Action action) {
        if (mDispatcher != null) {
            Dispatcher.dispatch(action);
        }
    }
}
