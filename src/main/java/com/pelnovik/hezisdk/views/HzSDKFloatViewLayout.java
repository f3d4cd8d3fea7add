package com.pelnovik.hezisdk.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelnovik.hezisdk.floating.FloatViewManager;
import com.pelnovik.hezisdk.floating.IconConfig;
import com.pelnovik.hezisdk.listener.HzSDKListener;
import com.pelnovik.hezisdk.utils.Logger;
import com.pelnovik.hezisdk.utils.ViewUtils2;
import com.pelnovik.hezisdk.views.gif.HzSDKGifImageView;

/**
 * The small floating icon, shown over the activity's window; a tap opens the promotion page.
 */
public class HzSDKFloatViewLayout extends HzSDKTriggerView {

    public WindowManager viewManager;
    private HzSDKListener listener;
    private IconConfig config;

    public HzSDKFloatViewLayout(Context context) {
        super(context);
    }

    public void setup(HzSDKListener listener, Bitmap bitmap, IconConfig config) {
        this.listener = listener;
        this.config = config;
        View icon;
        int size;
        if (!TextUtils.isEmpty(config.iconType) && config.iconType.equals("gif")) {
            size = ViewUtils2.dip2px(35);
            icon = new HzSDKGifImageView(getContext());
            ((HzSDKGifImageView) icon).setGifResource(config.icon);
        } else {
            size = ViewUtils2.dip2px(22);
            icon = new ImageView(getContext());
            if (bitmap != null) ((ImageView) icon).setImageBitmap(bitmap);
        }
        addView(icon, new LayoutParams(size, size));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTap();
            }
        });
    }

    private void onTap() {
        if (config.action == null) {
            Logger.log("url", "url is null");
            return;
        }
        boolean dismiss = listener == null || listener.dismissWithTrigger(true, this);
        if (dismiss) {
            FloatViewManager.getInstance().dismiss(0);
        }
        FloatViewManager.getInstance().showWebView(getContext(), config.action, listener);
    }

    public void attachToPosition(PointF position) {
        viewManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = (int) position.x;
        params.y = (int) position.y;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        viewManager.addView(this, params);
    }
}
