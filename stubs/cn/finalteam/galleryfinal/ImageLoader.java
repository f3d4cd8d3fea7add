/*
 * Stand-in for cn.finalteam.galleryfinal.ImageLoader (GalleryFinal 1.4.x), which no registry here
 * serves: how GalleryFinal draws a photo, supplied by the app (its FresCoImageLoader).
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
