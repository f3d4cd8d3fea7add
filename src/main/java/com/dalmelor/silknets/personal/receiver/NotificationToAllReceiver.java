/*
 * Declares an empty public class with no members and no superclass besides Object.
 */
package com.dalmelor.silknets.personal.receiver;

public class NotificationToAllReceiver {
}
