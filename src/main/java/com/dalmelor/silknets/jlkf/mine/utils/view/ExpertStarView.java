/*
 * Draws a rating bar: a gray track, a red fill proportional to a score out of 10, and the star
 * bitmap scaled to the view's width drawn over both. Nothing is drawn until setScore replaces the
 * initial -1.
 */
package com.dalmelor.silknets.jlkf.mine.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalmelor.silknets.R;

public class ExpertStarView extends View {

    public static final float MAX = 10;
    /**
     * -1 marks "no score yet", and onDraw skips all drawing while it holds.
     */
    float score = -1;

    Bitmap starBm;

    public ExpertStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starBm = BitmapFactory.decodeResource(getResources(), R.drawable.air_health_expert_stars);
    }

    public void setScore(float score) {
        this.score = score;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (score != -1) {
            float w = getWidth(), h = getHeight();
            int destH = (int) (w / starBm.getWidth() * starBm.getHeight());
            Bitmap bitmap = Bitmap.createScaledBitmap(starBm, (int) w, destH, true);
            float y = (h - bitmap.getHeight()) / 2;
            // The fill edge maps 0..10 onto 0..w, so a score of 7.5 on a 200 px view fills to 150
            // px.
            float yellowRight = score / 10 * w;
            Paint paint = new Paint();
            paint.setColor(Color.GRAY);
            canvas.drawRect(0, y + 1, w, y + bitmap.getHeight() - 1, paint);
            paint.setColor(Color.RED);
            canvas.drawRect(0, y + 1, yellowRight, y + bitmap.getHeight() - 1, paint);
            canvas.drawBitmap(bitmap, 0, y, paint);
        }
    }
}
