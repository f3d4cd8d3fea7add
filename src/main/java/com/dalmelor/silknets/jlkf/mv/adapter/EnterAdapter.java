/*
 * Binds a list of LiveSignBean entries into rows of the adapter_live_enter layout, with one
 * picture and one name per row. onCreateViewHolder inflates a row, and EnterHolder binds its views
 * and attaches the adapter's click listener once. onBindViewHolder then fills the recycled row
 * from data at the given position each time the row is shown.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.obbero.v7widget.recycler.RecyclerHolder;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.circle.utils.GlideUtils;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

import java.util.List;

public class EnterAdapter extends RecyclerAdapter<LiveSignBean, EnterAdapter.EnterHolder> {


    public EnterAdapter(Context context, List<LiveSignBean> list) {
        super(context, list);
    }

    @Override
    public EnterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_live_enter, parent, false);
        return new EnterHolder(view);
    }

    @Override
    public void onBindViewHolder(EnterHolder holder, int position) {
        // Set on every bind, not once per holder, because a recycled holder is shown at other
        // positions.
        ClickUtils.setPos(holder.itemView, position);
        LiveSignBean bean = data.get(position);
        // An empty or null picture skips loading and puts back the placeholder.
        if (!TextUtils.isEmpty(bean.picture)) {
            GlideUtils.getInstance(context).load(bean.picture, holder.enterIv);
        } else {
            // Clearing cancels any earlier load still pending for this recycled view, so that load
            // cannot later cover the placeholder.
            Glide.with(context).clear(holder.enterIv);
            holder.enterIv.setImageResource(R.drawable.placeholder_image);
        }
        holder.enterTv.setText(bean.name);
    }

    class EnterHolder extends RecyclerHolder {
        @Bind(R.id.adapter_home_enter_iv)
        RoundImageView enterIv;

        @Bind(R.id.adapter_home_enter_tv)
        TextView enterTv;

        public EnterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
