/*
 * Holds one boolean flag, set at construction, that marks a connection change as connected or not.
 */
package com.dalmelor.silknets.im.chatkit.event;

public class LCIMConnectionChangeEvent {
    public boolean isConnect;

    public LCIMConnectionChangeEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }
}
