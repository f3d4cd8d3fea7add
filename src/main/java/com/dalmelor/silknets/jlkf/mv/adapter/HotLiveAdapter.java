/*
 * Binds LiveSignBean.LiveBroadBean entries into rows of the adapter_live_hot layout, each with a
 * snapshot image, the live name and a formatted click count. HotLiveHolder binds its views and
 * attaches the adapter's click listener once, when a row is inflated. onBindViewHolder refills the
 * recycled row from data for each position.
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

public class HotLiveAdapter extends RecyclerAdapter<LiveSignBean.LiveBroadBean, HotLiveAdapter.HotLiveHolder> {

    public HotLiveAdapter(Context context, List<LiveSignBean.LiveBroadBean> list) {
        super(context, list);
    }

    @Override
    public HotLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_live_hot, parent, false);
        return new HotLiveHolder(view);
    }

    @Override
    public void onBindViewHolder(HotLiveHolder holder, int position) {
        // Refreshed on each bind, since holders are reused for other positions.
        ClickUtils.setPos(holder.itemView, position);
        LiveSignBean.LiveBroadBean broadBean = data.get(position);
        // Without a snapshot URL no load is started and the image view gets the placeholder back.
        if (!TextUtils.isEmpty(broadBean.shotPlayUrl)) {
            GlideUtils.getInstance(context).load(broadBean.shotPlayUrl, holder.hotIv);
        } else {
            // Cancels a load still running on this reused view, so it cannot replace the
            // placeholder later.
            Glide.with(context).clear(holder.hotIv);
            holder.hotIv.setImageResource(R.drawable.placeholder_image);
        }
        holder.titleTv.setText(broadBean.liveName);
        // clickNum is shown just as NumberUtils.formatNum returns it, with no suffix, unlike the
        // view count in MvAdapter.
        holder.lookPersonTv.setText(NumberUtils.formatNum(broadBean.clickNum));
    }

    class HotLiveHolder extends RecyclerHolder {
        @Bind(R.id.hot_person_tv)
        TextView lookPersonTv;
        @Bind(R.id.hot_title_tv)
        TextView titleTv;
        @Bind(R.id.hot_iv)
        ImageView hotIv;
        public HotLiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView,getOnClickListener(),0);
        }
    }
}
