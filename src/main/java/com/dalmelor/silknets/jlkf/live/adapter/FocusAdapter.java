/*
 * RecyclerView adapter for live broadcasts. Each card shows a snapshot, a formatted click count
 * and the broadcast name. Each holder wires its item view to the base adapter's click listener
 * once, when the holder is created. onBindViewHolder tags the view with its current position
 * through ClickUtils.setPos every time it binds.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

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

public class FocusAdapter extends RecyclerAdapter<LiveSignBean.LiveBroadBean, FocusAdapter.FocusHolder> {
    public FocusAdapter(Context context, List<LiveSignBean.LiveBroadBean> data) {
        super(context, data);
    }

    @Override
    public FocusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_live_focus, parent, false);
        return new FocusHolder(view);
    }

    @Override
    public void onBindViewHolder(FocusHolder holder, int position) {
        // Set on every bind rather than once in the holder, because a recycled holder shows a
        // different position each time.
        ClickUtils.setPos(holder.itemView, position);
        LiveSignBean.LiveBroadBean liveBroadBean = data.get(position);
        // An empty snapshot url skips loading and puts back the placeholder, so a recycled view
        // does not keep the previous item's image.
        if (!TextUtils.isEmpty(liveBroadBean.shotPlayUrl)) {
            GlideUtils.getInstance(context).load(liveBroadBean.shotPlayUrl, holder.hotIv);
        } else {
            Glide.with(context).clear(holder.hotIv);
            holder.hotIv.setImageResource(R.drawable.placeholder_image);
        }

        // The raw clickNum goes through NumberUtils.formatNum before it is displayed.
        holder.personTv.setText(NumberUtils.formatNum(liveBroadBean.clickNum));
        holder.titleTv.setText(liveBroadBean.liveName);
    }

    class FocusHolder extends RecyclerHolder {
        @Bind(R.id.hot_iv)
        ImageView hotIv;
        @Bind(R.id.hot_person_tv)
        TextView personTv;
        @Bind(R.id.hot_title_tv)
        TextView titleTv;

        public FocusHolder(View itemView) {
            super(itemView);
            // Fields are bound before the click is attached, and the holder registers its click
            // only once for its whole life.
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
