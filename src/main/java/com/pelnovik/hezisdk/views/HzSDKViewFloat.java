/*
 * Shows a draggable floating icon inside a host ViewGroup, built as an animated GIF view or as an
 * ImageView from a bitmap, and opens the configured action in a web view when it is tapped. setup
 * must run first to build the view, size it and install the touch handler; attachToPosition then
 * adds it at a point and schedules its timed behaviours. One Handler, three shared Runnables and a
 * shared currentPoint tie the touch handler, the edge-snap animation, the fade and the half-hide
 * together. During a drag the view is moved with layout(), and on release the position is stored
 * in the layout params' margins so the next layout pass keeps it.
 */
package com.pelnovik.hezisdk.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnovik.hezisdk.device.DeviceInfo;
import com.pelnovik.hezisdk.floating.FloatViewManager;
import com.pelnovik.hezisdk.floating.IconConfig;
import com.pelnovik.hezisdk.listener.HzSDKListener;
import com.pelnovik.hezisdk.utils.Logger;
import com.pelnovik.hezisdk.utils.ViewUtils2;
import com.pelnovik.hezisdk.views.gif.HzSDKGifImageView;

public class HzSDKViewFloat extends HzSDKTriggerView {

    /**
     * Kept for building views, reading ViewConfiguration and opening the web view;
     * attachToPosition returns early when it is null.
     */
    public Context context;
    /**
     * attachToPosition fills the params that match the parent's type, and setLayoutMargins writes
     * to frameParams when it is non-null, otherwise to relativeParams.
     */
    FrameLayout.LayoutParams frameParams;
    RelativeLayout.LayoutParams relativeParams;
    HzSDKListener listener;

    /**
     * Static, so it is computed only once per process and then shared by every instance.
     */
    private static int touchSlop;

    private IconConfig config;
    private int topBound, bottomBound, rightBound;
    /**
     * currentPoint is in parent coordinates with y measured below topBound; downPoint is the
     * touch-down point in the same coordinates, used to tell a tap from a drag.
     */
    private PointF currentPoint, downPoint;
    private ViewGroup parentView;
    private View floatView;

    /**
     * The initial 45 is a raw pixel count; setup always replaces it with 70dp or 45dp converted to
     * pixels.
     */
    private int iconSize = 45;

    public HzSDKViewFloat(Context context) {
        super(context);
        this.context = context;
    }

    // The area the icon may move in: below the top offset, above the bottom offset, within the screen width
    public void updateBounds(int top, int bottom) {
        this.topBound = top;
        // The allowed height is the screen height minus both offsets; with a screen height of
        // 1920, top 60 and bottom 120, bottomBound is 1740.
        this.bottomBound = DeviceInfo.screenHeight - bottom - top;
        this.rightBound = DeviceInfo.screenWidth;
    }

    public void setup(ViewGroup parentView, HzSDKListener listener, Bitmap bitmap, IconConfig config) {
        this.parentView = parentView;
        this.config = config;
        this.listener = listener;

        // The GIF branch loads config.icon and ignores the bitmap; a null bitmap in the other
        // branch leaves the ImageView empty.
        if (!TextUtils.isEmpty(config.iconType) && config.iconType.equals("gif")) {
            iconSize = ViewUtils2.dp2px(70);
            floatView = new HzSDKGifImageView(context);
            ((HzSDKGifImageView) floatView).setGifResource(config.icon);
        } else {
            iconSize = ViewUtils2.dp2px(45);
            floatView = new ImageView(context);
            if (bitmap != null) ((ImageView) floatView).setImageBitmap(bitmap);
        }

        // Kept hidden until the delayed runnable in attachToPosition shows it and scales it in.
        floatView.setVisibility(View.GONE);

        if (touchSlop == 0)
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;

        currentPoint = new PointF();
        downPoint = new PointF();

        setupTouchListener();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        // Assumes setup has already run, since parentView and floatView are set there.
        parentView.removeView(floatView);
        ViewUtils2.release(floatView);
    }


    public void attachToPosition(final PointF point) {
        // The caller's PointF is kept by reference, so later drags write their coordinates into
        // that same object.
        currentPoint = point;
        try {
            if (context == null || parentView == null) return;
            if (parentView instanceof FrameLayout) {
                frameParams = new FrameLayout.LayoutParams(iconSize, iconSize);
                // Left and top place the icon at the point; right and bottom become margins of x +
                // iconSize and y + iconSize. Any parent that is not a FrameLayout gets
                // RelativeLayout params.
                frameParams.setMargins(
                        (int) point.x,
                        (int) point.y,
                        (int) point.x + iconSize,
                        (int) point.y + iconSize);
                parentView.addView(floatView, frameParams);
            } else {
                relativeParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                relativeParams.setMargins(
                        (int) point.x,
                        (int) point.y,
                        (int) point.x + iconSize,
                        (int) point.y + iconSize);
                parentView.addView(floatView, relativeParams);
            }
            // iconStay is in seconds; a value of 5 removes the view after 5000 ms, and 0 keeps it.
            if (config.iconStay != 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parentView.removeView(floatView);
                    }
                }, config.iconStay * 1000);
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floatView.setVisibility(View.VISIBLE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(floatView, "ScaleX", 0, 1),
                            ObjectAnimator.ofFloat(floatView, "ScaleY", 0, 1),
                            ObjectAnimator.ofFloat(floatView, "alpha", 0, 1)
                    );
                    animatorSet.setDuration(800).start();
                }
            }, 200);

            // Timers, all measured from attach: fade at 3 s, snap at 3 s when autoPullOver is set
            // and iconRight is above 1 and at most 83, and half-hide at 4 s when autoHidden is
            // set, except when autoPullOver is off and iconRight is in that range, where no hide
            // is scheduled.
            if (config.autoTransparent) {
                handler.postDelayed(fadeRunnable, 3000);
            }
            if (config.autoPullOver) {
                if (config.iconRight > 1 && config.iconRight <= 83) {
                    handler.postDelayed(snapToEdgeRunnable, 3000);
                    if (config.autoHidden) {
                        handler.postDelayed(hideRunnable, 4000);
                    }
                } else {
                    if (config.autoHidden) {
                        handler.postDelayed(hideRunnable, 4000);
                    }
                }
            } else {
                if (config.iconRight > 1 && config.iconRight <= 83) {
                } else {
                    if (config.autoHidden) {
                        handler.postDelayed(hideRunnable, 4000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("floatView", "" + e.getMessage());
        }
    }

    private void setupTouchListener() {
        floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();

                currentPoint.x = event.getRawX();
                // Raw screen coordinates are shifted up by topBound so they match the
                // parent-relative margins that the layout code writes.
                currentPoint.y = event.getRawY() - topBound;

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downPoint.x = event.getRawX();
                        downPoint.y = event.getRawY() - topBound;

                        // A new touch cancels any pending hide or fade so the icon stays fully
                        // shown while it is handled.
                        handler.removeCallbacks(hideRunnable);
                        handler.removeCallbacks(fadeRunnable);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves within the slop on both axes are consumed but do not move the
                        // icon, so a shaky tap still counts as a tap.
                        if (Math.abs(downPoint.x - currentPoint.x) < touchSlop &&
                                Math.abs(currentPoint.y - downPoint.y) < touchSlop) {
                            return true;
                        }

                        // A drag cancels any pending snap so the animation cannot move the icon
                        // away from the finger.
                        handler.removeCallbacks(snapToEdgeRunnable);

                        // An icon that was faded or half-hidden is restored to full opacity and
                        // its original place before it follows the finger.
                        if (floatView.getAlpha() != 1) {
                            floatView.setAlpha(1);
                            floatView.setTranslationX(0);
                        }
                        // During the drag only layout() is called, a cheap move that the next
                        // layout pass may undo; the margins are stored on release.
                        applyLayout(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(downPoint.x - currentPoint.x) < touchSlop &&
                                Math.abs(currentPoint.y - downPoint.y) < touchSlop) {
                            // On a tap, the first tap on a faded icon only restores it; a tap at
                            // full opacity opens the action.
                            if (floatView.getAlpha() != 1) {
                                floatView.setAlpha(1);
                                floatView.setTranslationX(0);
                            } else {
                                if (config.action != null) {
                                    if(listener!=null) {
                                        // The listener decides whether the icon goes away; with no
                                        // listener it is always removed. The web view opens in
                                        // both cases.
                                        boolean dismiss = listener.dismissWithTrigger(true, HzSDKViewFloat.this);
                                        if(dismiss) {
                                            parentView.removeView(floatView);
                                            handler.removeCallbacks(hideRunnable);
                                            handler.removeCallbacks(fadeRunnable);
                                        }
                                    } else {
                                        parentView.removeView(floatView);
                                        handler.removeCallbacks(hideRunnable);
                                        handler.removeCallbacks(fadeRunnable);
                                    }
                                    FloatViewManager.getInstance().showWebView(context, config.action, listener);
                                } else {
                                    Logger.log("url", "url is null");
                                }
                            }
                        } else {
                            // The drop position is stored in the margins before the clamping
                            // below, so the clamped values only affect the snap and the stored
                            // point.
                            applyLayout(true);

                            //碰撞检测
                            if (config.autoPullOver) {
                                if (currentPoint.y + iconSize <= topBound) {
                                    currentPoint.y = 0;
                                }
                                if (currentPoint.y + iconSize >= bottomBound) {
                                    currentPoint.y = bottomBound - iconSize / 2;
                                }
                                if (currentPoint.x + iconSize > rightBound) {
                                    currentPoint.x = rightBound - iconSize;
                                }
                                // An x of at most one icon width is pulled to half an icon; with
                                // iconSize 135, x = 100 becomes 67.
                                if (currentPoint.x <= iconSize) {
                                    currentPoint.x = iconSize / 2;
                                }
                                if (currentPoint.x != 0 && currentPoint.x != rightBound - iconSize / 2) {
                                    handler.post(snapToEdgeRunnable);
                                }
                                if (config.autoHidden) {
                                    handler.postDelayed(hideRunnable, 3000);
                                }
                            } else if (config.autoTransparent) {
                                // Without autoPullOver, autoHidden is not rescheduled after a
                                // drag; only the fade runs, when autoTransparent is set.
                                handler.postDelayed(fadeRunnable, 3000);
                            }
                        }
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Slides the icon to the nearer side edge over 400 ms. With a screen width of 1080 and
     * iconSize 135, x = 700 is past 540 and animates to 945, and x = 300 animates to 0.
     */
    Runnable snapToEdgeRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentPoint.x > (DeviceInfo.screenWidth / 2)) {
                ValueAnimator animator = ValueAnimator.ofInt((int) currentPoint.x, DeviceInfo.screenWidth - iconSize);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = (Integer) animation.getAnimatedValue();
                        floatView.layout(val, (int) currentPoint.y,
                                val + iconSize, (int) currentPoint.y + iconSize);
                        // The margins are written only on the final frame, so the resting place
                        // survives later layout passes without updating the params on every frame.
                        if (val == DeviceInfo.screenWidth - iconSize) {
                            setLayoutMargins(val, (int) currentPoint.y, val + iconSize, (int) currentPoint.y + iconSize);
                        }
                    }
                });
                animator.setDuration(400);
                animator.start();
            } else {
                ValueAnimator animator = ValueAnimator.ofInt((int) currentPoint.x, 0);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = (Integer) animation.getAnimatedValue();
                        floatView.layout(val, (int) currentPoint.y,
                                val + iconSize, (int) currentPoint.y + iconSize);
                        if (val == 0) {
                            setLayoutMargins(val, (int) currentPoint.y, val + iconSize, (int) currentPoint.y + iconSize);
                        }
                    }
                });
                animator.setDuration(400);
                animator.start();
            }
        }
    };

    /**
     * Leaves the icon at half opacity; touch code checks for alpha != 1 to detect this state and
     * restore it.
     */
    Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator.ofFloat(floatView, "alpha", 1, 0.5f)
                    .setDuration(400).start();
        }
    };

    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Pushes half the icon past the nearer edge, using integer division; with iconSize 135
            // it moves 67 pixels left, or 67 right when x is past half the screen width.
            if (currentPoint.x <= (DeviceInfo.screenWidth / 2)) {
                ObjectAnimator.ofFloat(floatView, "TranslationX", 0, -iconSize / 2)
                        .setDuration(400).start();
            } else {
                ObjectAnimator.ofFloat(floatView, "TranslationX", 0, iconSize / 2)
                        .setDuration(400).start();
            }
            if (config.autoTransparent) {
                handler.post(fadeRunnable);
            }
        }
    };


    /**
     * Turns currentPoint into the view's left, top, right and bottom. An icon past the right bound
     * is held flush with it; one whose y reaches bottomBound - iconSize is centred on bottomBound;
     * one above topBound is set to y 0. With rightBound 1080, iconSize 135 and x 1000, left
     * becomes 945 and right 1080.
     */
    private void applyLayout(boolean val) {
        int i1, i2, i3, i4;
        if (currentPoint.x + iconSize >= rightBound) {
            if (currentPoint.y >= bottomBound - iconSize) {
                i1 = rightBound - iconSize;
                i2 = bottomBound - iconSize / 2;
                i3 = rightBound;
                i4 = bottomBound + iconSize / 2;
            } else if (currentPoint.y + iconSize <= topBound) {
                currentPoint.y = 0;
                i1 = rightBound - iconSize;
                i2 = (int) currentPoint.y;
                i3 = rightBound;
                i4 = (int) currentPoint.y + iconSize;
            } else {
                i1 = rightBound - iconSize;
                i2 = (int) currentPoint.y;
                i3 = rightBound;
                i4 = (int) currentPoint.y + iconSize;
            }
        } else {
            if (currentPoint.y >= bottomBound - iconSize) {
                i1 = (int) currentPoint.x;
                i2 = bottomBound - iconSize / 2;
                i3 = (int) currentPoint.x + iconSize;
                i4 = bottomBound + iconSize / 2;
            } else if (currentPoint.y + iconSize <= topBound) {
                currentPoint.y = 0;
                i1 = (int) currentPoint.x;
                i2 = (int) currentPoint.y;
                i3 = (int) currentPoint.x + iconSize;
                i4 = (int) currentPoint.y + iconSize;
            } else {
                i1 = (int) currentPoint.x;
                i2 = (int) currentPoint.y;
                i3 = (int) currentPoint.x + iconSize;
                i4 = (int) currentPoint.y + iconSize;
            }
        }
        // true stores the result in the layout params so it persists; false only calls layout()
        // for the current frame.
        if (val) {
            setLayoutMargins(i1, i2, i3, i4);
        } else {
            floatView.layout(i1, i2, i3, i4);
        }
    }

    /**
     * Needs attachToPosition to have created one of the two params objects first.
     */
    private void setLayoutMargins(int i1, int i2, int i3, int i4) {
        if (frameParams != null) {
            frameParams.setMargins(i1, i2, i3, i4);
        } else {
            relativeParams.setMargins(i1, i2, i3, i4);
        }
    }

    /**
     * Created during construction on the constructing thread's Looper; all timers and animations
     * here are posted to it.
     */
    Handler handler = new Handler();
}
