/*
 * Shows a place's thumbnail and name from one inflated layout; loadUrl builds an image controller
 * for the given URL and size via FrescoUtils and hands it to the SimpleDraweeView, while
 * setPoiName only sets text.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.FrescoUtils;

/**
 * "添加景点" View
 */
public class PoiView extends RelativeLayout {

    private View mRootView;
    private SimpleDraweeView imgThumbnail;
    private TextView txtPoiName;

    public PoiView(Context context) {
        super(context);
        initView(context);
    }

    public PoiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PoiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Because attachToRoot is true, inflate returns this view, so lookups on mRootView find
        // the children just added.
        mRootView = LayoutInflater.from(context).inflate(R.layout.item_travel_module_poi_info, this, true);

        imgThumbnail = (SimpleDraweeView) mRootView.findViewById(R.id.img_poi_thumbnail);
        txtPoiName = (TextView) mRootView.findViewById(R.id.txt_poi_name);
    }

    /**
     * 加载图片数据
     * @param url
     */
    public void loadUrl(String url,int width,int height){
        // width and height go with the URL to the helper that builds the controller; each call
        // replaces the view's previous controller.
        DraweeController mCountroller = FrescoUtils.getDraweeCountroller(url,imgThumbnail,width,height);
        imgThumbnail.setController(mCountroller);
    }

    /**
     * 设置poi名字
     * @param name
     */
    public void setPoiName(String name){
        txtPoiName.setText(name);
    }

}
