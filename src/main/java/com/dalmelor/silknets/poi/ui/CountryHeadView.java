/*
 * Header for a country page. It shows a cover image, the Chinese and English names, and a picture
 * count, all taken from the first DestinationDetailsBean in a list. A tap on the image opens
 * PictureActivity with all of that entry's URLs. Only element 0 is read; later elements have no
 * effect.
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
import java.util.List;

/**
 * 国家头部view
 */
public class CountryHeadView extends RelativeLayout
{
    private SimpleDraweeView imgCountry;
    private TextView txtCnTitile;
    private TextView txtEnTitle;
    private TextView txtPicNum;

    public CountryHeadView(Context context)
    {
        super(context);
        initComp(context);
    }

    public CountryHeadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initComp(context);
    }

    public CountryHeadView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initComp(context);
    }

    /**
     * Inflates the layout into this view and caches the four children; runs from each constructor.
     */
    private View initComp(Context context)
    {
        View view = View.inflate(context, R.layout.layout_country_head_view, this);
        imgCountry = (SimpleDraweeView) view.findViewById(R.id.img_country_pic);
        txtCnTitile = (TextView) view.findViewById(R.id.txt_country_name_cn);
        txtEnTitle = (TextView) view.findViewById(R.id.txt_country_name_en);
        txtPicNum = (TextView) view.findViewById(R.id.txt_country_pic_num);
        return view;
    }

    public void setCountryData(final Context context, final List<DestinationDetailsBean> countryData)
    {
        // Requires a non-empty list whose first entry has a non-null image_urls, because get(0)
        // and size() are called without checks.
        txtCnTitile.setText(countryData.get(0).cn_title);
        txtEnTitle.setText(countryData.get(0).en_title);
        // The count is set even when it is zero, so an empty URL list shows "0". The image, by
        // contrast, is only set when a URL exists.
        txtPicNum.setText(countryData.get(0).image_urls.size() + "");
        if (countryData.get(0).image_urls.size() > 0)
            imgCountry.setImageURI(Uri.parse(countryData.get(0).image_urls.get(0)));
        switch2Picture(context, countryData);

    }

    public void switch2Picture(final Context context, final List<DestinationDetailsBean> countryData)
    {
        // The listener keeps the list reference and reads element 0 at tap time. Changes made to
        // the list after binding therefore show up in the launched intent.
        imgCountry.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, PictureActivity.class);
                intent.putExtra("Picture", "All_picture");
                // The cast requires image_urls to be an ArrayList at runtime.
                intent.putStringArrayListExtra("imgurls", (ArrayList<String>) countryData.get(0).image_urls);
                context.startActivity(intent);
            }
        });
    }
}
