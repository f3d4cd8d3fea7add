/*
 * Shows one kind of search result in a RecyclerView, chosen by the type code passed to the
 * constructor: destinations, attractions, restaurants or hotels. getItemCount measures the list
 * matching that code, and getItemViewType returns the same code for every position.
 * onCreateViewHolder turns that code into one of four holder classes, and onBindViewHolder passes
 * the bean at the row's position in the matching list to that holder's bind. Each holder fills the
 * shared row views and installs a click listener that opens a detail screen or shows a toast.
 * setSearchList swaps all four lists and redraws, but the type code never changes after
 * construction.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.newproject.activitys.SearchCityDetailActivity;
import com.dalmelor.silknets.newproject.bean.SearchFoodBean;
import com.dalmelor.silknets.newproject.bean.SearchHotelBean;
import com.dalmelor.silknets.newproject.bean.SearchLocationBean;
import com.dalmelor.silknets.newproject.bean.SearchPoiBean;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchMoreAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to start the detail activities from the holders' click
     * listeners.
     */
    private Context mContext;
    /**
     * The four lists are stored by reference in the constructor and in setSearchList, never
     * copied. Only the list matching type is read. A null list for that type makes getItemCount
     * throw a NullPointerException.
     */
    List<SearchLocationBean> searchLocationBeans = new ArrayList<>();
    List<SearchFoodBean> searchFoodBeans = new ArrayList<>();
    List<SearchPoiBean> searchPoiBeans = new ArrayList<>();
    List<SearchHotelBean> searchHotelBeans = new ArrayList<>();
    /**
     * Codes 1 to 4 select destinations, attractions, food and hotels. Any other value counts the
     * location list and creates destination holders.
     */
    private int type;
    /**
     * Because the caller's lists are kept as given, later edits to them appear only after another
     * notifyDataSetChanged. type is left as is, so only the matching list affects what is shown.
     */
    public void setSearchList(List<SearchLocationBean> searchLocationBeans,
                              List<SearchFoodBean> searchFoodBeans,
                              List<SearchPoiBean> searchPoiBeans,
                              List<SearchHotelBean> searchHotelBeans){
        this.searchLocationBeans = searchLocationBeans;
        this.searchFoodBeans = searchFoodBeans;
        this.searchPoiBeans = searchPoiBeans;
        this.searchHotelBeans = searchHotelBeans;
        notifyDataSetChanged();
    }

    /**
     * No notify is issued here. The type fixed now decides which list is measured and which holder
     * class is built for the whole life of the adapter.
     */
    public HomeSearchMoreAdapter(Context mContext,
                                 List<SearchLocationBean> searchLocationBeans,
                                 List<SearchFoodBean> searchFoodBeans,
                                 List<SearchPoiBean> searchPoiBeans,
                                 List<SearchHotelBean> searchHotelBeans,
                                 int type) {
        this.mContext = mContext;
        this.searchLocationBeans = searchLocationBeans;
        this.searchFoodBeans = searchFoodBeans;
        this.searchPoiBeans = searchPoiBeans;
        this.searchHotelBeans = searchHotelBeans;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext rather than the parent's context, so rows take the adapter
        // context's theme.
        LayoutInflater inflaters = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder = null;
        // Codes 1, 2 and 4 share item_home_search_public; only food (3) uses
        // item_home_search_food. The default mirrors case 1 so that an unknown code still yields a
        // holder.
        switch (viewType) {
            case 1:
                holder = new SearchDestinationViewHolder(inflaters.inflate(R.layout.item_home_search_public, parent, false));
                break;
            case 2:
                holder = new SearchAttractionscViewHolder(inflaters.inflate(R.layout.item_home_search_public, parent, false));
                break;
            case 3:
                holder = new SearchFoodViewHolder(inflaters.inflate(R.layout.item_home_search_food, parent, false));
                break;
            case 4:
                holder = new SearchHotelViewHolder(inflaters.inflate(R.layout.item_home_search_public, parent, false));
                break;
            default:
                holder = new SearchDestinationViewHolder(inflaters.inflate(R.layout.item_home_search_public, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns the fixed type, so each cast below matches the holder class
        // built in onCreateViewHolder. position indexes the same list that getItemCount measured,
        // which keeps it in range unless that list shrinks without a notify. A code outside 1 to 4
        // matches no case and binds nothing.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1:
                ((SearchDestinationViewHolder) holder).bind(mContext,searchLocationBeans.get(position));
                break;
            case 2:
                ((SearchAttractionscViewHolder) holder).bind(mContext,searchPoiBeans.get(position));
                break;
            case 3:
                ((SearchFoodViewHolder) holder).bind(mContext,searchFoodBeans.get(position));
                break;
            case 4:
                ((SearchHotelViewHolder) holder).bind(mContext,searchHotelBeans.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        int returnInt;
        // Example: with type 3, five food beans and eight hotel beans, the adapter shows five
        // rows, and the hotel list is ignored.
        switch (type){
            case 1:
                returnInt = searchLocationBeans.size();
                break;
            case 2:
                returnInt = searchPoiBeans.size();
                break;
            case 3:
                returnInt = searchFoodBeans.size();
                break;
            case 4:
                returnInt = searchHotelBeans.size();
                break;
            default:
                returnInt = searchLocationBeans.size();
                break;
        }

        return returnInt;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    static class SearchDestinationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is assigned by the matching ViewBinder when the constructor calls
         * ButterKnife.bind. The fields are package-private because the binder writes them
         * directly.
         */
        @Bind(R.id.search_item_sdv)
        SimpleDraweeView searchItemSdv;
        @Bind(R.id.search_item_title_name_tv)
        TextView searchItemTitleNameTv;
        @Bind(R.id.search_item_detial_tv)
        TextView searchItemDetialTv;
        @Bind(R.id.search_item_number_tv)
        TextView searchItemNumberTv;
        @Bind(R.id.search_item_score_tv)
        TextView searchItemScoreTv;
        @Bind(R.id.search_item_score_rsv)
        RatingStarView searchItemScoreRsv;
        @Bind(R.id.search_item_comments_tv)
        TextView searchItemCommentsTv;
        @Bind(R.id.search_item_score_ll)
        LinearLayout searchItemScoreLl;
        @Bind(R.id.search_item_ll)
        LinearLayout searchItemLl;


        /**
         * Binding happens here, once per holder, so the fields are ready before onBindViewHolder
         * first calls bind.
         */
        SearchDestinationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Holders are recycled. The image and title are cleared when data is missing; other text
         * is set only when data is present. getImageUrls()
         * must not be null.
         */
        public void bind(Context mContext, SearchLocationBean searchLocationBean) {
            // Destinations never show the score row. Hiding it on every bind keeps the visibility
            // the same for any recycled holder.
            searchItemScoreLl.setVisibility(View.GONE);
            if(searchLocationBean.getImageUrls().size()>0){
                searchItemSdv.setImageURI(Uri.parse(searchLocationBean.getImageUrls().get(0)));
            } else {
                searchItemSdv.setImageURI((Uri) null);
            }
            if(!TextUtils.isEmpty(searchLocationBean.getCnTitle())){
                searchItemTitleNameTv.setText(searchLocationBean.getCnTitle());
            } else {
                searchItemTitleNameTv.setText("");
            }
            // Only the first path is shown. With no paths, the detail view keeps whatever text the
            // recycled holder had before.
            if(ListUtils.NotEmpty(searchLocationBean.getPaths())){
                searchItemDetialTv.setText(searchLocationBean.getPaths().get(0));
            }
            // The count is concatenated in front of a fixed suffix. For example, poiCount 12 gives
            // text starting "12", and a count of 0 is still shown.
            searchItemNumberTv.setText(searchLocationBean.getPoiCount() + "个景点玩乐");
            // A new listener is installed on each bind, so a click always acts on the bean bound
            // most recently, not on one a recycled holder showed earlier.
            searchItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only destinations with at least one POI open the city detail screen, which
                    // receives the whole bean under SEARCHCITY. A count of zero or less shows a
                    // short toast instead.
                    if(searchLocationBean.getPoiCount() > 0){
                        Intent intent = new Intent(mContext, SearchCityDetailActivity.class);
                        intent.putExtra(SearchCityDetailActivity.SEARCHCITY, searchLocationBean);
                        mContext.startActivity(intent);
                    }else{

                        ToastUtil.getInstance(mContext).shortToast("该目的地主页暂未开放哦");
                    }

                }
            });
        }
    }

    static class SearchAttractionscViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_item_sdv)
        SimpleDraweeView searchItemSdv;
        @Bind(R.id.search_item_title_name_tv)
        TextView searchItemTitleNameTv;
        @Bind(R.id.search_item_detial_tv)
        TextView searchItemDetialTv;
        @Bind(R.id.search_item_number_tv)
        TextView searchItemNumberTv;
        @Bind(R.id.search_item_score_tv)
        TextView searchItemScoreTv;
        @Bind(R.id.search_item_score_rsv)
        RatingStarView searchItemScoreRsv;
        @Bind(R.id.search_item_comments_tv)
        TextView searchItemCommentsTv;
        @Bind(R.id.search_item_score_ll)
        LinearLayout searchItemScoreLl;
        @Bind(R.id.search_item_ll)
        LinearLayout searchItemLl;

        SearchAttractionscViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The image, title, detail and type text are written only when data exists. A recycled
         * holder therefore keeps the previous row's values for any missing field. getImageUrls()
         * must not return null.
         */
        public void bind(Context mContext, SearchPoiBean searchPoiBean) {
            searchItemScoreLl.setVisibility(View.GONE);
            if(searchPoiBean.getImageUrls().size()>0){
                searchItemSdv.setImageURI(Uri.parse(searchPoiBean.getImageUrls().get(0)));
            }
            if(!TextUtils.isEmpty(searchPoiBean.getAttractionName())){
                searchItemTitleNameTv.setText(searchPoiBean.getAttractionName());
            }
            if(!TextUtils.isEmpty(searchPoiBean.getCity())){
                // Example: city "X" and allRank 3 give "X", then a fixed text, then "3". The whole
                // line is skipped when the city is empty, even if a rank exists.
                searchItemDetialTv.setText(searchPoiBean.getCity()+"景点玩乐排名第"+searchPoiBean.getAllRank());
            }
            if(!ListUtils.isEmpty(searchPoiBean.getAttractionType())){
                // Drops the first and last characters of the collection's toString. For a standard
                // List that prints as "[a, b]", this leaves "a, b".
                searchItemNumberTv.setText(searchPoiBean.getAttractionType().toString().substring(1,searchPoiBean.getAttractionType().toString().length()-1));
            }
            searchItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Attraction rows send NEW_POI_TYPE 1, hotels send 2 and food sends 3, so
                    // these codes do not match the adapter's own type codes 2, 4 and 3.
                    Intent intent = new Intent(mContext, PoiDetailActivity.class);
                    intent.putExtra("NEW_POI_TYPE", 1);
                    intent.putExtra("NEW_POI_ID", searchPoiBean.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    static class SearchFoodViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_item_sdv)
        SimpleDraweeView searchItemSdv;
        @Bind(R.id.search_item_title_name_tv)
        TextView searchItemTitleNameTv;
        @Bind(R.id.search_item_detial_tv)
        TextView searchItemDetialTv;
        @Bind(R.id.search_item_number_tv)
        TextView searchItemNumberTv;
        @Bind(R.id.search_item_score_tv)
        TextView searchItemScoreTv;
        @Bind(R.id.search_item_score_rsv)
        RatingStarView searchItemScoreRsv;
        @Bind(R.id.search_item_comments_tv)
        TextView searchItemCommentsTv;
        @Bind(R.id.search_item_score_ll)
        LinearLayout searchItemScoreLl;
        @Bind(R.id.search_item_ll)
        LinearLayout searchItemLl;

        SearchFoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The score row is left visible here, so the food layout shows the score text, the stars
         * and the review count from the bean. The image, title, style and rank line are written
         * only when present.
         */
        public void bind(Context mContext, SearchFoodBean searchFoodBean) {
            if(searchFoodBean.getImageUrls().size()>0){
                searchItemSdv.setImageURI(Uri.parse(searchFoodBean.getImageUrls().get(0)));
            }
            if(!TextUtils.isEmpty(searchFoodBean.getTitle())){
                searchItemTitleNameTv.setText(searchFoodBean.getTitle());
            }
            if(!TextUtils.isEmpty(searchFoodBean.getStyle())){
                searchItemDetialTv.setText(searchFoodBean.getStyle());
            }
            if(!TextUtils.isEmpty(searchFoodBean.getCity())) {
                // Example: city "Y" and typeRank 5 give "Y", a fixed text, then "5". This is
                // skipped when the city is empty.
                searchItemNumberTv.setText(searchFoodBean.getCity() + "餐厅排名第" + searchFoodBean.getTypeRank());
            }
            searchItemScoreTv.setText(searchFoodBean.getCommentScore()+"分");
            // The same commentScore drives both the numeric text above and the star widget.
            searchItemScoreRsv.setRating(searchFoodBean.getCommentScore());
            // The review count comes from allRankNum, followed by a fixed suffix.
            searchItemCommentsTv.setText(searchFoodBean.getAllRankNum()+"条评价");
            searchItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PoiDetailActivity.class);
                    intent.putExtra("NEW_POI_TYPE", 3);
                    intent.putExtra("NEW_POI_ID", searchFoodBean.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    static class SearchHotelViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_item_sdv)
        SimpleDraweeView searchItemSdv;
        @Bind(R.id.search_item_title_name_tv)
        TextView searchItemTitleNameTv;
        @Bind(R.id.search_item_detial_tv)
        TextView searchItemDetialTv;
        @Bind(R.id.search_item_number_tv)
        TextView searchItemNumberTv;
        @Bind(R.id.search_item_score_tv)
        TextView searchItemScoreTv;
        @Bind(R.id.search_item_score_rsv)
        RatingStarView searchItemScoreRsv;
        @Bind(R.id.search_item_comments_tv)
        TextView searchItemCommentsTv;
        @Bind(R.id.search_item_score_ll)
        LinearLayout searchItemScoreLl;
        @Bind(R.id.search_item_ll)
        LinearLayout searchItemLl;

        SearchHotelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Context mContext, SearchHotelBean searchHotelBean) {
            // Hotel rows have no detail line, so it is hidden on every bind. The score row stays
            // visible.
            searchItemDetialTv.setVisibility(View.GONE);
            if(searchHotelBean.getImageUrls().size() > 0){
                searchItemSdv.setImageURI(Uri.parse(searchHotelBean.getImageUrls().get(0)));
            }
            if(!TextUtils.isEmpty(searchHotelBean.getHotelName())){
                searchItemTitleNameTv.setText(searchHotelBean.getHotelName());
            }
            // Written without a city check. A null city becomes the text "null" through string
            // concatenation, followed by the fixed text and typeRank.
            searchItemNumberTv.setText(searchHotelBean.getCity()+"酒店排名第"+searchHotelBean.getTypeRank());
            searchItemScoreTv.setText(searchHotelBean.getCommentScore()+"分");
            searchItemScoreRsv.setRating(searchHotelBean.getCommentScore());
            // The review count here comes from commentTotal, unlike food rows, which use
            // allRankNum.
            searchItemCommentsTv.setText(searchHotelBean.getCommentTotal()+"条评价");
            searchItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the shared POI detail screen with NEW_POI_TYPE 2 and the hotel's id.
                    Intent intent = new Intent(mContext, PoiDetailActivity.class);
                    intent.putExtra("NEW_POI_TYPE", 2);
                    intent.putExtra("NEW_POI_ID", searchHotelBean.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
