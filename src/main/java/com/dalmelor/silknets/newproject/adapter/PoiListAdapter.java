/*
 * Shows PoiMapItemBean entries in a RecyclerView, one item_poi_list row per bean. onBindViewHolder
 * hands the bean at the row's position to ViewHolder.bind, which fills the image, the name, a
 * datatype-dependent second line, the score, the comment count, the ranking and the favourite
 * icon. Taps are passed on rather than handled here: the favourite icon calls poiCollect and the
 * whole row calls poiToDetail on the PoiListInterface given to the constructor. New data comes in
 * through setPoiMapItemBeanList, which redraws every row.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;
import com.dalmelor.silknets.newproject.poi.contact.PoiListInterface;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

import java.util.ArrayList;
import java.util.List;

public class PoiListAdapter extends RecyclerView.Adapter {

    private PoiListInterface poiListInterface;
    private Context mContext;
    /**
     * The constructor replaces this empty list with its argument, which must not be null because
     * getItemCount calls size on it. The list is held by reference, not copied.
     */
    private List<PoiMapItemBean> poiMapItemBeanList = new ArrayList<>();

    public PoiListAdapter(Context context, List<PoiMapItemBean> poiMapItemBeans, PoiListInterface poiListInterface) {
        this.mContext = context;
        this.poiMapItemBeanList = poiMapItemBeans;
        this.poiListInterface = poiListInterface;
    }

    /**
     * Swaps in the new list by reference and redraws all rows, so later changes to the old list no
     * longer show.
     */
    public void setPoiMapItemBeanList(List<PoiMapItemBean> poiMapItemBeanList) {
        this.poiMapItemBeanList = poiMapItemBeanList;
        notifyDataSetChanged();
    }

    /**
     * viewType is not used, so every row inflates the same layout. The row is not attached to
     * parent because RecyclerView adds it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflaters = LayoutInflater.from(mContext);
        return new PoiListAdapter.ViewHolder(inflaters.inflate(R.layout.item_poi_list, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder creates only this ViewHolder type, and position
     * indexes the current list directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PoiListAdapter.ViewHolder) holder).bind(mContext, poiMapItemBeanList.get(position), poiListInterface, position);
    }

    @Override
    public int getItemCount() {
        return poiMapItemBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.poi_list_sdv)
        SimpleDraweeView poiListSdv;
        @Bind(R.id.poi_list_name_tv)
        TextView poiListNameTv;
        @Bind(R.id.poi_listitem_score_tv)
        TextView poiListitemScoreTv;
        @Bind(R.id.poi_list_item_score_rsv)
        RatingStarView poiListItemScoreRsv;
        @Bind(R.id.poi_list_item_comment_tv)
        TextView poiListItemCommentTv;
        @Bind(R.id.poi_list_item_score_ll)
        LinearLayout poiListItemScoreLl;
        @Bind(R.id.poi_list_item_time_tv)
        TextView poiListItemTimeTv;
        @Bind(R.id.poi_list_item_ranking_tv)
        TextView poiListItemRankingTv;
        @Bind(R.id.poi_list_item_collection_iv)
        ImageView poiListItemCollectionIv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each call overwrites what a reused row showed. A null bean skips everything and leaves
         * the earlier content and listeners in place.
         */
        public void bind(final Context mContext, final PoiMapItemBean poiMapItemBean, final PoiListInterface poiListInterface, final int position) {
            if (poiMapItemBean != null) {
                // With no image URLs the view is cleared so the previous row's image does not
                // stay.
                if (ListUtils.NotEmpty(poiMapItemBean.getImageUrls())) {
                    poiListSdv.setImageURI(ImageUrlUtil.getImgFullFormatUri(mContext, poiMapItemBean.getImageUrls().get(0)));
                } else {
                    poiListSdv.setImageURI((Uri) null);
                }
                // datatype chooses the name field and the second-line text. A value other than 1,
                // 2 or 3 matches no case, so both keep what the reused row showed before.
                switch (poiMapItemBean.getDatatype()) {
                    // Attraction entries show their type string on the second line and hide that
                    // line when the string is empty.
                    case 1:
                        poiListNameTv.setText(poiMapItemBean.getAttractionName());
                        if (StringUtils.isEmpty(poiMapItemBean.getAttractionTypeStr())) {
                            poiListItemTimeTv.setVisibility(View.GONE);
                        } else {
                            poiListItemTimeTv.setVisibility(View.VISIBLE);
                            poiListItemTimeTv.setText(poiMapItemBean.getAttractionTypeStr());
                        }
                        break;
                    case 2:
                        poiListNameTv.setText(poiMapItemBean.getHotelName());
                        poiListItemTimeTv.setText("参考价格:￥" + poiMapItemBean.getPrice() + "起");
                        // An empty price hides the line. Otherwise the line shows the price
                        // followed by 起, so a price of "300" becomes "300起".
                        if (StringUtils.isEmpty(poiMapItemBean.getPrice())) {
                            poiListItemTimeTv.setVisibility(View.GONE);
                        } else {
                            poiListItemTimeTv.setText(poiMapItemBean.getPrice() + "起");
                            poiListItemTimeTv.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Entries of this type use the title and the style, and the line is hidden
                    // when the style is empty.
                    case 3:
                        poiListNameTv.setText(poiMapItemBean.getTitle());
                        if (StringUtils.isEmpty(poiMapItemBean.getStyle())) {
                            poiListItemTimeTv.setVisibility(View.GONE);
                        } else {
                            poiListItemTimeTv.setText(poiMapItemBean.getStyle());
                            poiListItemTimeTv.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Appending an empty string turns the score into its text form, and the same value
                // then sets the star rating.
                poiListitemScoreTv.setText(poiMapItemBean.getCommentScore() + "");
                poiListItemScoreRsv.setRating(poiMapItemBean.getCommentScore());
                // The count is followed by 评论, so 12 comments read "12评论".
                poiListItemCommentTv.setText(poiMapItemBean.getCommentTotal() + "评论");
                // Setting visibility on both paths keeps a reused row from showing an earlier
                // entry's rank.
                if (!StringUtils.isEmpty(poiMapItemBean.getRankDesc())) {//排名
                    poiListItemRankingTv.setVisibility(View.VISIBLE);
                    poiListItemRankingTv.setText(poiMapItemBean.getRankDesc());
                } else {
                    poiListItemRankingTv.setVisibility(View.GONE);
                }
                // The icon shows the collect flag as of this bind. The click below only calls
                // poiCollect, so a changed flag appears only after the row is bound again.
                if (poiMapItemBean.isCollect()) {//是否收藏
                    poiListItemCollectionIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_favorite_selected));
                } else {
                    poiListItemCollectionIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_favorite_border));
                }
                // These listeners and the row listener below are replaced on every bind and
                // capture this bean and position, so a reused row never reports an earlier entry.
                poiListItemCollectionIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        poiListInterface.poiCollect(poiMapItemBean);
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        poiListInterface.poiToDetail(poiMapItemBean, position);
                    }
                });
            }

        }
    }

}
