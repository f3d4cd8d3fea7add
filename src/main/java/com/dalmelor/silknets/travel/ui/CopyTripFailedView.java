/*
 * Builds, in code, a centered vertical overlay on a half-transparent background. A failure image
 * sits above a horizontal bar whose width comes from an image's decoded size, and the bar holds
 * two equal-weight buttons. Callers attach click handlers through the two setters. The setters
 * need initView to have run, since that is where the buttons are created.
 */
package com.dalmelor.silknets.travel.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.view.BLinearLayout;
import com.dalmelor.silknets.common.utils.AppUtils;
import com.dalmelor.silknets.common.utils.BitmapUtils;
import com.dalmelor.silknets.common.utils.DensityUtil;

public class CopyTripFailedView extends BLinearLayout {

    private Button btnContinue;
    private Button btnGoLogin;

    public CopyTripFailedView(Context context) {
        super(context);
    }

    public CopyTripFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CopyTripFailedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        AppUtils.getSreenSize(context);
        //设置背景
        this.setBackgroundResource(R.color.half_tranparent);

        // This single WRAP_CONTENT params object is given to both the root layout and the image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        this.setLayoutParams(params);
        this.setGravity(Gravity.CENTER); //内容居中
        this.setOrientation(LinearLayout.VERTICAL);

        //创建一个image
        ImageView img = new ImageView(context);
        img.setLayoutParams(params);
        img.setImageResource(R.mipmap.bg_copy_trip_failed);

        // The bar's width is options.outWidth, the decoded width of the bg_copy_trip_succeed
        // resource, so the bar lines up with an image of that size.
        BitmapFactory.Options options = BitmapUtils.getImageViewSize(context, R.mipmap.bg_copy_trip_succeed);

        //创建一个下部基准线
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams laParams = new LinearLayout.LayoutParams(
                options.outWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layout.setLayoutParams(laParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundResource(R.drawable.round_bottom_corner_bg_auxiliary_line);
        layout.setGravity(Gravity.CENTER);

        this.addView(img);
        this.addView(layout);

        //添加按钮
        btnContinue = new Button(context);
        // btnMarginHeight is used as the button height: 30dp converted to pixels for this screen.
        int btnMarginHeight = DensityUtil.dip2px(context, 30);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                btnMarginHeight
        );
        int btnMargin = DensityUtil.dip2px(context, 10);
        btnParams.setMargins(btnMargin, btnMargin, btnMargin, btnMargin);
        // Weight 1 on both buttons splits the bar's spare width equally between them.
        btnParams.weight = 1;
        btnContinue.setLayoutParams(btnParams);
        btnContinue.setTextSize(10);
        btnContinue.setBackgroundColor(Color.GRAY);
        btnContinue.setTextColor(Color.WHITE);
        btnContinue.setText("继续查看");
        btnContinue.setBackgroundResource(R.drawable.round_corner_gray_bg_more_small);
        layout.addView(btnContinue);

        //添加按钮
        btnGoLogin = new Button(context);
        // btnGoLogin reuses the same btnParams instance. Both buttons share one LayoutParams
        // object, so a later change to it affects both.
        btnParams.setMargins(btnMargin, btnMargin, btnMargin, btnMargin);
        btnParams.weight = 1;
        btnGoLogin.setLayoutParams(btnParams);
        btnGoLogin.setTextSize(10);
        btnGoLogin.setText("去登陆");
        btnGoLogin.setBackgroundResource(R.drawable.round_corner_yellow_bg_more_small);
        layout.addView(btnGoLogin);

    }

    /**
     * Calling this before initView has created btnContinue throws a NullPointerException.
     */
    public void setBtnContinue(View.OnClickListener onClickListener) {
        btnContinue.setOnClickListener(onClickListener);
    }

    public void setBtnGoLogin(View.OnClickListener onClickListener) {
        btnGoLogin.setOnClickListener(onClickListener);
    }
}
