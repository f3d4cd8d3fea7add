/*
 * Has no fields, so only its type tells it apart from other objects.
 */
package com.dalmelor.silknets.jlkf.mv.event;

public class RefreshEvent {
}
