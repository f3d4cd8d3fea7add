/*
 * Starts alpha animations on a View over duration milliseconds: fade in goes from 0 to 1, fade out
 * from 1 to 0.
 */
package com.dalmelor.silknets.common.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * View淡入淡出动画
 */
public class AnimUtils {

    public static void ViewFadeIn(View view, int duration) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void ViewFadeOut(View view, int duration) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        // The animation changes only how the view is drawn; its visibility is untouched, so hiding
        // it needs a separate call.
        view.startAnimation(animation);
    }
}
