/*
 * Shows one point of interest as a RecyclerView row and opens its detail screen on tap. The
 * constructor inflates item_poi_map_bottom into the parent without attaching it, binds the view
 * fields and fixes the star widget at five stars. bindData then fills those views from a
 * PoiMapItemBean, choosing the name and the text under it by data type, and replaces the row's
 * click listener so that it carries that item's id and type. Because rows are recycled, each
 * optional text sets its visibility in both branches.
 */
package com.dalmelor.silknets.newproject.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

/**
 * Poi地图ViewHolder
 */
public class PoiMapItemVh extends RecyclerView.ViewHolder  {


    @Bind(R.id.item_poi_map_sdv)
    SimpleDraweeView itemPoiMapSdv;
    @Bind(R.id.item_poi_map_name_tv)
    TextView itemPoiMapNameTv;
    @Bind(R.id.item_poi_map_rankdesc_tv)
    TextView itemPoiMapRankdescTv;
    @Bind(R.id.item_poi_map_price_tv)
    TextView itemPoiMapPriceTv;
    @Bind(R.id.item_poi_map_score_tv)
    TextView itemPoiMapScoreTv;
    @Bind(R.id.item_poi_map_score_rsv)
    RatingStarView itemPoiMapScoreRsv;
    @Bind(R.id.item_poi_map_comment_count_tv)
    TextView itemPoiMapCommentCountTv;


    public PoiMapItemVh(ViewGroup container) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the view; container
        // only supplies the context and layout params.
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_poi_map_bottom, container, false));
        ButterKnife.bind(this, itemView);
        // Set once here, because bindData changes only the rating and never the star count.
        itemPoiMapScoreRsv.setStarNum(5);
    }

    public void bindData(final PoiMapItemBean data) {
        // A null item leaves the row showing whatever the recycled holder last displayed.
        if(data == null){
            return;
        }
        // Datatype 1 shows the attraction name with its type text, 2 shows the hotel name with its
        // price, and any other value shows the title with its style text; all three reuse the
        // price view.
        if(data.getDatatype() == 1){
            itemPoiMapNameTv.setText(data.getAttractionName());
            // This branch resets visibility, since a recycled row may have a hidden price.
            itemPoiMapPriceTv.setText(data.getAttractionTypeStr());
            itemPoiMapPriceTv.setVisibility(View.VISIBLE);
        }else if(data.getDatatype() == 2){
            itemPoiMapNameTv.setText(data.getHotelName());
            if(!StringUtils.isEmpty(data.getPrice())){
                // A price of "300" is shown as "300起"; an empty price hides the view but keeps its
                // space, as INVISIBLE does.
                itemPoiMapPriceTv.setText(data.getPrice() + "起");
                itemPoiMapPriceTv.setVisibility(View.VISIBLE);
            }else {
                itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
            }
        }else {
            itemPoiMapNameTv.setText(data.getTitle());
            if(!StringUtils.isEmpty(data.getStyle())){
                itemPoiMapPriceTv.setText(data.getStyle());
                itemPoiMapPriceTv.setVisibility(View.VISIBLE);
            }else {
                itemPoiMapPriceTv.setVisibility(View.INVISIBLE);
            }
        }
        // Only the first image URL is used, at size 120; with no images the recycled view is
        // cleared.
        if (data.getImageUrls() != null && data.getImageUrls().size() > 0) {
            itemPoiMapSdv.setImageURI(ImageUrlUtil.getImgFormatUri(itemView.getContext(), data.getImageUrls().get(0), 120));
        } else {
            itemPoiMapSdv.setImageURI((Uri) null);
        }
        // INVISIBLE rather than GONE keeps the view's space whether or not a rank text exists.
        if(!StringUtils.isEmpty(data.getRankDesc())){
            itemPoiMapRankdescTv.setVisibility(View.VISIBLE);
            itemPoiMapRankdescTv.setText(data.getRankDesc());
        }else {
            itemPoiMapRankdescTv.setVisibility(View.INVISIBLE);
        }

        // A negative score is shown as "0" and gives zero stars, so -1 yields "0"; any other value
        // is shown as the number's plain string form.
        itemPoiMapScoreTv.setText(data.getCommentScore() < 0 ? "0" : ( "" + data.getCommentScore()));
        itemPoiMapScoreRsv.setRating(data.getCommentScore() < 0 ? 0 : data.getCommentScore());

        if(!StringUtils.isEmpty(data.getCommentTotal())){
            itemPoiMapCommentCountTv.setVisibility(View.VISIBLE);
            // A total of "12" is shown as "(12)".
            itemPoiMapCommentCountTv.setText("(" + data.getCommentTotal() +")");
        }else {
            itemPoiMapCommentCountTv.setVisibility(View.INVISIBLE);
        }

        // A new listener on each bind replaces the previous one, so a recycled row opens the item
        // it now shows; data is final so the listener can capture it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own context starts the detail screen, passing the item's id and its
                // data type as extras.
                Intent intent = new Intent(itemView.getContext(), PoiDetailActivity.class);
                intent.putExtra("NEW_POI_ID", data.getId());
                intent.putExtra("NEW_POI_TYPE", data.getDatatype());
                itemView.getContext().startActivity(intent);
            }
        });
    }


}
