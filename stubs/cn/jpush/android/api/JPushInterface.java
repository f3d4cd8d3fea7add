/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (JiGuang JPush Android SDK). The push
 * service can't be had (the real SDK needs its native core and JiGuang's servers); the alias is
 * only kept.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    /**
     * Context and sequence are unused here; JPush reports the alias result back under this
     * sequence.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }
}
