/*
 * TextView that acts as a dropdown: it shows the selected string from its own item list and, when
 * clicked, opens a ListPopupWindow anchored to itself. attachDataSource copies the items and
 * selects the first one. Picking a row updates the selection and the text, closes the popup and
 * then notifies the listener. Selection changes made in code do not notify.
 */
package com.dalmelor.silknets.base.view.Spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框: 显示当前选中项,点击弹出列表
 */
public class NiceSpinner extends TextView {

    /**
     * Holds a copy of the items, so later changes to the caller's list are not seen.
     */
    private final List<String> mItems = new ArrayList<String>();
    private int mSelectedIndex;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;
    private ListPopupWindow mPopup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public void attachDataSource(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        // For an empty list, index 0 is out of range, so the previous index and text stay as they
        // were.
        setSelectedIndex(0);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions are ignored without any error.
        if (position >= 0 && position < mItems.size()) {
            mSelectedIndex = position;
            setText(mItems.get(position));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private void showDropDown() {
        // Clicking with no items opens nothing.
        if (mItems.isEmpty()) {
            return;
        }
        // A new popup and adapter are built on every click, from the current items.
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        mPopup.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, mItems));
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                mPopup.dismiss();
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        mPopup.show();
    }
}
