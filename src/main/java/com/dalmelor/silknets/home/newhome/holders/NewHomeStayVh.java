/*
 * Shows one stay card in a RecyclerView. The constructor inflates the stay layout, binds its views
 * and keeps the context. bindData writes the title, description, rating, price text, comment
 * count, cover image and avatar from a NewHomeItemBean. Image addresses go through ImageUrlUtil
 * rather than straight to Uri.parse. Each bindData also replaces the item's click listener, so a
 * tap opens LocalTripDetailActivity for whichever item was bound last.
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
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class NewHomeStayVh extends RecyclerView.ViewHolder {
    @Bind(R.id.item_new_home_stay_sdv)
    SimpleDraweeView itemNewHomeStaySdv;
    @Bind(R.id.item_new_home_cate_tag_tv)
    LinearLayout itemNewHomeCateTagTv;
    @Bind(R.id.item_new_home_stay_price_tv)
    TextView itemNewHomeStayPriceTv;
    @Bind(R.id.item_new_home_vehicle_score_prb)
    RatingStarView itemNewHomeVehicleScorePrb;
    @Bind(R.id.item_new_home_vehicle_reply_count_tv)
    TextView itemNewHomeVehicleReplyCountTv;
    @Bind(R.id.item_new_home_stay_price_ll)
    LinearLayout itemNewHomeStayPriceLl;
    @Bind(R.id.item_new_home_stay_avatar_sdv)
    SimpleDraweeView itemNewHomeStayAvatarSdv;
    @Bind(R.id.item_new_home_stay_title_tv)
    TextView itemNewHomeStayTitleTv;
    @Bind(R.id.item_new_home_stay_content_tv)
    TextView itemNewHomeStayContentTv;
    /**
     * Holds the constructor's context; the click listener uses it to start the detail screen.
     */
    private Context mContext;

    public NewHomeStayVh(Context mContext) {
        super(LayoutInflater.from(mContext).inflate(R.layout.item_new_home_stay, null));
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
    }


    public void bindData(final NewHomeItemBean data) {
        // With null data nothing changes, so the previous item's text, images and click target
        // stay in place.
        if (data != null) {
            itemNewHomeStayTitleTv.setText(data.getTitle());
            itemNewHomeStayContentTv.setText(data.getDesc());
            itemNewHomeVehicleScorePrb.setRating(data.getStar());
            itemNewHomeStayPriceTv.setText(data.getPriceDesc());
            itemNewHomeVehicleReplyCountTv.setText(String.format(itemView.getContext().getResources().getString(R.string.txt_new_home_reply_count), data.getCommentNum()));

            // Only the first image is shown. An empty or missing list clears the cover, so a
            // recycled holder drops the old picture.
            if (data.getImages() != null && data.getImages().size() > 0) {
                itemNewHomeStaySdv.setImageURI(ImageUrlUtil.getImgFullFormatUri(itemView.getContext(), data.getImages().get(0)));
            } else {
                itemNewHomeStaySdv.setImageURI((Uri) null);
            }
            itemNewHomeStayAvatarSdv.setImageURI(ImageUrlUtil.getAvatorUri(itemView.getContext(), data.getAvator()));
            // Each bind creates a new listener that captures this data. Replacing the old listener
            // means a tap never opens an item the holder showed earlier.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LocalTripDetailActivity.class);
                    intent.putExtra("posttripid", data.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
