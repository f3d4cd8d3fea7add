/*
 * Stand-in for the X5 browser core's com.tencent.smtt.sdk.TbsDownloader (Tencent TBS SDK). The
 * real one asks Tencent whether to download the X5 core; nothing is downloaded here.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {

    public static boolean needDownload(Context context, boolean isNoSleep) {
        return false;
    }
}
