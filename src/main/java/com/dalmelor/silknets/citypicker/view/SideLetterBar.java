package com.dalmelor.silknets.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条
 */
public class SideLetterBar extends View {

    private static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mChoose = -1;
    private boolean mShowBg = false;
    private OnLetterChangedListener onLetterChangedListener;
    private TextView mOverlay;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置显示当前字母的悬浮TextView
     */
    public void setOverlay(TextView overlay) {
        this.mOverlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.onLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBg) {
            canvas.drawColor(0x1a000000);
        }
        int width = getWidth();
        float singleHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? 0xFF2FB8E3 : Color.GRAY);
            canvas.drawText(LETTERS[i], width / 2f, singleHeight * i + singleHeight / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mShowBg = true;
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (mOverlay != null) {
                        mOverlay.setVisibility(VISIBLE);
                        mOverlay.setText(LETTERS[index]);
                    }
                }
                invalidate();
                break;
            default:
                mShowBg = false;
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
