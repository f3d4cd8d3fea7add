/*
 * Shows joined circles in a RecyclerView through the library's RecyclerAdapter, which supplies
 * context, data and the click listener. onCreateViewHolder inflates a row against the parent
 * without attaching it. MyTypeHolder binds its views with ButterKnife and registers the adapter's
 * click listener on the row once. onBindViewHolder stores the position on the row through
 * ClickUtils, then fills in the topic count, the circle title and the photo.
 */
package com.dalmelor.silknets.jlkf.circle.adapters;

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
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.beans.CricleBean;

import java.util.List;

public class Join_adapter extends RecyclerAdapter<CricleBean.DataEntity.ParamsEntity.JoinCircleEntity,Join_adapter .MyTypeHolder> {


    public Join_adapter(Context context, List<CricleBean.DataEntity.ParamsEntity.JoinCircleEntity> data) {
        super(context, data);
    }



    @Override
    public Join_adapter.MyTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false lets the row take layout parameters from the RecyclerView
        // while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.join_cricle_adapter,parent,false);
        return new MyTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTypeHolder holder, int position) {
        // The position is stored again on every bind because a single holder is reused for
        // different positions over time.
        ClickUtils.setPos(holder.itemView,position);
        String change_num=data.get(position).getcTopicNum()+"";
        // The topic count is appended to the "最新更新" label: a count of 5 shows "最新更新5".
        holder.tvChangeCricle1.setText("最新更新"+change_num);
        String cricletitle=data.get(position).getcTitle();
        holder.tvContent1Cricle.setText(cricletitle);
        String url=data.get(position).getcPhoto();
        Glide.with(context).load(url).into(holder.ivContent1Cricle);
    }

    class MyTypeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_content1_cricle)
        ImageView ivContent1Cricle;
        @Bind(R.id.tv_content1_cricle)
        TextView tvContent1Cricle;
        @Bind(R.id.tv_change_cricle1)
        TextView tvChangeCricle1;
        @Bind(R.id.li_item)
        LinearLayout liItem;

        public MyTypeHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder, when it is created, and not on each bind.
            ClickUtils.addClickTo(itemView,getOnClickListener(),0);
        }
    }
}
