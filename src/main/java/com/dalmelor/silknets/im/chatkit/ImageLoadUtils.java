/*
 * Loads an avatar into a drawee view. URLs starting with the matched image host get query
 * parameters that request a 120 by 120 interlaced webp version.
 */
package com.dalmelor.silknets.im.chatkit;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageLoadUtils {


    public static void loadUserAvatar(SimpleDraweeView imageView,String avatarUrl) {
        String outputValue = avatarUrl;
        if (avatarUrl.startsWith("http://images.example")) {
            outputValue = outputValue + "?imageView2/1/w/120/h/120/interlace/1/format/webp";
        }
        imageView.setImageURI(Uri.parse(outputValue));
    }
}
