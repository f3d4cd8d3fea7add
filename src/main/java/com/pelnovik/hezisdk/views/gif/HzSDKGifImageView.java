package com.pelnovik.hezisdk.views.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.widget.ImageView;

import com.pelnovik.hezisdk.utils.HzSDKFileUtils;

import java.io.File;

/**
 * Plays a gif icon that HzSDKFileUtils saved.
 */
public class HzSDKGifImageView extends ImageView {

    private Movie movie;
    private long start;

    public HzSDKGifImageView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setGifResource(String icon) {
        File file = HzSDKFileUtils.iconFile(getContext(), icon);
        movie = file.isFile() ? Movie.decodeFile(file.getPath()) : null;
        start = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (start == 0) start = now;
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - start) % duration));
        canvas.save();
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        invalidate();
    }
}
