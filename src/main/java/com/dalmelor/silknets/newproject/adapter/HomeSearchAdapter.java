/*
 * Feeds a RecyclerView with search results in four sections: destinations, attractions, food and
 * hotels. A section whose list is empty is left out, with no heading. getItemCount sums the rows,
 * and getItemViewType maps a flat position to one of eight codes. onCreateViewHolder builds a
 * holder for that code, and onBindViewHolder subtracts the rows of earlier sections to find the
 * item's index in its own list. The four lists and the keyword are shared state that setSearchList
 * replaces together before refreshing the whole list. Heading rows can link to a fuller results
 * screen, and tapping an item row opens a detail screen.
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
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.newproject.activitys.HomeSearchMoreActivity;
import com.dalmelor.silknets.newproject.activitys.SearchCityDetailActivity;
import com.dalmelor.silknets.newproject.bean.SearchFoodBean;
import com.dalmelor.silknets.newproject.bean.SearchHotelBean;
import com.dalmelor.silknets.newproject.bean.SearchLocationBean;
import com.dalmelor.silknets.newproject.bean.SearchPoiBean;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.widget.RatingStarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to the class that
 * onCreateViewHolder made for that view type.
 */
public class HomeSearchAdapter extends RecyclerView.Adapter {

    /**
     * A list's size decides whether its section appears and how far it shifts later sections.
     * getItemCount and getItemViewType call size() on all four lists, so none may be null.
     */
    List<SearchLocationBean> searchLocationBeans = new ArrayList<>();
    List<SearchFoodBean> searchFoodBeans = new ArrayList<>();
    List<SearchPoiBean> searchPoiBeans = new ArrayList<>();
    List<SearchHotelBean> searchHotelBeans = new ArrayList<>();
    /**
     * Passed to every heading row and forwarded from there to the more-results screen.
     */
    String searchKeyword="";

    /**
     * View type codes in display order: odd codes are section heading rows and even codes are item
     * rows of the same section. getItemViewType starts from 0 but overwrites it in every branch.
     */
    private static final int viewType_destination_title = 1;
    private static final int viewType_destination = 2;
    private static final int viewType_attractions_title = 3;
    private static final int viewType_attractions = 4;
    private static final int viewType_food_title = 5;
    private static final int viewType_food = 6;
    private static final int viewType_hotel_title = 7;
    private static final int viewType_hotel = 8;
    /**
     * Used to inflate rows and to start the activities that rows open when tapped.
     */
    private Context mContext;

    /**
     * Keeps the caller's list references as given; no copy is made, so the caller and the adapter
     * work on the same list objects.
     */
    public HomeSearchAdapter(Context mContext, List<SearchLocationBean> searchLocationBeans, List<SearchFoodBean> searchFoodBeans, List<SearchPoiBean> searchPoiBeans, List<SearchHotelBean> searchHotelBeans, String searchKeyword) {
        this.mContext = mContext;
        this.searchLocationBeans = searchLocationBeans;
        this.searchFoodBeans = searchFoodBeans;
        this.searchPoiBeans = searchPoiBeans;
        this.searchHotelBeans = searchHotelBeans;
        this.searchKeyword=searchKeyword;
    }

    /**
     * Replaces all four lists and the keyword at once, then calls notifyDataSetChanged so every
     * row is recounted and rebound. The lists must agree with each other before this call, because
     * counts and offsets are computed from all of them together.
     */
    public void setSearchList(List<SearchLocationBean> searchLocationBeans, List<SearchFoodBean> searchFoodBeans, List<SearchPoiBean> searchPoiBeans, List<SearchHotelBean> searchHotelBeans, String searchKeyword) {
        this.searchLocationBeans = searchLocationBeans;
        this.searchFoodBeans = searchFoodBeans;
        this.searchPoiBeans = searchPoiBeans;
        this.searchHotelBeans = searchHotelBeans;
        this.searchKeyword=searchKeyword;
        notifyDataSetChanged();
    }

    /**
     * All four heading codes share the title layout and SearchTitleViewHolder. Destination,
     * attraction and hotel rows share item_home_search_public, and only food rows use
     * item_home_search_food. Each code gets its own holder class, so RecyclerView reuses a holder
     * only for rows of the same section.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflaters=LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case viewType_destination_title:
                // Inflated with the parent for layout parameters but not attached; RecyclerView
                // attaches the row itself.
                holder=new SearchTitleViewHolder(inflaters.inflate(R.layout.item_home_search_result_title,parent,false));
                break;
            case viewType_destination:
                holder=new SearchDestinationViewHolder(inflaters.inflate(R.layout.item_home_search_public,parent,false));
                break;
            case viewType_attractions_title:
                holder=new SearchTitleViewHolder(inflaters.inflate(R.layout.item_home_search_result_title,parent,false));
                break;
            case viewType_attractions:
                holder=new SearchAttractionscViewHolder(inflaters.inflate(R.layout.item_home_search_public,parent,false));
                break;
            case viewType_food_title:
                holder=new SearchTitleViewHolder(inflaters.inflate(R.layout.item_home_search_result_title,parent,false));
                break;
            case viewType_food:
                holder=new SearchFoodViewHolder(inflaters.inflate(R.layout.item_home_search_food,parent,false));
                break;
            case viewType_hotel_title:
                holder=new SearchTitleViewHolder(inflaters.inflate(R.layout.item_home_search_result_title,parent,false));
                break;
            case viewType_hotel:
                holder=new SearchHotelViewHolder(inflaters.inflate(R.layout.item_home_search_public,parent,false));
                break;
            // Any other code, including 0, also gets a heading holder.
            default:
                holder=new SearchTitleViewHolder(inflaters.inflate(R.layout.item_home_search_result_title,parent,false));
                break;
        }
        return holder;
    }

    /**
     * Converts the flat position into an index within one section's list. It removes one heading
     * row and the full size of every non-empty section before it, plus the section's own heading.
     * Example with 2 destinations, 3 attractions, 1 food and 2 hotels: position 4 is attraction
     * 4-2-2 = 0, position 8 is food 8-3-2-3 = 0, and position 10 is hotel 10-4-2-3-1 = 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the position with the same lists, so it matches the code the holder was
        // created for.
        int itemViewType=getItemViewType(position);
        switch (itemViewType){
            case viewType_destination_title:
                boolean isMroe1;
                // The more link shows only when the first item's reported total is above 2. For
                // example, a total of 5 shows it and a total of 2 hides it. get(0) is reached only
                // when the list is non-empty, because getItemViewType returns this heading only
                // for a non-empty list.
                if (searchLocationBeans.get(0).getSearchTotalDataCount() > 2) {
                    isMroe1 = true;
                } else {
                    isMroe1 = false;
                }
                ((SearchTitleViewHolder) holder).bind(mContext, 1, isMroe1, searchKeyword);
                break;
            // Destinations always come first, so only their heading precedes them: position 1 is
            // index 0.
            case viewType_destination:
                ((SearchDestinationViewHolder) holder).bind(mContext, searchLocationBeans.get(position - 1));
                break;
            case viewType_attractions_title:
                boolean isMroe2;
                // Same rule as for destinations: the first attraction's total must exceed 2 for
                // the link to show.
                if (searchPoiBeans.get(0).getSearchTotalDataCount() > 2) {
                    isMroe2 = true;
                } else {
                    isMroe2 = false;
                }
                ((SearchTitleViewHolder) holder).bind(mContext, 2, isMroe2, searchKeyword);
                break;
            case viewType_attractions:
                // With destinations present, attractions sit after both the destination heading
                // and the destination items, plus their own heading. With 2 destinations, position
                // 4 gives 4-2-2 = 0. Without destinations, position 1 gives 0.
                if (searchLocationBeans.size() > 0) {
                    ((SearchAttractionscViewHolder) holder).bind(mContext, searchPoiBeans.get(position - 2-searchLocationBeans.size()));
                } else {
                    ((SearchAttractionscViewHolder) holder).bind(mContext, searchPoiBeans.get(position - 1));
                }
                break;
            case viewType_food_title:
                boolean isMroe3;
                if (searchFoodBeans.get(0).getSearchTotalDataCount() > 2) {
                    isMroe3 = true;
                } else {
                    isMroe3 = false;
                }
                ((SearchTitleViewHolder) holder).bind(mContext, 3, isMroe3, searchKeyword);
                break;
            case viewType_food:
                // Each non-empty earlier section adds its heading plus its size, and the food
                // heading adds one more. With no destinations and 3 attractions, position 5 gives
                // 5-2-3 = 0.
                if (searchLocationBeans.size() > 0&&searchPoiBeans.size() > 0) {
                    ((SearchFoodViewHolder) holder).bind(mContext, searchFoodBeans.get(position-3-searchLocationBeans.size()-searchPoiBeans.size()));
                }else if(searchLocationBeans.size() == 0&&searchPoiBeans.size() > 0){
                    ((SearchFoodViewHolder) holder).bind(mContext, searchFoodBeans.get(position-2-searchPoiBeans.size()));
                }else if(searchLocationBeans.size() > 0&&searchPoiBeans.size() == 0){
                    ((SearchFoodViewHolder) holder).bind(mContext, searchFoodBeans.get(position-2-searchLocationBeans.size()));
            }else{
                    ((SearchFoodViewHolder) holder).bind(mContext, searchFoodBeans.get(position - 1));
                }
                break;
            case viewType_hotel_title:
                boolean isMroe4;
                if (searchHotelBeans.get(0).getSearchTotalDataCount() > 2) {
                    isMroe4 = true;
                } else {
                    isMroe4 = false;
                }
                ((SearchTitleViewHolder) holder).bind(mContext, 4, isMroe4, searchKeyword);
                break;
            case viewType_hotel:
                // Hotels come last. The nested branches cover all eight combinations of the three
                // earlier sections being empty or not. Each branch subtracts one heading per
                // non-empty earlier section, the hotel heading, and the sizes of those sections.
                if (searchLocationBeans.size() > 0 && searchPoiBeans.size() > 0 && searchFoodBeans.size() > 0) {
                    ((SearchHotelViewHolder) holder).bind(mContext, searchHotelBeans.get(position - 4 - searchLocationBeans.size() - searchPoiBeans.size()-searchFoodBeans.size()));
                } else if (searchLocationBeans.size() == 0) {
                    // Without destinations, only attractions and food can come before the hotels.
                    if (searchPoiBeans.size() > 0 && searchFoodBeans.size() > 0) {
                        ((SearchHotelViewHolder) holder).bind(mContext, searchHotelBeans.get(position - 3-searchPoiBeans.size()-searchFoodBeans.size()));
                    } else if (searchPoiBeans.size() == 0 && searchFoodBeans.size() > 0) {
                        ((SearchHotelViewHolder) holder).bind(mContext, searchHotelBeans.get(position - 2-searchFoodBeans.size()));
                    } else if (searchPoiBeans.size() > 0 && searchFoodBeans.size() == 0) {
                        ((SearchHotelViewHolder) holder).bind(mContext, searchHotelBeans.get(position - 2-searchPoiBeans.size()));
                    } else {
                        ((SearchHotelViewHolder) holder).bind(mContext, searchHotelBeans.get(position - 1));
                    }
                } else if (searchPoiBeans.size() == 0) {
                    // Destinations present and attractions absent. With 2 destinations and 1 food,
                    // the rows run destination heading 0, destinations 1 to 2, food heading 3,
                    // food 4, hotel heading 5, so the first hotel is at 6 and 6-3-1-2 = 0.
                    if (searchFoodBeans.size() > 0) {
                        ((SearchHotelViewHolder) holder).bind(mContext, searchHotelBeans.get(position - 3-searchFoodBeans.size()-searchLocationBeans.size()));
                    } else {
                        ((SearchHotelViewHolder) holder).bind(mContext, searchHotelBeans.get(position - 2-searchLocationBeans.size()));
                    }
                } else {
                    ((SearchHotelViewHolder) holder).bind(mContext, searchHotelBeans.get(position - 3 - searchPoiBeans.size()-searchLocationBeans.size()));
                }
                break;
        }
    }

    /**
     * Counts one heading plus the items of each non-empty list, so all-empty results give 0 rows.
     * The lists are visited in a different order from the display, but the sum is the same.
     * Example: sizes 2, 3, 1 and 2 give 3+4+2+3 = 12.
     */
    @Override
    public int getItemCount() {
        int position = 0;
        if (searchLocationBeans.size() > 0) {
            position += 1;
            position += searchLocationBeans.size();
        }
        if (searchFoodBeans.size() > 0) {
            position += 1;
            position += searchFoodBeans.size();
        }
        if (searchPoiBeans.size() > 0) {
            position += 1;
            position += searchPoiBeans.size();
        }
        if (searchHotelBeans.size() > 0) {
            position += 1;
            position += searchHotelBeans.size();
        }
        return position;
    }


    // Rows are laid out as destinations, attractions, food, hotels; each non-empty section is a title row followed by its items.
    @Override
    public int getItemViewType(int position) {
        // Each section's start is computed from the sizes of the non-empty sections before it.
        // Example with 2 destinations, 3 attractions, 1 food and 2 hotels: destination heading 0,
        // destinations 1 to 2, attraction heading 3, attractions 4 to 6, food heading 7, food 8,
        // hotel heading 9, hotels 10 to 11.
        int viewType = 0;
        if (searchLocationBeans.size() > 0) {
            if (position == 0) {
                viewType = viewType_destination_title;
            } else if (position < searchLocationBeans.size() + 1) {
                viewType = viewType_destination;
            } else {
                if (searchPoiBeans.size() > 0) {
                    if (position == searchLocationBeans.size() + 1) {
                        viewType = viewType_attractions_title;
                    } else if (position < searchLocationBeans.size() + 2 + searchPoiBeans.size()) {
                        viewType = viewType_attractions;
                    } else {
                        if (searchFoodBeans.size() > 0) {
                            if (position == searchLocationBeans.size() + 2 + searchPoiBeans.size()) {
                                viewType = viewType_food_title;
                            } else if (position < searchLocationBeans.size() + 3 + searchFoodBeans.size() +searchPoiBeans.size()) {
                                viewType = viewType_food;
                            } else {
                                if (searchHotelBeans.size() > 0) {
                                    if (position == searchLocationBeans.size() + 3 + searchFoodBeans.size() +searchPoiBeans.size()) {
                                        viewType = viewType_hotel_title;
                                    } else {
                                        viewType = viewType_hotel;
                                    }
                                } else {
                                    // Without hotels this point lies beyond getItemCount. The
                                    // hotel item code is returned there as well.
                                    viewType = viewType_hotel;
                                }
                            }
                        } else {
                            if (searchHotelBeans.size() > 0) {
                                if (position == searchLocationBeans.size() + 2 + searchPoiBeans.size()) {
                                    viewType = viewType_hotel_title;
                                } else {
                                    viewType = viewType_hotel;
                                }
                            } else {
                                viewType = viewType_hotel;
                            }
                        }
                    }

                } else {
                    if (searchFoodBeans.size() > 0) {
                        if (position == searchLocationBeans.size() + 1) {
                            viewType = viewType_food_title;
                        } else if (position < searchLocationBeans.size() + 2 + searchFoodBeans.size()) {
                            viewType = viewType_food;
                        } else {
                            if (searchHotelBeans.size() > 0) {
                                if (position == searchLocationBeans.size() + 2 + searchFoodBeans.size()) {
                                    viewType = viewType_hotel_title;
                                } else {
                                    viewType = viewType_hotel;
                                }
                            } else {
                                viewType = viewType_hotel;
                            }
                        }
                    } else {
                        if (searchHotelBeans.size() > 0) {
                            if (position == searchLocationBeans.size() + 1) {
                                viewType = viewType_hotel_title;
                            } else {
                                viewType = viewType_hotel;
                            }
                        } else {
                            viewType = viewType_hotel;
                        }

                    }

                }
            }
        } else {
            // Without destinations, attractions (if any) start at position 0, and later boundaries
            // drop the destination terms. With 3 attractions and 1 food, the food heading is at 4
            // and the food item at 5.
            if (searchPoiBeans.size() > 0) {
                if (position == 0) {
                    viewType = viewType_attractions_title;
                } else if (position < searchPoiBeans.size() + 1) {
                    viewType = viewType_attractions;
                } else {
                    if (searchFoodBeans.size() > 0) {
                        if (position == searchPoiBeans.size() + 1) {
                            viewType = viewType_food_title;
                        } else if (position < searchPoiBeans.size() + 2 + searchFoodBeans.size()) {
                            viewType = viewType_food;
                        } else {
                            if (searchHotelBeans.size() > 0) {
                                if (position == searchPoiBeans.size() + 2 + searchFoodBeans.size()) {
                                    viewType = viewType_hotel_title;
                                } else {
                                    viewType = viewType_hotel;
                                }
                            } else {
                                viewType = viewType_hotel;
                            }
                        }
                    } else {
                        if (searchHotelBeans.size() > 0) {
                            if (position == searchPoiBeans.size() + 1) {
                                viewType = viewType_hotel_title;
                            } else {
                                viewType = viewType_hotel;
                            }
                        } else {
                            viewType = viewType_hotel;
                        }
                    }
                }
            } else {
                // With neither destinations nor attractions, the food heading is at 0 and the
                // hotel heading follows the last food item.
                if (searchFoodBeans.size() > 0) {
                    if (position == 0) {
                        viewType = viewType_food_title;
                    } else if (position < searchFoodBeans.size() + 1) {
                        viewType = viewType_food;
                    } else {
                        if (searchHotelBeans.size() > 0) {
                            if (position == searchFoodBeans.size() + 1) {
                                viewType = viewType_hotel_title;
                            } else {
                                viewType = viewType_hotel;
                            }
                        } else {
                            viewType = viewType_hotel;
                        }
                    }
                } else {
                    // Only hotels can remain: heading at 0 and items after it.
                    if (searchHotelBeans.size() > 0) {
                        if (position == 0) {
                            viewType = viewType_hotel_title;
                        } else {
                            viewType = viewType_hotel;
                        }
                    } else {
                        viewType = viewType_hotel;
                    }
                }

            }

        }
        return viewType;
    }


    /**
     * Heading row for one section, showing its label and an optional link to the full results for
     * that section.
     */
    static class SearchTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_result_title_name_tv)
        TextView searchResultTitleNameTv;
        @Bind(R.id.search_result_more_tv)
        TextView searchResultMoreTv;

        SearchTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * type is 1 for destinations, 2 for attractions, 3 for food and 4 for hotels, matching the
         * numbers onBindViewHolder passes. Visibility is set both ways on every bind because a
         * heading holder is reused across sections.
         */
        public void bind(Context mContext, int type,boolean isMore,String searchKeyword) {
            if (!isMore) {
                searchResultMoreTv.setVisibility(View.GONE);
            } else {
                searchResultMoreTv.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind and captures this call's type and keyword, so
            // a reused heading opens the more-results screen for the section it currently shows.
            // The same number is sent as the SEARCHTYPE extra.
            searchResultMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, HomeSearchMoreActivity.class);
                    intent.putExtra(HomeSearchMoreActivity.SEARCHTYPE, type);
                    intent.putExtra(HomeSearchMoreActivity.SEARCHKEYWORD, searchKeyword);
                    mContext.startActivity(intent);
                }
            });

            // A type outside 1 to 4 would leave the previous label in place.
            switch (type) {
                case 1:
                    searchResultTitleNameTv.setText("目的地");
                    break;
                case 2:
                    searchResultTitleNameTv.setText("景点玩乐");
                    break;
                case 3:
                    searchResultTitleNameTv.setText("美食");
                    break;
                case 4:
                    searchResultTitleNameTv.setText("酒店");
                    break;
            }

        }

    }

    /**
     * Row for one destination, using the shared result layout with its score row hidden.
     */
    static class SearchDestinationViewHolder extends RecyclerView.ViewHolder {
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

        SearchDestinationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Shows only the first image URL, the getCnTitle text when non-empty, the first entry of
         * getPaths, and a count line built from getPoiCount.
         */
        public void bind(Context mContext, SearchLocationBean searchLocationBean) {
            searchItemScoreLl.setVisibility(View.GONE);
            if (searchLocationBean.getImageUrls().size() > 0) {
                searchItemSdv.setImageURI(Uri.parse(searchLocationBean.getImageUrls().get(0)));
            }
            if (!TextUtils.isEmpty(searchLocationBean.getCnTitle())) {
                searchItemTitleNameTv.setText(searchLocationBean.getCnTitle());
            }
            if (ListUtils.NotEmpty(searchLocationBean.getPaths())) {
                searchItemDetialTv.setText(searchLocationBean.getPaths().get(0));
            }
            // Written unconditionally, so a count of 0 still shows as a zero count.
            searchItemNumberTv.setText(searchLocationBean.getPoiCount() + "个景点玩乐");
            searchItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only destinations with at least one POI open the city detail screen, and the
                    // whole bean is passed as the SEARCHCITY extra. A count of 0 shows a short
                    // toast instead.
                    if (searchLocationBean.getPoiCount() > 0) {
                        Intent intent = new Intent(mContext, SearchCityDetailActivity.class);
                        intent.putExtra(SearchCityDetailActivity.SEARCHCITY, searchLocationBean);
                        mContext.startActivity(intent);
                    }else {
                        ToastUtil.getInstance(mContext).shortToast("该目的地主页暂未开放哦");
                    }
                }
            });
        }
    }


    /**
     * Row for one attraction, using the same shared layout as destinations.
     */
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
         * Hides the score row, as destination rows do. The detail line combines the city and
         * getAllRank, and it is written only when the city is non-empty.
         */
        public void bind(Context mContext, SearchPoiBean searchPoiBean) {
            searchItemScoreLl.setVisibility(View.GONE);
            if (searchPoiBean.getImageUrls().size() > 0) {
                searchItemSdv.setImageURI(Uri.parse(searchPoiBean.getImageUrls().get(0)));
            }
            if (!TextUtils.isEmpty(searchPoiBean.getAttractionName())) {
                searchItemTitleNameTv.setText(searchPoiBean.getAttractionName());
            }
            if (!TextUtils.isEmpty(searchPoiBean.getCity())) {
                searchItemDetialTv.setText(searchPoiBean.getCity() + "景点玩乐排名第" + searchPoiBean.getAllRank());
            }
            // Shows the attraction types as the collection's toString text with its first and last
            // characters removed. For a standard List this strips the brackets, so [a, b] shows as
            // a, b.
            if (!ListUtils.isEmpty(searchPoiBean.getAttractionType())) {
                searchItemNumberTv.setText(searchPoiBean.getAttractionType().toString().
                        substring(1, searchPoiBean.getAttractionType().toString().length() - 1));
            }
            // Rebuilt on each bind so a tap always uses the id of the bean currently shown.
            searchItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, PoiDetailActivity.class);
                    // Attraction rows send type code 1 with the id, food rows send 3, and hotel
                    // rows send 2. This numbering differs from the 1 to 4 section numbers the
                    // heading rows use.
                    intent.putExtra("NEW_POI_TYPE",1);
                    intent.putExtra("NEW_POI_ID",searchPoiBean.getId());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Row for one food result. Its own layout must still hold every id the binder requires, score
     * row included.
     */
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
         * The score row's visibility is never changed here, so it keeps its state from the food
         * layout. Because food holders are reused only for food rows, the hiding done by
         * destination and attraction rows never reaches them.
         */
        public void bind(Context mContext, SearchFoodBean searchFoodBean) {
            if (searchFoodBean.getImageUrls().size() > 0) {
                searchItemSdv.setImageURI(Uri.parse(searchFoodBean.getImageUrls().get(0)));
            }
            if (!TextUtils.isEmpty(searchFoodBean.getTitle())) {
                searchItemTitleNameTv.setText(searchFoodBean.getTitle());
            }
            if (!TextUtils.isEmpty(searchFoodBean.getStyle())) {
                searchItemDetialTv.setText(searchFoodBean.getStyle());
            }
            // The same score value feeds both the text, with a suffix added, and setRating on the
            // star view.
            searchItemScoreTv.setText(searchFoodBean.getCommentScore() + "分");
            searchItemScoreRsv.setRating(searchFoodBean.getCommentScore());
            LogUtils.e("searchFoodBean", searchFoodBean.getCommentScore() + "");
            if (!TextUtils.isEmpty(searchFoodBean.getCity())) {
                // The city line includes getTypeRank and is written only when the city is
                // non-empty. The review line below is always written, even for a count of 0.
                searchItemNumberTv.setText(searchFoodBean.getCity() +"餐厅排名第" + searchFoodBean.getTypeRank());
            }
            searchItemCommentsTv.setText(searchFoodBean.getAllRankNum() + "条评价");
            searchItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, PoiDetailActivity.class);
                    intent.putExtra("NEW_POI_TYPE",3);
                    intent.putExtra("NEW_POI_ID",searchFoodBean.getId());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Row for one hotel, using the shared result layout with the detail text hidden.
     */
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

        /**
         * Hides the detail text, which hotel rows do not use. The score row keeps its state from
         * the layout, since hotel holders are reused only for hotel rows.
         */
        public void bind(Context mContext, SearchHotelBean searchHotelBean) {
            searchItemDetialTv.setVisibility(View.GONE);
            if (searchHotelBean.getImageUrls().size() > 0) {
                searchItemSdv.setImageURI(Uri.parse(searchHotelBean.getImageUrls().get(0)));
            }
            if (!TextUtils.isEmpty(searchHotelBean.getHotelName())) {
                searchItemTitleNameTv.setText(searchHotelBean.getHotelName());
            }
            // Written without checking the city, unlike the food and attraction rows.
            searchItemNumberTv.setText(searchHotelBean.getCity() + "酒店排名第" + searchHotelBean.getTypeRank());

            LogUtils.e("searchHotelBean", searchHotelBean.getCommentScore() + "");
            searchItemScoreTv.setText(searchHotelBean.getCommentScore() + "分");
            searchItemScoreRsv.setRating(searchHotelBean.getCommentScore());
            // The review count comes from getCommentTotal, while food rows use getAllRankNum for
            // the same text.
            searchItemCommentsTv.setText(searchHotelBean.getCommentTotal() + "条评价");
            searchItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, PoiDetailActivity.class);
                    intent.putExtra("NEW_POI_TYPE",2);
                    intent.putExtra("NEW_POI_ID",searchHotelBean.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }


}
