/*
 * Holds the header row of a comment list; the constructor inflates item_new_poi_comment_header and
 * binds it, while onBindData ignores its argument.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.beans.LastestCommentsBean;

public class PoiCommentHeaderVh extends RecyclerView.ViewHolder {


    public PoiCommentHeaderVh(Context context) {
        // With a null parent, the layout root's layout_ attributes are not applied.
        super(LayoutInflater.from(context).inflate(R.layout.item_new_poi_comment_header, null));
        ButterKnife.bind(this, itemView);
    }

    public void onBindData(LastestCommentsBean data) {

    }
}
