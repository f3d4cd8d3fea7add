/*
 * Shows a one-button notice popup. The constructor inflates the single-button layout, sizes it to
 * five sevenths of the display width by 125 dp, and wires the sure button to onClick. A tap on
 * sure goes to the optional listener and the popup is not dismissed here, so the listener must
 * close it if needed.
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

public class SinglePopup extends WPopupWindow implements View.OnClickListener {

    private WindowManager windowManager;
    private Rect rect = new Rect();
    private View rootView;

    private TextView content;
    private TextView tv_sure;
    private View.OnClickListener listener;

    public SinglePopup(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRectSize(rect);
        rootView = LayoutInflater.from(context).inflate(R.layout.aaa_single_window, null);
        this.setContentView(rootView);
        this.setWidth(rect.width() * 5 / 7);
        this.setHeight(DensityUtil.dp2px(context, 125));

        rootView.findViewById(R.id.sure).setOnClickListener(this);
        content = (TextView) rootView.findViewById(R.id.content);
        tv_sure = (TextView) rootView.findViewById(R.id.sure);

    }


    /**
     * With a null listener, taps on sure do nothing.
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


    @Override
    public void onClick(View view) {
        // Sure is the only view registered with this handler.
        switch (view.getId()) {

            case R.id.sure:
                if (listener != null)
                    listener.onClick(view);
                break;
        }
    }
}
