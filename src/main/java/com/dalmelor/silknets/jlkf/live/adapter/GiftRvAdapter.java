/*
 * Gift picker adapter that highlights one chosen gift. selPos holds the highlighted position and
 * starts at 0, so the first gift is marked until setSelPos changes it. Each bind compares its
 * position with selPos to either show the check mark on a translucent dark background, or hide the
 * mark and clear the background. setSelPos redraws every item so the old and new selections both
 * update. Clicks reach the base adapter's listener through the item view, which is tagged with its
 * position at bind time.
 */
package com.dalmelor.silknets.jlkf.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.bean.GiftListBean;

import java.util.List;

public class GiftRvAdapter extends RecyclerAdapter<GiftListBean, GiftRvAdapter.GiftRvHolder> {

    /**
     * An int field, so it defaults to 0. A value outside the data range highlights no cell.
     */
    private int selPos;

    public GiftRvAdapter(Context context, List<GiftListBean> data) {
        super(context, data);
    }

    @Override
    public GiftRvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_gift_rv, parent, false);
        return new GiftRvHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftRvHolder holder, int position) {
        GiftListBean giftListBean = data.get(position);
        // Refreshed on every bind, because a recycled holder moves to a new position.
        ClickUtils.setPos(holder.itemView, position);
        // Both branches set visibility and background, so a recycled cell never keeps another
        // gift's highlight. With selPos 2, cell 2 gets the mark and black at alpha 0x20, while
        // every other cell gets an invisible mark and fully transparent white.
        if (position == selPos) {
            holder.selIv.setVisibility(View.VISIBLE);
            holder.rootRL.setBackgroundColor(Color.parseColor("#20000000"));
        } else {
            holder.selIv.setVisibility(View.INVISIBLE);
            holder.rootRL.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
        holder.nameTv.setText(giftListBean.giftName);
        // The price text is the raw giftPrice with the 币 unit suffix appended.
        holder.cordTv.setText(giftListBean.giftPrice + "币");
        // An empty picture url skips loading.
        if (!TextUtils.isEmpty(giftListBean.giftPicture)) {
            Glide.with(context).load(giftListBean.giftPicture).into(holder.giftIv);
        }
    }

    public void setSelPos(int selPos) {
        this.selPos = selPos;
        // A full refresh is used because the previous position is not kept, so the old cell cannot
        // be updated on its own.
        notifyDataSetChanged();
    }

    /**
     * Returns the position last set, or 0 if setSelPos was never called.
     */
    public int getSelPos() {
        return selPos;
    }

    class GiftRvHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.gift_cord_tv)
        TextView cordTv;
        @Bind(R.id.gift_iv)
        ImageView giftIv;
        @Bind(R.id.sel)
        ImageView selIv;
        @Bind(R.id.gift_name_tv)
        TextView nameTv;
        @Bind(R.id.gift_root_rl)
        RelativeLayout rootRL;

        public GiftRvHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
