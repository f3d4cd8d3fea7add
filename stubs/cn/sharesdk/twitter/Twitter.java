/*
 * Stand-in for ShareSDK's cn.sharesdk.twitter.Twitter (MobTech ShareSDK): sharing to Twitter
 * (see Platform).
 */
package cn.sharesdk.twitter;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Twitter extends Platform {
    public static final String NAME = "Twitter";

    public Twitter(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
