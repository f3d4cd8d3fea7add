/*
 * Header for a point-of-interest page: shows the first image, the title and the number of images.
 * A tap on the image opens PictureActivity with the whole URL list. setData drives all of it and
 * binds the private tap listener itself.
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

import java.util.ArrayList;
import java.util.List;

public class PoiHeadView extends RelativeLayout
{
    private SimpleDraweeView headView;
    private TextView txtTitle;
    private TextView txtPicNum;

    public PoiHeadView(Context context)
    {
        super(context);
        initComp(context);
    }

    public PoiHeadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initComp(context);
    }

    public PoiHeadView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initComp(context);
    }

    private View initComp(Context context)
    {
        View view = View.inflate(context, R.layout.layout_poi_head_view, this);
        headView = (SimpleDraweeView) view.findViewById(R.id.img_poi_head_view);
        txtTitle = (TextView) view.findViewById(R.id.txt_poi_title);
        txtPicNum = (TextView) view.findViewById(R.id.txt_poi_picture_num);
        return view;
    }

    public void setData(final Context context, final List<String> imgUrl, String title)
    {
        // A null or empty URL list leaves the image and the count as the layout set them. A
        // two-item list shows the first image and "2".
        if (imgUrl != null && imgUrl.size() > 0)
        {
            headView.setImageURI(Uri.parse(imgUrl.get(0)));
            txtPicNum.setText("" + imgUrl.size());
        }
        // A null title keeps the existing text.
        if (title != null)
            txtTitle.setText(title);

        // Bound even when imgUrl is null; the tap then sends a null list extra.
        switch2Picture(context, imgUrl);
    }

    private void switch2Picture(final Context context, final List<String> imgUrl)
    {
        headView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, PictureActivity.class);
                intent.putExtra("Picture", "All_picture");
                // The cast requires the list to be an ArrayList at runtime.
                intent.putStringArrayListExtra("imgurls", (ArrayList<String>) imgUrl);
                context.startActivity(intent);
            }
        });
    }

}
