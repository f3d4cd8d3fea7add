/*
 * Draws a row of equal circles centred in the view, one per page, with the checked index in the
 * choose colour and the rest in half-transparent white.
 */
package com.obbero.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图下方的圆点指示器
 */
public class DotView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mDotNum;

    private int mChecked;

    private int mChooseColor = Color.WHITE;

    private int mNormalColor = 0x80FFFFFF;

    public DotView(Context context) {
        super(context);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotNum(int dotNum) {
        mDotNum = dotNum;
        // Moves the checked dot back to 0 when it would fall past the new count.
        if (mChecked >= dotNum) {
            mChecked = 0;
        }
        invalidate();
    }

    public void setChecked(int position) {
        mChecked = position;
        invalidate();
    }

    public void setChooseColor(int color) {
        mChooseColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDotNum <= 0) {
            return;
        }
        // Diameter is the view height and each gap equals one diameter. Example: height 20, width
        // 200, 3 dots: radius 10, total 3×20+2×20=100, first centre (200−100)/2+10=60, then 100
        // and 140.
        float radius = getHeight() / 2f;
        float gap = radius * 2;
        float total = mDotNum * radius * 2 + (mDotNum - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        for (int i = 0; i < mDotNum; i++) {
            mPaint.setColor(i == mChecked ? mChooseColor : mNormalColor);
            canvas.drawCircle(x, radius, radius, mPaint);
            x += radius * 2 + gap;
        }
    }
}
