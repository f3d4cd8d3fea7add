/*
 * RelativeLayout on which each addHeart call floats one heart glyph. The heart starts at bottom
 * centre, then rises, drifts and fades together over 2.5 seconds, and removes itself when the
 * animation ends, so hearts don't pile up as children.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点赞动画: each like adds a heart of the given colour at the bottom, which floats up, drifts
 * sideways, fades and is removed.
 */
public class HeartLayout extends RelativeLayout {
    private final Random random = new Random();

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(int color) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextColor(color);
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        // The heart rises 80% of the layout height, so 1000 px gives 800 px; before layout the
        // height is 0 and a fixed 400 px is used.
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 400f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, (random.nextFloat() - 0.5f) * 120f),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(2500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
