/*
 * Empty StoreChangeEvent subclass; SearchPoiStore creates one in getChangeEvent.
 */
package com.dalmelor.silknets.travel.stores;

import com.dalmelor.silknets.base.stores.StoreChangeEvent;

public class TravelChangeEvent extends StoreChangeEvent {
}
