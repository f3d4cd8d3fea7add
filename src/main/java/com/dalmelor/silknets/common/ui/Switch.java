package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件,只负责显示, 状态由setChecked设置
 */
public class Switch extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mChecked;

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCheck() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float width = getWidth();
        mPaint.setColor(mChecked ? 0xFF2FB8E3 : 0xFFDDDDDD);
        canvas.drawRoundRect(new RectF(0, 0, width, height), height / 2, height / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        float radius = height / 2 - 2;
        canvas.drawCircle(mChecked ? width - height / 2 : height / 2, height / 2, radius, mPaint);
    }
}
