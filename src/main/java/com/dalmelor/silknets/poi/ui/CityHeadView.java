/*
 * Header panel for a city page. It inflates a layout with a cover image, Chinese and English
 * titles, a temperature label and a picture count, then fills them from a DestinationDetailsBean.
 * setCityHeadData shows the first image URL and the number of URLs, sets both titles, and makes a
 * tap on the image open PictureActivity with the whole URL list. setCityTemp is a separate call,
 * so the temperature can arrive later than the rest of the data.
 */
package com.dalmelor.silknets.poi.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.PictureActivity;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;

import java.util.ArrayList;

public class CityHeadView extends RelativeLayout
{
    private SimpleDraweeView imgCityHead;
    private TextView txtCnTitle;
    private TextView txtEnTitle;
    private TextView txtTem;
    private TextView txtPicNum;

    public CityHeadView(Context context)
    {
        super(context);
        initComp(context);
    }

    public CityHeadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initComp(context);
    }

    public CityHeadView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initComp(context);
    }

    /**
     * Inflating with this view as root attaches the layout directly to it, so the lookups below
     * search the newly attached children. Each constructor calls this, so the fields are set
     * before any setter runs.
     */
    private View initComp(Context context)
    {
        View view = View.inflate(context, R.layout.layout_city_head_view, this);
        imgCityHead = (SimpleDraweeView) view.findViewById(R.id.img_city_pic);
        txtCnTitle = (TextView) view.findViewById(R.id.txt_city_name_cn);
        txtEnTitle = (TextView) view.findViewById(R.id.txt_city_name_en);
        txtTem = (TextView) view.findViewById(R.id.txt_city_tem);
        txtPicNum = (TextView) view.findViewById(R.id.txt_city_pic_num);
        return view;
    }

    public void setCityHeadData(final Context context, final DestinationDetailsBean cityData)
    {
        if (cityData != null)
        {
            // With no image URLs, the image and the count stay as the layout set them. The titles
            // are still filled and the tap listener is still attached.
            if (cityData.image_urls != null && cityData.image_urls.size() > 0)
            {
                imgCityHead.setImageURI(Uri.parse(cityData.image_urls.get(0)));
                // The count is the list size, so three URLs show "3". The empty-string prefix
                // makes the int into text; setText(int) would instead treat the number as a
                // resource id.
                txtPicNum.setText("" + cityData.image_urls.size());
            }
            txtCnTitle.setText(cityData.cn_title);
            txtEnTitle.setText(cityData.en_title);
            switch2Picture(context, cityData);
        }
    }

    public void setCityTemp(String temp)
    {
        // A null temperature leaves the previous label text in place.
        if (temp != null)
            txtTem.setText(temp);
    }

    public void switch2Picture(final Context context, final DestinationDetailsBean cityData)
    {
        imgCityHead.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, PictureActivity.class);
                intent.putExtra("Picture", "All_picture");
                // The bean's own list is passed, and the cast requires it to be an ArrayList at
                // runtime.
                intent.putStringArrayListExtra("imgurls", (ArrayList<String>) cityData.image_urls);
                context.startActivity(intent);
            }
        });
    }

}
