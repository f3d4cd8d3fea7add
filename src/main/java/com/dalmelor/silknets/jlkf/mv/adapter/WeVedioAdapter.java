/*
 * Shows live broadcast entries as list items. onCreateViewHolder inflates the item layout into a
 * HotLiveHolder, whose constructor binds its views and attaches the adapter's click listener.
 * onBindViewHolder then fills the cover image, title and view count from the entry at that
 * position in the adapter's data list.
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
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;

import java.util.List;

public class WeVedioAdapter extends RecyclerAdapter<LiveSignBean.LiveBroadBean,WeVedioAdapter.HotLiveHolder> {

    public WeVedioAdapter(Context context, List<LiveSignBean.LiveBroadBean> data) {
        super(context, data);
    }

    @Override
    public HotLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the item the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_live_hot,parent,false);
        return new HotLiveHolder(view);
    }

    @Override
    public void onBindViewHolder(HotLiveHolder holder, int position) {
        // Holders are reused for different rows, so the position is handed to ClickUtils again on
        // every bind rather than once in the constructor.
        ClickUtils.setPos(holder.itemView,position);
        LiveSignBean.LiveBroadBean liveBroadBean = data.get(position);
        // The image load is skipped when the URL is empty and the placeholder is put back, so a
        // recycled holder does not keep the image it showed before.
        if (!TextUtils.isEmpty(liveBroadBean.shotPlayUrl)) {
            GlideUtils.getInstance(context).load(liveBroadBean.shotPlayUrl, holder.hotIv);
        } else {
            Glide.with(context).clear(holder.hotIv);
            holder.hotIv.setImageResource(R.drawable.placeholder_image);
        }
        holder.titleTv.setText(liveBroadBean.liveName);
        // The view count is formatted by NumberUtils and followed by a fixed suffix meaning views.
        holder.personTv.setText(NumberUtils.formatNum(liveBroadBean.clickNum)+"次观看");
    }

    class HotLiveHolder extends RecyclerHolder {
        @Bind(R.id.hot_iv)
        ImageView hotIv;
        @Bind(R.id.hot_title_tv)
        TextView titleTv;
        @Bind(R.id.hot_person_tv)
        TextView personTv;
        public HotLiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicks on the whole item are reported with type 0.
            ClickUtils.addClickTo(itemView,WeVedioAdapter.this.getOnClickListener(),0);
        }
    }

}
