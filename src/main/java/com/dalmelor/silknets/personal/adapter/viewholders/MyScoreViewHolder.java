/*
 * Holds one score row of a RecyclerView, looking up its title, date and number TextViews once so
 * the adapter can set them directly on each bind.
 */
package com.dalmelor.silknets.personal.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.silknets.R;

public class MyScoreViewHolder extends RecyclerView.ViewHolder {
    public TextView myScoreTitle;
    public TextView myScoreDate;
    public TextView myScoreNum;
    public MyScoreViewHolder(View itemView) {
        super(itemView);
        myScoreTitle = (TextView) itemView.findViewById(R.id.item_my_score_title);
        myScoreDate = (TextView) itemView.findViewById(R.id.item_my_score_date);
        myScoreNum = (TextView) itemView.findViewById(R.id.item_my_score_num);
    }
}
