/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (MobTech ShareSDK): sharing to a WeChat chat
 * (see Platform).
 */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
