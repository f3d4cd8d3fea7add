/*
 * Base LinearLayout whose three constructors store the context and then call the subclass's
 * initView, passing -1 when no style attribute is given. initView runs inside this superclass
 * constructor, so subclass field initializers have not run yet when it executes.
 */
package com.dalmelor.silknets.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout
 */
public abstract class BLinearLayout extends LinearLayout {
    protected View mRootView;
    protected Context mContext;

    public BLinearLayout(Context context) {
        super(context);
        // mContext is set before initView so that the override can already read it.
        mContext = context;
        initView(context, null, -1);
    }

    public BLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs, -1);
    }

    public BLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    /**
     * 构造时初始化视图，defStyleAttr未传入时为-1
     */
    public abstract void initView(Context context, AttributeSet attrs,
                                  int defStyleAttr);
}
