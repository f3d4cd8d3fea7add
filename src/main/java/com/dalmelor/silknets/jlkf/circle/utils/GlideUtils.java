/*
 * Wraps Glide image loading behind a shared instance whose static Context is replaced on each
 * getInstance call, so callers go through getInstance before loading. Each load method builds one
 * Glide request from a path into an ImageView, caching both the source and the transformed result
 * on disk. The methods differ only in placeholder, error image and transform. loadView, load,
 * loadImage and loadUserAvatorImage do nothing when the stored Context is null.
 */
package com.dalmelor.silknets.jlkf.circle.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.GlideCircleTransform;
import com.dalmelor.silknets.jlkf.mine.GlideRoundTransform;

public class GlideUtils {
    static GlideUtils glideUtils;
    static Context activity;

    public static GlideUtils getInstance(Context mActivity) {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }
        // The latest caller's application context always overwrites the previous one, so loads use
        // the application context of whichever caller called getInstance most recently.
        activity = mActivity == null ? null : mActivity.getApplicationContext();
        return glideUtils;
    }

    /**
     * Avatar style: GlideCircleTransform crops the image to a circle, and ic_mine_head shows while
     * loading and if the load fails.
     */
    public void loadView(String path, ImageView imageView) {
        if (activity != null) {
            Glide.with(activity)
                    .load(path)
                    .apply(new RequestOptions()
                            .error(R.mipmap.ic_mine_head)
                            .placeholder(R.mipmap.ic_mine_head)
                            .transform(new GlideCircleTransform(activity))
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }
    }

    /**
     * round is handed unchanged to GlideRoundTransform together with the stored Context, with the
     * same avatar fallback image as loadView.
     */
    public void loadRound(String path, ImageView imageView, int round) {
        Glide.with(activity)
                .load(path)
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_mine_head)
                        .placeholder(R.mipmap.ic_mine_head)
                        .transform(new GlideRoundTransform(activity, round))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }


    /**
     * Defaults the round argument to 4.
     */
    public void loadRound(String path, ImageView imageView) {
        loadRound(path, imageView, 4);
    }

    /**
     * Content images: centerCrop fills the view, with ic_image_place_holder as both the loading
     * and the error image.
     */
    public void load(String path, ImageView imageView) {
        if (activity != null) {
            Glide.with(activity)
                    .load(path)
                    .apply(new RequestOptions()
                            .error(R.mipmap.ic_image_place_holder)
                            .placeholder(R.mipmap.ic_image_place_holder)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * Same as load but without centerCrop, so this request applies no crop.
     */
    public void loadImage(String path, ImageView imageView) {
        if (activity != null) {
            Glide.with(activity)
                    .load(path)
                    .apply(new RequestOptions()
                            .error(R.mipmap.ic_image_place_holder)
                            .placeholder(R.mipmap.ic_image_place_holder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * The only option set is disk caching, with no placeholder, error image or transform.
     */
    public void loadUserAvatorImage(String path, ImageView imageView) {
        if (activity != null) {
            Glide.with(activity)
                    .load(path)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }
}
