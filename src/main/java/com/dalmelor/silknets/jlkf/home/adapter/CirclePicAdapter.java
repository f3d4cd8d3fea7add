/*
 * Shows a list of image URL strings in a RecyclerView, one picture per row. onCreateViewHolder
 * inflates the circle picture layout without attaching it to the parent, and the holder's
 * constructor has ButterKnife fill its single ImageView. onBindViewHolder then has Glide load the
 * row's URL into that view.
 */
package com.dalmelor.silknets.jlkf.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.obbero.v7widget.recycler.RecyclerHolder;
import com.dalmelor.silknets.R;

import java.util.List;

public class CirclePicAdapter extends RecyclerAdapter<String,CirclePicAdapter.CirclePicHolder> {

    public CirclePicAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public CirclePicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_jlkf_circle_pic,parent,false);
        return new CirclePicHolder(v);
    }

    @Override
    public void onBindViewHolder(CirclePicHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and "", so such rows start no Glide load and
        // their ImageView is left as it already is.
        if (!TextUtils.isEmpty(data.get(position))){
            Glide.with(context).load(data.get(position)).into(holder.circleIv);
        }
    }

    class CirclePicHolder extends RecyclerHolder{
        @Bind(R.id.pic_circle_iv)ImageView circleIv;
        public CirclePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
