/*
 * Stand-in for com.youth.banner.loader.ImageLoaderInterface (youth Banner 1.4.x), which no
 * registry here serves: makes a page's view and loads its image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    /** The page view; null lets the Banner use a plain ImageView. */
    T createImageView(Context context);
}
