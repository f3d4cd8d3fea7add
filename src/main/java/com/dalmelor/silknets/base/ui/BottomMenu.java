/*
 * Shows a menu that slides up from the bottom of an Activity over a dimmed backdrop, and slides
 * back down to close. The view is a FrameLayout that holds a full-size translucent background and
 * one content view. showWithAnim attaches it to the Activity content and starts the show
 * animations, and dismissWithAnim starts the hide ones. onAnimationEnd updates the showing,
 * dismissing and shown flags, and detaches the view after hiding. A tap on the background
 * dismisses it when that is allowed and no animation is running. Set the content view before
 * showing, because the state changes come from the content view's animation sets.
 */
package com.dalmelor.silknets.base.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 底部弹出自定义菜单
 *
 */
public class BottomMenu extends FrameLayout implements Animation.AnimationListener, OnClickListener {
    /** 动画效果一 : 改变View的透明度  */
    private Animation mAnimFadeInBgView, mAnimFadeOutBgView;
    /** 背景View */
    private View mBackGroudView;
    /** 内容View */
    private View mContentView;
    /** 隐藏背景颜色*/
    private int mTranslucentColor = 0x4c000000;
    /** 动画持续时间 */
    private long mAnimDuration = 300;
    /** 动画， 淡入 */
    private AnimationSet mAnimByShown = new AnimationSet(true);
    /** 动画， 淡出 */
    private AnimationSet mAnimByHidden = new AnimationSet(true);
    /** 上下文 */
    private Context mContext;
    /** 触摸外部是否能关闭菜单 */
    private boolean mCanceldOnTouchOutside = true;
    /** 是否正在显示动画 -- 防止重复触发 */
    private boolean mIsShowing = false;
    /** 是否正在关闭动画 -- 防止重复触发 */
    private boolean mIsDismissing = false;
    /** 是否显示中 */
    private boolean mIsShown = false;
    /** 外部动画监听 */
    private Animation.AnimationListener mAnimListener;

    public BottomMenu(Context context) {
        super(context);
        init(context);
    }

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化
     * @param context
     */
    private void init(Context context) {
        mContext = context;

        // 背景 -- 隐藏背景色
        mBackGroudView = new View(context);
        // 0x4c000000 is black with alpha 0x4c out of 0xff, which is about 30 percent opaque.
        mBackGroudView.setBackgroundColor(mTranslucentColor);
        mBackGroudView.setOnClickListener(this);
        // At MATCH_PARENT the dimmed background covers the whole menu. Its click listener
        // is what lets a tap outside the content close the menu.
        addView(mBackGroudView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // This runs once from the constructor, so the built-in animations get the 300 ms that
        // mAnimDuration holds at that point.
        initAnimations(context);
    }

    /**
     * 初始化动画
     * @param context
     */
    private void initAnimations(Context context) {
        mAnimFadeInBgView = createAlphaAnim(0.0f, 1.0f);
        mAnimFadeOutBgView = createAlphaAnim(1f, 0f);

        // In RELATIVE_TO_SELF units, 1.0 is one full height of the animated view. The show slide
        // therefore starts with the content just below its resting place and ends at 0, in place,
        // and the hide slide runs the other way.
        Animation anim_BottomIn = createTranslateAnim(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        Animation anim_BottomOut = createTranslateAnim(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        // Each set pairs the fade with the slide. This view listens to both sets because
        // onAnimationEnd tells show from hide by comparing against them.
        mAnimByShown.addAnimation(mAnimFadeInBgView);
        mAnimByShown.addAnimation(anim_BottomIn);
        mAnimByShown.setAnimationListener(this);

        mAnimByHidden.addAnimation(mAnimFadeOutBgView);
        mAnimByHidden.addAnimation(anim_BottomOut);
        mAnimByHidden.setAnimationListener(this);
    }

    /**
     * 创建位移动画
     * @return
     */
    private Animation createTranslateAnim(int fromYType, float fromYValue
            , int toYType, float toYValue) {
        // X stays at 0 from start to end, so the only movement is vertical.
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                fromYType, fromYValue,
                toYType, toYValue);
        buildAnim(anim);
        return anim;
    }

    /**
     * 创建透明度动画
     * @return
     */
    private Animation createAlphaAnim(float fromAlpha, float toAlpha) {
        Animation anim = new AlphaAnimation(fromAlpha, toAlpha);
        buildAnim(anim);
        return anim;
    }

    /**
     * 设置动画时长并保持结束状态
     * @param anim
     */
    private void buildAnim(Animation anim) {
        anim.setDuration(mAnimDuration);
        // fillAfter keeps the last frame, so the content stays in place after showing and stays
        // hidden after the hide animation until the view is removed.
        anim.setFillAfter(true);
    }

    /**
     * 设置内容view
     * @param layoutId
     */
    public void setContentView(int layoutId) {
        setContentView(layoutId, Gravity.BOTTOM);
    }

    /**
     * 设置内容view
     * @param layoutId
     * @param gravity
     */
    public void setContentView(int layoutId, int gravity) {
        // The layout is inflated with no parent, and the overload below supplies the layout
        // parameters actually used.
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        setContentView(view, gravity);
    }

    /**
     * 设置内容view
     * @param view
     */
    public void setContentView(View view) {
        setContentView(view, Gravity.BOTTOM);
    }

    /**
     * 设置内容view
     * @param view
     * @param gravity
     */
    public void setContentView(View view, int gravity) {
        // The previous content is removed first, so only one content view sits above the
        // background; the background child itself stays.
        if(mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup)mContentView.getParent()).removeView(mContentView);
        }
        mContentView = view;
        // Clickable content consumes its own taps, so they don't reach the background's click
        // listener and close the menu.
        mContentView.setClickable(true);

        // The content is full width, with its height wrapped to the content, and is placed by
        // gravity inside the full-screen frame; the default Gravity.BOTTOM pins it to the bottom
        // edge.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = gravity;
        addView(view, layoutParams);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * 设置是否点击用隐藏
     * @param canceld
     */
    public void setCanceledOnTouchOutside(boolean canceld) {
        mCanceldOnTouchOutside = canceld;
    }

    /**
     * 显示菜单动画
     */
    public void showWithAnim() {
        // mIsShowing blocks a second add while the show animation runs, and mIsShown blocks it
        // while the menu is shown or hiding. Both are cleared only in onAnimationEnd.
        if(!mIsShowing && !mIsShown) {
            mIsShowing = true;
            // Attaches the whole overlay at full size over the Activity's content before any
            // animation starts.
            scheduleAddView();
            mBackGroudView.clearAnimation();
            if (mContentView != null) mContentView.clearAnimation();
            // The background only fades, while the content gets the set that combines the fade and
            // the slide.
            mBackGroudView.startAnimation(mAnimFadeInBgView);
            if (mContentView != null) mContentView.startAnimation(mAnimByShown);
        }
    }

    private void scheduleAddView() {
        // The view is attached only for an Activity context; with any other context nothing is
        // added.
        if(mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 是否显示
     * @return
     */
    public boolean hasShown() {
        return mIsShown;
    }

    /**
     * 关闭菜单动画
     */
    public void dismissWithAnim() {
        // This is guarded only by mIsDismissing, so a call while hidden still plays the hide
        // animations; onClick checks mIsShown before it calls here.
        if(!mIsDismissing) {
            mIsDismissing = true;
            mBackGroudView.clearAnimation();
            if (mContentView != null) mContentView.clearAnimation();
            mBackGroudView.startAnimation(mAnimFadeOutBgView);
            if (mContentView != null) mContentView.startAnimation(mAnimByHidden);
        }
    }

    /** 设置打开动画 */
    public void setAnimByShown(AnimationSet animation) {
        // The flags and removal in onAnimationEnd depend on this view receiving that set's end
        // callback.
        mAnimByShown = animation;
        mAnimByShown.setAnimationListener(this);
    }

    /** 设置关闭动画 */
    public void setAnimByHidden(AnimationSet animation) {
        mAnimByHidden = animation;
        mAnimByHidden.setAnimationListener(this);
    }

    /**
     * The listener receives the callbacks of both sets after this view has handled them.
     */
    public void setAnimationListener(Animation.AnimationListener listener) {
        mAnimListener = listener;
    }

    /** 设置动画持续时间 */
    public void setAnimDuration(long millis) {
        // Only buildAnim reads this value, and buildAnim runs from the constructor, so the
        // built-in animations keep the duration they were built with.
        mAnimDuration = millis;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if(mAnimListener != null) mAnimListener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This compares identity against the current sets, so after setAnimByShown or
        // setAnimByHidden only the new sets match. Ending the hide set clears both flags and
        // detaches the view; ending the show set marks the menu as shown, so a background tap can
        // dismiss it.
        if(animation == mAnimByHidden) {
            mIsDismissing = false;
            mIsShown = false;
            scheduleRemoveView();
        } else if(animation == mAnimByShown) {
            mIsShowing = false;
            mIsShown = true;
        }
        // The callback is forwarded after the flags change, so an outside listener already sees
        // hasShown updated.
        if(mAnimListener != null) mAnimListener.onAnimationEnd(animation);
    }

    private void scheduleRemoveView() {
        // Removes the overlay from the parent that scheduleAddView gave it, so the next
        // showWithAnim can add it again.
        ViewGroup parent = (ViewGroup) getParent();
        if(parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if(mAnimListener != null) mAnimListener.onAnimationRepeat(animation);
    }

    @Override
    public void onClick(View v) {
        // Only the background registers this listener. It dismisses only when outside taps are
        // allowed, the menu is fully shown, and neither a show nor a hide animation is running.
        if(mCanceldOnTouchOutside && !mIsShowing && !mIsDismissing && mIsShown) {
            dismissWithAnim();
        }
    }
}
