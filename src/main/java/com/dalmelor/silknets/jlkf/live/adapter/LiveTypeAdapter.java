/*
 * Shows a list of LiveBroadBean items, each row with a cover image, a title and a formatted click
 * count. onCreateViewHolder inflates a row, and the holder's constructor binds the row's views and
 * attaches a click listener. onBindViewHolder then passes the row and its position to ClickUtils
 * and fills the row from the item at that index in data, so data and the adapter positions must
 * stay in step.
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
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;

import java.util.List;

public class LiveTypeAdapter extends RecyclerAdapter<LiveSignBean.LiveBroadBean, LiveTypeAdapter.LiveTypeHolder> {
    public LiveTypeAdapter(Context context, List<LiveSignBean.LiveBroadBean> data) {
        super(context, data);
    }

    @Override
    public LiveTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jlkf_live_type, parent, false);
        return new LiveTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveTypeHolder holder, int position) {
        // This is set on every bind, not at creation, because a recycled row is shown again at a
        // different position.
        ClickUtils.setPos(holder.itemView, position);
        LiveSignBean.LiveBroadBean liveBroadBean = data.get(position);

        // With no URL the image view gets the placeholder back, so an empty shotPlayUrl never
        // shows another item's picture from a recycled row.
        if (!TextUtils.isEmpty(liveBroadBean.shotPlayUrl)) {
            Glide.with(context).load(liveBroadBean.shotPlayUrl).into(holder.hotIv);
        } else {
            Glide.with(context).clear(holder.hotIv);
            holder.hotIv.setImageResource(R.drawable.placeholder_image);
        }
        holder.hotTitleTv.setText(liveBroadBean.liveName);
        // The count is shown as NumberUtils.formatNum renders clickNum, not as the raw number.
        holder.hotPersonTv.setText(NumberUtils.formatNum(liveBroadBean.clickNum));

    }

    class LiveTypeHolder extends RecyclerHolder {

        @Bind(R.id.hot_iv)
        ImageView hotIv;
        @Bind(R.id.hot_person_tv)
        TextView hotPersonTv;
        @Bind(R.id.hot_title_tv)
        TextView hotTitleTv;

        public LiveTypeHolder(View itemViews) {
            super(itemViews);
            // Binding is done once per holder, so onBindViewHolder can use the fields directly on
            // every bind.
            ButterKnife.bind(this, itemViews);
            ClickUtils.addClickTo(itemViews, getOnClickListener(), 0);
        }
    }
}
