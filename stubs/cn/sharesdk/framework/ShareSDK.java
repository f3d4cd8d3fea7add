/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (MobTech ShareSDK): hands out the
 * platforms by name (see Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

/**
 * getPlatform builds a new platform on each call around the context initSDK kept, so one made
 * before initSDK holds a null context; stopSDK does nothing here.
 */
public class ShareSDK {
    private static Context context;

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void stopSDK(Context ctx) {
    }

    /** The platform of that name, or null for a name ShareSDK does not know. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat(context);
        if (WechatMoments.NAME.equals(name)) return new WechatMoments(context);
        if (QQ.NAME.equals(name)) return new QQ(context);
        if (QZone.NAME.equals(name)) return new QZone(context);
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo(context);
        if (Facebook.NAME.equals(name)) return new Facebook(context);
        if (Twitter.NAME.equals(name)) return new Twitter(context);
        if (WhatsApp.NAME.equals(name)) return new WhatsApp(context);
        if (Email.NAME.equals(name)) return new Email(context);
        return null;
    }
}
