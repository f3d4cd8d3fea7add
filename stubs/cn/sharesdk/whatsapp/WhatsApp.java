/*
 * Stand-in for ShareSDK's cn.sharesdk.whatsapp.WhatsApp (MobTech ShareSDK): sharing to WhatsApp
 * (see Platform).
 */
package cn.sharesdk.whatsapp;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WhatsApp extends Platform {
    public static final String NAME = "WhatsApp";

    public WhatsApp(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
