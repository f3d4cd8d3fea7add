/*
 * Builds Fresco controllers for a SimpleDraweeView whose image request carries ResizeOptions, so
 * the pipeline decodes near the given size. The dp variant first converts its size with
 * DensityUtil.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco工具: 按指定尺寸解码图片,减少内存占用
 */
public class FrescoUtils {

    /**
     * @param width  解码宽度(px)
     * @param height 解码高度(px)
     */
    public static DraweeController getDraweeCountroller(String url, SimpleDraweeView view, int width, int height) {
        // ResizeOptions ask for a downsampled decode close to width x height pixels.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // Passing the view's current controller as the old one lets Fresco reuse it instead of
        // building a new one.
        return Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build();
    }

    /**
     * 同上,尺寸单位是dp
     */
    public static DraweeController getDraweeCountrollerByDp(Context context, String url, SimpleDraweeView view, int widthDp, int heightDp) {
        // Example: 100dp at density 2 becomes a 200 px request.
        return getDraweeCountroller(url, view, DensityUtil.dip2px(context, widthDp), DensityUtil.dip2px(context, heightDp));
    }
}
