/*
 * Draws one horizontal child per tab entity, each an equal-weight LinearLayout that holds a title
 * TextView at index 0 and an icon ImageView at index 1. The selected index is tracked in
 * mCurrentTab. setTabData rebuilds every child, while clicks and setUnSelection repaint only the
 * tabs they affect. updateTab depends on that child order and on children matching mTabEntitys one
 * to one.
 */
package com.dalmelor.silknets.ticket.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.ticket.tab.listener.CustomTabEntity;
import com.dalmelor.silknets.ticket.tab.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal tabs (title with an icon on its right) used as the header of a drop-down menu.
 * A tap on a tab selects it and calls onTabSelect; a tap on the tab already selected calls
 * onTabReselect. setUnSelection shows a tab as selected or not without calling the listener.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#FFB400");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#666666");

    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private OnTabSelectListener mListener;
    /**
     * A value of -1 means no tab is selected; the value survives setTabData, so after a rebuild
     * the same index shows as selected again.
     */
    private int mCurrentTab = -1;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // Null or empty data is rejected before anything is cleared, so the current tabs stay.
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        // The entries are copied into this view's own list, so later edits to the caller's list
        // leave the tabs unchanged.
        mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the tab at position as selected (or not); the listener is not called.
     */
    public void setUnSelection(int position, boolean selected) {
        // Out-of-range positions are ignored, and this includes any call made before setTabData.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        if (selected) {
            mCurrentTab = position;
        } else if (mCurrentTab == position) {
            mCurrentTab = -1;
        }
        updateTab(position, selected);
    }

    private void notifyDataSetChanged() {
        removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            addTab(i, mTabEntitys.get(i));
        }
        // This pass runs after every tab is added, because updateTab finds children by index.
        for (int i = 0; i < getChildCount(); i++) {
            updateTab(i, i == mCurrentTab);
        }
    }

    private void addTab(final int position, CustomTabEntity entity) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setText(entity.getTabTitle());
        tab.addView(title);
        ImageView icon = new ImageView(getContext());
        tab.addView(icon);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with tab 0 selected, a tap on tab 2 repaints 0 as unselected and 2 as
                // selected, then calls onTabSelect(2); a second tap on 2 only calls
                // onTabReselect(2).
                if (mCurrentTab != position) {
                    int last = mCurrentTab;
                    mCurrentTab = position;
                    // last is -1 when nothing was selected, and this bound check skips repainting
                    // it.
                    if (last >= 0 && last < getChildCount()) {
                        updateTab(last, false);
                    }
                    updateTab(position, true);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        // A zero width with weight 1 splits the row equally among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTab(int position, boolean selected) {
        LinearLayout tab = (LinearLayout) getChildAt(position);
        CustomTabEntity entity = mTabEntitys.get(position);
        ((TextView) tab.getChildAt(0)).setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        // An icon id of 0 keeps whatever image the tab showed before.
        if (icon != 0) {
            ((ImageView) tab.getChildAt(1)).setImageResource(icon);
        }
    }
}
