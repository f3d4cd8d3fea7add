/*
 * Shows one travel note search result: an image, the title, and a line with the nation and the
 * picture count. setData fills all three from a SearchSimple, and setViewClickListener forwards
 * taps on the whole card to the host.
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

public class SearchResultNoteView extends RelativeLayout {


    private SimpleDraweeView imgPic;

    private TextView txtCnTitle;

    private TextView txtInfo;


    private View view;

    public SearchResultNoteView(Context context) {
        super(context);
        initCom(context);
    }

    public SearchResultNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCom(context);
    }

    public SearchResultNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCom(context);
    }

    private View initCom(Context context){

        // The layout is attached to this view, so view is this view itself and a listener on it
        // covers the whole card.
        view = View.inflate(context, R.layout.view_search_result_note, this);
        imgPic = (SimpleDraweeView) view.findViewById(R.id.img_search_travel);
        txtCnTitle = (TextView) view.findViewById(R.id.txt_search_travel_name);
        txtInfo = (TextView) view.findViewById(R.id.txt_search_travel_info);

        return view;
    }



    public void setData(SearchSimple searchSimple) {
        if (searchSimple != null){

            // A null item changes nothing. Only the first URL is shown, and having no usable URL
            // clears the image.
            if (searchSimple.getImage_urls().size() > 0 && searchSimple.getImage_urls().get(0) != null){
                imgPic.setImageURI(Uri.parse(searchSimple.getImage_urls().get(0)));
            } else {
                imgPic.setImageURI((Uri) null);
            }
            txtCnTitle.setText(searchSimple.getCn_title());
            // The count includes every entry in the image list, whether loaded or not; a nation of
            // France with three URLs reads France/3图.
            txtInfo.setText(searchSimple.nation + "/"  + searchSimple.getImage_urls().size() +"图");
        }

    }


    public void setViewClickListener(OnClickListener listener) {
        // A null listener is ignored, so any earlier listener stays in place.
        if (listener != null){
            view.setOnClickListener(listener);
        }
    }
}
