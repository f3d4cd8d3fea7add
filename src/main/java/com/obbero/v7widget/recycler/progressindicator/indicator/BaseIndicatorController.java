/*
 * Base for loading indicators drawn on a target View: subclasses draw one frame from the target's
 * size and build the animators; initAnimation keeps that list so cancelAnimation can cancel each
 * animator and drop it.
 */
package com.obbero.v7widget.recycler.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 加载指示器: draw画一帧, createAnimation创建让目标View动起来的动画
 */
public abstract class BaseIndicatorController {

    private View mTarget;

    private List<Animator> mAnimators;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    /**
     * Needs setTarget first; with no target these calls throw.
     */
    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();

    public void initAnimation() {
        mAnimators = createAnimation();
    }

    /**
     * 停止动画
     */
    public void cancelAnimation() {
        // Nothing to cancel before initAnimation or after an earlier cancel.
        if (mAnimators == null) {
            return;
        }
        for (Animator animator : mAnimators) {
            animator.cancel();
        }
        mAnimators = null;
    }
}
