/*
 * The event type BookHotelStore returns from getChangeEvent; it adds no members.
 */
package com.dalmelor.silknets.booking.store;

import com.dalmelor.silknets.base.stores.StoreChangeEvent;

public class BookChangeEvent extends StoreChangeEvent {
}
