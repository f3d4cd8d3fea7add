/*
 * Draws a centred row of rounded shapes: setDotNum and setChecked store state and ask for a
 * redraw, and onDraw lays the row out from that state with every size scaled by screen density.
 */
package com.dalmelor.silknets.newproject.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator under the home banner: one dot per banner page, the current page drawn as a
 * wider white bar and the others as small translucent dots.
 */
public class HomeBannerDotView extends View {

    private int dotNum;
    private int checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public HomeBannerDotView(Context context) {
        this(context, null);
    }

    public HomeBannerDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setDotNum(int dotNum) {
        this.dotNum = dotNum;
        // Resets the selection to the first dot when it would fall past the new count, e.g.
        // checked 4 with a new count of 3 becomes 0.
        if (checked >= dotNum) {
            checked = 0;
        }
        invalidate();
    }

    /**
     * No range check: a position outside 0 to dotNum - 1 draws every shape as a small dot.
     */
    public void setChecked(int position) {
        this.checked = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotNum <= 0) {
            return;
        }
        float dot = 6 * density;
        float bar = 14 * density;
        float gap = 5 * density;
        // Only one shape is the wide bar, so the row is one bar plus dotNum - 1 dots with their
        // gaps; at density 2 with 4 dots that is 28 + 3 × (12 + 10) = 94 px, started at (width -
        // 94) / 2.
        float total = bar + (dotNum - 1) * (dot + gap);
        float x = (getWidth() - total) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < dotNum; i++) {
            float w = i == checked ? bar : dot;
            paint.setColor(i == checked ? Color.WHITE : Color.argb(128, 255, 255, 255));
            // A corner radius of half the height makes each dot round and the bar pill-shaped.
            canvas.drawRoundRect(x, cy - dot / 2, x + w, cy + dot / 2, dot / 2, dot / 2, paint);
            x += w + gap;
        }
    }
}
