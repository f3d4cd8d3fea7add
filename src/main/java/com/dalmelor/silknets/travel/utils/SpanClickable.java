/*
 * A clickable text span that forwards clicks to a View.OnClickListener. It draws its text without
 * an underline, in a color taken from a resource id that defaults to text_link_color_bule.
 */
package com.dalmelor.silknets.travel.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalmelor.silknets.R;

public class SpanClickable extends ClickableSpan {

    private final View.OnClickListener mListener;
    private Context mContext;
    private int colorAcc;

    public SpanClickable(View.OnClickListener listener, Context context) {
        mListener = listener;
        mContext = context;

        colorAcc = R.color.text_link_color_bule;
    }

    public SpanClickable(View.OnClickListener listener, Context context, int colorAcc) {
        mListener = listener;
        mContext = context;

        // colorAcc holds a color resource id, not a color value; updateDrawState resolves it
        // through getColor.
        this.colorAcc = colorAcc;
    }

    @Override
    public void onClick(View widget) {
        mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {// 覆盖此方法
        super.updateDrawState(ds);

        ds.setUnderlineText(false);//去掉下划线
        //设置文本的颜色
        try {
            ds.setColor(mContext.getResources().getColor(colorAcc));
        } catch (Exception e) {
            ds.setColor(mContext.getResources().getColor(R.color.text_link_color_bule));
        }
    }
}
