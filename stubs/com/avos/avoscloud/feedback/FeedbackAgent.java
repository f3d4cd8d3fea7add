/*
 * Stand-in for LeanCloud's com.avos.avoscloud.feedback.FeedbackAgent: user feedback to the
 * LeanCloud console. The service can't be had: there are no replies to sync, and the feedback
 * screen (part of the real SDK) does not exist, so opening it does nothing.
 */
package com.avos.avoscloud.feedback;

import android.content.Context;

public class FeedbackAgent {
    private static final FeedbackThread DEFAULT_THREAD = new FeedbackThread();

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void sync() {
    }

    public FeedbackThread getDefaultThread() {
        return DEFAULT_THREAD;
    }

    public void startDefaultThreadActivity() {
    }
}
