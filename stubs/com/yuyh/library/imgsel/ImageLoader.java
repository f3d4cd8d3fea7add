/*
 * Stand-in for com.yuyh.library.imgsel.ImageLoader (yuyh ImageSelector), which no registry here
 * serves: how the selector draws a picture into a view, supplied by the app.
 */
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
