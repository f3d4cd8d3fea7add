/*
 * Stand-in for com.lcodecore.tkrefreshlayout.Footer.LoadingView (TwinklingRefreshLayout 1.0.x),
 * which no registry here serves: the load-more footer, a spinner that turns while loading.
 */
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingView extends View implements IBottomView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mAngle;
    private boolean mRunning;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        mAngle = fraction * 360;
        invalidate();
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        mRunning = true;
        invalidate();
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        mRunning = false;
        mAngle = fraction * 360;
        invalidate();
    }

    @Override
    public void onFinish() {
        mRunning = false;
    }

    @Override
    public void reset() {
        mRunning = false;
        mAngle = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(mOval, mAngle, 270, false, mPaint);
        if (mRunning) {
            mAngle = (mAngle + 10) % 360;
            postInvalidateDelayed(16);
        }
    }
}
