/*
 * Floating action button built from text views. A '+' button at the bottom right toggles a
 * vertical menu stacked above it. Each menu item first collapses the menu and then calls the
 * matching listener method, so the menu is already closed when the listener runs.
 */
package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 悬浮按钮菜单: 点击"+"展开"创建行程"和"发布悬赏"两项
 */
public class FloatingActionButtonMenus extends FrameLayout {

    private final LinearLayout mMenu;
    private final TextView mFab;
    private FABClickListener mFabClickListener;

    public FloatingActionButtonMenus(Context context) {
        this(context, null);
    }

    public FloatingActionButtonMenus(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mMenu = new LinearLayout(context);
        mMenu.setOrientation(LinearLayout.VERTICAL);
        // Hidden until the '+' button is tapped.
        mMenu.setVisibility(GONE);
        mMenu.addView(menuItem(context, "创建行程", padding, new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
                // With no listener set, the tap only collapses the menu.
                if (mFabClickListener != null) {
                    mFabClickListener.onCreatClick();
                }
            }
        }));
        mMenu.addView(menuItem(context, "发布悬赏", padding, new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
                if (mFabClickListener != null) {
                    mFabClickListener.onSendClick();
                }
            }
        }));
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
        // Raises the menu by five paddings (60 dp) so it sits above the '+' button, which shares
        // the same bottom-right corner.
        menuParams.bottomMargin = padding * 5;
        addView(mMenu, menuParams);

        mFab = menuItem(context, "+", padding, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between VISIBLE and GONE on each tap.
                mMenu.setVisibility(mMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        mFab.setTextSize(24);
        // Added after the menu, so the button draws on top wherever they overlap.
        addView(mFab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
    }

    /**
     * Shared style for menu items and the '+' button; vertical padding is half the horizontal
     * padding.
     */
    private static TextView menuItem(Context context, String text, int padding, OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setBackgroundColor(0xFF2FB8E3);
        item.setGravity(Gravity.CENTER);
        item.setPadding(padding, padding / 2, padding, padding / 2);
        item.setOnClickListener(listener);
        return item;
    }

    private void collapse() {
        mMenu.setVisibility(GONE);
    }

    public void setFabClickListener(FABClickListener listener) {
        mFabClickListener = listener;
    }

    public interface FABClickListener {
        void onCreatClick();

        void onSendClick();
    }
}
