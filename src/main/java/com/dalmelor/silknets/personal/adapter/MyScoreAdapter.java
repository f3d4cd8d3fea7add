/*
 * Feeds a RecyclerView with one fixed header row followed by one row per score record. Callers
 * fill the backing list through addList or setScoreList, and each call triggers a full redraw.
 * Position 0 always maps to the header type, and every later position maps to record index
 * position minus one.
 */
package com.dalmelor.silknets.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.personal.adapter.viewholders.MyScoreViewHeaderHolder;
import com.dalmelor.silknets.personal.adapter.viewholders.MyScoreViewHolder;
import com.dalmelor.silknets.personal.bean.MyScoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分页adapter
 */
public class MyScoreAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MyScoreBean.DataBean> scoreList;
    private static final int VIEW_TYPE_HEADER = 1;
    /** 正常数据 */
    private static final int VIEW_TYPE_BODY = 2;

    public MyScoreAdapter(Context mContext) {
        this.mContext = mContext;
        scoreList = new ArrayList<>();
    }

    /**
     * Appends after the existing records, so repeated calls grow the list and duplicates are kept.
     */
    public void addList(List<MyScoreBean.DataBean> lists){
        scoreList.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list instead of replacing the reference, so an empty argument
     * leaves just the header row.
     */
    public void setScoreList(List<MyScoreBean.DataBean> lists){
        scoreList.clear();
        scoreList.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_HEADER ? new MyScoreViewHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_myscore_header, null))
                : new MyScoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_myscore_body, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header at position 0 is left unbound. Body position 3, for example, shows
        // scoreList.get(2), and its points get a leading plus sign.
        if (position > 0){
            MyScoreBean.DataBean dataBean = scoreList.get(position - 1);
            MyScoreViewHolder viewHolder = (MyScoreViewHolder) holder;
            viewHolder.myScoreTitle.setText(dataBean.getEventDesc());
            viewHolder.myScoreDate.setText(dataBean.getCreateDate());
            viewHolder.myScoreNum.setText("+" + dataBean.getPoint());
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still yields a count of 1.
        return scoreList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? VIEW_TYPE_HEADER : VIEW_TYPE_BODY;
    }
}
