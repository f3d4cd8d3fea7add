/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments (MobTech ShareSDK): sharing to WeChat Moments
 * (see Platform).
 */
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
