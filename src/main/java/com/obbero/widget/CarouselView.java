/*
 * A ViewPager that cycles through a list of data objects with only three inflated page views,
 * rebinding them through a CarouselPlan callback as pages are created. startPlay switches the
 * pager to an endless count of Integer.MAX_VALUE pages and makes setCurrentItem shift low item
 * numbers up by 57600. A TimerHandler then advances one page every milliSecond milliseconds by
 * reposting MSG_NEXT to itself. Page positions map to data by modulo dataCount and to views by
 * modulo 3. Horizontal drags pause auto play and releasing resumes it, while vertical drags are
 * left to the parent.
 */
package com.obbero.widget;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelor.silknets.common.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CarouselView extends ViewPager {

    public static final String TAG = "banner//";

    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;


    //消息
    public static final int MSG_PAUSE = 3;
    /**
     * What codes read by TimerHandler: MSG_NEXT and MSG_LAST repost themselves, MSG_REFRESH steps
     * back once, and MSG_PAUSE and MSG_STOP fall into the default case.
     */
    public static final int MSG_STOP = 5;
    public static final int MSG_NEXT = 6;
    public static final int MSG_LAST = 7;
    public static final int MSG_REFRESH = 8;


    //滚动到边界的移动效果
    private boolean isBorderAnimation = true;
    //是否循环滚动到顶部
    private int slideBorderMode = SLIDE_BORDER_MODE_CYCLE;
    private float touchX = 0;
    private float downX = 0;

    /**
     * True gives a finite pager of data.size() pages; false gives Integer.MAX_VALUE pages, with
     * item numbers offset by 57600 in setCurrentItem.
     */
    private boolean hasEnd = true;


    private CarouselAdapter adapter;
    private List<Object> data;
    /**
     * Cached data size used for the modulo mapping. Only size() and the notify methods refresh it,
     * so add, addAll and clear leave it stale until one of those runs.
     */
    private int dataCount;

    private int resourceId;
    /**
     * The three recycled page views filled by setResourceId; page n uses view n % 3.
     */
    private List<View> viewList;
    /**
     * Auto-advance period in milliseconds, also used when a touch resumes auto play.
     */
    private int milliSecond = 3000;
    private boolean isAuto = false;


    private boolean stopScrollWhenTouch = true;
    private TimerHandler timerHandler;
    private CarouselPlan carouselPlan;

    /**
     * Touch-down point and current point, used to decide the drag direction.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();

    public List<View> getViewList() {
        return viewList;
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarouselView(Context context) {
        this(context, null);
    }

    public int size() {
        // Also refreshes the cached dataCount as a side effect.
        dataCount = data != null ? data.size() : 0;
        return dataCount;
    }

    private void init() {
        data = new ArrayList<>();
        adapter = new CarouselAdapter();
        setAdapter(adapter);
        timerHandler = new TimerHandler(this);
        viewList = new ArrayList<>();
        setCurrentItem(0);

        addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: position=" + position);
                // The dataCount > 0 guard avoids a modulo by zero. With 5 items, page 57602
                // reports index 2, since 57600 is a multiple of 5.
                if (carouselPlan != null && dataCount > 0) {
                    carouselPlan.onStateChange(position % dataCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 启动
     */
    public void startPlay(int millisecond) {
        Log.e(TAG, "startPlay: " + millisecond);
        // Order matters: refreshAdapter(false) switches to endless mode and jumps to the last
        // item, MSG_REFRESH steps one page back 40 ms later, and MSG_NEXT then starts the periodic
        // advance. With 4 items the pager goes to 57603 and then to 57602, reporting indexes 3 and
        // then 2.
        refreshAdapter(false);
        if (timerHandler != null) {
            timerHandler.sendEmptyMessageDelayed(MSG_REFRESH, 40);
        }
        autoStartPlay(millisecond);

    }

    public void refreshAdapter(boolean hasEnd) {
        Log.e(TAG, "refreshAdapter: " + hasEnd);
        // Must be set before the new adapter is built, since getCount and setCurrentItem both read
        // it.
        this.hasEnd = hasEnd;
        // Pre-binds up to three views with the first items; any exception, such as a missing plan
        // or fewer than three views, is swallowed.
        for (int i = 0; i < 3 && i < data.size(); i++) {
            try {
                carouselPlan.onBindViewHolder(viewList.get(i), data.get(i));
            } catch (Exception e) {
            }

        }

        // A fresh adapter makes the pager pick up the page count for the new hasEnd value.
        adapter = new CarouselAdapter();
        setAdapter(adapter);

        notifyDataSetChanged();
        if (data != null && data.size() > 0) {
            // In endless mode this lands on 57600 + size - 1 through the override below.
            setCurrentItem(data.size() - 1);
        }
    }

    /**
     * 自动滚动效果启动
     */
    public void autoStartPlay(int millisecond) {
        Log.e(TAG, "autoStartPlay: millisecond=" + millisecond);
        // Pending MSG_NEXT messages are not removed here, so each call without an autoStopPlay in
        // between adds another self-reposting chain.
        isAuto = true;
        milliSecond = millisecond;
        if (timerHandler != null) {
            timerHandler.sendEmptyMessageDelayed(MSG_NEXT, millisecond);
        }
    }

    /**
     * 启动
     */
    public void startPlay() {
        Log.e(TAG, "startPlay: ");
        startPlay(milliSecond);

    }

    /**
     * 关闭
     */
    public void stopPlay() {
        autoStopPlay();
    }

    /**
     * 是否处于自动状态
     *
     * @return
     */
    public boolean isAuto() {
        return isAuto;
    }

    public void autoStopPlay() {
        isAuto = false;
        if (timerHandler != null) {
            // Only MSG_NEXT is removed; a queued MSG_LAST or MSG_REFRESH still runs.
            timerHandler.removeMessages(MSG_NEXT);
        }
    }

    /**
     * 清数据
     */
    public void clear() {
        // Leaves dataCount and the pages unchanged until notifyDataSetChanged is called.
        data.clear();
    }

    public void notifyDataSetChanged() {
        // Updates dataCount before notifying, so the adapter's modulo uses the new size.
        dataCount = data.size();
        adapter.notifyDataSetChanged();
        invalidate();
    }


    @Override
    public void setCurrentItem(int item) {
        Log.e(TAG, "setCurrentItem: " + item);
        // In endless mode, numbers below 57600 are shifted up by it, so setCurrentItem(2) goes to
        // 57602, while larger numbers such as the timer's getCurrentItem() + 1 pass through
        // unchanged. In finite mode the number is used as given.
        if (!hasEnd) {
            if (item < 20 * 24 * 60 * 2) {
                super.setCurrentItem(20 * 24 * 60 * 2 + item);
            } else {
                super.setCurrentItem(item);
            }
        } else {
            super.setCurrentItem(item);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Applies the same shift as the one-argument form and keeps the smooth-scroll flag.
        if (!hasEnd) {
            if (item < 20 * 24 * 60 * 2) {
                super.setCurrentItem((20 * 24 * 60 * 2 + item), smoothScroll);
            } else {
                super.setCurrentItem(item, smoothScroll);
            }
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    /**
     * 设置填充布局
     *
     * @param resourceId
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
        //初始化3个view
        viewList.clear();
        // Always inflates exactly three views, with no parent so instantiateItem can attach them;
        // call this before showing data, since with an empty list instantiateItem returns null.
        for (int i = 0; i < 3; i++) {
            viewList.add(LayoutInflater.from(getContext()).inflate(resourceId, null));
        }

    }

    /**
     * 设置显示的内容
     *
     * @param carouselPlan
     */
    public void setCarouselPlan(CarouselPlan carouselPlan) {
        this.carouselPlan = carouselPlan;
    }

    /**
     * 添加数据
     *
     * @param object
     */
    public void add(Object object) {
        data.add(object);
    }

    public <T> void addAll(Collection<T> collection) {
        // Replaces the data rather than appending to it, and like add it doesn't refresh the
        // pages.
        data.clear();
        data.addAll(collection);
    }

    public class CarouselAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return hasEnd ? data.size() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            // Negative positions are moved up by one data length before the modulo is taken.
            if (position < 0) {
                position = position + dataCount;
            }

            if (viewList.size() > 0) {
                // Page n reuses view n % 3, so pages three apart share one view.
                view = viewList.get(position % 3);
                Object bean = null;
                // With no data nothing is bound or attached, but the unattached view is still
                // returned.
                if (dataCount > 0 && data.size() > position % dataCount) {
                    bean = data.get(position % dataCount);
                    if (carouselPlan != null && getContext() != null) {
                        carouselPlan.onBindViewHolder(view, bean);
                    }
                    // A recycled view may still sit in a container, and addView rejects a child
                    // that already has a parent, so it is detached first.
                    ViewGroup vg = (ViewGroup) view.getParent();
                    if (vg != null) {
                        vg.removeView(view);
                    }

                    container.addView(view);
                }

            }

            return view;
        }

        /**
         * Pages are left in place; the detach step in instantiateItem moves them when they are
         * reused.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public void notifyDataSetChanged() {
            dataCount = data.size();
            super.notifyDataSetChanged();
        }


    }

    /**
     * Holds the view weakly, so delayed messages in the queue don't keep a detached view alive.
     */
    public static class TimerHandler extends Handler {
        WeakReference<CarouselView> weak;
        CarouselView cvp;

        public TimerHandler(CarouselView cv) {
            weak = new WeakReference<>(cv);
            Log.e(TAG, "TimerHandler: ");
        }

        @Override
        public void handleMessage(Message msg) {
            CarouselView cvp = weak.get();

            // With fewer than two items, each message is dropped without being reposted, so the
            // MSG_NEXT chain ends and auto play needs autoStartPlay again.
            if (cvp != null && cvp.dataCount > 1) {
                switch (msg.what) {
                    case MSG_LAST:
                        cvp.setCurrentItem(cvp.getCurrentItem() - 1);
                        this.sendEmptyMessageDelayed(MSG_LAST, cvp.milliSecond);
                        break;
                    case MSG_NEXT:
                        // After startPlay the current item is already past 57600, so this passes
                        // through setCurrentItem unchanged.
                        cvp.setCurrentItem(cvp.getCurrentItem() + 1);
                        this.sendEmptyMessageDelayed(MSG_NEXT, cvp.milliSecond);
                        break;
                    case MSG_REFRESH:
                        cvp.setCurrentItem(cvp.getCurrentItem() - 1);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 设置显示的内容
     */
    public interface CarouselPlan {
        /**
         * onBindViewHolder receives one of the three shared views and must overwrite all of its
         * contents; onStateChange receives the data index of the selected page.
         */
        abstract public void onBindViewHolder(View view, Object object);

        abstract public void onStateChange(int number);
    }

    /**
     * 0 means the direction is not decided yet, 1 a horizontal drag and 2 a vertical drag; it is
     * reset on each down and up event.
     */
    int moveState = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moveState = 0;
                downP.x = ev.getX();
                downP.y = ev.getY();
                // Lets the parent intercept until the drag direction is known.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                curP.x = ev.getX();
                curP.y = ev.getY();
                if (moveState == 0) {
                    // The direction is decided once the finger moves more than 5 dp. At density 2
                    // that is 10 px, so a move of 12 px across and 4 px down (about 12.6 px)
                    // counts as horizontal.
                    if (Math.sqrt(Math.pow((curP.x - downP.x), 2) + Math.pow((curP.y - downP.y), 2)) > DensityUtil.dp2px(getContext(), 5)) {
                        if ((Math.abs(curP.x - downP.x) > Math.abs(curP.y - downP.y))) {
                            //左右
                            getParent().requestDisallowInterceptTouchEvent(true);
                            moveState = 1;
                            if (isAuto) {
                                // Marks that this drag paused auto play, so only such a drag
                                // restarts it on release.
                                isStopByTouch = true;
                                autoStopPlay();
                            }
                        } else {
                            //上下
                            getParent().requestDisallowInterceptTouchEvent(false);
                            moveState = 2;
                        }
                    }
                } else if (moveState == 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (moveState == 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP resumes auto play; other actions, such as cancel, leave it as it
                // is.
                if (moveState == 1) {
                    if (isStopByTouch) {
                        //auto 停过 就启动
                        isStopByTouch = false;
                        autoStartPlay(milliSecond);
                    }
                }
                moveState = 0;
                break;
            default:
                break;
        }
        // The event always goes on to ViewPager's normal handling; this override only steers the
        // parent and the timer.
        return super.dispatchTouchEvent(ev);
    }

    boolean isStopByTouch = false;

}
