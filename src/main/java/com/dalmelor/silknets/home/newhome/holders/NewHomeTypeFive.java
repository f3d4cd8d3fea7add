/*
 * Shows one item in a RecyclerView. The constructor inflates the type-five layout and binds its
 * views. bindData writes the title, optional description, comment count, view count, first image
 * and a five-star rating from a NewHomeItemBean. Each bindData also installs a click listener that
 * hands the item's id and url to PlayActivity.actionStart.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.mv.activitys.PlayActivity;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class NewHomeTypeFive extends RecyclerView.ViewHolder {
    @Bind(R.id.txv_title)
    TextView txvTitle;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.txv_content)
    TextView txvContent;
    @Bind(R.id.rs_view)
    RatingStarView rsView;
    @Bind(R.id.txv_commont)
    TextView txvCommont;
    @Bind(R.id.txv_click)
    TextView txvClick;
    private Context mContext;
    public NewHomeTypeFive(Context mContext) {
        super(LayoutInflater.from(mContext).inflate(R.layout.item_new_home_type_five, null));
        ButterKnife.bind(this, itemView);

        this.mContext = mContext;
    }
    public void bindData(final NewHomeItemBean data){
        if(data!=null) {
            txvTitle.setText(data.getTitle());
            // A null or empty description hides the text view. The else branch must set VISIBLE
            // again, because a recycled holder may have been hidden for an earlier item.
            if(TextUtils.isEmpty(data.getDesc())){
                txvContent.setVisibility(View.GONE);
            }else{
                txvContent.setText(data.getDesc());
                txvContent.setVisibility(View.VISIBLE);
            }
            txvCommont.setText(String.format(itemView.getContext().getResources().getString(R.string.txt_new_home_reply_count), data.getCommentNum()));
            // The view count is formatted by NumberUtils.formatNum and followed by a fixed suffix
            // string.
            txvClick.setText(NumberUtils.formatNum(data.getViewNum())+" 人看过");
            if (data.getImages() != null && data.getImages().size() > 0) {
                // Loaded through Glide into a plain ImageView; with no images the picture is
                // cleared.
                GlideUtils.getInstance(mContext).load(data.getImages().get(0), img1);
            } else {
                img1.setImageDrawable(null);
            }
            // The star count is fixed at five before the rating is applied.
            rsView.setStarNum(5);
            rsView.setRating(data.getStar());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses the data captured at this bind, so the tap passes the id
                    // and url of the item this holder currently shows.
                    PlayActivity.actionStart(mContext, data.getId() , data.getUrl());
                }
            });
        }
    }
}
