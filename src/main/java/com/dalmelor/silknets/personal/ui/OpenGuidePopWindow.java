/*
 * Shows a full-screen guide popup centred over a caller-supplied view and reports the user's
 * choice back through the windowInfoOpt callback. The constructor only stores the context, anchor
 * view and callback. Nothing is inflated or shown until showRegisterGuideWindow runs, which builds
 * the content, displays it and wires the two click handlers. Tapping the guide text reports false
 * and tapping the close image reports true, and either tap dismisses the popup.
 */
package com.dalmelor.silknets.personal.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;

public class OpenGuidePopWindow extends PopupWindow {
    private TextView txtOpenGuide;
    private ImageView imgClose;

    /**
     * Must be non-null by the time a click arrives, since both click handlers call it without a
     * check.
     */
    private windowInfoOpt windowInfoChoose;
    private Context mContext;

    /**
     * Anchor for showAtLocation; it must already be attached to a window, because PopupWindow
     * takes the window token from it.
     */
    private View parent;
    private String url;
    private String desStr;

    public OpenGuidePopWindow(Context context, View mParent, windowInfoOpt mWindowInfoChoose) {
        super(context);
        initData(context, mParent, mWindowInfoChoose);
    }

    private void initData(Context context, View mParent, windowInfoOpt mWindowInfoChoose) {
        this.mContext = context;
        this.parent = mParent;
        this.windowInfoChoose = mWindowInfoChoose;
    }

    /**
     * Each call inflates a fresh content view and swaps it in with setContentView, so txtOpenGuide
     * and imgClose are re-bound to the newest view on every call.
     */
    public void showRegisterGuideWindow() {
        //要为popWindow设置一个布局文件
        final View view = View.inflate(mContext, R.layout.layout_pop_open_guide, null);
        //为弹出窗口设置渐显动画
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.popup_fade_ins));
        // Made focusable so the popup content can take focus in touch mode.
        RelativeLayout rl_popup = (RelativeLayout) view.findViewById(R.id.realtivie_open_guide);
        //让弹窗内容布局可获得焦点
        rl_popup.setFocusable(true);
        rl_popup.setFocusableInTouchMode(true);

        // This zoom-in on the inner layout runs together with the fade-in already started on the
        // whole view.
        rl_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.zoom_in));

        //只有把高宽设置为MatchParent，其子视图的MatchParent才有效
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(66000000);
        this.setBackgroundDrawable(dw);
        // Not focusable, so focus and key events stay with the window underneath.
        this.setFocusable(false);
        this.setOutsideTouchable(true);


        // The content must be set before showAtLocation, which displays whatever content view is
        // current.
        this.setContentView(view);
        //显示窗口，设置layout在PopupWindow中显示的位置
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Re-applies the size, background and touch flags to the window that is now showing.
        this.update();

        //得到焦点
        view.setFocusableInTouchMode(true);

        // Children are looked up after the window is shown, so the listeners attach to the views
        // actually on screen.
        txtOpenGuide = (TextView) view.findViewById(R.id.txt_open_guide);
        imgClose = (ImageView) view.findViewById(R.id.img_open_guide_colse);

        txtOpenGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss here, so it fires while the popup is still
                // showing.
                windowInfoChoose.openGuide(false);
                OpenGuidePopWindow.this.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is reversed from the guide-text handler: the popup is dismissed first,
                // then the callback gets true.
                OpenGuidePopWindow.this.dismiss();
                windowInfoChoose.openGuide(true);

            }
        });
    }

    /**
     * The flag tells the receiver which control was tapped: false for the guide text, true for the
     * close image.
     */
    public interface windowInfoOpt {
        void openGuide(boolean flag);
    }
}
