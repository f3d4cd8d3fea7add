/*
 * Shows LiveSignBean.LiveBroadBean live entries in the same adapter_live_pop row layout that
 * PopVedioAdapter uses. onCreateViewHolder inflates a row and wraps it in a HotLiveHolder, which
 * binds its views and attaches the click listener once. onBindViewHolder tags the row with its
 * position and loads hostPicture straight through Glide rather than through GlideUtils. It then
 * shows liveName as the title and the formatted click count with the 次观看 suffix. The context and
 * the data come from the RecyclerAdapter base.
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
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;

import java.util.List;

public class PopVedioAdapter2 extends RecyclerAdapter<LiveSignBean.LiveBroadBean,PopVedioAdapter2.HotLiveHolder> {
    public PopVedioAdapter2(Context context, List<LiveSignBean.LiveBroadBean> datas) {
        super(context, datas);
    }

    @Override
    public HotLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_live_pop, parent, false);
        return new HotLiveHolder(convertView);
    }

    @Override
    public void onBindViewHolder(HotLiveHolder holder, int position) {
        // The position is refreshed on each bind because a recycled holder may now stand for a
        // different row.
        ClickUtils.setPos(holder.itemView,position);
        LiveSignBean.LiveBroadBean vedioBean = data.get(position);
        // An empty host picture puts back the placeholder over whatever image the recycled holder
        // had.
        if (!TextUtils.isEmpty(vedioBean.hostPicture))
            Glide.with(context).load(vedioBean.hostPicture).into(holder.hotIv);
        else {
            Glide.with(context).clear(holder.hotIv);
            holder.hotIv.setImageResource(R.drawable.placeholder_image);
        }
        holder.titleTv.setText(vedioBean.liveName);
        // For example, with a clickNum of 1200, the text is whatever NumberUtils.formatNum returns
        // for 1200, followed by 次观看.
        holder.personTv.setText(NumberUtils.formatNum(vedioBean.clickNum)+"次观看");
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
            // The listener is added once, when the holder is created, so rebinding a recycled
            // holder does not stack listeners.
            ClickUtils.addClickTo(itemView,getOnClickListener(), 0);
        }
    }
}
