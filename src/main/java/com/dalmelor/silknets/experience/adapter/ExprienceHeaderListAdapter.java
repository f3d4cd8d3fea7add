/*
 * Feeds a RecyclerView from one of two lists, chosen by the mode given to a constructor. Mode
 * VIEW_TYPE_RECRUIT reads the string list into recruit holders. Every other mode, VIEW_TYPE_DETAIL
 * included, reads the list of maps into enlist holders, and each of those rows also gets a tag for
 * where it sits in the list. getItemCount reports the size of whichever list the mode selects, and
 * 0 while that list is null.
 */
package com.dalmelor.silknets.experience.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalmelor.silknets.experience.viewholder.MainExprienceHeaderEnlistVh;
import com.dalmelor.silknets.experience.viewholder.MainExprienceHeaderRecruitVh;

import java.util.List;
import java.util.Map;

public class ExprienceHeaderListAdapter extends RecyclerView.Adapter {
    public final static int VIEW_TYPE_RECRUIT = 1;
    public final static int VIEW_TYPE_ENLIST = 2;
    public final static int VIEW_TYPE_DETAIL = 3;
    /**
     * Picks the holder class and data list for every row. onCreateViewHolder and onBindViewHolder
     * branch on this field, not on the viewType argument that RecyclerView passes in.
     */
    private int mViewType = 1;
    private List<String> stringArrayList;
    private List<Map<String, String>> mapArrayList;


    public ExprienceHeaderListAdapter(int mViewType) {
        this.mViewType = mViewType;
    }

    public ExprienceHeaderListAdapter(int mViewType, List<String> stringArrayList) {
        this.mViewType = mViewType;
        this.stringArrayList = stringArrayList;
    }

    /**
     * Keeps the caller's list reference and returns this so calls can be chained. It does not
     * notify, so a caller changing data on an attached adapter must call notifyDataSetChanged
     * itself.
     */
    public ExprienceHeaderListAdapter setDataMaps(List<Map<String, String>> data) {
        this.mapArrayList = data;
        return this;
    }

    public ExprienceHeaderListAdapter setDataStrings(List<String> dataS) {
        this.stringArrayList = dataS;
        return this;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mViewType == VIEW_TYPE_RECRUIT) {
            return new MainExprienceHeaderRecruitVh(parent.getContext(), parent);
        } else if (mViewType == VIEW_TYPE_ENLIST) {
            return new MainExprienceHeaderEnlistVh(parent.getContext(), parent);
        } else {
            return new MainExprienceHeaderEnlistVh(parent.getContext(), parent);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mViewType == VIEW_TYPE_RECRUIT) {
            ((MainExprienceHeaderRecruitVh) holder).bindData(stringArrayList.get(position));
        } else if (mViewType == VIEW_TYPE_ENLIST) {
            // Marks each row's place: 0 for the first, 2 for the last, 1 for any between, and 3
            // when there is exactly one row. For example, with three rows positions 0, 1 and 2 get
            // 0, 1 and 2, while a single row gets 3.
            int showType = 1; //0 first 1 center 2 end
            if (getItemCount() > 1) {
                if (position == 0) {
                    showType = 0;
                } else if (position == getItemCount() - 1) {
                    showType = 2;
                } else {
                    showType = 1;
                }
            } else {
                showType = 3;
            }
            ((MainExprienceHeaderEnlistVh) holder).bindData(position, mapArrayList.get(position), showType);
        } else {
            int showType = 1; //0 first 1 center 2 end
            if (getItemCount() > 1) {
                if (position == 0) {
                    showType = 0;
                } else if (position == getItemCount() - 1) {
                    showType = 2;
                } else {
                    showType = 1;
                }
            } else {
                showType = 3;
            }
            ((MainExprienceHeaderEnlistVh) holder).bindData(position, mapArrayList.get(position), showType);
        }
    }

    @Override
    public int getItemCount() {
        // Only the recruit mode counts strings, so the count always matches the list that
        // onBindViewHolder indexes.
        if (mViewType == VIEW_TYPE_RECRUIT) {
            return stringArrayList == null ? 0 : stringArrayList.size();
        } else {
            return mapArrayList == null ? 0 : mapArrayList.size();
        }
    }
}
