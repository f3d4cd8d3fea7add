/*
 * Shows a two-button confirm popup whose message and button labels are set after construction. The
 * constructor inflates the layout and sizes the window to five sevenths of the screen width by 125
 * dp tall. It routes both buttons to onClick, which forwards the tapped view to one optional
 * listener. Cancel dismisses the popup first, while sure leaves closing to the listener.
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

public class CommonPopup extends WPopupWindow implements View.OnClickListener {

    private WindowManager windowManager;
    private Rect rect = new Rect();
    private View rootView;

    private TextView content;
    private TextView tv_sure;
    private TextView tv_cancel;
    private View.OnClickListener listener;

    public CommonPopup(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRectSize(rect);
        rootView = LayoutInflater.from(context).inflate(R.layout.aaa_comon_window, null);
        this.setContentView(rootView);
        // Integer math: a 1080 px wide display gives 1080*5/7 = 771 px.
        this.setWidth(rect.width() * 5 / 7);
        this.setHeight(DensityUtil.dp2px(context, 125));

        rootView.findViewById(R.id.cancel).setOnClickListener(this);
        rootView.findViewById(R.id.sure).setOnClickListener(this);
        content = (TextView) rootView.findViewById(R.id.content);
        tv_sure = (TextView) rootView.findViewById(R.id.sure);
        tv_cancel = (TextView) rootView.findViewById(R.id.cancel);

    }


    /**
     * Only one listener is kept and a later call replaces it; it receives the tapped view, so it
     * can check for R.id.sure or R.id.cancel.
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
                // Dismiss runs before the callback, so the listener sees a popup that is already
                // closed.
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
