/*
 * Shows one sight search result with an image, Chinese and English titles, and a location line.
 * setData fills them from a SearchSimple, and setViewClickListener hands taps on the whole card to
 * the host.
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

public class SearchResultPoiView extends RelativeLayout {

    private SimpleDraweeView imgPic;

    private TextView txtCnTitle, txtEnTitle;

    private TextView txtParent;

    private View view;

    public SearchResultPoiView(Context context) {
        super(context);
        initCom(context);
    }

    public SearchResultPoiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCom(context);
    }

    public SearchResultPoiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCom(context);
    }

    private View initCom(Context context){

        // Attaching the layout to this view makes view this view itself, so the click listener set
        // below covers the whole card.
        view = View.inflate(context, R.layout.view_search_result_poi, this);
        imgPic = (SimpleDraweeView) view.findViewById(R.id.img_sight_search);

        txtCnTitle = (TextView) view.findViewById(R.id.txt_sight_title_cn);
        txtEnTitle = (TextView) view.findViewById(R.id.txt_sight_title_en);

        txtParent = (TextView) view.findViewById(R.id.txt_sight_destination);

        return view;
    }


    public void setData(SearchSimple searchSimple) {
        // A null item leaves the card as it was; a non-null item must return a list from
        // getImage_urls(), because size() is called on it.
        if (searchSimple != null){

            // Only the first URL is loaded; with no usable URL the image is cleared.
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
        // A null listener is skipped, so a listener set earlier stays in place.
        if (listener != null){
            view.setOnClickListener(listener);
        }
    }
}
