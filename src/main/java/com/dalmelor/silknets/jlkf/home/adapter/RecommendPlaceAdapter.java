/*
 * Lists GoodPlaceBean.DataBean entries as place cards. Glide loads the entry's first image URL
 * into the ImageView, and the cn_title and en_title strings fill the two text views. Each holder
 * adds the base holder's click listener once when it is built. The row's current position is
 * passed to ClickUtils on every bind, since a recycled holder is reused for other rows.
 */
package com.dalmelor.silknets.jlkf.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.obbero.v7widget.recycler.RecyclerHolder;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.home.beans.GoodPlaceBean;

import java.util.List;

public class RecommendPlaceAdapter extends RecyclerAdapter<GoodPlaceBean.DataBean,RecommendPlaceAdapter.RecommendPlaceHolder> {
    public RecommendPlaceAdapter(Context context, List<GoodPlaceBean.DataBean> data) {
        super(context, data);
    }

    @Override
    public RecommendPlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.adapter_jlkf_recommend_place,parent,false);
        return new RecommendPlaceHolder(v);
    }

    @Override
    public void onBindViewHolder(RecommendPlaceHolder holder, int position) {
        // The entry is read once and reused for the image and both titles.
        GoodPlaceBean.DataBean bean=data.get(position);
        ClickUtils.setPos(holder.itemView,position);
        // Only the first URL is shown; an empty list clears the image, and a null list
        // throws.
        if (bean.image_urls.size()>0){
            Glide.with(context).load(bean.image_urls.get(0)).into(holder.placeIv);
        } else {
            Glide.with(context).load((String) null).into(holder.placeIv);
        }
        // setText accepts a null title and then shows an empty view.
        holder.chinaTv.setText(bean.cn_title);
        holder.enTv.setText(bean.en_title);
    }

     class RecommendPlaceHolder extends RecyclerHolder{
        @Bind(R.id.adapter_place_iv)ImageView placeIv;
        @Bind(R.id.adapter_place_china_tv)TextView chinaTv;
        @Bind(R.id.adapter_place_en_tv)TextView enTv;
        public RecommendPlaceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ClickUtils.addClickTo(itemView,getOnClickListener(),0);
        }
    }
}
