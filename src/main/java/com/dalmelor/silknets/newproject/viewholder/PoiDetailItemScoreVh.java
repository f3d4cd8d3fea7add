/*
 * Shows a rating summary: a numeric score, a star widget, a formatted comment count and five
 * progress bars, one per star level from 5 down to 1. The constructor inflates the score layout
 * and binds the annotated fields through the companion ViewBinder, and onBindData then copies
 * values from a PoiDetailBean into them.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.beans.PoiDetailBean;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class PoiDetailItemScoreVh extends RecyclerView.ViewHolder{
    @Bind(R.id.item_new_poi_score_tv)
    TextView itemNewPoiScoreTv;
    @Bind(R.id.new_poi_star_rsv)
    RatingStarView newPoiStarRsv;
    @Bind(R.id.new_poi_star_count_tv)
    TextView newPoiStarCountTv;
    @Bind(R.id.item_new_poi_detail_pb5)
    ProgressBar itemNewPoiDetailPb5;
    @Bind(R.id.item_new_poi_detail_pb4)
    ProgressBar itemNewPoiDetailPb4;
    @Bind(R.id.item_new_poi_detail_pb3)
    ProgressBar itemNewPoiDetailPb3;
    @Bind(R.id.item_new_poi_detail_pb2)
    ProgressBar itemNewPoiDetailPb2;
    @Bind(R.id.item_new_poi_detail_pb1)
    ProgressBar itemNewPoiDetailPb1;

    public PoiDetailItemScoreVh(Context context) {
        // With a null root, the layout's own layout_ attributes are not applied. The bind call
        // must follow super because it reads itemView.
        super(LayoutInflater.from(context).inflate(R.layout.item_new_poi_detail_score, null));
        ButterKnife.bind(this, itemView);
    }

    public void onBindData(PoiDetailBean data) {
        if (data != null) {
            // Each bar's maximum is the total comment count, so its progress shows that level's
            // share: a total of 20 with 5 five-star comments fills the top bar to a quarter. A
            // null bean leaves every view unchanged.
            itemNewPoiDetailPb5.setMax(data.getCommentTotalNum());
            itemNewPoiDetailPb4.setMax(data.getCommentTotalNum());
            itemNewPoiDetailPb3.setMax(data.getCommentTotalNum());
            itemNewPoiDetailPb2.setMax(data.getCommentTotalNum());
            itemNewPoiDetailPb1.setMax(data.getCommentTotalNum());
            itemNewPoiDetailPb5.setProgress(data.getComment5Num());
            itemNewPoiDetailPb4.setProgress(data.getComment4Num());
            itemNewPoiDetailPb3.setProgress(data.getComment3Num());
            itemNewPoiDetailPb2.setProgress(data.getComment2Num());
            itemNewPoiDetailPb1.setProgress(data.getComment1Num());
            itemNewPoiScoreTv.setText(data.getStar() + "");
            newPoiStarRsv.setRating(data.getStar());
            newPoiStarCountTv.setText(String.format(itemView.getContext().getResources().getString(R.string.txt_new_home_reply_count), data.getCommentTotalNum()));
        }
    }
}
