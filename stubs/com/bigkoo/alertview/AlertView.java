/*
 * Stand-in for com.bigkoo.alertview.AlertView (Bigkoo AlertView 1.0.x), which no registry here
 * serves. Like the library it puts a dimmed overlay on the activity's window holding a title, a
 * message, an optional extra view and buttons - a centred box for Style.Alert, a sheet at the
 * bottom for Style.ActionSheet - and reports the pressed button to its OnItemClickListener before
 * closing: the destructive buttons, then the others, are positions 0, 1, ...; the cancel button
 * is CANCELPOSITION (-1). Only the members the app calls.
 */
package com.bigkoo.alertview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {
        ActionSheet,
        Alert
    }

    private static final int HORIZONTAL_BUTTONS_MAXCOUNT = 2;
    public static final int CANCELPOSITION = -1;

    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> mDestructive = new ArrayList<>();
    private final List<String> mDatas = new ArrayList<>();

    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout extContainer;
    private boolean cancelable;
    private boolean showing;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.style = style != null ? style : Style.Alert;
        this.onItemClickListener = onItemClickListener;
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) {
            mDestructive.addAll(Arrays.asList(destructive));
            mDatas.addAll(mDestructive);
        }
        if (others != null) {
            mDatas.addAll(Arrays.asList(others));
        }

        decorView = (ViewGroup) findActivity(context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        extContainer = new LinearLayout(context);
        extContainer.setOrientation(LinearLayout.VERTICAL);
        build();
    }

    /**
     * Walks down ContextWrappers to the Activity and throws if none is found; the library instead
     * casts the context to Activity directly, so there a wrapped Activity fails with a
     * ClassCastException.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("AlertView needs an Activity context");
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private TextView text(String s, float sp, int color, boolean bold) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), dp(10), dp(12), dp(10));
        if (bold) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return tv;
    }

    private TextView button(String s, final int position) {
        boolean destructive = position >= 0 && mDestructive.contains(s);
        TextView tv = text(s, 17, destructive ? Color.RED : (position == CANCELPOSITION ? Color.DKGRAY : 0xFF007AFF),
                position == CANCELPOSITION);
        tv.setMinHeight(dp(44));
        tv.setClickable(true);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        return tv;
    }

    private void build() {
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(dp(8));
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setBackground(box);
        if (title != null) {
            header.addView(text(title, 18, Color.BLACK, true));
        }
        if (msg != null) {
            header.addView(text(msg, 15, Color.DKGRAY, false));
        }
        header.addView(extContainer);

        if (style == Style.Alert) {
            boolean horizontal = mDatas.size() + (cancel != null ? 1 : 0) <= HORIZONTAL_BUTTONS_MAXCOUNT;
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = horizontal
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (cancel != null && horizontal) {
                buttons.addView(button(cancel, CANCELPOSITION), lp);
            }
            for (int i = 0; i < mDatas.size(); i++) {
                buttons.addView(button(mDatas.get(i), i), lp);
            }
            if (cancel != null && !horizontal) {
                buttons.addView(button(cancel, CANCELPOSITION), lp);
            }
            header.addView(buttons);
            contentContainer.addView(header);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.leftMargin = params.rightMargin = dp(40);
            rootView.addView(contentContainer, params);
        } else {
            for (int i = 0; i < mDatas.size(); i++) {
                header.addView(button(mDatas.get(i), i));
            }
            contentContainer.addView(header);
            if (cancel != null) {
                TextView cancelButton = button(cancel, CANCELPOSITION);
                GradientDrawable cancelBox = new GradientDrawable();
                cancelBox.setColor(Color.WHITE);
                cancelBox.setCornerRadius(dp(8));
                cancelButton.setBackground(cancelBox);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(8);
                contentContainer.addView(cancelButton, lp);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = params.rightMargin = params.bottomMargin = dp(10);
            rootView.addView(contentContainer, params);
        }
    }

    /** Adds a view (e.g. an input field) under the message. */
    public AlertView addExtView(View extView) {
        extContainer.addView(extView);
        return this;
    }

    /** Lifts the box by marginBottom px (above a soft keyboard). */
    public void setMarginBottom(int marginBottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        params.bottomMargin = marginBottom;
        contentContainer.setLayoutParams(params);
    }

    /** Whether a touch outside the box closes it. */
    public AlertView setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
        return this;
    }

    /**
     * Adds the overlay at once, with no enter animation; the library animates the box in when it
     * is shown.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        showing = true;
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return showing && rootView.getParent() != null;
    }

    /**
     * Removes the overlay at once, with no exit animation and no dismiss callback; the library
     * removes it only after its exit animation ends and then notifies its OnDismissListener.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        decorView.removeView(rootView);
    }
}
