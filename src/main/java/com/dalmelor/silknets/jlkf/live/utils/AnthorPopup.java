/*
 * Shows a popup with a message and two buttons, sized from the screen and shown through the
 * WPopupWindow base. The constructor inflates the layout and wires both buttons to this class.
 * Setters change the message and button labels. One outside listener, set through
 * setOnClickListener, receives both button clicks from onClick along with the tapped view.
 */
package com.dalmelor.silknets.jlkf.live.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obbero.frame.app.WPopupWindow;
import com.dalmelor.silknets.common.utils.DensityUtil;
import com.dalmelor.silknets.R;

public class AnthorPopup extends WPopupWindow implements View.OnClickListener {

    private WindowManager windowManager;
    private Rect rect = new Rect();
    private View rootView;
    private View.OnClickListener listener;
    private TextView content;
    private TextView tv_sure;
    private TextView tv_cancel;

    public AnthorPopup(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRectSize(rect);
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_anthor, null);
        setContentView(rootView);
        // Width is five sevenths of the display width, using integer division; for example, a 1080
        // px display gives 5400 / 7 = 771 px.
        setWidth(rect.width() * 5 / 7);
        // Height is a fixed 230 dp converted to pixels, whatever the length of the text.
        setHeight(DensityUtil.dp2px(context, 230));
        rootView.findViewById(R.id.cancel).setOnClickListener(this);
        rootView.findViewById(R.id.sure).setOnClickListener(this);
        content = (TextView) rootView.findViewById(R.id.content);
        tv_sure = (TextView) rootView.findViewById(R.id.sure);
        tv_cancel = (TextView) rootView.findViewById(R.id.cancel);
    }


    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnClickListener(View.OnClickListener l) {
        this.listener = l;
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setSureText(String text) {
        tv_sure.setText(text);
    }
    public void setCancelText(String text){
        tv_cancel.setText(text);
    }

    /**
     * Cancel dismisses the popup before forwarding the click. Sure only forwards it, so the popup
     * stays open unless the listener dismisses it. With no listener set, sure does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel://取消状态
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
            case R.id.sure:
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
        }
    }
}
