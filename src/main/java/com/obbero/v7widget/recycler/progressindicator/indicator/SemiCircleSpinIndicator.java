/*
 * Progress indicator that draws a 120-degree arc and spins its target view without end.
 */
package com.obbero.v7widget.recycler.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 半圆旋转
 */
public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // Starts 60 degrees above the 0-degree direction, which points right, and sweeps 120
        // degrees, so the arc is centered on the right edge; useCenter false draws no lines to the
        // center.
        canvas.drawArc(rectF, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Makes one full turn every 600 ms and repeats forever; the animator is already started
        // here before it is returned.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(getTarget(), "rotation", 0, 180, 360);
        rotateAnim.setDuration(600);
        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnim.start();
        animators.add(rotateAnim);
        return animators;
    }
}
