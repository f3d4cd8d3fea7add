/*
 * Draws a filled rectangle with white text over the top-left corner, after the image itself is
 * drawn, so the label sits on top. It is drawn only while the label is switched on and its text is
 * non-empty. Both setters store their value and call invalidate, so the next draw reflects the
 * change.
 */
package com.dalmelor.silknets.experience.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco image with an optional label drawn in its top-left corner, e.g. "已报名" on an experience
 * the user has signed up for.
 */
public class LabelSDV extends SimpleDraweeView {

    private String labelText = "";
    private boolean labelVisual;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelSDV(Context context) {
        this(context, null);
    }

    public LabelSDV(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.parseColor("#FFD333"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
    }

    public void setLabelText(String labelText) {
        // Null becomes an empty string, which onDraw treats as no label and which keeps length()
        // from failing.
        this.labelText = labelText == null ? "" : labelText;
        invalidate();
    }

    public void setLabelVisual(boolean labelVisual) {
        this.labelVisual = labelVisual;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelVisual && labelText.length() > 0) {
            // Every size follows the text size. At density 2 the text is 24px, pad 12 and height
            // 36. The width is the text width plus 24, and the baseline sits at 36 − 9.6 = 26.4.
            float pad = textPaint.getTextSize() / 2;
            float w = textPaint.measureText(labelText) + pad * 2;
            float h = textPaint.getTextSize() + pad;
            canvas.drawRect(0, 0, w, h, bgPaint);
            canvas.drawText(labelText, pad, h - pad * 0.8f, textPaint);
        }
    }
}
