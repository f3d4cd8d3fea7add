/*
 * Row of five star image views built in code. setScore lights the first n stars and stores n, and
 * getScore returns the stored value. setClick wires each star to setScore with its 1-based
 * position; until it is called, the stars do not react to taps.
 */
package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五星评分: setClick后可点击打分, getScore返回点亮的星数(0-5)
 */
public class CommentStarView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private final ImageView[] mStars = new ImageView[STAR_COUNT];

    private int mScore = 0;

    public CommentStarView(Context context) {
        this(context, null);
    }

    public CommentStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 32 dp converted to pixels; at density 2.0 each star is 64 x 64 px.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.btn_star_big_off);
            addView(star, new LayoutParams(size, size));
            mStars[i] = star;
        }
    }

    /**
     * 打开点击打分: 点第n颗星得n分
     */
    public void setClick() {
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured per star, so the listener on index 2 sets a score of 3.
            final int score = i + 1;
            mStars[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setScore(score);
                }
            });
        }
    }

    public void setScore(int score) {
        mScore = score;
        // Star i is lit when i < score. Score 3 lights indices 0 to 2, and 0 or below lights none.
        // 5 or above lights all five, while mScore keeps the raw value.
        for (int i = 0; i < STAR_COUNT; i++) {
            mStars[i].setImageResource(i < score ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public int getScore() {
        return mScore;
    }
}
