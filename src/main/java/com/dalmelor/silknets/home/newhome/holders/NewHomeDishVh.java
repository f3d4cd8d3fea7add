/*
 * Shows one dish post in the home list: a title, optional ranking text, the author avatar, an
 * optional horizontal strip of images, a star rating and a reply count. The constructor inflates
 * the row layout, binds the view fields through ButterKnife and keeps the context for later use.
 * bindData fills every view from a NewHomeItemBean. It also installs click listeners that start
 * LocalTripDetailActivity for that bean's id. A null bean leaves the views as they were.
 */
package com.dalmelor.silknets.home.newhome.holders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dalmelor.silknets.home.newhome.adapter.NewHomeImageAdapter;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

public class NewHomeDishVh extends RecyclerView.ViewHolder {

    @Bind(R.id.item_new_home_dish_rv)
    RecyclerView itemNewHomeDishRv;
    @Bind(R.id.item_new_home_cate_tag_tv)
    LinearLayout itemNewHomeCateTagTv;
    @Bind(R.id.item_new_home_dish_avatar_sdv)
    SimpleDraweeView itemNewHomeDishAvatarSdv;
    @Bind(R.id.item_new_home_spot_title_tv)
    TextView itemNewHomeSpotTitleTv;
    @Bind(R.id.item_new_home_dish_content_tv)
    TextView itemNewHomeDishContentTv;
    @Bind(R.id.item_new_home_dish_score_prb)
    RatingStarView itemNewHomeDishScorePrb;
    @Bind(R.id.item_new_home_dish_reply_count_tv)
    TextView itemNewHomeDishReplyCountTv;

    private Context mContext;

    public NewHomeDishVh(Context context) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params
        // at inflation.
        super(LayoutInflater.from(context).inflate(R.layout.item_new_home_dish, null));
        // Must follow super(), since itemView exists only once the layout has been inflated.
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    public void bindData(final NewHomeItemBean data) {
        if (data != null) {
            itemNewHomeSpotTitleTv.setText(data.getTitle());
            // The ranking text view is hidden when its text is empty, so it takes no space. It is
            // shown again on a recycled holder that had hidden it.
            if (StringUtils.isEmpty(data.getRankingDesc())) {
                itemNewHomeDishContentTv.setVisibility(View.GONE);
            } else {
                itemNewHomeDishContentTv.setVisibility(View.VISIBLE);
                itemNewHomeDishContentTv.setText(data.getRankingDesc());
            }

            itemNewHomeDishAvatarSdv.setImageURI(ImageUrlUtil.getAvatorUri(itemView.getContext(), data.getAvator()));

            if (data.getImages() != null && data.getImages().size() > 0) {
                itemNewHomeDishRv.setVisibility(View.VISIBLE);
                // The inner list is set up fresh on each bind with a horizontal layout manager and
                // a new adapter over the whole bean. Nested scrolling is off so the inner list
                // does not join the outer list's scrolling.
                itemNewHomeDishRv.setNestedScrollingEnabled(false);
                itemNewHomeDishRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                NewHomeImageAdapter mImageAdapter = new NewHomeImageAdapter(data, mContext, 2);
                itemNewHomeDishRv.setAdapter(mImageAdapter);
            } else {
                itemNewHomeDishRv.setVisibility(View.GONE);
            }

            itemNewHomeDishScorePrb.setRating(data.getStar());
            // The comment count fills the placeholder of the localized reply-count format string.
            itemNewHomeDishReplyCountTv.setText(String.format(itemView.getContext().getResources().getString(R.string.txt_new_home_reply_count), data.getCommentNum()));

            // Listeners are replaced on every bind, so the captured bean is the one currently
            // shown. Both the row and the image list start LocalTripDetailActivity with the bean's
            // id under the key posttripid.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent spot = new Intent(mContext, LocalTripDetailActivity.class);
                    spot.putExtra("posttripid", data.getId());
                    mContext.startActivity(spot);
                }
            });

            itemNewHomeDishRv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent spot = new Intent(mContext, LocalTripDetailActivity.class);
                    spot.putExtra("posttripid", data.getId());
                    mContext.startActivity(spot);
                }
            });

        }
    }
}
