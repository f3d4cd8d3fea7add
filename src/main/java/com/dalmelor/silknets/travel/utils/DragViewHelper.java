/*
 * Shows a floating snapshot of a view in a separate window so that it can follow a finger during a
 * drag. createDragImage must be called first. It captures the view's drawing cache into a bitmap,
 * sets up the shared window layout parameters, and adds an ImageView holding that bitmap. onDrag
 * then moves that ImageView by reusing those parameters. destroyImageView removes it and recycles
 * its bitmap.
 */
package com.dalmelor.silknets.travel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalmelor.silknets.common.utils.LogUtils;

public class DragViewHelper {

    private static final String TAG = "DragViewHelper";

    private Context mContext;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowLayoutParams;

    public DragViewHelper(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public ImageView createDragImage(View view, int x, int y) {
        LogUtils.d(TAG, "createDragImage() x,y=" + x + "," + y);

        // Dropping the old cache before enabling it makes getDrawingCache capture the view as it
        // looks now rather than a stale image.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());

        mWindowLayoutParams = new WindowManager.LayoutParams();
        mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
        mWindowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        // Places the image so that its horizontal center sits at x and its bottom edge at y. For
        // example, a view 200 wide and 80 high, dropped at (300, 500), gets its top-left corner at
        // (200, 420).
        mWindowLayoutParams.x = x - (view.getMeasuredWidth() / 2);
        mWindowLayoutParams.y = y - view.getMeasuredHeight();

        mWindowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The overlay takes neither focus nor touches, so touch events go to the window
        // underneath, and the screen stays on while dragging.
        mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        ImageView iv = new ImageView(mContext);
        iv.setImageBitmap(bm);

        mWindowManager.addView(iv, mWindowLayoutParams);
        return iv;
    }

    public void onDrag(View view, MotionEvent event) {
        if (view != null) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            // Uses the same offset as createDragImage, measured on the passed view, which should
            // be the ImageView it returned. Raw coordinates are used because the overlay is
            // positioned in screen space with TOP|LEFT gravity.
            mWindowLayoutParams.x = x - (view.getMeasuredWidth() / 2);
            mWindowLayoutParams.y = y - view.getMeasuredHeight();

            mWindowManager.updateViewLayout(view, mWindowLayoutParams);
        }
    }

    public boolean destroyImageView(ImageView iv) {
        boolean result = false;

        if (iv != null) {
            // The window is removed before the bitmap is recycled, so nothing is still drawing
            // from it.
            mWindowManager.removeView(iv);

            iv.setVisibility(View.INVISIBLE);
            BitmapDrawable d = (BitmapDrawable) iv.getDrawable();
            if (d != null) {
                Bitmap bitmap = d.getBitmap();

                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            iv.setImageDrawable(null);
            result = true;
        }

        return result;
    }
}
