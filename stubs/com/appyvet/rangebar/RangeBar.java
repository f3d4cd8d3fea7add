/*
 * Stand-in for com.appyvet.rangebar.RangeBar (appyvet Material RangeBar 1.x), which no registry
 * here serves. Like the library it is a bar of ticks from tickStart to tickEnd, tickInterval apart
 * (the layout attributes of those names; 0, 5 and 1 when not given), with a left and a right pin
 * the user drags between ticks. Each change of the pins goes to the OnRangeBarChangeListener with
 * the pins' tick indices and values; a value is the tick's number (whole numbers without
 * decimals) passed through the formatter. Only the members the app calls.
 */
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private float mTickStart = 0;
    private float mTickEnd = 5;
    private float mTickInterval = 1;
    private int mTickCount;
    private int mLeftIndex;
    private int mRightIndex;
    private OnRangeBarChangeListener mListener;
    private IRangeBarFormatter mFormatter;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPinRadius;
    private int mDraggedPin; // -1 left, 1 right, 0 none

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only these three attributes are read; the library's other layout attributes, such as its
        // colours and sizes, are ignored here, so the bar's look set below is fixed.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("tickStart".equals(name)) {
                    mTickStart = parse(attrs.getAttributeValue(i), mTickStart);
                } else if ("tickEnd".equals(name)) {
                    mTickEnd = parse(attrs.getAttributeValue(i), mTickEnd);
                } else if ("tickInterval".equals(name)) {
                    mTickInterval = parse(attrs.getAttributeValue(i), mTickInterval);
                }
            }
        }
        mTickCount = (int) ((mTickEnd - mTickStart) / mTickInterval) + 1;
        mLeftIndex = 0;
        mRightIndex = mTickCount - 1;
        float density = context.getResources().getDisplayMetrics().density;
        mPinRadius = 8 * density;
        mBarPaint.setStrokeWidth(2 * density);
        mBarPaint.setColor(Color.LTGRAY);
        mPinPaint.setColor(0xFF0099CC);
        setMinimumHeight((int) (40 * density));
    }

    private static float parse(String value, float fallback) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    public void setFormatter(IRangeBarFormatter formatter) {
        mFormatter = formatter;
        invalidate();
    }

    /** Puts the pins on the ticks of these values; values off the bar are refused, as in the library. */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        if (leftPinValue > rightPinValue || leftPinValue < mTickStart || leftPinValue > mTickEnd
                || rightPinValue < mTickStart || rightPinValue > mTickEnd) {
            throw new IllegalArgumentException("Pin values are out of range or the left pin is right of the right pin: "
                    + leftPinValue + ", " + rightPinValue);
        }
        mLeftIndex = (int) ((leftPinValue - mTickStart) / mTickInterval);
        mRightIndex = (int) ((rightPinValue - mTickStart) / mTickInterval);
        invalidate();
        notifyListener();
    }

    private String getPinValue(int tickIndex) {
        float tickValue = tickIndex == mTickCount - 1 ? mTickEnd : tickIndex * mTickInterval + mTickStart;
        String value = tickValue == Math.ceil(tickValue) ? String.valueOf((int) tickValue) : String.valueOf(tickValue);
        return mFormatter != null ? mFormatter.format(value) : value;
    }

    private void notifyListener() {
        if (mListener != null) {
            mListener.onRangeChangeListener(this, mLeftIndex, mRightIndex, getPinValue(mLeftIndex), getPinValue(mRightIndex));
        }
    }

    private float barLeft() {
        return getPaddingLeft() + mPinRadius;
    }

    private float barWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mPinRadius;
    }

    private float tickX(int index) {
        return mTickCount <= 1 ? barLeft() : barLeft() + barWidth() * index / (mTickCount - 1);
    }

    private int nearestTick(float x) {
        if (mTickCount <= 1 || barWidth() <= 0) {
            return 0;
        }
        int index = Math.round((x - barLeft()) * (mTickCount - 1) / barWidth());
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        // Pins are drawn as plain circles with no value text, unlike the library, whose pins show
        // the formatted tick value; here the formatter only shapes the strings passed to the
        // listener.
        canvas.drawLine(barLeft(), y, barLeft() + barWidth(), y, mBarPaint);
        for (int i = 0; i < mTickCount; i++) {
            canvas.drawCircle(tickX(i), y, mPinRadius / 4, mBarPaint);
        }
        canvas.drawLine(tickX(mLeftIndex), y, tickX(mRightIndex), y, mPinPaint);
        canvas.drawCircle(tickX(mLeftIndex), y, mPinRadius, mPinPaint);
        canvas.drawCircle(tickX(mRightIndex), y, mPinRadius, mPinPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int tick = nearestTick(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDraggedPin = Math.abs(event.getX() - tickX(mLeftIndex)) <= Math.abs(event.getX() - tickX(mRightIndex))
                        && !(mLeftIndex == mRightIndex && tick > mRightIndex) ? -1 : 1;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mDraggedPin < 0 && tick <= mRightIndex && tick != mLeftIndex) {
                    mLeftIndex = tick;
                    invalidate();
                    notifyListener();
                } else if (mDraggedPin > 0 && tick >= mLeftIndex && tick != mRightIndex) {
                    mRightIndex = tick;
                    invalidate();
                    notifyListener();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mDraggedPin = 0;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDraggedPin = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }
}
