/*
 * Clips the normal ImageView drawing to a centred circle whose diameter is the shorter side. The
 * path is rebuilt on every draw, so size changes take effect at once.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cut to a circle (head pictures).
 */
public class RoundImageView extends ImageView {
    private final Path clipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        // A 200 by 100 view, for example, gets a circle centred at (100, 50) with radius 50.
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // The save and restore pair keeps the clip from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
