/*
 * Lays out a POI detail page as one list: a detail row, a score row, and, when the bean has a
 * comment list, a comment header followed by one row per comment. The constructor records the
 * fixed leading view types in mVTList and sums the row count once. getItemViewType maps any
 * position past that list to a comment row. onBindViewHolder turns such a position into a comment
 * index by subtracting headerSize. Counts are fixed at construction, so later changes to the
 * bean's comment list do not show in getItemCount.
 */
package com.dalmelor.silknets.newproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalmelor.silknets.newproject.beans.PoiDetailBean;
import com.dalmelor.silknets.newproject.viewholder.PoiCommentHeaderVh;
import com.dalmelor.silknets.newproject.viewholder.PoiCommentItemVh;
import com.dalmelor.silknets.newproject.viewholder.PoiDetailItemScoreVh;
import com.dalmelor.silknets.newproject.viewholder.PoiDetailItemVh;

import java.util.ArrayList;

public class NewPoiDetailAdapter extends RecyclerView.Adapter {

    public static final int ITEM_DETAIL_VT = 2;
    public static final int ITEM_COMMENT_HEADER_VT = 1;
    public static final int ITEM_SCORE_VT = 3;
    public static final int ITEM_COMMENT_VT = 4;

    private int headerSize = 0;

    private int itemCount = 0;

    private ArrayList<Integer> mVTList;

    PoiDetailBean data;

    /**
     * For example, three comments give mVTList [2, 3, 1], headerSize 3 and itemCount 6. A null
     * bean leaves both counts at 0 and the list empty. An empty but non-null comment list still
     * shows the header, for 3 rows.
     */
    public NewPoiDetailAdapter(PoiDetailBean data) {
        this.data = data;
        mVTList = new ArrayList<>();
        if (data != null) {
            mVTList.add(ITEM_DETAIL_VT);
            mVTList.add(ITEM_SCORE_VT);
            if (data.getLastestComments() != null) {
                mVTList.add(ITEM_COMMENT_HEADER_VT);
                itemCount += data.getLastestComments().size();
            }


            headerSize = mVTList.size();
            itemCount += headerSize;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case ITEM_DETAIL_VT:
                holder = new PoiDetailItemVh(parent);
                break;
            case ITEM_COMMENT_HEADER_VT:
                holder = new PoiCommentHeaderVh(parent.getContext());
                break;
            case ITEM_SCORE_VT:
                holder = new PoiDetailItemScoreVh(parent.getContext());
                break;
            default:
                // ITEM_COMMENT_VT and any other unlisted type end up here.
                holder = new PoiCommentItemVh(parent.getContext());
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case ITEM_DETAIL_VT:
                ((PoiDetailItemVh) holder).onBindData(data);
                break;
            case ITEM_COMMENT_HEADER_VT:
                // The header row is shown without binding any data.
                break;
            case ITEM_SCORE_VT:
                ((PoiDetailItemScoreVh) holder).onBindData(data);
                break;
            default:
                ((PoiCommentItemVh) holder).onBindData(data.getLastestComments().get((position - headerSize)));
                break;
        }
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {


        return position < mVTList.size() ? mVTList.get(position) : ITEM_COMMENT_VT;
    }
}
