/*
 * Feeds a RecyclerView that shows one local guide. The rows are a profile header, one row per trip
 * plan, then a header linking to all comments and one row per review; when the guide has neither
 * plans nor reviews, a single empty row follows the header instead. The constructor counts plans
 * and reviews once. getItemCount and getItemViewType derive the row layout from those two counts,
 * onCreateViewHolder picks a holder class per type, and onBindViewHolder maps each position back
 * to a list index. Plan rows open trip details, the comment header opens the full comment list,
 * and comment images open a picture viewer, all through the adapter's context.
 */
package com.dalmelor.silknets.local.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.PictureActivity;
import com.dalmelor.silknets.common.ui.InnerGridView;
import com.dalmelor.silknets.common.utils.DateUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.local.bean.LocalGuideCommentBean;
import com.dalmelor.silknets.local.bean.LocalGuideInfoBean;
import com.dalmelor.silknets.local.bean.LocalGuideInfoTripBean;
import com.dalmelor.silknets.local.view.ratingbar.ProperRatingBar;
import com.dalmelor.silknets.personal.activity.AllCommentActivity;

import java.util.ArrayList;

public class LocalGuideDetailAdapter extends RecyclerView.Adapter {

    /**
     * Context used for inflating and for every startActivity call. LGCommentTitleViewHolder and
     * LGCommentViewHolder read it through the outer instance, while LGPlanViewHolder receives it
     * in its constructor.
     */
    private Context mContext;
    private LocalGuideInfoBean lgInfo;
    /**
     * Sizes of the trip list and the review list, read once in the constructor; each stays zero
     * when the bean or its list is null.
     */
    private int planCount = 0;
    private int commentCount = 0;

    /**
     * Row type codes returned by getItemViewType. viewType_comment_item has no case of its own in
     * onCreateViewHolder and lands in the default branch.
     */
    private static final int viewType_title = 1;
    private static final int viewType_contents = 2;
    private static final int viewType_comment_title = 3;
    private static final int viewType_comment_item = 4;
    private static final int viewType_null_view = 5;

    /**
     * The counts are never recomputed, so items added to or removed from the bean's lists after
     * this point do not change the row count or the position mapping.
     */
    public LocalGuideDetailAdapter(Context mContext, LocalGuideInfoBean lgInfos) {
        this.mContext = mContext;
        this.lgInfo = lgInfos;
        if (lgInfo != null && lgInfo.getTripList() != null) {
            planCount = lgInfos.getTripList().size();
        }
        if (lgInfo != null && lgInfo.getReviews() != null) {
            commentCount = lgInfos.getReviews().size();

        }
    }

    // Rows: title, plans, then a comment header and the comments; an empty row when there are neither
    @Override
    public int getItemCount() {
        // Example: 3 plans and 2 reviews give 3 + 2 + 2 = 7 rows. 3 plans and no reviews give 4
        // rows with no comment header. No plans and 2 reviews give 4 rows: title, comment header
        // and two reviews.
        return planCount == 0 && commentCount == 0 ? 2 : commentCount == 0 ? planCount + 1 : planCount + 2 + commentCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflaters = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;
        // Each type maps to one holder class. Any code other than 1, 2, 3 and 5 builds a review
        // row.
        switch (viewType) {
            case viewType_title:
                holder = new LGTitleViewHolder(inflaters.inflate(R.layout.item_localguide_title, parent, false));
                break;
            case viewType_contents:
                // Plan, comment header and review rows are inflated with a null parent, so their
                // root layout parameters are not resolved against the RecyclerView. Title and
                // empty rows pass the parent with attach set to false.
                holder = new LGPlanViewHolder(inflaters.inflate(R.layout.item_localguide_plan, null), mContext);
                break;
            case viewType_comment_title:
                holder = new LGCommentTitleViewHolder(inflaters.inflate(R.layout.item_localguide_comment_title, null));
                break;
            case viewType_null_view:
                holder = new LGNullViewHolder(inflaters.inflate(R.layout.item_localguide_null_view, parent, false));
                break;
            default:
                holder = new LGCommentViewHolder(inflaters.inflate(R.layout.item_localguide_comment, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, and each branch casts the holder to the class
        // onCreateViewHolder built for that same type. A null-view row matches no case and binds
        // nothing.
        int itemType = getItemViewType(position);
        LocalGuideCommentBean localGuideCommentBean;
        LocalGuideInfoTripBean localGuideInfoTripBean;
        switch (itemType) {
            case viewType_title:
                ((LGTitleViewHolder) holder).bindData(lgInfo);
                // With no plans, the spacer under the header is made transparent.
                if (planCount == 0)
                    ((LGTitleViewHolder) holder).itemLocalguideTitleIntervalView.setBackgroundResource(R.color.transparent);
                break;
            case viewType_contents:
                // Row 1 holds the first plan, so the plan index is position - 1; position 3, for
                // example, reads trip 2.
                localGuideInfoTripBean = lgInfo.getTripList().get(position - 1);
                ((LGPlanViewHolder) holder).bindData(localGuideInfoTripBean);
                // The product type picks the type icon. Values outside 1 to 4 set no icon, so the
                // view keeps whatever it showed before.
                switch (localGuideInfoTripBean.getProductType()) {
                    case 1:
                        ((LGPlanViewHolder) holder).itemLocalguidePlanTypeImg.setImageResource(R.mipmap.ic_service_list_type_localtravel);
                        break;
                    case 2:
                        ((LGPlanViewHolder) holder).itemLocalguidePlanTypeImg.setImageResource(R.mipmap.ic_service_list_type_homestay);
                        break;
                    case 3:
                        ((LGPlanViewHolder) holder).itemLocalguidePlanTypeImg.setImageResource(R.mipmap.ic_service_list_type_car);
                        break;
                    case 4:
                        ((LGPlanViewHolder) holder).itemLocalguidePlanTypeImg.setImageResource(R.mipmap.ic_service_list_type_food);
                        break;
                }
                break;
            case viewType_comment_title:
                ((LGCommentTitleViewHolder) holder).bindData(lgInfo.getUserId());
                break;
            case viewType_comment_item:
                // Reviews start after the title row, planCount plan rows and the comment header,
                // so the index is position - 2 - planCount. With 3 plans, position 5 reads review
                // 0.
                localGuideCommentBean = lgInfo.getReviews().get(position - 2 - planCount);
                ((LGCommentViewHolder) holder).bindData(localGuideCommentBean);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position not caught by the tests below is a plan row.
        int viewType = viewType_contents;
        if (position == 0) {
            viewType = viewType_title;
        } else if (planCount == 0 && commentCount == 0) {
            viewType = viewType_null_view;
        } else if (commentCount != 0 && position >= planCount + 1) {
            if (position == planCount + 1) {
                viewType = viewType_comment_title;
            } else {
                viewType = viewType_comment_item;
            }
        }
        return viewType;
    }

    /**
     * Header row for the guide. ButterKnife.bind in the constructor fills every field before
     * bindData runs.
     */
    class LGTitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_localguide_title_head_sdv)
        public SimpleDraweeView itemLocalguideTitleHeadSdv;
        @Bind(R.id.item_localguide_title_gender_iv)
        public ImageView itemLocalguideTitleGenderIv;
        @Bind(R.id.item_localguide_title_name_tv)
        public TextView itemLocalguideTitleNameTv;
        @Bind(R.id.item_localguide_title_age_tv)
        public TextView itemLocalguideTitleAgeTv;
        @Bind(R.id.item_localguide_title_suggest_tv)
        public TextView itemLocalguideTitleSuggestTv;
        @Bind(R.id.item_localguide_title_suggest_prb)
        public ProperRatingBar itemLocalguideTitleSuggestPrb;
        @Bind(R.id.item_localguide_title_comment_count_tv)
        public TextView itemLocalguideTitleCommentCountTv;
        @Bind(R.id.item_localguide_title_interval_view)
        public View itemLocalguideTitleIntervalView;

        public LGTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The age gets a fixed suffix. The gender icon is the man icon only when the gender equals
         * "男", and the woman icon for any other value, null included. The comment score feeds both
         * the rating bar and its text.
         */
        public void bindData(LocalGuideInfoBean lgInfo) {

            itemLocalguideTitleAgeTv.setText(lgInfo.getAge() + "岁");
            itemLocalguideTitleNameTv.setText(lgInfo.getName());
            itemLocalguideTitleGenderIv.setImageResource("男".equals(lgInfo.getGender()) ? R.mipmap.ic_localguide_gener_man : R.mipmap.ic_localguide_gener_woman);
            itemLocalguideTitleSuggestPrb.setRating(lgInfo.getComment());
            itemLocalguideTitleSuggestTv.setText(lgInfo.getComment() + "");
            // A reply count above zero is formatted into the count template; zero or less shows
            // the fixed no-comments text instead.
            itemLocalguideTitleCommentCountTv.setText(lgInfo.getReplyConut() > 0 ? String.format("已有%1$d条评论", lgInfo.getReplyConut()) : "暂无评论");
            // The avatar is set only when StringUtils.isEmpty reports the URL as non-empty;
            // otherwise the view is left untouched.
            if (!StringUtils.isEmpty(lgInfo.getIconUrl()))
                itemLocalguideTitleHeadSdv.setImageURI(Uri.parse(lgInfo.getIconUrl()));
        }
    }

    /**
     * Plan row. It keeps its own context and item view so that bindData can attach the click
     * handler to the whole row.
     */
    class LGPlanViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_localguide_plan_image_sdv)
        public SimpleDraweeView itemLocalguidePlanImageSdv;
        @Bind(R.id.item_localguide_plan_type_img)
        public ImageView itemLocalguidePlanTypeImg;
        @Bind(R.id.item_localguide_plan_price_tv)
        public TextView itemLocalguidePlanPriceTv;
        @Bind(R.id.item_localguide_plan_title_tv)
        public TextView itemLocalguidePlanTitleTv;
        @Bind(R.id.item_localguide_plan_detail_tv)
        public TextView itemLocalguidePlanDetailTv;
        @Bind(R.id.item_localguide_title_line)
        public View itemLine;

        private View view;
        private Context mContext;

        public LGPlanViewHolder(View itemView, Context mContext) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            this.mContext = mContext;
            // The background is set once, when the holder is created, not on each bind.
            itemView.setBackgroundResource(R.color.default_app_bg);
        }

        /**
         * Called on every bind. The listener is replaced each time and captures this bean, so a
         * recycled row opens the trip it shows now.
         */
        public void bindData(final LocalGuideInfoTripBean localGuideInfoTripBean) {
            itemLocalguidePlanImageSdv.setImageURI(Uri.parse(localGuideInfoTripBean.getImageUrl()));
            itemLocalguidePlanTitleTv.setText(localGuideInfoTripBean.getTitle());
            itemLocalguidePlanDetailTv.setText(localGuideInfoTripBean.getDescription());
            // The price text is the currency sign followed by the raw getPrice value, with no
            // number formatting.
            itemLocalguidePlanPriceTv.setText("￥" + localGuideInfoTripBean.getPrice());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LocalTripDetailActivity.class);
                    // The trip bean's guide id goes under the key "posttripid" to
                    // LocalTripDetailActivity.
                    intent.putExtra("posttripid", localGuideInfoTripBean.getGuideId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Header above the review rows; its only bound view is the layout that opens the full comment
     * list.
     */
    class LGCommentTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_localguide_comment_more_ll)
        LinearLayout itemLocalguideCommentMoreLl;

        public LGCommentTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The id is copied into a final local so the anonymous listener can capture it. The
         * listener is set again on every bind.
         */
        public void bindData(String userId) {
            final String sellerId = userId;
            itemLocalguideCommentMoreLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllCommentActivity.class);
                    intent.putExtra("comment_seller_id", sellerId);
                    intent.putExtra("comment_type", AllCommentActivity.COMMENT_FROM_SELLER);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * One review row: name, text, date, score, avatar and an optional grid of attached images.
     */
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

        public void bindData(final LocalGuideCommentBean localGuideCommentBean) {
            itemLocalguideCommentNameTv.setText(localGuideCommentBean.getUName());
            itemLocalguideCommentDetailTv.setText(localGuideCommentBean.getContent());
            // The date string is parsed as a long before DateUtils.getYMDHMSTime formats it; a
            // non-numeric date throws NumberFormatException.
            itemLocalguideCommentDateTv.setText(DateUtils.getYMDHMSTime(Long.parseLong(localGuideCommentBean.getDate())));
            // Scores above 5 are capped at 5: "7" shows 5 and "4" shows 4. Lower values, negatives
            // included, pass through unchanged. A non-numeric score throws NumberFormatException.
            if (Integer.parseInt(localGuideCommentBean.getScore()) > 5) {
                itemLocalguideCommentSuggestPrb.setRating(5);
            } else {
                itemLocalguideCommentSuggestPrb.setRating(Integer.parseInt(localGuideCommentBean.getScore()));
            }
            itemLocalguideCommentSdv.setImageURI(Uri.parse(localGuideCommentBean.getUImg()));

            // The grid is shown with a new CommentImageAdapter only when the bean has at least one
            // image URL. Otherwise it is set to GONE, so a recycled row does not keep the images
            // of an earlier review.
            if (localGuideCommentBean.getImage_url() != null && localGuideCommentBean.getImage_url().size() > 0) {
                itemLocalguideCommentIgv.setVisibility(View.VISIBLE);
                itemLocalguideCommentIgv.setAdapter(new CommentImageAdapter(mContext, localGuideCommentBean.getImage_url()));
                itemLocalguideCommentIgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Any tap opens PictureActivity with the whole URL list and the "Picture"
                        // extra set to "Big_picture". The tapped index is not sent.
                        Intent intent = new Intent(mContext, PictureActivity.class);
                        intent.putExtra("Picture", "Big_picture");
                        intent.putStringArrayListExtra("imgurls", (ArrayList<String>) localGuideCommentBean.getImage_url());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                itemLocalguideCommentIgv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty row shown at position 1 when there are no plans and no reviews; it binds no data.
     */
    class LGNullViewHolder extends RecyclerView.ViewHolder {

        public LGNullViewHolder(View itemView) {
            super(itemView);
        }
    }
}
