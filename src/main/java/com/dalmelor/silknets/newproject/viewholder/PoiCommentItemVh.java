/*
 * Renders one comment row: the nickname, a date, and the comment text led by five inline star
 * icons that show the rating in half-star steps. The stars are ImageSpans laid over leading spaces
 * of a SpannableString.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.newproject.beans.LastestCommentsBean;

public class PoiCommentItemVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_new_poi_comment_sdv)
    ImageView itemNewPoiCommentSdv;
    @Bind(R.id.item_new_poi_comment_name_tv)
    TextView itemNewPoiCommentNameTv;
    @Bind(R.id.item_new_poi_comment_date_tv)
    TextView itemNewPoiCommentDateTv;
    @Bind(R.id.item_new_poi_comment_content_tv)
    TextView itemNewPoiCommentContentTv;
    /**
     * Scratch value per star: 0 grey, 1 full, 2 half; reassigned on every loop pass, so nothing
     * carries over between binds.
     */
    int starState = 0;

    public PoiCommentItemVh(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_new_poi_comment, null));
        ButterKnife.bind(this, itemView);
    }

    public void onBindData(LastestCommentsBean data) {
        itemNewPoiCommentNameTv.setText(data.getNickname());
        // Eight spaces: the first five are covered by star spans and the other three separate the
        // stars from the text.
        SpannableString msp = new SpannableString("        "+data.getContent());
        Drawable star = itemView.getResources().getDrawable(R.drawable.ic_new_poi_orange_star);
        Drawable starHalf = itemView.getResources().getDrawable(R.drawable.ic_new_poi_orange_half_star);
        Drawable starGrey = itemView.getResources().getDrawable(R.drawable.ic_new_poi_star_grey);
        // ImageSpan draws a drawable within its bounds, which start empty, so each needs its
        // intrinsic size set here.
        star.setBounds(0, 0, star.getIntrinsicWidth(), star.getIntrinsicHeight());
        starHalf.setBounds(0, 0, starHalf.getIntrinsicWidth(), starHalf.getIntrinsicHeight());
        starGrey.setBounds(0, 0, starGrey.getIntrinsicWidth(), starGrey.getIntrinsicHeight());
        float starNum = data.getStar();
        // For a rating of 3.5: i = 0 to 2 are full, i = 3 gives 3.5 - 3 = 0.5 > 0 so half, and i =
        // 4 gives -0.5 so grey.
        for (int i = 0; i < 5; i++) {
            if(starNum >= (i + 1)){
                starState = 1;
            }else if((starNum - i) > 0){
                starState = 2;
            }else {
                starState = 0;
            }
            msp.setSpan(new ImageSpan(starState == 0 ? starGrey : starState == 1 ? star : starHalf, ImageSpan.ALIGN_BASELINE), i, (i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        itemNewPoiCommentContentTv.getPaint().setAntiAlias(true);
        itemNewPoiCommentContentTv.setText(msp);
        // The raw time goes through DateUtils.getTimeStampUTC and is then formatted by getYMDTime.
        itemNewPoiCommentDateTv.setText(DateUtils.getYMDTime(DateUtils.getTimeStampUTC(data.getTime())));
    }
}
