/*
 * StoreChangeEvent subtype that adds no fields or behavior of its own.
 */
package com.dalmelor.silknets.travel.stores;

import com.dalmelor.silknets.base.stores.StoreChangeEvent;

public class RecommendedChangeEvent extends StoreChangeEvent {
}
