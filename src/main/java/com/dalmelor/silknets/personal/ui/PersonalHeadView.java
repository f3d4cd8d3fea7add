/*
 * A compound header view that inflates its own layout and exposes the avatar, background image and
 * user-name label. All three constructors go through initView, so the child fields are set whether
 * the view is created in code or from XML. Callers load images through the returned views and set
 * the name and avatar click through the setters.
 */
package com.dalmelor.silknets.personal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;

/**
 * 个人头像的布局
 */
public class PersonalHeadView extends RelativeLayout{

    private TextView txtUserName;
    private SimpleDraweeView imgUserHead;
    private ImageView imgUserBg;
    private View mRootView;

    public PersonalHeadView(Context context) {
        super(context);
        initView(context);
    }

    public PersonalHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonalHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout and returns this view, so mRootView is the view itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_personal_module_headview,this);
        imgUserHead = (SimpleDraweeView) mRootView.findViewById(R.id.img_personal_head_picture);
        imgUserBg = (ImageView) mRootView.findViewById(R.id.img_headview_bg);
        txtUserName = (TextView) mRootView.findViewById(R.id.txt_personal_user_name);
    }
    /**
     * Only the avatar gets the listener; taps on the rest of the header are not forwarded.
     */
    public void setUserHeadOnclick(OnClickListener listener) {
        imgUserHead.setOnClickListener(listener);
    }

    public ImageView getUserBg(){
        return imgUserBg;
    }
    public SimpleDraweeView getUserHead(){
        return imgUserHead;
    }
    public void setUserName(String name){
        txtUserName.setText(name);
    }
}
