/*
 * Shows live-video entries in a RecyclerView, one item per row, from a list the adapter owns.
 * setmDataList replaces that list and redraws every row, and getItemCount and onBindViewHolder
 * read it by the plain adapter position. Each bind loads the cover and avatar with Glide, sets the
 * live name and content texts, and wires the row and the avatar to the two OnItemClickListener
 * callbacks. Those callbacks must be set before a row is tapped.
 */
package com.dalmelor.silknets.jlkf.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;
import com.dalmelor.silknets.jlkf.travel.beans.LiveHotBean;

import java.util.ArrayList;
import java.util.List;

public class TravelVideoAdapter extends RecyclerView.Adapter<TravelVideoAdapter.MineVideoHolder> {

    /**
     * Starts empty, so getItemCount is zero before any data arrives. Callers' lists are copied in,
     * so changing a passed list later does not change the rows.
     */
    private List<LiveHotBean.DataEntity.ParamsEntity.LivevideoEntity> mDataList = new ArrayList<>();

    private Context mContext;

    private CallBackListener mListener;

    OnItemClickListener onItemClickListener;

    public TravelVideoAdapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setmDataList(List<LiveHotBean.DataEntity.ParamsEntity.LivevideoEntity> dataList) {
        // A null list keeps the current rows, but notifyDataSetChanged still runs and rebinds
        // them.
        if (dataList != null) {
            this.mDataList.clear();
            this.mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setmListener(CallBackListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    @Override
    public MineVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the layout_ attributes on the row layout's root are not turned into
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_travel_hot,
                null, false);
        return new MineVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final MineVideoHolder holder, final int position) {

        Glide.with(mContext).load(mDataList.get(position).getShotPlayUrl()).into(holder.hot_iv);
        Glide.with(mContext).load(mDataList.get(position).getAvatar()).into(holder.iv_icon_travel);

        holder.hot_title_tv.setText(mDataList.get(position).getLiveName());
        holder.hot_person.setText(mDataList.get(position).getContent());

        holder.hot_first_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both clicks pass the row position, which here is also the index into mDataList,
                // together with an empty type string.
                onItemClickListener.onItemClick(v,position,"");
            }
        });

        holder.iv_icon_travel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onHeadClick(v,position,"");

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public  interface  OnItemClickListener{
         void  onItemClick(View view, int postion, String type);
         void  onHeadClick(View view, int postion, String type);

    }
    /**
     * Looks up the five row views once by id, so binding needs no searches. The title field holds
     * textView7 and the person field holds tv_name_item, the same ids TravelAdapter fills with the
     * same texts.
     */
    class MineVideoHolder extends RecyclerView.ViewHolder {
        TextView hot_title_tv;
        TextView hot_person;
        RelativeLayout hot_first_rl;
        ImageView hot_iv;
        RoundImageView iv_icon_travel;
        public MineVideoHolder(View itemView) {
            super(itemView);

             hot_title_tv = (TextView) itemView.findViewById(R.id.textView7);
             hot_person = (TextView) itemView.findViewById(R.id.tv_name_item);
             hot_first_rl = (RelativeLayout) itemView.findViewById(R.id.hot_first_rl);
             hot_iv = (ImageView) itemView.findViewById(R.id.hot_iv);
            iv_icon_travel = (RoundImageView) itemView.findViewById(R.id.iv_icon_travel);
        }
    }

}
