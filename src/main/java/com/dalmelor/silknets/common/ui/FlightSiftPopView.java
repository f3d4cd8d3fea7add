/*
 * Full-width notice popup that shows a fixed message at the bottom of the activity window. Tapping
 * the message or touching outside closes it.
 */
package com.dalmelor.silknets.common.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 机票查询提示弹窗(机票查询由H5页面提供)
 */
public class FlightSiftPopView extends PopupWindow {

    private final Activity mActivity;

    public FlightSiftPopView(Activity activity) {
        super(activity);
        mActivity = activity;
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(activity);
        text.setText("机票查询即将开放,敬请期待");
        text.setGravity(Gravity.CENTER);
        content.addView(text);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a background drawable, lets outside
        // touches and the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // Translucent black ARGB background behind the content.
        setBackgroundDrawable(new ColorDrawable(0x4c000000));
    }

    public void showPop() {
        // Anchored to the decor view so the popup sits at the window's bottom edge; the activity's
        // window must already be attached.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
