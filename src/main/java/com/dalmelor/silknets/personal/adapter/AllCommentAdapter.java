/*
 * Shows guide comments in a RecyclerView, one row per GuideCommentBean, with avatar, name, date, a
 * star rating capped at five, the text and an optional grid of pictures. The adapter keeps the
 * caller's list by reference: updateRV appends to it and redraws, and clearDate empties it.
 * onBindViewHolder reads the entry at each position and hands it to LGCommentViewHolder.bindData,
 * which fills the row. Tapping any picture opens PictureActivity with the comment's whole URL
 * list.
 */
package com.dalmelor.silknets.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.PictureActivity;
import com.dalmelor.silknets.common.ui.InnerGridView;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.local.adapter.CommentImageAdapter;
import com.dalmelor.silknets.local.view.ratingbar.ProperRatingBar;
import com.dalmelor.silknets.personal.bean.GuideCommentBean;

import java.util.ArrayList;
import java.util.List;

public class AllCommentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private int planCount = 0;
    private int commentCount = 0;
    /**
     * This is the same list object the caller passed in, so changes made on either side show up on
     * the other; it must be non-null for clearDate and updateRV.
     */
    private List<GuideCommentBean> lgInfo;

    public AllCommentAdapter(Context mContext, List<GuideCommentBean> lgInfos) {
        this.mContext = mContext;
        this.lgInfo = lgInfos;
    }

    @Override
    public int getItemCount() {
        return lgInfo == null ? 0 : lgInfo.size();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the old rows stay on screen until a
     * later notify, such as the one in updateRV.
     */
    public void clearDate() {
        lgInfo.clear();

    }

    /**
     * Appends rather than replaces, so adding a second batch of ten after a first batch of ten
     * gives twenty rows; call clearDate first to replace the rows.
     */
    public void updateRV(List<GuideCommentBean> lgInfo) {
        this.lgInfo.addAll(lgInfo);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflaters = LayoutInflater.from(mContext);
        return new LGCommentViewHolder(inflaters.inflate(R.layout.item_localguide_comment, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so every holder is an LGCommentViewHolder and the cast holds.
        final GuideCommentBean localGuideCommentBean = lgInfo.get(position);
        ((LGCommentViewHolder) holder).bindData(localGuideCommentBean);
    }

    class LGNullViewHolder extends RecyclerView.ViewHolder {

        public LGNullViewHolder(View itemView) {
            super(itemView);
        }
    }


    class LGCommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_localguide_comment_sdv)
        public SimpleDraweeView itemLocalguideCommentSdv;
        @Bind(R.id.item_localguide_comment_date_tv)
        public TextView itemLocalguideCommentDateTv;
        @Bind(R.id.item_localguide_comment_name_tv)
        public TextView itemLocalguideCommentNameTv;
        @Bind(R.id.item_localguide_comment_suggest_prb)
        public ProperRatingBar itemLocalguideCommentSuggestPrb;
        @Bind(R.id.item_localguide_comment_detail_tv)
        public TextView itemLocalguideCommentDetailTv;
        @Bind(R.id.item_localguide_comment_igv)
        public InnerGridView itemLocalguideCommentIgv;

        public LGCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final GuideCommentBean localGuideCommentBean) {
            itemLocalguideCommentNameTv.setText(localGuideCommentBean.getUName());
            itemLocalguideCommentDetailTv.setText(localGuideCommentBean.getContent());
            // The date field must hold a number as text, which is passed to DateUtils as a long;
            // anything else throws NumberFormatException while binding.
            itemLocalguideCommentDateTv.setText(DateUtils.getYMDHMSTime(Long.parseLong(localGuideCommentBean.getDate())));

            // The score is clamped at the top only: "7" shows 5 stars, "3" shows 3, and a
            // non-numeric score throws.
            if (Integer.parseInt(localGuideCommentBean.getScore()) > 5) {
                itemLocalguideCommentSuggestPrb.setRating(5);
            } else {
                itemLocalguideCommentSuggestPrb.setRating(Integer.parseInt(localGuideCommentBean.getScore()));
            }


            itemLocalguideCommentSdv.setImageURI(Uri.parse(localGuideCommentBean.getUImg()));
            // Visibility is set on both branches because holders are reused; a row without
            // pictures must hide a grid that an earlier comment left visible.
            if (localGuideCommentBean.getImage_urls() != null && localGuideCommentBean.getImage_urls().size() > 0) {
                itemLocalguideCommentIgv.setVisibility(View.VISIBLE);
                itemLocalguideCommentIgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(mContext, PictureActivity.class);
                        intent.putExtra("Picture", "Big_picture");
                        // The tapped position is ignored and the whole list is sent; the cast
                        // needs the bean's list to be an ArrayList, otherwise the tap throws
                        // ClassCastException.
                        intent.putStringArrayListExtra("imgurls", (ArrayList<String>) localGuideCommentBean.getImage_urls());
                        mContext.startActivity(intent);
                    }
                });
                itemLocalguideCommentIgv.setAdapter(new CommentImageAdapter(mContext, localGuideCommentBean.getImage_urls()));
            } else {
                itemLocalguideCommentIgv.setVisibility(View.GONE);
            }

        }
    }
}
