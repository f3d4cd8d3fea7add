/*
 * Declares no state, so an instance carries nothing beyond its type.
 */
package com.dalmelor.silknets.jlkf.home.events;

public class ClickEvent {
}
