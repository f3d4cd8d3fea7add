/*
 * Lets a ListView reorder rows by dragging a floating snapshot of a row. startDrag() only arms a
 * drag; the next move event in dispatchTouchEvent picks the row under the finger, hides it and
 * adds a bitmap copy of it to the WindowManager. Later moves reach onTouchEvent, which moves the
 * copy, swaps positions as the finger crosses rows and runs AutoScrollRunnable near the edges. The
 * first non-move event afterwards calls stopDrag, which shows rows again, removes the copy and
 * stops scrolling.
 */
package com.dalmelor.silknets.travel.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.badoo.mobile.util.WeakHandler;
import com.dalmelor.silknets.common.utils.AppUtils;
import com.dalmelor.silknets.common.utils.LogUtils;

/**
 * 可拖拽排序列表
 *
 */
public class DragSortListView extends ListView {

    private static final String TAG = "DragSortListView";

    private boolean isDragAndDrop = false;
    private boolean isRelease = false;
    private boolean isNotSwapHeadView = false;//是否不交换头部
    private boolean isNotSwapFootView = false;//是否不交换末尾
    /**
     * Adapter position the dragged row currently occupies; it changes on each swap and is reset to
     * INVALID_POSITION by stopDrag, which also sends onTouchEvent back to normal list handling.
     */
    private int mDragPosition = AdapterView.INVALID_POSITION;
    private int mPointToItemTop;//触摸点到item的顶部的距离
    private int mPointToItemLeft;
    private int mPointToScreenLeft;
    private int mItemToScreenTop;
    private int mUpScrollBoundary;//超过此值时向下滚动
    private int mDownScrollBoundary;//低于此值时向上滚动
    private int mStatusHeight;//状态栏高度
    private View mDragItemView = null;//拖动的itemview
    private View mHidenView;
    private View mVisibleView;
    private WindowManager mWindowManager;//窗口管理器，将mDragImageView添加到其中
    private WindowManager.LayoutParams mWindowLayoutParams;//窗口管理器的布局参数，mDragImageView便是以此为参数添加到窗口管理器中
    private ImageView mDragImageView;//拖动item的镜像，这才是真正被拖动的东西
    private WeakHandler mHandler = new WeakHandler();//异步操作
    private onDragListener mDragListener;

    public DragSortListView(Context context) {
        super(context);
        initComp(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComp(context);
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initComp(context);
    }

    private void initComp(Context context) {
        // 获取窗口管理器
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 触摸事件分发：开始拖拽时创建镜像，松开时停止拖拽
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isDragAndDrop) {
                    LogUtils.d(TAG, "dispatchTouchEvent()#ACTION_MOVE isDragAndDrop is true");
                    isDragAndDrop = false;
                    isRelease = true;
                    // The drag starts on a move, not in startDrag, because the row under the
                    // finger is only known from this event's coordinates; if no row is hit this
                    // returns false but isRelease stays set, so the next non-move event still runs
                    // stopDrag.
                    return createDragView(ev);
                }
                break;
            default:
                // Any action other than a move ends an armed drag, and the event is consumed
                // without reaching the list, so the release is not handled as a normal list touch.
                if (isRelease) {
                    isRelease = false;
                    stopDrag();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Outside a drag both checks route events to normal ListView handling; during a drag every
        // event is consumed, and only moves do work because dispatchTouchEvent ends the drag on
        // the others.
        if (mDragPosition == AdapterView.INVALID_POSITION||mDragImageView==null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                onDrag(ev);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean createDragView(final MotionEvent ev) {
        LogUtils.d(TAG, "mDragPosition is INVALID_POSITION");
        int mOriginalX = (int) ev.getX(); //获得当前坐标的X轴
        int mOriginalY = (int) ev.getY(); //获得当前坐标的Y轴
        int mEcreatePosition = pointToPosition(mOriginalX, mOriginalY); //获得被点击的Item的位置
        LogUtils.d(TAG, "createDragView() create drag-view: " + mEcreatePosition);
        if (mEcreatePosition == AdapterView.INVALID_POSITION) {
            return false;
        } else {
            mDragPosition = mEcreatePosition;
            if (mDragListener != null) {
                mDragListener.onStartDrag(mDragPosition);
            }
            //获得可视位置
            int mVisibleFirstPosition = getFirstVisiblePosition(); //获得可视区第一个Item位置
            //getchildAt(position)只会得到当前轴上可视元素视图，而不可视的会得到空指针错误。
            mDragItemView = getChildAt(mDragPosition - mVisibleFirstPosition); //获得当前Item视图
            //获取状态栏高度
            mStatusHeight = AppUtils.getStatusBarHeight(getContext());
            //触摸点到item的顶部的距离
            mPointToItemTop = mOriginalY - mDragItemView.getTop();
            LogUtils.d(TAG, "mPointToItemTop: " + mPointToItemTop +
                    ",mItemToScreenTop: " + mItemToScreenTop +
                    ",mPointToScreenLeft: " + mPointToScreenLeft +
                    ",mStatusHeight: " + mStatusHeight);
            // The real row is hidden so only the floating copy appears to move; stopDrag makes it
            // visible again.
            mDragItemView.setVisibility(View.INVISIBLE);//隐藏该Item
            //为拖动的Item拍照得到一个Bitmap对象，镜像左上角纵坐标 = 手指屏幕坐标 - 触摸点到item顶部距离 - 状态栏高度
            mDragImageView = createDragImage(mDragItemView, (int) ev.getRawX(), (int) ev.getRawY() - mPointToItemTop - mStatusHeight);
            // For a list 1000 px tall the auto-scroll zones are y below 200 (scroll up) and y
            // above 700 (scroll down).
            mDownScrollBoundary = getHeight() * 2 / 10;
            mUpScrollBoundary = getHeight() * 7 / 10;
            return true;
        }
    }

    /**
     * drag 移动时执行的函数
     *
     * @param ev
     */
    private void onDrag(final MotionEvent ev) {
        int tempX = (int) ev.getX();
        int tempY = (int) ev.getY();
        mWindowLayoutParams.x = (int) ev.getRawX();
        mWindowLayoutParams.y = (int) ev.getRawY() - mPointToItemTop - mStatusHeight;
        mWindowManager.updateViewLayout(mDragImageView, mWindowLayoutParams); //更新镜像的位置
        LogUtils.d(TAG, "onDrag() x,y=" + mWindowLayoutParams.x + "," + mWindowLayoutParams.y);
        onSwapItem(tempX, tempY);
        // Each move refreshes the coordinates the runnable reads and posts it; the runnable then
        // keeps reposting itself every 20 ms while the finger stays in a scroll zone, so scrolling
        // continues without further move events.
        mAutoScrollRunnable.setSpeed(AutoScrollSpeed);
        mAutoScrollRunnable.SetXY(tempX, tempY);
        mHandler.post(mAutoScrollRunnable);
    }

    public void startDrag() {
        isDragAndDrop = true;
    }

    /**
     * 交换操作
     *
     * @param rawX
     * @param rawY
     */
    private void onSwapItem(int rawX, int rawY) {
        int mSwapPosition = pointToPosition(rawX, rawY);
        if (mSwapPosition == mDragPosition || mSwapPosition == AdapterView.INVALID_POSITION || mDragPosition == AdapterView.INVALID_POSITION) {
            //交换项不变
            return;
        }
        // A locked first or last adapter position blocks swaps into it, so that row keeps its
        // place; with 10 rows in the adapter, the foot lock blocks position 9.
        if ((isNotSwapHeadView && mSwapPosition == 0)||(isNotSwapFootView&&mSwapPosition==this.getAdapter().getCount()-1)) {
            return;
        }
        // For a drag from 3 onto 4 the listener gets (3, 4), the child at 4 is hidden, the child
        // at 3 is shown, and mDragPosition becomes 4, so the next swap starts there.
        if (mDragListener != null) {
            mDragListener.onSwapItem(mDragPosition, mSwapPosition);
        }
        // getChildAt takes an index among visible children, hence the subtraction; it returns null
        // for positions scrolled off screen, which the checks below allow for.
        mHidenView = getChildAt(mSwapPosition - getFirstVisiblePosition());
        if (mHidenView != null) {
            mHidenView.setVisibility(View.INVISIBLE);
        }
        mVisibleView = getChildAt(mDragPosition - getFirstVisiblePosition());
        if (mVisibleView != null) {
            mVisibleView.setVisibility(View.VISIBLE);
        }
        mDragPosition = mSwapPosition;
    }

    /**
     * When hide lies below visible, hide slides up by the gap between their tops over 500 ms; tops
     * of 300 and 200 give translationY -100. Otherwise nothing is animated.
     */
    private void swapViewByAnim(@NonNull View hide, @NonNull View visible) {
        if (hide.getTop() > visible.getTop()) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hide, "translationY", new float[]{-(hide.getTop() - visible.getTop())});
            objectAnimator.setDuration(500);
            objectAnimator.start();
        }
    }

    //停止拖拽>>>>这个方法在事件拦截器中得到调用
    private void stopDrag() {
        LogUtils.d(TAG, "stopDrag()");
        // Every invisible child is shown again rather than one tracked view, since swaps move
        // which child is hidden.
        for (int index = 0; index < this.getChildCount(); index++) {
            View view = getChildAt(index);
            if (view.getVisibility() == View.INVISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
        destroyImageView();
        mHandler.removeCallbacksAndMessages(null);
        mHidenView = null;
        mVisibleView = null;
        mDragPosition = INVALID_POSITION;
    }

    /**
     * 移除镜像视图
     */
    private void destroyImageView() {
        if (mDragImageView != null) {
            // The copy leaves the window before its bitmap is recycled, so nothing draws from a
            // recycled bitmap.
            mWindowManager.removeView(mDragImageView); //remove drag view
            BitmapDrawable mBitmapDrawable = (BitmapDrawable) mDragImageView.getDrawable();
            if (mBitmapDrawable != null) {
                Bitmap mBitmap = mBitmapDrawable.getBitmap();
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    mBitmap.recycle();
                }
            }
            mDragImageView.setImageDrawable(null);
            mDragImageView = null;
            // onEndDrag is only sent when a copy existed, so a drag that never created one ends
            // without it.
            if (mDragListener != null) {
                mDragListener.onEndDrag();
            }
        }
    }

    /**
     * @param mItemView 触摸下去正在显示的item
     * @param x
     * @param y
     * @return
     */
    private ImageView createDragImage(View mItemView, int x, int y) {
        LogUtils.d(TAG, "createDragImage() x,y=" + x + "," + y);
        mItemView.destroyDrawingCache();//清除旧的绘制缓存
        mItemView.setDrawingCacheEnabled(true);//true开启缓存
        Bitmap mBitmap = Bitmap.createBitmap(mItemView.getDrawingCache());//创建一个与该视图内容相同的图片
        mWindowLayoutParams = new WindowManager.LayoutParams();
        mWindowLayoutParams.format = PixelFormat.TRANSLUCENT; //图片之外其他地方透明
        mWindowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;//以左上角为原点定位
        mWindowLayoutParams.x = x;
        mWindowLayoutParams.y = y;
        mWindowLayoutParams.width = LayoutParams.WRAP_CONTENT;
        mWindowLayoutParams.height = LayoutParams.WRAP_CONTENT;
        // Not-touchable lets touches pass through the copy to the list beneath, so this view keeps
        // receiving the move events.
        mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;//不去接触焦点
        ImageView mImageView = new ImageView(getContext());
        mImageView.setImageBitmap(mBitmap);
        mWindowManager.addView(mImageView, mWindowLayoutParams);//将View添加到窗口管理器并设置参数
        return mImageView;
    }

    /**
     * 自动滚动
     */
    private static final int AutoScrollSpeed = 20;//最大的滚动速度
    /**
     * In the lower zone each run scrolls by +speed and reposts itself after 20 ms, in the upper
     * zone by -speed, and between them it stops reposting. It also re-checks for a swap, because
     * scrolling moves rows under a finger that has not moved.
     */
    private AutoScrollRunnable mAutoScrollRunnable = new AutoScrollRunnable() {
        public void run() {
            if (y > mUpScrollBoundary) {
                distance = speed; //进入下方滚动区域，向下滚动
                mHandler.postDelayed(mAutoScrollRunnable, 20);
            } else if (y < mDownScrollBoundary) {
                distance = -speed; //进入上方滚动区域，向上滚动
                mHandler.postDelayed(mAutoScrollRunnable, 20);
            } else {
                distance = 0;
                mHandler.removeCallbacks(mAutoScrollRunnable);
            }
            onSwapItem(x, y);
            smoothScrollBy(distance, 10);//smoothScrollBy让它滚动
        }
    };

    public void addonDragListenener(onDragListener listenener) {
        mDragListener = listenener;
    }

    public interface onDragListener {
        void onStartDrag(int position);

        void onSwapItem(int fromPosition, int toPosition);

        void onEndDrag();
    }

    public void setNotSwapHeadView(boolean isNotSwap) {
        isNotSwapHeadView = isNotSwap;
    }

    public void setNotSwapFootView(boolean isNotSwap) {
        isNotSwapFootView = isNotSwap;
    }

    public abstract class AutoScrollRunnable implements Runnable {
        protected int x;
        protected int y;
        protected int distance;
        protected int speed;

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void SetXY(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
