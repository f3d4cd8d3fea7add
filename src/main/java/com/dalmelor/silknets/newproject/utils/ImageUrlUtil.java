/*
 * Appends query parameters to image URLs so the server returns a WebP, optionally resized, picking
 * the query syntax by which of two root URLs the address starts with. Every String method repeats
 * the same two-branch pattern with a different width, and each Uri method parses the matching
 * String result. URLs under neither root come back unchanged.
 */
package com.dalmelor.silknets.newproject.utils;

import android.content.Context;
import android.net.Uri;

import com.dalmelor.silknets.common.utils.DensityUtil;

public class ImageUrlUtil {
    private static final String QINIU_ROOT_URL = "http://video.example";
    private static final String ALI_ROOT_URL = "https://img-bucket.oss.example";

    public static Uri getAvatorUri(Context context, String url) {
        return Uri.parse(getAvatorUrl(context, url));
    }

    /**
     * url must be non-null because startsWith is called on it. The width is a fixed 50 dp turned
     * into pixels by DensityUtil.dip2px, e.g. '<ali root>/a.png' becomes '<ali
     * root>/a.png?x-oss-process=image/resize,w_N/format,webp'.
     */
    public static String getAvatorUrl(Context context, String url) {
        String dataImage = url;
        if (url.startsWith(QINIU_ROOT_URL)) {
            // Appending is skipped when the URL already has a query, so a second '?' is never
            // added.
            if (!url.contains("?")) {
                dataImage = url + "?imageView2/2/w/" + DensityUtil.dip2px(context, 50) + "/format/webp";
            }
        } else if (url.startsWith(ALI_ROOT_URL)) {
            // The suffix check is case-sensitive and covers only these four endings, so e.g.
            // '.JPG' or '.PNG' URLs are returned unchanged.
            if (url.endsWith("jpg") || url.endsWith("jpeg") || url.endsWith("png") || url.endsWith("JPEG")) {
                dataImage = url + "?x-oss-process=image/resize,w_" + DensityUtil.dip2px(context, 50) + "/format,webp";
            }
        }
        return dataImage;
    }


    public static String getImgFormatUrl(Context context, String url, int width) {
        String dataImage = url;
        if (url.startsWith(QINIU_ROOT_URL)) {
            if (!url.contains("?")) {
                dataImage = url + "?imageView2/2/w/" + DensityUtil.dip2px(context, width) + "/format/webp";
            }
        } else if (url.startsWith(ALI_ROOT_URL)) {
            if (url.endsWith("jpg") || url.endsWith("jpeg") || url.endsWith("png") || url.endsWith("JPEG")) {
                dataImage = url + "?x-oss-process=image/resize,w_" + DensityUtil.dip2px(context, width) + "/format,webp";
            }
        }
        return dataImage;
    }

    /**
     * Converts the format only, with no width parameter, so the image keeps its original size.
     */
    public static String getOriginalFormatUrl(Context context, String url) {
        String dataImage = url;
        if (url.startsWith(QINIU_ROOT_URL)) {
            if (!url.contains("?")) {
                dataImage = url + "?imageView2/2/format/webp";
            }
        } else if (url.startsWith(ALI_ROOT_URL)) {
            if (url.endsWith("jpg") || url.endsWith("jpeg") || url.endsWith("png") || url.endsWith("JPEG")) {
                dataImage = url + "?x-oss-process=image/format,webp";
            }
        }
        return dataImage;
    }


    public static Uri getImgFullFormatUri(Context context, String url) {
        return Uri.parse(getImgFullFormatUrl(context, url));
    }

    /**
     * Requests the full window width in pixels from DensityUtil.getWindowWidth instead of a dp
     * value.
     */
    public static String getImgFullFormatUrl(Context context, String url) {
        String dataImage = url;
        if (url.startsWith(QINIU_ROOT_URL)) {
            if (!url.contains("?")) {
                dataImage = url + "?imageView2/2/w/" + DensityUtil.getWindowWidth(context) + "/format/webp";
            }
        } else if (url.startsWith(ALI_ROOT_URL)) {
            if (url.endsWith("jpg") || url.endsWith("jpeg") || url.endsWith("png") || url.endsWith("JPEG")) {
                dataImage = url + "?x-oss-process=image/resize,w_" + DensityUtil.getWindowWidth(context) + "/format,webp";
            }
        }
        return dataImage;
    }

    public static Uri getImgFormatUri(Context context, String url, int width) {
        return Uri.parse(getImgFormatUrl(context, url, width));
    }

}
