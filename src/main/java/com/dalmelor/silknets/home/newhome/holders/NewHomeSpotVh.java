/*
 * Builds one spot card for a RecyclerView. The constructor inflates the spot layout, binds its
 * views and installs a single click listener. bindData fills the title, ranking text, first image,
 * star rating, score and comment count from a NewHomeItemBean. The listener reads the type and mId
 * fields at click time, so it acts on the item from the most recent bindData and opens the POI
 * detail screen with them.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class NewHomeSpotVh extends RecyclerView.ViewHolder {
    @Bind(R.id.item_new_home_spot_sdv)
    SimpleDraweeView itemNewHomeSpotSdv;
    @Bind(R.id.item_new_home_cate_tag_tv)
    LinearLayout itemNewHomeCateTagTv;
    @Bind(R.id.item_new_home_spot_title_tv)
    TextView itemNewHomeSpotTitleTv;
    @Bind(R.id.item_new_home_spot_score_tv)
    TextView itemNewHomeSpotScoreTv;
    @Bind(R.id.item_new_home_spot_score_prb)
    RatingStarView itemNewHomeSpotScorePrb;
    @Bind(R.id.item_new_home_spot_reply_count_tv)
    TextView itemNewHomeSpotReplyCountTv;
    @Bind(R.id.item_new_home_spot_content_tv)
    TextView itemNewHomeSpotContentTv;

    /**
     * type starts at -1 and mId starts empty, so a tap before any bindData launches nothing;
     * bindData sets type to 1.
     */
    int type = -1;
    String mId = "";

    public NewHomeSpotVh(Context mContext) {
        // The layout is inflated with no parent view, so it is created detached and the
        // RecyclerView attaches it later.
        super(LayoutInflater.from(mContext).inflate(R.layout.item_new_home_spot, null));
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入目的地详情页
                if(type != -1 && !StringUtils.isEmpty(mId)) {
                    Intent intent = new Intent(itemView.getContext(), PoiDetailActivity.class);
                    intent.putExtra("NEW_POI_TYPE", type);
                    intent.putExtra("NEW_POI_ID", mId);
                    itemView.getContext().startActivity(intent);
                }

            }
        });
    }


    public void bindData(NewHomeItemBean data) {
        // Null data leaves every view, and type and mId, as the previous bind set them, so a
        // recycled holder keeps showing and opening its last item.
        if (data != null) {
            //有数据
            type = 1;
            mId = data.getId();
            itemNewHomeSpotTitleTv.setText(data.getTitle());
            itemNewHomeSpotContentTv.setText(data.getRankingDesc());
            // With no images the drawee is cleared, so the recycled holder does not keep its last image.
            if (data.getImages() != null && data.getImages().size() > 0) {
                itemNewHomeSpotSdv.setImageURI(Uri.parse(data.getImages().get(0)));
            } else {
                itemNewHomeSpotSdv.setImageURI((Uri) null);
            }
            itemNewHomeSpotScorePrb.setRating(data.getStar());
            // The same star value drives both the rating bar and this score text, which is
            // formatted into the txt_new_home_score string resource.
            itemNewHomeSpotScoreTv.setText(String.format(itemView.getContext().getResources().getString(R.string.txt_new_home_score), data.getStar()));
            itemNewHomeSpotReplyCountTv.setText(String.format(itemView.getContext().getResources().getString(R.string.txt_new_home_reply_count), data.getCommentNum()));
        }
    }
}
