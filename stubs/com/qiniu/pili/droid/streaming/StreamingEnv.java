/*
 * Stand-in for Qiniu's com.qiniu.pili.droid.streaming.StreamingEnv (PLDroidMediaStreaming), the
 * live-streaming SDK's start-up. The real SDK loads native encoders; nothing streams here.
 */
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
