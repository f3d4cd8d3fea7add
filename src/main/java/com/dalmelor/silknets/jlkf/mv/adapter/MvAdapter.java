/*
 * Binds RecommendListBean.VideoBean entries into rows of the adapter_jlkf_mv layout, each with a
 * picture, a name and a view count. The rows use the same view ids as the hot live layout.
 * MvHolder binds its views and attaches the adapter's click listener once, when the row is
 * created. onBindViewHolder writes the bean at each position into the recycled holder.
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
import com.dalmelor.silknets.jlkf.other.bean.RecommendListBean;
import com.dalmelor.silknets.jlkf.other.utils.NumberUtils;
import com.dalmelor.silknets.newproject.utils.ImageUrlUtil;

import java.util.List;

/**
 * 精陆空MV
 */

public class MvAdapter extends RecyclerAdapter<RecommendListBean.VideoBean, MvAdapter.MvHolder> {

    public MvAdapter(Context context, List<RecommendListBean.VideoBean> list) {
        super(context, list);
    }

    @Override
    public MvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jlkf_mv, parent, false);
        return new MvHolder(view);
    }

    @Override
    public void onBindViewHolder(MvHolder holder, int position) {
        // Done on each bind because the holder may now stand at a different position.
        ClickUtils.setPos(holder.itemView, position);
        RecommendListBean.VideoBean broadBean = data.get(position);
        // The picture is first passed through ImageUrlUtil with the value 115 before loading; an
        // empty picture skips the load and puts back the placeholder.
        if (!TextUtils.isEmpty(broadBean.picture)) {
            GlideUtils.getInstance(context).load(ImageUrlUtil.getImgFormatUrl(context, broadBean.picture,115), holder.hotIv);
        } else {
            // Stops any load still pending for this reused view, so it cannot later cover the
            // placeholder.
            Glide.with(context).clear(holder.hotIv);
            holder.hotIv.setImageResource(R.drawable.placeholder_image);
        }
        holder.titleTv.setText(broadBean.name);
        // Whatever formatNum returns is followed by the 次观看 suffix, so a result of 12 is shown as
        // 12次观看.
        holder.lookPersonTv.setText(NumberUtils.formatNum(broadBean.clickNum)+"次观看");
    }

    class MvHolder extends RecyclerHolder {
        @Bind(R.id.hot_person_tv)
        TextView lookPersonTv;
        @Bind(R.id.hot_title_tv)
        TextView titleTv;
        @Bind(R.id.hot_iv)
        ImageView hotIv;

        public MvHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);
        }
    }
}
