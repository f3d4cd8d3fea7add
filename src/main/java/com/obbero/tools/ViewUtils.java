/*
 * Static helpers for canvas text and TextViews: computing a baseline that vertically centers a
 * font between two y values, and attaching a drawable to one chosen side of a TextView.
 */
package com.obbero.tools;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class ViewUtils {
    /**
     * 只居中y轴
     *
     * @param paint
     * @param top
     * @param bottom
     * @return
     */
    public static int getBaseLine(Paint paint, int top, int bottom) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centers the glyph box between top and bottom. With top 0, bottom 100, font top -30 and
        // bottom 8, the result is (100 - 8 - 30) / 2 + 0 + 30 = 61, so the text spans 31 to 69
        // around the middle, 50.
        return (bottom - top - fontMetricsInt.bottom + fontMetricsInt.top)
                / 2
                + top - fontMetricsInt.top;
    }

    /**
     * 设置图片方向
     *
     * @param mContext
     * @param textView
     * @param res
     * @param direction 1.左边 2.顶部 3.右边 4.底部
     */
    public static void setDrawable(Context mContext, TextView textView,
                                   int res, int direction) {
        // Resources.getDrawable throws for an unknown resource id rather than returning null.
        Drawable nav_up = mContext.getResources().getDrawable(res);
        if (nav_up != null && textView != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable's
            // minimum size is applied first.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
                    nav_up.getMinimumHeight());
            // Every other slot is set to null, so earlier compound drawables are removed;
            // direction values other than 1 to 4 change nothing.
            switch (direction) {
                case 1:
                    textView.setCompoundDrawables(nav_up, null, null, null);
                    break;
                case 2:
                    textView.setCompoundDrawables(null, nav_up, null, null);
                    break;
                case 3:
                    textView.setCompoundDrawables(null, null, nav_up, null);
                    break;
                case 4:
                    textView.setCompoundDrawables(null, null, null, nav_up);
                    break;
                default:
                    break;
            }

        }
    }
}
