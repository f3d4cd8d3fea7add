/*
 * Stand-in for ShareSDK's cn.sharesdk.facebook.Facebook (MobTech ShareSDK): sharing to Facebook
 * (see Platform).
 */
package cn.sharesdk.facebook;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Facebook extends Platform {
    public static final String NAME = "Facebook";

    public Facebook(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
