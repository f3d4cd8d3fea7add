/*
 * Draws a row of equal-width cells and reports the chosen cell to a GBSlideBarListener. Each cell
 * has an icon from GBSlideAdapter centered on a connecting line, with a label below it. onDraw
 * lays out the cells from the current width and the adapter count, and gives the icon at
 * mCurrentPosition the selected state. Releasing a touch picks the cell under the finger and
 * notifies the listener only when the cell changes; setPosition changes the selection without
 * notifying. The first draw, or the next draw after setFirstDraw(true), reports the current
 * position once even if it is unchanged.
 */
package com.dalmelor.silknets.common.ui.sliderbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 分段滑动选择条: 各项等分排开,点击或拖到某项即选中
 */
public class GBSlideBar extends View {

    private GBSlideAdapter mAdapter;
    private GBSlideBarListener mListener;
    private int mCurrentPosition = 0;
    private boolean mFirstDraw = true;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GBSlideBar(Context context) {
        this(context, null);
    }

    public GBSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Sizes are converted to pixels here: 12sp for text and 2dp for the line.
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(GBSlideAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public void setOnGbSlideBarListener(GBSlideBarListener listener) {
        mListener = listener;
    }

    /**
     * 下次绘制时把选中项通知给监听(首次显示时也回调一次)
     */
    public void setFirstDraw(boolean firstDraw) {
        mFirstDraw = firstDraw;
        invalidate();
    }

    public void setPosition(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        int count = mAdapter.getCount();
        // Example: width 300, height 100 and three items give a cell of 100, an icon side of 50,
        // and a line at y 40 from x 50 to 250.
        float cell = getWidth() / (float) count;
        float iconSize = Math.min(cell, getHeight()) * 0.5f;
        float centerY = getHeight() * 0.4f;
        canvas.drawLine(cell / 2, centerY, getWidth() - cell / 2, centerY, mLinePaint);
        for (int i = 0; i < count; i++) {
            float cx = cell * i + cell / 2;
            // mutate() detaches this drawable from the resource's shared constant state before its
            // state is changed.
            Drawable drawable = mAdapter.getItem(i).mutate();
            drawable.setState(i == mCurrentPosition ? new int[]{android.R.attr.state_selected} : new int[]{});
            // For item 1 in the example above, cx is 150 and the icon bounds run from 125,15 to
            // 175,65.
            drawable.setBounds((int) (cx - iconSize / 2), (int) (centerY - iconSize / 2), (int) (cx + iconSize / 2), (int) (centerY + iconSize / 2));
            drawable.draw(canvas);
            mTextPaint.setColor(mAdapter.getTextColor(i));
            // The baseline sits half a text size above the bottom edge.
            canvas.drawText(mAdapter.getText(i), cx, getHeight() - mTextPaint.getTextSize() / 2, mTextPaint);
        }
        // The flag is cleared before the callback, so a listener that calls invalidate() does not
        // get a second first-draw callback.
        if (mFirstDraw) {
            mFirstDraw = false;
            if (mListener != null) {
                mListener.onPositionSelected(mCurrentPosition);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        // Only the release chooses a cell; presses and moves are consumed but ignored.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: with width 300 and three items, a release at x 250 gives 250 / 100 = 2.
            int position = (int) (event.getX() / (getWidth() / (float) mAdapter.getCount()));
            // The clamp covers releases outside the view; for example, x 350 would give 3, which
            // becomes 2.
            position = Math.max(0, Math.min(mAdapter.getCount() - 1, position));
            if (position != mCurrentPosition) {
                mCurrentPosition = position;
                invalidate();
                if (mListener != null) {
                    mListener.onPositionSelected(position);
                }
            }
        }
        // Returning true for ACTION_DOWN is what makes the view receive the later ACTION_UP.
        return true;
    }
}
