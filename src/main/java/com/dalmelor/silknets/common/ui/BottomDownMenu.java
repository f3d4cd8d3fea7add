/*
 * Bottom menu whose show and hide animations are vertical slides measured in the menu's own
 * height.
 */
package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.dalmelor.silknets.base.ui.BottomMenu;

/**
 * 从底部滑入、向下滑出的菜单
 */
public class BottomDownMenu extends BottomMenu {

    public BottomDownMenu(Context context) {
        super(context);
        // true makes the set share one interpolator across its animations.
        AnimationSet shown = new AnimationSet(true);
        // Y runs from 1 to 0 of the view's own height: the menu starts one full height below its
        // resting place and slides up into it.
        shown.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
        setAnimByShown(shown);
        AnimationSet hidden = new AnimationSet(true);
        // Reverse of the show slide: Y runs from 0 to 1, moving the menu down by its full height
        // out of view.
        hidden.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1));
        setAnimByHidden(hidden);
    }
}
