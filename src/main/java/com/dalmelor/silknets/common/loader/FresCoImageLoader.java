/*
 * Adapts Fresco to GalleryFinal's image-loader contract for local files. displayImage builds a
 * fresh drawee hierarchy and holder on every call. It hooks the holder into the gallery image view
 * through that view's attach, detach, verify and draw callbacks, then starts a downsized request
 * for the file path. On each draw the view shows Fresco's current top-level drawable, or the
 * default drawable when there is none. clearMemoryCache empties Fresco's in-memory caches.
 */
package com.dalmelor.silknets.common.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * GalleryFinal的图片加载器,用Fresco加载本地图片
 */
public class FresCoImageLoader implements ImageLoader {

    /**
     * Supplies resources for each hierarchy and is passed when creating each drawee holder.
     */
    private Context context;

    public FresCoImageLoader(Context context) {
        this(context, Bitmap.Config.RGB_565);
    }

    public FresCoImageLoader(Context context, Bitmap.Config config) {
        this.context = context;
    }

    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, final Drawable defaultDrawable, int width, int height) {
        // The default drawable serves both as the placeholder while loading and as the failure
        // image; fades take 300 ms.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(defaultDrawable)
                .setFailureImage(defaultDrawable)
                .build();
        final DraweeHolder<GenericDraweeHierarchy> draweeHolder = DraweeHolder.create(hierarchy, context);
        // GFImageView is not a Fresco view, so these callbacks forward its attach and detach to
        // the holder. This lets Fresco start and release the image along with the view's
        // lifecycle.
        imageView.setOnImageViewListener(new GFImageView.OnImageViewListener() {
            @Override
            public void onDetach() {
                draweeHolder.onDetach();
            }

            @Override
            public void onAttach() {
                draweeHolder.onAttach();
            }

            @Override
            public boolean verifyDrawable(Drawable dr) {
                // Accepting the holder's drawable lets the view take invalidations from Fresco
                // when the image arrives or fades in.
                return dr == draweeHolder.getHierarchy().getTopLevelDrawable();
            }

            @Override
            public void onDraw(Canvas canvas) {
                Drawable drawable = draweeHolder.getHierarchy().getTopLevelDrawable();
                // If Fresco has no drawable yet, the default drawable is drawn instead.
                if (drawable == null) {
                    imageView.setImageDrawable(defaultDrawable);
                } else {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
        // The path is always treated as a local file and wrapped in a file-scheme Uri.
        Uri uri = new Uri.Builder().scheme("file").path(path).build();
        // ResizeOptions asks Fresco to decode toward width x height instead of the full image
        // size.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController())
                .setImageRequest(imageRequest)
                .build();
        draweeHolder.setController(controller);
    }

    @Override
    public void clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }
}
