/*
 * Drives the trip detail screen's RecyclerView: one header row, one row per trip-plan point, then,
 * when comments exist, a comment title row followed by one row per comment. getItemCount caches
 * the trip plan size in tripSize, and getItemViewType and onBindViewHolder use that cache to map a
 * position to a row kind and to an index into the trip plan or the comment list, so the count has
 * to be taken before positions are resolved. onCreateViewHolder inflates the layout for each kind,
 * each holder's constructor fills its views through ButterKnife, and onBindViewHolder writes bean
 * data into them and sets click listeners that start the picture, comment and guide screens. Each
 * trip row's gallery gets its own GalleryAdapter, which enlarges the selected image.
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
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.PictureActivity;
import com.dalmelor.silknets.common.bean.Comments;
import com.dalmelor.silknets.common.ui.InnerGridView;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.local.activity.LocalGuideDetailActivity;
import com.dalmelor.silknets.local.bean.LocalTripDetailBean;
import com.dalmelor.silknets.local.view.ratingbar.ProperRatingBar;
import com.dalmelor.silknets.personal.activity.AllCommentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 导游行程详情（适配器）
 */
public class LocalTripDetailAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, build every Intent, start activities, and handed to each gallery and
     * comment image adapter.
     */
    private Context mContext;

    private String  tripId;
    /**
     * Number of trip-plan points, refreshed on every getItemCount call; row positions 1 to
     * tripSize are trip rows and comment indexes subtract it, so it is 0 until getItemCount has
     * run.
     */
    private int tripSize;
    //标志图片位置
    public int selectNum = 0;
    /**
     * 不同item的view type值
     */
    private static final int viewType_head = 0;
    /**
     * Trip rows sit at positions 1 to tripSize, the comment title at tripSize + 1 and comment rows
     * after it.
     */
    private static final int viewType_trip_item = 1;
    private static final int viewType_comment_title_item = 2;
    private static final int viewType_comment_item = 3;
    private static final int viewType_pay = 4;

    /**
     * Source of every header and trip-row value; when it is null getItemCount reports no rows at
     * all.
     */
    private LocalTripDetailBean localTripDetailBean;
    /**
     * Starts empty so the adapter can count and lay out rows before addComments supplies a list.
     */
    private List<Comments> commentsList = new ArrayList<Comments>();


    /**
     * Stores the context, bean and trip id; rows are built only once RecyclerView asks for the
     * count.
     */
    public LocalTripDetailAdapter(Context context, LocalTripDetailBean localTripDetailBean, String tripId) {
        this.mContext = context;
        this.localTripDetailBean = localTripDetailBean;
        this.tripId = tripId;

    }

    /**
     * 根据不同的viewType，创建不同的Viewholder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        LayoutInflater inflaters = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {

            case viewType_head:

                // Inflating with a null root means the row layout's root layout_ attributes are
                // not applied; RecyclerView gives the row default layout params when it is
                // attached.
                View headView = inflaters.inflate(R.layout.item_localtrip_detail_head, null);
                holder = new LGHeadViewHolder(headView);
                break;

            case viewType_trip_item:

                View itemView = inflaters.inflate(R.layout.item_localtrip_detail, null);
                holder = new LGDetailViewHolder(itemView);
                break;

            case viewType_comment_title_item:

                View commentTitleView = inflaters.inflate(R.layout.item_localguide_comment_title, null);
                holder = new LGCommentTitleViewHolder(commentTitleView);

                break;

            case viewType_comment_item:

                View itemCommentView = inflaters.inflate(R.layout.item_localguide_comment, null);
                holder = new LGCommentViewHolder(itemCommentView);

                break;

        }
        return holder;
    }


    /**
     * 导游行程
     */
    class LGDetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * Trip point name, taken from getPointName of the plan entry at position - 1.
         */
        @Bind(R.id.local_trip_detail_title_tv)
        TextView localTripDetailTitleTv;
        @Bind(R.id.local_trip_detail_content_tv)
        TextView localTripDetailContentTv;
        /**
         * Horizontal image strip for the point, given a new GalleryAdapter on each bind.
         */
        @Bind(R.id.local_trip_detail_gallery)
        Gallery localTripDetailGallery;

        public LGDetailViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through
            // LocalTripDetailAdapter$LGDetailViewHolder$$ViewBinder, which throws if the row
            // layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 导游服务 头部
     */
    class LGHeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_local_trip_detail_head_picture)
        SimpleDraweeView imgLocalTripDetailHeadPicture;
        @Bind(R.id.txt_local_trip_detail_tripname)
        TextView txtLocalTripDetailTripname;
        @Bind(R.id.item_localtrip_title_suggest_prb)
        ProperRatingBar itemLocaltripTitleSuggestPrb;
        @Bind(R.id.text_local_trip_commentPoint)
        TextView textLocalTripCommentPoint;
        @Bind(R.id.text_local_trip_evaluate)
        TextView textLocalTripCommentEvaluate;
        @Bind(R.id.linear_local_trip_detail_score)
        LinearLayout linearLocalTripDetailScore;
        @Bind(R.id.txt_local_trip_detail_picture_number)
        TextView txtLocalTripDetailPictureNumber;
        @Bind(R.id.img_personal_head_picture)
        SimpleDraweeView imgPersonalHeadPicture;
        @Bind(R.id.img_personal_head_sex)
        ImageView imgPersonalHeadSex;
        @Bind(R.id.relative_personal_head_picture)
        RelativeLayout relativePersonalHeadPicture;
        @Bind(R.id.txt_personal_head_name)
        TextView txtPersonalHeadName;
        @Bind(R.id.txt_personal_head_age)
        TextView txtPersonalHeadAge;
        @Bind(R.id.txt_personal_head_certification)
        TextView txtPersonalHeadCertification;
        @Bind(R.id.local_detail_metting_point_iv)
        ImageView localDetailMettingPointIv;
        @Bind(R.id.local_detail_metting_point_hint_tv)
        TextView localDetailMettingPointHintTv;
        @Bind(R.id.local_detail_metting_point_right_iv)
        ImageView localDetailMettingPointRightIv;
        @Bind(R.id.local_detail_metting_point_tv)
        TextView localDetailMettingPointTv;
        @Bind(R.id.local_detail_metting_point_rl)
        RelativeLayout localDetailMettingPointRl;
        @Bind(R.id.local_detail_number_iv)
        ImageView localDetailNumberIv;
        @Bind(R.id.local_detail_person_number_tv)
        TextView localDetailPersonNumberTv;
        @Bind(R.id.local_detail_person_number_rl)
        RelativeLayout localDetailPersonNumberRl;
        @Bind(R.id.local_detail_days_iv)
        ImageView localDetailDaysIv;
        @Bind(R.id.local_detail_person_preDays_tv)
        TextView localDetailPersonalPredaysTv;
        @Bind(R.id.local_detail_person_days_rl)
        RelativeLayout localDetailPersonDaysRl;
        @Bind(R.id.local_cost_details_head)
        TextView localCostDetailsHead;
        @Bind(R.id.local_cost_details)
        TextView localCostDetails;
        @Bind(R.id.local_cost_undetails_head)
        TextView localCostUndetailsHead;
        @Bind(R.id.local_cost_undetails)
        TextView localCostUndetails;
        @Bind(R.id.txt_service_detail)
        TextView txtServiceDetail;
        @Bind(R.id.local_detail_type_img)
        ImageView localDetailTypeImg;
        @Bind(R.id.local_detail_type_tv)
        TextView localDetailTypeTv;
        @Bind(R.id.relative_local_service_detail_trip_detail)
        RelativeLayout relativeLocalServiceDetailTripDetail;
        @Bind(R.id.realtivie_personal_head)
        RelativeLayout realtiviePersonalHead;

        public LGHeadViewHolder(View itemView) {
            super(itemView);
            // Binds all thirty-three header views; a header layout without any one of them fails
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 评论头部
     */
    class LGCommentTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_localguide_comment_more_ll)
        LinearLayout itemLocalguideCommentMoreLl;

        public LGCommentTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from onBindViewHolder with the trip bean's user id; the click opens
         * AllCommentActivity with that id as comment_seller_id and COMMENT_FROM_SELLER as
         * comment_type. The id is captured in the listener, so a later bind replaces the listener
         * with one holding the new id.
         */
        public void bindDate(final String mSellerId) {

            itemLocalguideCommentMoreLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent it = new Intent(mContext, AllCommentActivity.class);
                    it.putExtra("comment_seller_id", mSellerId);
                    it.putExtra("comment_type", AllCommentActivity.COMMENT_FROM_SELLER);
                    mContext.startActivity(it);
                }
            });
        }
    }

    /**
     * 评论item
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

        /**
         * Writes one comment into the row. comments.date and comments.score must be decimal
         * integer strings, because Long.parseLong and Integer.parseInt throw NumberFormatException
         * on anything else, including null.
         */
        public void bindData(final Comments comments) {
            itemLocalguideCommentNameTv.setText(comments.uName);
            itemLocalguideCommentDetailTv.setText(comments.content);
            // The parsed date is boxed and passed to TimeUtils.Long2String with a year-to-minute
            // pattern.
            itemLocalguideCommentDateTv.setText(TimeUtils.Long2String(Long.valueOf(Long.parseLong(comments.date)), "yyyy-MM-dd HH:mm"));

            // Scores above 5 are capped at 5 for the rating bar, so 7 shows 5 and 3 shows 3; zero
            // and negative scores pass through unchanged.
            if (Integer.parseInt(comments.score) > 5) {
                itemLocalguideCommentSuggestPrb.setRating(5);
            } else {
                itemLocalguideCommentSuggestPrb.setRating(Integer.parseInt(comments.score));
            }

            itemLocalguideCommentSdv.setImageURI(Uri.parse(comments.uImg));
            // Both branches set visibility because a recycled row may still show the grid from an
            // earlier comment that had images.
            if ((comments.image_urls != null) && (comments.image_urls.size() > 0)) {

                itemLocalguideCommentIgv.setVisibility(View.VISIBLE);
                // Any tap opens PictureActivity with the whole URL list; the tapped position is
                // not passed.
                itemLocalguideCommentIgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent it = new Intent(mContext, PictureActivity.class);
                        it.putExtra("Picture", "Big_picture");
                        // The cast needs image_urls to be an ArrayList at runtime; any other List
                        // type throws ClassCastException when the grid is tapped.
                        it.putStringArrayListExtra("imgurls", (ArrayList<String>) comments.image_urls);
                        mContext.startActivity(it);
                    }
                });
                // A new CommentImageAdapter is built on every bind, so the grid always shows this
                // comment's URLs.
                itemLocalguideCommentIgv.setAdapter(new CommentImageAdapter(mContext, comments.image_urls));
            } else {
                itemLocalguideCommentIgv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据viewType值，确定加载的Holder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the same view type that chose the holder in onCreateViewHolder, so each
        // cast below matches the holder created for that position.
        switch (getItemViewType(position)) {
            case viewType_head:
                LGHeadViewHolder lgHeadViewHolder = (LGHeadViewHolder) holder;

                // getImages() must hold at least one URL; the first one is the cover picture.
                lgHeadViewHolder.imgLocalTripDetailHeadPicture.setImageURI(Uri.parse(localTripDetailBean.getImages().get(0)));

                // The header tap sends the full image list under imgurls, with a different Picture
                // extra from the one the comment grid sends.
                lgHeadViewHolder.imgLocalTripDetailHeadPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(mContext, PictureActivity.class);
                        it.putExtra("Picture", "All_picture");
                        it.putStringArrayListExtra("imgurls", (ArrayList<String>) localTripDetailBean.getImages());
                        mContext.startActivity(it);
                    }
                });

                lgHeadViewHolder.txtLocalTripDetailTripname.setText(localTripDetailBean.getTitle());

                // A score of zero or less counts as none. Example: score 4.5 with 12 replies shows
                // the bar at 4.5, the score text and the count; score 0 with 12 replies hides the
                // bar and score text but keeps the row; score 0 with 0 replies also hides the
                // whole row below.
                if (localTripDetailBean.getComment() <= 0.0F){
                    lgHeadViewHolder.itemLocaltripTitleSuggestPrb.setVisibility(View.GONE);
                    lgHeadViewHolder.textLocalTripCommentPoint.setVisibility(View.GONE);
                }else {
                    lgHeadViewHolder.itemLocaltripTitleSuggestPrb.setRating(localTripDetailBean.getComment());
                    lgHeadViewHolder.textLocalTripCommentPoint.setText(localTripDetailBean.getComment()+"分");
                }

                if (localTripDetailBean.getReplyConut() <= 0){
                    lgHeadViewHolder.textLocalTripCommentEvaluate.setVisibility(View.GONE);
                }else ((LGHeadViewHolder) holder).textLocalTripCommentEvaluate.setText("丨 已有"+localTripDetailBean.getReplyConut()+"条评价");

                if(localTripDetailBean.getComment() <= 0.0F && localTripDetailBean.getReplyConut() <= 0){
                    lgHeadViewHolder.linearLocalTripDetailScore.setVisibility(View.GONE);
                }

                // The picture count is the size of the same list whose first entry is the cover.
                lgHeadViewHolder.txtLocalTripDetailPictureNumber.setText(localTripDetailBean.getImages().size()+"张");

                lgHeadViewHolder.imgPersonalHeadPicture.setImageURI(Uri.parse(localTripDetailBean.getIconUrl()));
                lgHeadViewHolder.txtPersonalHeadName.setText(localTripDetailBean.getName());
                lgHeadViewHolder.txtPersonalHeadAge.setText(localTripDetailBean.getAge()+"岁");

                lgHeadViewHolder.localDetailMettingPointTv.setText(localTripDetailBean.getMeetPlace());
                lgHeadViewHolder.localCostDetails.setText(localTripDetailBean.getFeeContain());
                lgHeadViewHolder.localCostUndetails.setText(localTripDetailBean.getFeeNotContain());
                lgHeadViewHolder.txtServiceDetail.setText(localTripDetailBean.getDescription());
                // The getPreDays value followed by a unit suffix, written into the days row.
                lgHeadViewHolder.localDetailPersonalPredaysTv.setText(localTripDetailBean.getPreDays() + "天");
                // Tapping the profile block opens LocalGuideDetailActivity with the trip's user id
                // as localGuideId; bindDate sends the same id as the seller id.
                lgHeadViewHolder.realtiviePersonalHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LocalGuideDetailActivity.class);
                        intent.putExtra("localGuideId",localTripDetailBean.getUserId());
                        mContext.startActivity(intent);
                    }
                });
                // Calling equals on the literal means a null gender does not throw; null and any
                // non-matching value get the second icon.
                if("男".equals(localTripDetailBean.getGender())){
                    lgHeadViewHolder.imgPersonalHeadSex.setImageResource(R.mipmap.ic_localguide_gener_man);
                }else {
                    lgHeadViewHolder.imgPersonalHeadSex.setImageResource(R.mipmap.ic_localguide_gener_woman);
                }
                // Product types 1 to 4 each set an icon and label, and only type 1 shows the
                // trip-detail container; any other value leaves these three views unchanged.
                switch (localTripDetailBean.getProductType()){
                    case 1://导游服务
                        lgHeadViewHolder.localDetailTypeImg.setImageResource(R.mipmap.ic_service_detail_type_localtravel);
                        lgHeadViewHolder.localDetailTypeTv.setText("导游服务");
                        lgHeadViewHolder.relativeLocalServiceDetailTripDetail.setVisibility(View.VISIBLE);
                        break;
                    case 2://民宿服务
                        lgHeadViewHolder.localDetailTypeImg.setImageResource(R.mipmap.ic_service_detail_type_homestay);
                        lgHeadViewHolder.localDetailTypeTv.setText("民宿服务");
                        lgHeadViewHolder.relativeLocalServiceDetailTripDetail.setVisibility(View.GONE);
                        break;
                    case 3://包车服务
                        lgHeadViewHolder.localDetailTypeImg.setImageResource(R.mipmap.ic_service_detail_type_car);
                        lgHeadViewHolder.localDetailTypeTv.setText("包车服务");
                        lgHeadViewHolder.relativeLocalServiceDetailTripDetail.setVisibility(View.GONE);
                        break;
                    case 4://私菜服务
                        lgHeadViewHolder.localDetailTypeImg.setImageResource(R.mipmap.ic_service_detail_type_food);
                        lgHeadViewHolder.localDetailTypeTv.setText("私菜服务");
                        lgHeadViewHolder.relativeLocalServiceDetailTripDetail.setVisibility(View.GONE);
                        break;
                }
                break;

            case viewType_trip_item:

                ((LGDetailViewHolder) holder).localTripDetailTitleTv.setText(localTripDetailBean.getTripPlan().get(position -
                        1).getPointName());
                ((LGDetailViewHolder) holder).localTripDetailContentTv.setText(localTripDetailBean.getTripPlan().get(position -
                        1).getPointDesc());

                final LGDetailViewHolder lgDetailViewHolder = (LGDetailViewHolder) holder;
                // Each bind creates a gallery adapter whose selectNum starts at 0, so a rebound
                // row shows its first image enlarged.
                final GalleryAdapter galleryAdapter = new GalleryAdapter(mContext,localTripDetailBean.getTripPlan().get(position -
                        1).getImageUrl());
                lgDetailViewHolder.localTripDetailGallery.setAdapter(galleryAdapter);
                // setSelection(0) normally fires onItemSelected for item 0, which resets this
                // gallery's selectNum.
                lgDetailViewHolder.localTripDetailGallery.setSelection(0);
                // Attaching a new listener on every bind replaces the one a recycled row held, so
                // it always updates the gallery adapter built just above.
                lgDetailViewHolder.localTripDetailGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The gallery's own position shadows the adapter position here. Each
                        // gallery keeps its own selectNum, so selecting an item in one trip row
                        // changes only that row's highlight.
                        selectNum = galleryAdapter.selectNum = position;
                        // notifyDataSetChanged makes the gallery call getView again, so the new
                        // selection gets the larger size and the others shrink.
                        galleryAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                lgDetailViewHolder.localTripDetailGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });
                break;

            case viewType_comment_title_item:
                ((LGCommentTitleViewHolder) holder).bindDate(localTripDetailBean.getUserId());
                break;

            case viewType_comment_item:

                // Comment rows start at tripSize + 2 (header, trip rows, title), so the list index
                // is position - 2 - tripSize. Example: with tripSize 3, position 5 reads comment 0
                // and position 6 reads comment 1.
                Comments comments = commentsList.get(position - 2 - tripSize);

                ((LGCommentViewHolder) holder).bindData(comments);

                break;
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current display, adding 0.5 before
     * truncating so positive results round to the nearest pixel. Example: at density 1.5, 273 dp
     * gives 409.5 + 0.5 = 410 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 重写getItemViewType方法，根据position的不同以及itemCount的不同值来返回不同的View Type
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {

        // Resolves a position from the front: 0 is the header, below tripSize + 1 a trip row,
        // exactly tripSize + 1 the comment title when comments exist, then comment rows up to
        // tripSize + 1 + commentsList.size(). Example: tripSize 3 and two comments give 0 head, 1
        // to 3 trip, 4 title, 5 and 6 comments; with no comments, positions stop at 3.
        return position == 0 ? viewType_head :
                position < tripSize + 1 ? viewType_trip_item :
                        position == tripSize + 1 && commentsList.size() != 0 ? viewType_comment_title_item :
                                position < commentsList.size() + tripSize + 2 && commentsList.size() != 0 ? viewType_comment_item : viewType_pay;
    }


    /**
     * 添加评论
     *
     * @param commentsList
     */
    public void addComments(List<Comments> commentsList) {

        // The given list replaces the current one as is, so later changes to it show up after the
        // next refresh; notifyDataSetChanged rebinds every row, header and trip rows included.
        this.commentsList = commentsList;
        notifyDataSetChanged();

    }


    /**
     * 返回item的总数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Without a bean there is nothing to show, and tripSize keeps its previous value.
        if (localTripDetailBean == null) {
            return 0;
        }
        // Refreshing the cache here keeps getItemViewType and comment indexes in step with the
        // current plan; getTripPlan() must not return null.
        tripSize = localTripDetailBean.getTripPlan().size();
        // With no comments the title row is dropped too, leaving the header plus one row per
        // point; otherwise two fixed rows are added plus one per comment. Example: 3 points and 2
        // comments give 3 + 2 + 2 = 7 rows.
        return commentsList == null || commentsList.size() == 0 ? tripSize + 1 : tripSize + 2 + commentsList.size();
    }

    /**
     * Cached views of one gallery cell, kept in the cell's tag so getView finds them without
     * another lookup.
     */
    static class ViewHolder {
        SimpleDraweeView image;
        RelativeLayout imageRel;
    }
    /**
     * Gallery adapter for the images of one trip entry. It sizes each cell against its own
     * selectNum.
     */
    public class GalleryAdapter extends BaseAdapter {
        /**
         * Image URLs for one trip point; must be non-null, since getCount calls size on it.
         */
        public List<String> list = null;
        public Context ctx = null;
        /**
         * Position of the enlarged image; set by the row's selection listener and read in getView.
         */
        public int selectNum = 0;

        public GalleryAdapter(Context ctx, List<String> list) {
            this.list = list;
            this.ctx = ctx;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell inflates the layout and stores its holder as the tag; a reused cell reads
            // the holder back, so each cell is inflated only once.
            if(convertView == null)
            {
                holder = new ViewHolder();
                convertView = View.inflate(ctx, R.layout.item_local_detail_trip_image, null);
                holder.image = (SimpleDraweeView) convertView.findViewById(R.id.image);
                holder.imageRel = (RelativeLayout) convertView.findViewById(R.id.image_rel);
                convertView.setTag(holder);

            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.image.setImageURI(Uri.parse(list.get(position)));


            // Fresh layout params are set on every call, in both branches, so a reused cell never
            // keeps the size from the position it showed before.
            if (selectNum == position){
                holder.image.setLayoutParams(new RelativeLayout.LayoutParams(dip2px(ctx, 298), dip2px(ctx, 198)));
                // ImageView's int alpha runs from 0 to 255: 250 is nearly opaque, while 100 leaves
                // unselected images at about 39 percent.
                holder.image.setAlpha(250);

            }else {
                holder.image.setLayoutParams(new RelativeLayout.LayoutParams(dip2px(ctx, 273), dip2px(ctx, 180)));
                holder.image.setAlpha(100);
            }
            return convertView;
        }
    }
}
