/*
 * Lists SearchPoiBean results in a RecyclerView and opens PoiDetailActivity for a result when its
 * row is tapped. The adapter holds the list from the constructor or from setSearchPoiList and
 * inflates item_search_city_detail for each new row. It then passes the bean at the row's position
 * to SearchCityDetailViewHolder.bind, which fills the first image, the attraction name and a
 * ranking line built from the city and the rank.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.newproject.bean.SearchPoiBean;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchCityDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The constructor replaces this empty list with its argument. That argument must not be null,
     * since getItemCount calls size on it, and it is held by reference.
     */
    List<SearchPoiBean> searchPoiBeans = new ArrayList<>();
    public SearchCityDetailAdapter(Context mContext, List<SearchPoiBean> searchPoiBeans) {
        this.mContext = mContext;
        this.searchPoiBeans = searchPoiBeans;
    }
    /**
     * Swaps the list by reference and redraws every row.
     */
    public void setSearchPoiList(List<SearchPoiBean> searchPoiBeans) {
        this.searchPoiBeans = searchPoiBeans;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflaters = LayoutInflater.from(mContext);
        return new SearchCityDetailAdapter.SearchCityDetailViewHolder(inflaters.inflate(R.layout.item_search_city_detail, parent, false));
    }

    /**
     * Entries must not be null, since bind reads the bean without a check.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchCityDetailAdapter.SearchCityDetailViewHolder) holder).bind(mContext,searchPoiBeans.get(position));
    }
    @Override
    public int getItemCount() {
        return searchPoiBeans.size();
    }

    static class SearchCityDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_city_detail_sdv)
        SimpleDraweeView itemCityDetailSdv;
        @Bind(R.id.item_city_detail_title_tv)
        TextView itemCityDetailTitleTv;
        @Bind(R.id.item_city_detail_ranking_tv)
        TextView itemCityDetailRankingTv;
        @Bind(R.id.item_city_detail_rl)
        RelativeLayout itemCityDetailRl;

        SearchCityDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Empty image lists, names or cities clear the recycled row's old content.
         */
        public void bind(final Context mContext,final SearchPoiBean searchPoiBean){
            if (ListUtils.NotEmpty(searchPoiBean.getImageUrls())) {
                itemCityDetailSdv.setImageURI(ImageUrlUtil.getImgFullFormatUri(mContext, searchPoiBean.getImageUrls().get(0)));
            } else {
                // setController(null) detaches the Drawee controller, so no image from an earlier
                // request stays on the reused view.
                itemCityDetailSdv.setController(null);
            }
            if (!TextUtils.isEmpty(searchPoiBean.getAttractionName())) {
                itemCityDetailTitleTv.setText(searchPoiBean.getAttractionName());
            } else {
                itemCityDetailTitleTv.setText("");
            }
            if (!TextUtils.isEmpty(searchPoiBean.getCity())) {
                // The rank line depends on the city: with city X and rank 3 it reads "X景点玩乐排名第3".
                // An empty city blanks the line even when a rank exists.
                itemCityDetailRankingTv.setText(searchPoiBean.getCity() + "景点玩乐排名第" + searchPoiBean.getAllRank());
            } else {
                itemCityDetailRankingTv.setText("");
            }
            // The listener goes on the RelativeLayout rather than itemView, and each bind replaces
            // it with one that captures this row's bean.
            itemCityDetailRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PoiDetailActivity.class);
                    // The type extra is always 1, and only the id changes from row to row.
                    intent.putExtra("NEW_POI_TYPE", 1);
                    intent.putExtra("NEW_POI_ID", searchPoiBean.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
