/*
 * Shows live-video entries in a RecyclerView, shifted by one so that each row displays the data
 * item after its own position. onCreateViewHolder inflates the row and TravelHolder binds its
 * views. onBindViewHolder loads the cover and avatar with Glide, sets two texts and wires two
 * click targets that pass the row position to the OnItemClickListener. The listener is read only
 * at click time, so it has to be set through setOnItemClickListener before a row is tapped.
 */
package com.dalmelor.silknets.jlkf.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;
import com.dalmelor.silknets.jlkf.travel.beans.LiveHotBean;

import java.util.List;

public class TravelAdapter extends RecyclerAdapter<LiveHotBean.DataEntity.ParamsEntity.LivevideoEntity,TravelAdapter.TravelHolder> {

    OnItemClickListener onItemClickListener;
    private CallBackListener mListener;
    public TravelAdapter(Context context, List<LiveHotBean.DataEntity.ParamsEntity.LivevideoEntity> data) {
        super(context, data);
    }

    @Override
    public TravelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_travel,parent,false);
        return new TravelHolder(view);
    }

    public void setmListener(CallBackListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }
    }
    @Override
    public void onBindViewHolder(TravelHolder holder, int position) {
        // Rows read item position+1. With three items, positions 0 and 1 show items 1 and 2, while
        // position 2 gets pos 3, which is not below the size, so it goes to the else branch.
        final int pos = position + 1;
        if (data.size()>pos) {

            holder.ivIconTravel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both callbacks report the row position, not pos, so a receiver has to add
                    // one to reach the item actually shown.
                    onItemClickListener.onHeadClick(v,position,"");
                }
            });
            holder.liTotal.setVisibility(View.VISIBLE);
            holder.liTotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,position,"item");

                }
            });
            Glide.with(context).load(data.get(pos).getShotPlayUrl()).into(holder.ivPicItem);
            Glide.with(context).load(data.get(pos).getAvatar()).into(holder.ivIconTravel);

            holder.tvNameItem.setText(data.get(pos).getContent());
            holder.textView7.setText(data.get(pos).getLiveName());


            holder.tvLiveTravel.setVisibility(View.VISIBLE);
        }else {
            holder.tvLiveTravel.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public  interface  OnItemClickListener{
        void  onItemClick(View view,int postion,String type);
        void  onHeadClick(View view,int postion,String type);
    }

    static class TravelHolder extends  RecyclerView.ViewHolder{
        @Bind(R.id.iv_pic_item)
        ImageView ivPicItem;
        @Bind(R.id.tv_live_travel)
        TextView tvLiveTravel;
        @Bind(R.id.iv_icon_travel)
        RoundImageView ivIconTravel;
        @Bind(R.id.textView7)
        TextView textView7;
        @Bind(R.id.tv_name_item)
        TextView tvNameItem;
        @Bind(R.id.li_total)
        LinearLayout liTotal;

        public TravelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
