/*
 * Builds a popup from the guide layout and keeps references to its content, sure and cancel text
 * views, so callers can set their text before showing it. The width is the default display's width
 * times 5/7 with integer division, and the height is 125 dp converted to pixels. onClick dismisses
 * on cancel and forwards both cancel and sure taps to the single stored listener, if one is set.
 */
package com.dalmelor.silknets.jlkf.other.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obbero.frame.app.WPopupWindow;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.R;

/**
 * Same sizing as CommonPopup but with its own layout; the constructor binds the views but no click
 * handlers.
 */
public class GuidePopup extends WPopupWindow implements View.OnClickListener {

    private WindowManager windowManager;
    private Rect rect = new Rect();
    private View rootView;

    private TextView content;
    private TextView tv_sure;
    private TextView tv_cancel;
    private View.OnClickListener listener;

    public GuidePopup(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRectSize(rect);
        rootView = LayoutInflater.from(context).inflate(R.layout.jlkf_guide_pop, null);
        this.setContentView(rootView);
        this.setWidth(rect.width() * 5 / 7);
        this.setHeight(DensityUtil.dp2px(context, 125));

        // These lookups assume the guide layout defines the content, sure and cancel ids; a
        // missing id leaves its field null, and the matching setter then throws
        // NullPointerException.
        content = (TextView) rootView.findViewById(R.id.content);
        tv_sure = (TextView) rootView.findViewById(R.id.sure);
        tv_cancel = (TextView) rootView.findViewById(R.id.cancel);
    }


    /**
     * Holds one listener at a time; a later call replaces it.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    public void setContent(String s) {
        this.content.setText(s);
    }

    public void setSureText(String s) {
        this.tv_sure.setText(s);
    }

    public void setCancelText(String s) {
        this.tv_cancel.setText(s);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                if (listener != null)
                    listener.onClick(view);
                break;

            case R.id.sure:
                if (listener != null)
                    listener.onClick(view);
                break;
        }
    }
}
