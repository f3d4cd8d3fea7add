/*
 * Groups a flat list of search hits into one list row per category and fills each row with at most
 * two entries plus a "more" bar that opens a fuller result page. processResultData splits the hits
 * into per-category lists and an ordered list of the categories present. getCount, getItemViewType
 * and getView all index that ordered list, so a row position names a category rather than a single
 * hit. getView either inflates a fresh row for its category or refills a recycled one, then
 * attaches click listeners: an entry calls switch2Page, and the bar starts SearchResultActivity.
 * The constructor and setData run processResultData before the list asks for rows, since every row
 * reads the shared category lists.
 */
package com.dalmelor.silknets.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.search.activity.SearchResultActivity;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.search.ui.SearchResultDesView;
import com.dalmelor.silknets.search.ui.SearchResultNoteView;
import com.dalmelor.silknets.search.ui.SearchResultPoiView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面的适配器
 * <p>
 * 功能描述：按照一定格式显示搜索结果。
 */
public class SearchResultsAdapter extends BaseAdapter {
    /**
     * Used both to inflate row layouts and to start every activity opened from a row or its "more"
     * bar.
     */
    private Context context;
    /**
     * Read only by getItem; the rows themselves are built from the category lists below, not from
     * this list.
     */
    private List<SearchResult> resultList;
    /**
     * Query text forwarded as the searchValue extra whenever a "more" bar is tapped, so the fuller
     * page can repeat the same search.
     */
    private String searchValue;

    /**
     * Category keys in display order, one per list row. When "des" is present it is always first;
     * the others follow in the order their first hit appeared in the input. Each key appears at
     * most once.
     */
    private List<String> typeList;
    /**
     * Country and city hits are kept as whole SearchResult objects, because switch2Page needs each
     * hit's type to choose between the country page and the city page.
     */
    private List<SearchResult> destList;
    /**
     * The remaining lists hold only the SearchSimple payload of each hit, one list per category,
     * in input order.
     */
    private List<SearchSimple> shopList;
    private List<SearchSimple> entainList;
    private List<SearchSimple> foodList;
    private List<SearchSimple> noteList;
    private List<SearchSimple> spotList;

    /**
     * Builds the category lists at once so getCount and getView have data the first time the list
     * asks. A null resultList throws from the for-each loop in processResultData.
     */
    public SearchResultsAdapter(Context context, List<SearchResult> resultList, String searchValue) {
        this.context = context;
        this.resultList = resultList;
        this.searchValue = searchValue;
        processResultData(resultList);
    }

    /**
     * Replaces the hits and the query. The lists are rebuilt before notifyDataSetChanged so that
     * the redraw it triggers reads the new sections and the new query.
     */
    public void setData(List<SearchResult> resultList, String searchValue) {
        this.resultList = resultList;
        this.searchValue = searchValue;
        processResultData(resultList);
        notifyDataSetChanged();
    }

    /**
     * Sorts hits into categories in one pass. For hit types spot, city and food in that order,
     * typeList grows from [spot] to [des, spot] to [des, spot, food], because "des" is inserted at
     * index 0 and every other key is appended. Hits of any other type are dropped, so an empty or
     * all-unknown input yields zero rows.
     */
    private void processResultData(List<SearchResult> searchResults) {
        // New lists are built locally and assigned to the fields only after the loop. The fields
        // are therefore swapped as a set, and if the loop throws, the previous lists stay in
        // place.
        List<SearchResult> destList = new ArrayList<>();
        List<SearchSimple> noteList = new ArrayList<>();
        List<SearchSimple> spotList = new ArrayList<>();
        List<SearchSimple> foodList = new ArrayList<>();
        List<SearchSimple> shopList = new ArrayList<>();
        List<SearchSimple> entainList = new ArrayList<>();
        List<String> typeList = new ArrayList<>();

        // Each hit is routed by its type string into exactly one list, which keeps input order
        // within each category.
        for (SearchResult search : searchResults) {
            // equals is called on the value returned by getType, so a hit with a null type throws
            // a NullPointerException here.
            if (search.getType().equals("country")) {
                if (!typeList.contains("des")) {
                    // Inserting at the front keeps destinations above every other section wherever
                    // the first country or city hit sits in the input. The contains check stops a
                    // second country or city from adding a duplicate row.
                    typeList.add(0, "des");
                }
                destList.add(search);
            } else if (search.getType().equals("city")) {
                if (!typeList.contains("des")) {
                    typeList.add(0, "des");
                }
                destList.add(search);
            } else if (search.getType().equals("spot")) {
                if (!typeList.contains("spot")) {
                    typeList.add("spot");
                }
                // From here on only the payload is kept. The hit's own type is no longer needed,
                // because the list it lands in already identifies the category.
                spotList.add(search.getObject());
            } else if (search.getType().equals("food")) {
                if (!typeList.contains("food")) {
                    typeList.add("food");
                }
                foodList.add(search.getObject());
            } else if (search.getType().equals("shop")) {
                if (!typeList.contains("shop")) {
                    typeList.add("shop");
                }
                shopList.add(search.getObject());
            } else if (search.getType().equals("entertaining")) {
                if (!typeList.contains("entertaining")) {
                    typeList.add("entertaining");
                }
                entainList.add(search.getObject());
            } else if (search.getType().equals("note")) {
                if (!typeList.contains("note")) {
                    typeList.add("note");
                }
                noteList.add(search.getObject());
            }
        }

        this.typeList = typeList;
        this.destList = destList;
        this.spotList = spotList;
        this.foodList = foodList;
        this.shopList = shopList;
        this.entainList = entainList;
        this.noteList = noteList;
    }

    @Override
    public int getCount() {
        // One row per category present, not per hit. The null guard covers the field before
        // processResultData has assigned it.
        return typeList == null ? 0 : typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when setData adds or removes
        // categories.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the six codes getItemViewType returns, 0 to 5. ListView uses this count to
        // recycle a row only into a position with the same code.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps a category key to a view type code: des 0, spot 1, food 2, shop 3, entertaining 4,
        // note 5. processResultData only ever adds these six keys, so rows built from its lists
        // never reach the -1 fallback.
        return (typeList.get(position).equals("des") ? 0
                : (typeList.get(position).equals("spot") ? 1
                : (typeList.get(position).equals("food") ? 2
                : (typeList.get(position).equals("shop") ? 3
                : (typeList.get(position).equals("entertaining") ? 4
                : (typeList.get(position).equals("note") ? 5
                : -1))))));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the anonymous click listeners below can capture it. The same code
        // later selects the detail page in switch2Page and becomes the title extra of the "more"
        // page.
        final int type = getItemViewType(position);

        // A new row is inflated and its click listeners are attached here. The branch for a
        // reused row clears its slots, refills data and attaches the listeners again.
        if (convertView == null) {
            PoiViewHolder poiViewHolder;
            NoteViewHolder noteViewHolder;
            DestViewHolder destViewHolder;

            // Codes 1 to 4 share one layout and holder type and differ only in heading text and in
            // the list they read. Codes 0 and 5 each have their own layout.
            switch (type) {
                case 0:
                    // The holder caches the looked-up child views, so a recycled row can skip
                    // findViewById later.
                    convertView = View.inflate(context, R.layout.item_search_module_search_dest, null);
                    destViewHolder = new DestViewHolder();
                    destViewHolder.dest1 = (SearchResultDesView) convertView.findViewById(R.id.searchResDes1);
                    destViewHolder.dest2 = (SearchResultDesView) convertView.findViewById(R.id.searchResDes2);
                    destViewHolder.relativeMore = (RelativeLayout) convertView.findViewById(R.id.relative_des_more);

                    // Fills at most two slots. The first entry goes to dest1 while that slot is
                    // GONE and makes it VISIBLE, so later entries skip that slot. dest2 is filled
                    // only when the list holds exactly two entries. Each listener captures its own
                    // entry through the loop's final variable.
                    for (final SearchResult searchResult : destList) {
                        if (destViewHolder.dest1.getVisibility() == View.GONE) {
                            destViewHolder.dest1.setVisibility(View.VISIBLE);
                            destViewHolder.dest1.setData(searchResult.getObject());
                            destViewHolder.dest1.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, searchResult, null);
                                }
                            });
                        } else if (destList.size() == 2) {
                            destViewHolder.dest2.setVisibility(View.VISIBLE);
                            destViewHolder.dest2.setData(searchResult.getObject());
                            destViewHolder.dest2.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, searchResult, null);
                                }
                            });
                        }
                    }

                    // A single destination hides the bar. Otherwise its visibility is left as the
                    // layout sets it, and only a click handler is attached.
                    if (destList.size() == 1) {
                        destViewHolder.relativeMore.setVisibility(View.GONE);
                    } else {
                        // Each tap builds a new intent from the fields at tap time, so the query
                        // sent is whatever searchValue holds then.
                        destViewHolder.relativeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, SearchResultActivity.class);
                                intent.putExtra("searchValue", searchValue);
                                // The title extra is the int view type code, not text, so the
                                // receiving page must read it as an int.
                                intent.putExtra("title", type);
                                context.startActivity(intent);
                            }
                        });
                    }

                    // The tag ties the holder to this row view, so the reuse branch can cast it
                    // back when the row returns with the same view type.
                    convertView.setTag(destViewHolder);
                    break;
                case 1:
                    // Spots, foods, shops and entertainment all use this POI layout. The holder
                    // fields are looked up the same way in each of these four cases.
                    convertView = View.inflate(context, R.layout.item_search_module_search_poi, null);
                    poiViewHolder = new PoiViewHolder();
                    poiViewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_search_result_title);
                    poiViewHolder.txtMoreTitle = (TextView) convertView.findViewById(R.id.txt_result_more_title);
                    poiViewHolder.poi1 = (SearchResultPoiView) convertView.findViewById(R.id.searchResPoi1);
                    poiViewHolder.poi2 = (SearchResultPoiView) convertView.findViewById(R.id.searchResPoi2);
                    poiViewHolder.relativeMore = (RelativeLayout) convertView.findViewById(R.id.relative_des_more);

                    // Heading and bar caption are set per category because four categories share
                    // this layout.
                    poiViewHolder.txtTitle.setText("景点");
                    poiViewHolder.txtMoreTitle.setText("查看更多的景点");
                    for (final SearchSimple searchSimple : spotList) {
                        if (poiViewHolder.poi1.getVisibility() == View.GONE) {
                            poiViewHolder.poi1.setVisibility(View.VISIBLE);
                            poiViewHolder.poi1.setData(searchSimple);
                            poiViewHolder.poi1.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        } else if (spotList.size() == 2) {
                            poiViewHolder.poi2.setVisibility(View.VISIBLE);
                            poiViewHolder.poi2.setData(searchSimple);
                            poiViewHolder.poi2.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        }
                    }

                    // Same single-entry rule as the destination row, applied to the spot count.
                    if (spotList.size() == 1) {
                        poiViewHolder.relativeMore.setVisibility(View.GONE);
                    } else {
                        poiViewHolder.relativeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, SearchResultActivity.class);
                                intent.putExtra("searchValue", searchValue);
                                intent.putExtra("title", type);
                                context.startActivity(intent);
                            }
                        });
                    }

                    convertView.setTag(poiViewHolder);
                    break;
                case 2:
                    // Food row: the same construction as the spot row, reading foodList and its
                    // own heading text.
                    convertView = View.inflate(context, R.layout.item_search_module_search_poi, null);
                    poiViewHolder = new PoiViewHolder();
                    poiViewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_search_result_title);
                    poiViewHolder.txtMoreTitle = (TextView) convertView.findViewById(R.id.txt_result_more_title);
                    poiViewHolder.poi1 = (SearchResultPoiView) convertView.findViewById(R.id.searchResPoi1);
                    poiViewHolder.poi2 = (SearchResultPoiView) convertView.findViewById(R.id.searchResPoi2);
                    poiViewHolder.relativeMore = (RelativeLayout) convertView.findViewById(R.id.relative_des_more);

                    poiViewHolder.txtTitle.setText("美食");
                    poiViewHolder.txtMoreTitle.setText("查看更多的美食");
                    for (final SearchSimple searchSimple : foodList) {
                        if (poiViewHolder.poi1.getVisibility() == View.GONE) {
                            poiViewHolder.poi1.setVisibility(View.VISIBLE);
                            poiViewHolder.poi1.setData(searchSimple);
                            poiViewHolder.poi1.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        } else if (foodList.size() == 2) {
                            poiViewHolder.poi2.setVisibility(View.VISIBLE);
                            poiViewHolder.poi2.setData(searchSimple);
                            poiViewHolder.poi2.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        }
                    }

                    if (foodList.size() == 1) {
                        poiViewHolder.relativeMore.setVisibility(View.GONE);
                    } else {
                        poiViewHolder.relativeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, SearchResultActivity.class);
                                intent.putExtra("searchValue", searchValue);
                                intent.putExtra("title", type);
                                context.startActivity(intent);
                            }
                        });
                    }

                    convertView.setTag(poiViewHolder);
                    break;
                case 3:
                    // Shop row: the same steps, reading shopList.
                    convertView = View.inflate(context, R.layout.item_search_module_search_poi, null);
                    poiViewHolder = new PoiViewHolder();
                    poiViewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_search_result_title);
                    poiViewHolder.txtMoreTitle = (TextView) convertView.findViewById(R.id.txt_result_more_title);
                    poiViewHolder.poi1 = (SearchResultPoiView) convertView.findViewById(R.id.searchResPoi1);
                    poiViewHolder.poi2 = (SearchResultPoiView) convertView.findViewById(R.id.searchResPoi2);
                    poiViewHolder.relativeMore = (RelativeLayout) convertView.findViewById(R.id.relative_des_more);

                    poiViewHolder.txtTitle.setText("购物");
                    poiViewHolder.txtMoreTitle.setText("查看更多的购物");
                    for (final SearchSimple searchSimple : shopList) {
                        if (poiViewHolder.poi1.getVisibility() == View.GONE) {
                            poiViewHolder.poi1.setVisibility(View.VISIBLE);
                            poiViewHolder.poi1.setData(searchSimple);
                            poiViewHolder.poi1.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        } else if (shopList.size() == 2) {
                            poiViewHolder.poi2.setVisibility(View.VISIBLE);
                            poiViewHolder.poi2.setData(searchSimple);
                            poiViewHolder.poi2.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        }
                    }

                    if (shopList.size() == 1) {
                        poiViewHolder.relativeMore.setVisibility(View.GONE);
                    } else {
                        poiViewHolder.relativeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, SearchResultActivity.class);
                                intent.putExtra("searchValue", searchValue);
                                intent.putExtra("title", type);
                                context.startActivity(intent);
                            }
                        });
                    }

                    convertView.setTag(poiViewHolder);
                    break;
                case 4:
                    // Entertainment row: the same steps, reading entainList.
                    convertView = View.inflate(context, R.layout.item_search_module_search_poi, null);
                    poiViewHolder = new PoiViewHolder();
                    poiViewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_search_result_title);
                    poiViewHolder.txtMoreTitle = (TextView) convertView.findViewById(R.id.txt_result_more_title);
                    poiViewHolder.poi1 = (SearchResultPoiView) convertView.findViewById(R.id.searchResPoi1);
                    poiViewHolder.poi2 = (SearchResultPoiView) convertView.findViewById(R.id.searchResPoi2);
                    poiViewHolder.relativeMore = (RelativeLayout) convertView.findViewById(R.id.relative_des_more);

                    poiViewHolder.txtTitle.setText("玩乐");
                    poiViewHolder.txtMoreTitle.setText("查看更多的玩乐");
                    for (final SearchSimple searchSimple : entainList) {
                        if (poiViewHolder.poi1.getVisibility() == View.GONE) {
                            poiViewHolder.poi1.setVisibility(View.VISIBLE);
                            poiViewHolder.poi1.setData(searchSimple);
                            poiViewHolder.poi1.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        } else if (entainList.size() == 2) {
                            poiViewHolder.poi2.setVisibility(View.VISIBLE);
                            poiViewHolder.poi2.setData(searchSimple);
                            poiViewHolder.poi2.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        }
                    }

                    if (entainList.size() == 1) {
                        poiViewHolder.relativeMore.setVisibility(View.GONE);
                    } else {
                        poiViewHolder.relativeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, SearchResultActivity.class);
                                intent.putExtra("searchValue", searchValue);
                                intent.putExtra("title", type);
                                context.startActivity(intent);
                            }
                        });
                    }

                    convertView.setTag(poiViewHolder);
                    break;
                case 5:
                    // Notes use their own layout without heading text, but the same two-slot fill
                    // and bar rule as the other rows.
                    convertView = View.inflate(context, R.layout.item_search_module_search_note, null);
                    noteViewHolder = new NoteViewHolder();
                    noteViewHolder.note1 = (SearchResultNoteView) convertView.findViewById(R.id.searchResNote1);
                    noteViewHolder.note2 = (SearchResultNoteView) convertView.findViewById(R.id.searchResNote2);
                    noteViewHolder.relativeMore = (RelativeLayout) convertView.findViewById(R.id.relative_des_more);

                    // For two notes, the first fills note1 and makes it VISIBLE, and the second
                    // then falls to note2 because the size is exactly two.
                    for (final SearchSimple searchSimple : noteList) {
                        if (noteViewHolder.note1.getVisibility() == View.GONE) {
                            noteViewHolder.note1.setVisibility(View.VISIBLE);
                            noteViewHolder.note1.setData(searchSimple);
                            noteViewHolder.note1.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        } else if (noteList.size() == 2) {
                            noteViewHolder.note2.setVisibility(View.VISIBLE);
                            noteViewHolder.note2.setData(searchSimple);
                            noteViewHolder.note2.setViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch2Page(type, null, searchSimple);
                                }
                            });
                        }
                    }

                    if (noteList.size() == 1) {
                        noteViewHolder.relativeMore.setVisibility(View.GONE);
                    } else {
                        noteViewHolder.relativeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, SearchResultActivity.class);
                                intent.putExtra("searchValue", searchValue);
                                intent.putExtra("title", type);
                                context.startActivity(intent);
                            }
                        });
                    }

                    convertView.setTag(noteViewHolder);
                    break;
            }
        } else {
            PoiViewHolder poiViewHolder;
            NoteViewHolder noteViewHolder;
            DestViewHolder destViewHolder;

            switch (type) {
                case 0:
                    // This refill follows the same two-slot rule as the first build. Both slots are
                    // cleared first, and the listeners and the "more" bar are set again.
                    destViewHolder = (DestViewHolder) convertView.getTag();
                    // Without this reset, the visibility check below would still see slot one
                    // VISIBLE from the previous occupant and would put none of the new entries
                    // into it.
                    destViewHolder.dest1.setVisibility(View.GONE);
                    destViewHolder.dest2.setVisibility(View.GONE);

                    for (final SearchResult searchResult : destList) {
                        if (destViewHolder.dest1.getVisibility() == View.GONE) {
                            destViewHolder.dest1.setVisibility(View.VISIBLE);
                            destViewHolder.dest1.setData(searchResult.getObject());
                            // itemClick builds the same listener the first-build branch writes
                            // inline, and it replaces whatever listener the previous occupant left
                            // on the slot.
                            destViewHolder.dest1.setViewClickListener(itemClick(type, searchResult, null));
                        } else if (destList.size() == 2) {
                            destViewHolder.dest2.setVisibility(View.VISIBLE);
                            destViewHolder.dest2.setData(searchResult.getObject());
                            destViewHolder.dest2.setViewClickListener(itemClick(type, searchResult, null));
                        }
                    }
                    // bindMore also sets the bar VISIBLE when the count is not one, because a
                    // recycled row may have had the bar hidden.
                    bindMore(destViewHolder.relativeMore, destList.size(), type);
                    break;
                case 1:
                    // The cast holds because ListView only passes back a row created for the same
                    // view type, and codes 1 to 4 all stored a PoiViewHolder.
                    poiViewHolder = (PoiViewHolder) convertView.getTag();
                    poiViewHolder.txtTitle.setText("景点");
                    poiViewHolder.txtMoreTitle.setText("查看更多的景点");
                    poiViewHolder.poi1.setVisibility(View.GONE);
                    poiViewHolder.poi2.setVisibility(View.GONE);
                    // Same fill as the destination refill, reading spotList. The food, shop and
                    // entertainment cases differ only in the list and the text.
                    for (final SearchSimple searchSimple : spotList) {
                        if (poiViewHolder.poi1.getVisibility() == View.GONE) {
                            poiViewHolder.poi1.setVisibility(View.VISIBLE);
                            poiViewHolder.poi1.setData(searchSimple);
                            poiViewHolder.poi1.setViewClickListener(itemClick(type, null, searchSimple));
                        } else if (spotList.size() == 2) {
                            poiViewHolder.poi2.setVisibility(View.VISIBLE);
                            poiViewHolder.poi2.setData(searchSimple);
                            poiViewHolder.poi2.setViewClickListener(itemClick(type, null, searchSimple));
                        }
                    }
                    bindMore(poiViewHolder.relativeMore, spotList.size(), type);
                    break;
                case 2:
                    poiViewHolder = (PoiViewHolder) convertView.getTag();
                    poiViewHolder.txtTitle.setText("美食");
                    poiViewHolder.txtMoreTitle.setText("查看更多的美食");
                    poiViewHolder.poi1.setVisibility(View.GONE);
                    poiViewHolder.poi2.setVisibility(View.GONE);
                    for (final SearchSimple searchSimple : foodList) {
                        if (poiViewHolder.poi1.getVisibility() == View.GONE) {
                            poiViewHolder.poi1.setVisibility(View.VISIBLE);
                            poiViewHolder.poi1.setData(searchSimple);
                            poiViewHolder.poi1.setViewClickListener(itemClick(type, null, searchSimple));
                        } else if (foodList.size() == 2) {
                            poiViewHolder.poi2.setVisibility(View.VISIBLE);
                            poiViewHolder.poi2.setData(searchSimple);
                            poiViewHolder.poi2.setViewClickListener(itemClick(type, null, searchSimple));
                        }
                    }
                    bindMore(poiViewHolder.relativeMore, foodList.size(), type);
                    break;
                case 3:
                    poiViewHolder = (PoiViewHolder) convertView.getTag();
                    poiViewHolder.txtTitle.setText("购物");
                    poiViewHolder.txtMoreTitle.setText("查看更多的购物");
                    poiViewHolder.poi1.setVisibility(View.GONE);
                    poiViewHolder.poi2.setVisibility(View.GONE);
                    for (final SearchSimple searchSimple : shopList) {
                        if (poiViewHolder.poi1.getVisibility() == View.GONE) {
                            poiViewHolder.poi1.setVisibility(View.VISIBLE);
                            poiViewHolder.poi1.setData(searchSimple);
                            poiViewHolder.poi1.setViewClickListener(itemClick(type, null, searchSimple));
                        } else if (shopList.size() == 2) {
                            poiViewHolder.poi2.setVisibility(View.VISIBLE);
                            poiViewHolder.poi2.setData(searchSimple);
                            poiViewHolder.poi2.setViewClickListener(itemClick(type, null, searchSimple));
                        }
                    }
                    bindMore(poiViewHolder.relativeMore, shopList.size(), type);
                    break;
                case 4:
                    poiViewHolder = (PoiViewHolder) convertView.getTag();
                    poiViewHolder.txtTitle.setText("玩乐");
                    poiViewHolder.txtMoreTitle.setText("查看更多的玩乐");
                    poiViewHolder.poi1.setVisibility(View.GONE);
                    poiViewHolder.poi2.setVisibility(View.GONE);
                    for (final SearchSimple searchSimple : entainList) {
                        if (poiViewHolder.poi1.getVisibility() == View.GONE) {
                            poiViewHolder.poi1.setVisibility(View.VISIBLE);
                            poiViewHolder.poi1.setData(searchSimple);
                            poiViewHolder.poi1.setViewClickListener(itemClick(type, null, searchSimple));
                        } else if (entainList.size() == 2) {
                            poiViewHolder.poi2.setVisibility(View.VISIBLE);
                            poiViewHolder.poi2.setData(searchSimple);
                            poiViewHolder.poi2.setViewClickListener(itemClick(type, null, searchSimple));
                        }
                    }
                    bindMore(poiViewHolder.relativeMore, entainList.size(), type);
                    break;
                case 5:
                    // Rows of type 5 stored a NoteViewHolder when they were built, so this cast
                    // matches.
                    noteViewHolder = (NoteViewHolder) convertView.getTag();
                    noteViewHolder.note1.setVisibility(View.GONE);
                    noteViewHolder.note2.setVisibility(View.GONE);

                    for (final SearchSimple searchSimple : noteList) {
                        if (noteViewHolder.note1.getVisibility() == View.GONE) {
                            noteViewHolder.note1.setVisibility(View.VISIBLE);
                            noteViewHolder.note1.setData(searchSimple);
                            noteViewHolder.note1.setViewClickListener(itemClick(type, null, searchSimple));
                        } else if (noteList.size() == 2) {
                            noteViewHolder.note2.setVisibility(View.VISIBLE);
                            noteViewHolder.note2.setData(searchSimple);
                            noteViewHolder.note2.setViewClickListener(itemClick(type, null, searchSimple));
                        }
                    }
                    // Passing the note count applies the same rule as the other rows: exactly one
                    // note hides the bar.
                    bindMore(noteViewHolder.relativeMore, noteList.size(), type);
                    break;
            }
        }

        return convertView;
    }

    /**
     * Returns a new listener that captures the given entry. Callers pass the destination hit with
     * a null payload for type 0, or a null hit with the payload for the other types, which matches
     * what switch2Page reads for each type.
     */
    private View.OnClickListener itemClick(final int type, final SearchResult searchResult, final SearchSimple searchSimple) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch2Page(type, searchResult, searchSimple);
            }
        };
    }

    /**
     * Shows the bar unless the category has exactly one entry, so counts of zero and of two or
     * more show it. It always attaches a handler that opens SearchResultActivity with the query
     * and the type code.
     */
    private void bindMore(RelativeLayout relativeMore, int size, final int type) {
        relativeMore.setVisibility(size == 1 ? View.GONE : View.VISIBLE);
        // Setting a new listener drops any listener the recycled bar carried, so each tap reports
        // this row's type.
        relativeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("searchValue", searchValue);
                intent.putExtra("title", type);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Chooses the detail page by view type code and launches it through an implicit intent action.
     * Resolution therefore depends on an activity that declares the matching action string. A code
     * outside 0 to 5 starts nothing.
     */
    private void switch2Page(int type, SearchResult searchResult, SearchSimple searchSimple) {
        Intent intent = new Intent();
        switch (type) {
            case 0:
                // A country hit opens the country page. A city hit, or a null hit, falls through
                // to the city action.
                if (searchResult != null && searchResult.getType().equals("country")) {
                    intent.setAction("search.activity.CountryActivity");
                } else {
                    intent.setAction("search.activity.CityActivity");
                }
                // Type 0 reads the id and getCn_title from the hit's object field. The title goes
                // out under the parent extra, not Title.
                intent.putExtra("Id", searchResult.object.getId());
                intent.putExtra("parent", searchResult.object.getCn_title());
                context.startActivity(intent);
                break;
            // Spots, foods, shops and entertainment share one detail page, and each sends both the
            // id and the title.
            case 1:
            case 2:
            case 3:
            case 4:
                intent.setAction("common.activity.POIDetailsActivity");
                intent.putExtra("Id", searchSimple.getId());
                intent.putExtra("Title", searchSimple.getCn_title());
                context.startActivity(intent);
                break;
            case 5:
                // Notes send only the id.
                intent.setAction("home.activity.TravelNoteActivity");
                intent.putExtra("Id", searchSimple.getId());
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Holder for the four POI categories: heading, caption, two entry slots and the more bar.
     */
    private class PoiViewHolder {
        public TextView txtTitle;
        public TextView txtMoreTitle;
        public SearchResultPoiView poi1;
        public SearchResultPoiView poi2;

        public RelativeLayout relativeMore;
    }

    /**
     * Holder for note rows: the same slots as the POI rows, without heading or caption text.
     */
    private class NoteViewHolder {
        public SearchResultNoteView note1;
        public SearchResultNoteView note2;

        public RelativeLayout relativeMore;
    }

    private class TripViewHolder {

    }

    /**
     * Holder for the destination row: two destination slots and the more bar.
     */
    class DestViewHolder {
        public SearchResultDesView dest1;
        public SearchResultDesView dest2;

        public RelativeLayout relativeMore;
    }
}
