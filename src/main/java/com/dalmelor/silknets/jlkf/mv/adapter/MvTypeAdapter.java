/*
 * Binds HomeTypeBean entries into rows of the adapter_jlkf_mv_type layout, each with a picture and
 * a name. MvTypeHolder binds its two views and attaches the adapter's click listener when the row
 * is created. onBindViewHolder fills the recycled row from data at each position, loading the
 * picture through GlideUtils when one is set.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.other.bean.HomeTypeBean;

import java.util.List;

/**
 * 精陆空Mv菜单adapter
 */

public class MvTypeAdapter extends RecyclerAdapter<HomeTypeBean, MvTypeAdapter.MvTypeHolder> {
    public MvTypeAdapter(Context context, List<HomeTypeBean> list) {
        super(context, list);
    }

    @Override
    public MvTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jlkf_mv_type, parent, false);
        return new MvTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(MvTypeHolder holder, int position) {
        // Refreshed on every bind, since recycling moves holders between positions.
        ClickUtils.setPos(holder.itemView, position);
        HomeTypeBean homeTypeBean = data.get(position);
        // No picture means no load; the image shows the placeholder instead of its previous
        // content.
        if (!TextUtils.isEmpty(homeTypeBean.picture)) {
            GlideUtils.getInstance(context).load(homeTypeBean.picture, holder.typeIv);
        } else {
            // Cancels a load still in flight for this view from an earlier row, which would
            // otherwise replace the placeholder when it finished.
            Glide.with(context).clear(holder.typeIv);
            holder.typeIv.setImageResource(R.drawable.placeholder_image);
        }
        // The name is set whether or not a picture was loaded.
        holder.nameTv.setText(homeTypeBean.name);
    }

    class MvTypeHolder extends RecyclerHolder {
        @Bind(R.id.adapter_type_mv_iv)
        ImageView typeIv;
        @Bind(R.id.adapter_type_name_tv)
        TextView nameTv;
        public MvTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView,getOnClickListener(),0);
        }
    }
}
