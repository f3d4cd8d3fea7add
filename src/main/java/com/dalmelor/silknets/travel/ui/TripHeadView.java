/*
 * Trip summary header that inflates its layout into itself. It exposes setters for the title, day
 * and time texts, a getter for the background image view, and click-listener setters for four
 * entry areas. Listeners go on the RelativeLayout area containers rather than on the icons inside
 * them.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

public class TripHeadView extends RelativeLayout {

    /**
     * The layout is inflated with attachToRoot true, so inflate returns this view and mRootView
     * refers to the header itself.
     */
    private View mRootView;

    private TextView txtTitle, txtDay, txtTime;
    private SimpleDraweeView imgBg;
    private ImageView imgEnterMap, imgEnterChat,imgEnterTools, imgEnterNearby;
    private RelativeLayout rlEnterMap, rlEnterChat,rlEnterTools, rlEnterNearby;

    public TripHeadView(Context context) {
        super(context);
        initView(context);
    }

    public TripHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TripHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Called from every constructor, so all fields are set before any setter can run.
     */
    private void initView(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_travel_module_trip_brief_view, this, true);

        txtTitle = (TextView) mRootView.findViewById(R.id.txt_edit_day_city);
        txtDay = (TextView) mRootView.findViewById(R.id.txt_trip_brief_day);
        txtTime = (TextView) mRootView.findViewById(R.id.txt_edit_day_time);
        imgBg = (SimpleDraweeView) mRootView.findViewById(R.id.img_trip_brief_bg);
        imgEnterMap = (ImageView) mRootView.findViewById(R.id.img_trip_brief_map);
        imgEnterChat = (ImageView) mRootView.findViewById(R.id.img_trip_brief_chat);
        imgEnterTools = (ImageView) mRootView.findViewById(R.id.img_trip_brief_tools);
        imgEnterNearby = (ImageView) mRootView.findViewById(R.id.img_trip_brief_nearby);
        rlEnterChat = (RelativeLayout) mRootView.findViewById(R.id.rl_chat);
        rlEnterMap = (RelativeLayout) mRootView.findViewById(R.id.rl_map);
        rlEnterTools = (RelativeLayout) mRootView.findViewById(R.id.rl_tools);

        rlEnterNearby = (RelativeLayout) mRootView.findViewById(R.id.rl_nearby);
    }


    public void setTitle(String title) {
        // The title is written to the view with id txt_edit_day_city.
        txtTitle.setText(title);
    }

    public void setTime(String time) {
        txtTime.setText(time);
    }


    /**
     * Returned so callers can load an image into the background drawee themselves.
     */
    public SimpleDraweeView getImgBg() {
        return imgBg;
    }

    /**
     * Listeners attach to the whole area container, so touches anywhere in the area trigger them,
     * not only touches on its icon.
     */
    public void setEnterMapOnClick(OnClickListener listener) {
        rlEnterMap.setOnClickListener(listener);
    }

    public void setEnterChatOnClick(OnClickListener listener) {
        rlEnterChat.setOnClickListener(listener);
    }
    public void setEnterToolsOnClick(OnClickListener listener) {
        rlEnterTools.setOnClickListener(listener);
    }

    public void setEnterNearbyOnClick(OnClickListener listener) {
        rlEnterNearby.setOnClickListener(listener);
    }


    /**
     * Overrides View.getRootView, which normally returns the top of the view hierarchy, so that it
     * returns this header instead.
     */
    @Override
    public View getRootView() {
        return mRootView;
    }

    /**
     * Exposes the tools area and its icon directly so callers can change them beyond setting a
     * click listener.
     */
    public RelativeLayout getRlEnterTools() {
        return rlEnterTools;
    }

    public ImageView getImgEnterTools() {
        return imgEnterTools;
    }

    public void setDay(String text) {
        txtDay.setText(text);
    }


}
