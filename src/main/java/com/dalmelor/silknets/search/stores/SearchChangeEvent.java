/*
 * Event that both search stores return from getChangeEvent; it adds nothing to its parent.
 */
package com.dalmelor.silknets.search.stores;

import com.dalmelor.silknets.base.stores.StoreChangeEvent;

public class SearchChangeEvent extends StoreChangeEvent {


    public SearchChangeEvent() {
        super();
    }
}
