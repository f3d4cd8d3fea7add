package com.dalmelor.silknets.base.stores;

/**
 * Carries no fields. Store.getChangeEvent declares this as its return type.
 */
public class StoreChangeEvent {
	// just for marking
}
