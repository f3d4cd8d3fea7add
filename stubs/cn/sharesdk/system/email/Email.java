/*
 * Stand-in for ShareSDK's cn.sharesdk.system.email.Email (MobTech ShareSDK): sharing to an e-mail
 * (see Platform).
 */
package cn.sharesdk.system.email;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Email extends Platform {
    public static final String NAME = "Email";

    public Email(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
        private String address;

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
