package com.dalmelor.silknets.jlkf.mine.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ImageLoader;

/**
 * The one ImageLoader handed to the image selector: it draws a picture from its path with Glide.
 */
public class ImageLoaderInstance {
    private static ImageLoaderInstance instance;

    /**
     * Every caller of getInstance shares this one loader.
     */
    public ImageLoader loader = new GlideLoader();

    private ImageLoaderInstance() {
    }

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized ImageLoaderInstance getInstance() {
        if (instance == null) {
            instance = new ImageLoaderInstance();
        }
        return instance;
    }

    private static class GlideLoader implements ImageLoader {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            // Glide ties the load to the lifecycle of context.
            Glide.with(context).load(path).into(imageView);
        }
    }
}
