/*
 * Drives a RecyclerView of home feed items and picks a view holder class from each item's newType
 * value. The adapter always shows one extra row after the items, which falls outside the list and
 * so gets view type -1, the loading holder. Callers fill or change the list through setData,
 * addData, cleanData and refreshData, and every one of them ends with notifyDataSetChanged. Video
 * holders call back into playVideo, which re-renders the row that played before and passes the URL
 * and position on to a listener set with setVideoListener.
 */
package com.dalmelor.silknets.home.newhome;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalmelor.silknets.home.newhome.holders.NewHomeLoadingVh;
import com.dalmelor.silknets.home.newhome.holders.NewHomeTypeFore;
import com.dalmelor.silknets.home.newhome.holders.NewHomeTypeOne;
import com.dalmelor.silknets.home.newhome.holders.NewHomeTypeThree;
import com.dalmelor.silknets.home.newhome.holders.NewHomeTypeTwo;
import com.dalmelor.silknets.home.newhome.holders.NewHomeTypeZero;
import com.dalmelor.silknets.newproject.home.HomeVideoPlayInterface;
import com.dalmelor.silknets.newproject.home.viewholder.HomeVideoVh;

import java.util.ArrayList;
import java.util.List;

public class NewHomeAdapter extends RecyclerView.Adapter implements HomeVideoVh.VideoPlayCallback {
    /**
     * Backing list for all rows; refreshData sets it to null, so every method here either
     * null-checks it or creates a new list first.
     */
    private ArrayList<NewHomeItemBean> datas = new ArrayList<>();
    /**
     * Position last given to playVideo; starts at -1, meaning nothing has played yet.
     */
    private int preIndex = -1;
    private HomeVideoPlayInterface anInterface;
    /**
     * Set to true by updateViewNum when an id matches; nothing in this class sets it back to
     * false.
     */
    public boolean isViewNum = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The viewType comes from getItemViewType: -1 gives the trailing loading row, 0 to 4 give
        // the fixed holders, and any other newType falls to the video holder, which gets this
        // adapter as its callback.
        switch (viewType) {
            case -1:
                viewHolder = new NewHomeLoadingVh(parent.getContext());
                break;
            case 0:
                viewHolder = new NewHomeTypeZero(parent.getContext());
                break;
            case 1:
                viewHolder = new NewHomeTypeOne(parent.getContext());
                break;
            case 2:
                viewHolder = new NewHomeTypeTwo(parent.getContext());
                break;
            case 3:
                viewHolder = new NewHomeTypeThree(parent.getContext());
                break;
            case 4:
                viewHolder = new NewHomeTypeFore(parent.getContext());
                break;
            default:
                viewHolder = new HomeVideoVh(parent, this);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case checks instanceof before casting, so a holder of the wrong class is left
        // unbound rather than throwing a ClassCastException.
        switch (getItemViewType(position)) {
            case -1:
                break;
            case 0:
                if (holder instanceof NewHomeTypeZero) {
                    ((NewHomeTypeZero) holder).bindData(datas.get(position));
                }
                break;
            case 1:
                if (holder instanceof NewHomeTypeOne) {
                    ((NewHomeTypeOne) holder).bindData(datas.get(position));
                }
                break;
            case 2:
                if (holder instanceof NewHomeTypeTwo) {
                    ((NewHomeTypeTwo) holder).bindData(datas.get(position));
                }
                break;
            case 3:
                if (holder instanceof NewHomeTypeThree) {
                    ((NewHomeTypeThree) holder).bindData(datas.get(position));
                }
                break;
            case 4:
                if (holder instanceof NewHomeTypeFore) {
                    ((NewHomeTypeFore) holder).bindData(datas.get(position));
                }
                break;
            default:
                if (holder instanceof HomeVideoVh) {
                    ((HomeVideoVh) holder).bindData(datas.get(position), position);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = -1;
        // Positions at or past the list end, or a null list, map to -1; with 3 items the trailing
        // position 3 fails 3 > 3 and becomes the loading row.
        if (datas != null && datas.size() > position) {
            type = datas.get(position).getNewType();
        } else {
            type = -1;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the loading footer, so 3 items give a count of 4; an empty or null list
        // gives 0, so no footer appears either.
        return datas != null && datas.size() > 0 ? datas.size() + 1 : 0;
    }

    /**
     * Appends to the existing rows instead of replacing them, so cleanData must be called first to
     * get a fresh list.
     */
    public void setData(List<NewHomeItemBean> data) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void cleanData() {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.clear();
        notifyDataSetChanged();
    }

    public void refreshData() {
        // With the list null, getItemCount returns 0 and the view empties; the next setData or
        // addData creates a new list.
        datas = null;
        notifyDataSetChanged();
    }

    public void addData(List<NewHomeItemBean> newDatas, boolean refreshFlag) {
        if (datas == null) {
            datas = new ArrayList<>();
        }

        // When true, the new items go in front of the existing ones; when false, they go after
        // them.
        if (refreshFlag) {
            datas.addAll(0, newDatas);
        } else {
            datas.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Always appends; newDatas must not be null, because ArrayList.addAll throws on a null
     * collection.
     */
    public void addData(List<NewHomeItemBean> newDatas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void updateCommentNum(int currentPosition, int num) {
        //这里 不会抛数组越界异常
        if (datas != null && datas.size() > currentPosition) {
            datas.get(currentPosition).setCommentNum(num);
            notifyItemChanged(currentPosition);
        }
    }

    public void updateCommentNum(String id, int type) {
        //这里 不会抛数组越界异常
        if (datas != null && datas.size() > 0) {
            // Scans from the start and stops at the first item whose id matches, adding one to its
            // stored count; id must not be null because equals is called on it.
            for (int i = 0; i < datas.size(); i++) {
                NewHomeItemBean item = datas.get(i);
                if (id.equals(item.getId())) {
                    int num = item.getCommentNum();
                    item.setCommentNum(num + 1);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public void updateViewNum(String id, int type) {
        //这里 不会抛数组越界异常
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                NewHomeItemBean item = datas.get(i);
                if (id.equals(item.getId())) {
                    int num = item.getViewNum();
                    item.setViewNum(num + 1);
                    notifyItemChanged(i);
                    // The flag is set only when a matching item was found and incremented.
                    isViewNum = true;
                    break;
                }
            }
        }
    }

    public void setVideoListener(HomeVideoPlayInterface anInterface) {
        this.anInterface = anInterface;
    }

    @Override
    public void playVideo(String videoUrl, int position) {
        // Refreshing the old row lets its holder rebind and leave the playing state; since
        // preIndex starts at -1, the first call refreshes nothing.
        if (preIndex > 0) {
            notifyItemChanged(preIndex);
        }
        // The listener is optional; without one the position is still recorded.
        if (anInterface != null) {
            anInterface.onVideoItemInfo(videoUrl, position);
        }
        preIndex = position;
    }

    @Override
    public void stopVideo(int position) {

    }

    @Override
    public void enterDetail() {

    }
}
