package com.pelnovik.hezisdk.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.pelnovik.hezisdk.floating.FloatViewManager;
import com.pelnovik.hezisdk.floating.IconConfig;
import com.pelnovik.hezisdk.floating.ViewWindowHelper;
import com.pelnovik.hezisdk.listener.HzSDKListener;
import com.pelnovik.hezisdk.utils.ViewUtils2;

/**
 * The big promotion picture over the whole screen: a tap on the picture opens the promotion page,
 * a tap beside it closes it.
 */
public class HzSDKBigFloatViewLayout extends HzSDKTriggerView {

    public ViewWindowHelper windowHelper;
    private HzSDKListener listener;
    private IconConfig config;

    public HzSDKBigFloatViewLayout(Context context) {
        super(context);
        windowHelper = ViewWindowHelper.create(context);
    }

    public void setup(Bitmap bitmap, HzSDKListener listener, IconConfig config) {
        this.listener = listener;
        this.config = config;
        setBackgroundColor(Color.parseColor("#99000000"));
        ImageView picture = new ImageView(getContext());
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (bitmap != null) picture.setImageBitmap(bitmap);
        int width = config.width > 0 ? ViewUtils2.dip2px(config.width) : LayoutParams.WRAP_CONTENT;
        int height = config.height > 0 ? ViewUtils2.dip2px(config.height) : LayoutParams.WRAP_CONTENT;
        addView(picture, new LayoutParams(width, height, Gravity.CENTER));
        picture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean dismiss = HzSDKBigFloatViewLayout.this.listener == null
                        || HzSDKBigFloatViewLayout.this.listener.dismissWithTrigger(true, HzSDKBigFloatViewLayout.this);
                if (dismiss) FloatViewManager.getInstance().dismiss(1);
                FloatViewManager.getInstance().showWebView(getContext(), HzSDKBigFloatViewLayout.this.config.action, HzSDKBigFloatViewLayout.this.listener);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatViewManager.getInstance().dismiss(1);
            }
        });
    }

    public void show() {
        windowHelper.addViewFullScreen(getContext(), this, 0, 0);
    }
}
