package com.pelnovik.hezisdk.utils;

import android.content.Context;

import com.pelnovik.hezisdk.floating.IconConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Keeps downloaded gif icons in the cache, one file per icon address.
 */
public class HzSDKFileUtils {

    private final Context context;

    public HzSDKFileUtils(Context context) {
        this.context = context;
    }

    public static File iconFile(Context context, String icon) {
        return new File(context.getCacheDir(), "hzsdk_icon_" + Integer.toHexString(String.valueOf(icon).hashCode()));
    }

    /**
     * Copies the icon to its file; the stream is reset afterwards so that it can still be read.
     */
    public void saveIcon(InputStream inputStream, IconConfig config) {
        if (inputStream == null || config == null) return;
        try {
            inputStream.mark(Integer.MAX_VALUE);
            FileOutputStream out = new FileOutputStream(iconFile(context, config.icon));
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            inputStream.reset();
        } catch (Exception e) {
            Logger.log("HzSDK save icon", "" + e);
        }
    }
}
