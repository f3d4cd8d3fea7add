/*
 * Event object carrying a notificationIn flag and an optional Notifications payload. The flag is
 * false unless the constructor or setter sets it, and the payload stays null until
 * setNotifications is called.
 */
package com.dalmelor.silknets.personal.bean;

public class NotificationEvent {
    private boolean notificationIn = false;
    private Notifications notifications;

    public NotificationEvent() {
    }

    public NotificationEvent(boolean notificationIn) {
        this.notificationIn = notificationIn;
    }

    public boolean isNotificationIn() {
        return notificationIn;
    }

    public void setNotificationIn(boolean notificationIn) {
        this.notificationIn = notificationIn;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }
}
