/*
 * Radio group that finds RadioButtons at any depth in its subtree. After inflation it walks every
 * descendant, attaches one shared checked-change listener and remembers any button already
 * checked. A user check, or a call to check, goes through setCheckedId. That method records the
 * id, sets each button in the subtree checked only if its id matches, and then notifies the group
 * listener.
 */
package com.dalmelor.silknets.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组: RadioButton可以嵌套在任意层子布局里,同时只有一个被选中
 */
public class CustomNestRadioGroup extends LinearLayout {

    private int mCheckedId = View.NO_ID;
    /**
     * Raised while setCheckedId updates buttons, so the checked-change events those updates fire
     * are ignored.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored; only the button that just became checked drives the group.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public CustomNestRadioGroup(Context context) {
        super(context);
    }

    public CustomNestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons are bound once, here, so only buttons present when inflation finishes take part.
        bindButtons(this);
    }

    private void bindButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(mChildListener);
                if (((RadioButton) child).isChecked()) {
                    // If the layout marks several buttons as checked, the last one visited wins.
                    mCheckedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    /**
     * 选中id对应的RadioButton
     */
    public void check(int id) {
        // Checking the current id again does nothing and fires no callback. NO_ID always passes
        // through.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        // Without this guard, setChecked(true) on the target during check would re-enter the child
        // listener and deliver a second callback.
        mProtectFromCheckedChange = true;
        uncheckOthers(this, id);
        mProtectFromCheckedChange = false;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, id);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomNestRadioGroup group, int checkedId);
    }
}
