/*
 * Measures itself as a row of square cells and, in each cell, draws a grey star and then the same
 * star clipped to its filled share in gold. onMeasure takes the given height, or 12 dp when there
 * is none, and uses a width of height × starNum unless the parent fixes the width exactly. onDraw
 * then sizes each star to the smaller of the height and the width divided by starNum. The setters
 * only store a value and redraw.
 */
package com.dalmelor.silknets.newproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of starNum five-pointed stars showing a rating: whole stars are filled, a fractional part
 * fills that share of the next star, the rest stay grey. Each star outline is a chain of VertexF.
 */
public class RatingStarView extends View {

    private static final int STAR_COLOR = Color.parseColor("#FFB400");
    private static final int STAR_EMPTY_COLOR = Color.parseColor("#E0E0E0");

    private int starNum = 5;
    private float rating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
        invalidate();
    }

    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified mode or a height of 0 falls back to 12 dp, so the view is never measured
        // flat.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0) {
            height = (int) (12 * getResources().getDisplayMetrics().density);
        }
        // With a height of 36 px and 5 stars the width is 180 px, unless the parent fixes it
        // exactly.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : height * starNum;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (starNum <= 0) {
            return;
        }
        // Cells stay square: a 200 × 36 view with 5 stars gives min(36, 40) = 36 px per star, and
        // any spare width is left empty on the right.
        float size = Math.min(getHeight(), getWidth() / (float) starNum);
        for (int i = 0; i < starNum; i++) {
            Path star = starPath(i * size + size / 2, getHeight() / 2f, size / 2);
            paint.setColor(STAR_EMPTY_COLOR);
            canvas.drawPath(star, paint);
            // A rating of 3.4 gives a fill of 1 for i below 3, 0.4 for i = 3 and 0 above it; the
            // clamp keeps negative or oversized ratings within 0 to 1 for each star.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // save and restore confine the clip to this star, so the next star's grey shape is
                // drawn without it.
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * fill, getHeight());
                paint.setColor(STAR_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Ten vertices around (cx, cy), alternating outer and inner radius, linked in drawing order.
     */
    private Path starPath(float cx, float cy, float radius) {
        // Both start null; the loop always runs ten times, so first is set before the path uses
        // it.
        VertexF first = null;
        VertexF last = null;
        for (int k = 0; k < 10; k++) {
            // Vertices are 36° apart starting at -90°, straight up since screen y grows downward,
            // so even k are the five points and odd k are the inner corners at 0.4 of the radius.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            VertexF v = new VertexF(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)));
            // The first vertex starts the chain and each later one is hung on last.next, which
            // leaves the list in drawing order.
            if (first == null) {
                first = v;
            } else {
                last.next = v;
            }
            last = v;
        }
        Path path = new Path();
        path.moveTo(first.x, first.y);
        // Walks the chain from the second vertex, since moveTo already placed the first; close
        // then draws the edge back to it.
        for (VertexF v = first.next; v != null; v = v.next) {
            path.lineTo(v.x, v.y);
        }
        path.close();
        return path;
    }
}
