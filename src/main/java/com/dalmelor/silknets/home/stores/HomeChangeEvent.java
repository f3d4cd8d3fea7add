/*
 * Change event type that HomeStore returns from getChangeEvent; it adds nothing to
 * StoreChangeEvent.
 */
package com.dalmelor.silknets.home.stores;

import com.dalmelor.silknets.base.stores.StoreChangeEvent;

public class HomeChangeEvent extends StoreChangeEvent {

    public HomeChangeEvent() {
        super();
    }

}
