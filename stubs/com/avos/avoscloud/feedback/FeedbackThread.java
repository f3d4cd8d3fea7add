/*
 * Stand-in for LeanCloud's com.avos.avoscloud.feedback.FeedbackThread: the user's feedback
 * conversation with the app's makers.
 */
package com.avos.avoscloud.feedback;

public class FeedbackThread {
    private String contact;

    FeedbackThread() {
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
