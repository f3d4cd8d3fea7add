/*
 * Shows one destination search result. It inflates its layout into itself, keeps the image view
 * and three text views, and setData fills them from a SearchSimple. setViewClickListener lets the
 * host react to taps anywhere on the card.
 */
package com.dalmelor.silknets.search.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.search.bean.SearchSimple;

public class SearchResultDesView extends RelativeLayout {


    private SimpleDraweeView imgPic;

    private TextView txtCnTitle, txtEnTitle;

    private TextView txtParent;


    private View view;

    public SearchResultDesView(Context context) {
        super(context);
        initCom(context);
    }

    public SearchResultDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCom(context);
    }

    public SearchResultDesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCom(context);
    }

    private View initCom(Context context){

        // The layout is attached to this view, so view, and the value returned, are this view
        // itself.
        view = View.inflate(context, R.layout.view_search_result_des, this);
        imgPic = (SimpleDraweeView) view.findViewById(R.id.img_destination);
        txtCnTitle = (TextView) view.findViewById(R.id.txt_destination_title_cn);
        txtEnTitle = (TextView) view.findViewById(R.id.txt_destination_title_en);
        txtParent = (TextView) view.findViewById(R.id.txt_destination_country_name);


        return view;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MeasureSpec.getSize(widthMeasureSpec);
    }


    public void setData(SearchSimple searchSimple) {
        // A null item leaves whatever was shown before. Otherwise getImage_urls() must return a
        // list, since size() is called on it. Only its first URL is loaded; an empty list or a
        // null first entry clears the image, so a reused card does not keep an old picture.
        if (searchSimple != null){

            if (searchSimple.getImage_urls().size() > 0 && searchSimple.getImage_urls().get(0) != null){
                imgPic.setImageURI(Uri.parse(searchSimple.getImage_urls().get(0)));
            } else {
                imgPic.setImageURI((Uri) null);
            }
            txtCnTitle.setText(searchSimple.getCn_title());
            txtEnTitle.setText(searchSimple.getEn_title());
            txtParent.setText(searchSimple.getLocation());
        }
    }

    public void setViewClickListener(OnClickListener listener) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (listener != null){
            view.setOnClickListener(listener);
        }
    }
}
