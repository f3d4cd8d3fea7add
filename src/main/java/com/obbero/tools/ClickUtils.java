/*
 * Lets one listener serve many list rows. The row view carries its position and each clickable
 * view its type as tags, and the listener recovers both by searching from the clicked view up
 * through its parents.
 */
package com.obbero.tools;

import android.view.View;
import android.view.ViewParent;

import com.dalmelor.silknets.R;

/**
 * 列表条目点击工具: setPos在条目View上记下位置, addClickTo给View设置点击类型和监听,
 * 点击时回调 onClick(view, 类型, 位置, 子项)
 */
public class ClickUtils {

    /**
     * 记下条目的位置
     */
    public static void setPos(View view, int pos) {
        view.setTag(R.id.click_utils_pos, pos);
    }

    /**
     * 给View设置点击监听和点击类型
     */
    public static void addClickTo(View view, OnClickListener listener, int type) {
        view.setTag(R.id.click_utils_type, type);
        view.setOnClickListener(listener);
    }

    /**
     * Returns the first Integer tag under key on the view or any of its ancestors, or -1; a button
     * inside a row thus gets the row's position from setPos on the row.
     */
    private static int findTag(View view, int key) {
        Object tag = view.getTag(key);
        if (tag instanceof Integer) {
            return (Integer) tag;
        }
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            tag = ((View) parent).getTag(key);
            if (tag instanceof Integer) {
                return (Integer) tag;
            }
            parent = parent.getParent();
        }
        return -1;
    }

    /**
     * 点击回调: type是addClickTo设置的类型(没有为-1), pos是所在条目的位置(没有为-1), child是子项位置(没有为-1)
     */
    public static abstract class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onClick(v, findTag(v, R.id.click_utils_type), findTag(v, R.id.click_utils_pos), findTag(v, R.id.click_utils_child));
        }

        public abstract void onClick(View v, int type, int pos, int child);
    }
}
