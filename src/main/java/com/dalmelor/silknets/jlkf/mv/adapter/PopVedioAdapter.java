/*
 * Shows a list of RecommendListBean.VideoBean items in a RecyclerView, one adapter_live_pop row
 * per item. onCreateViewHolder inflates the row and wraps it in a HotLiveHolder, whose constructor
 * binds the views through ButterKnife and attaches the adapter's click listener once.
 * onBindViewHolder then runs for each position shown: it records the position on the row, loads
 * the picture or puts back the placeholder, and fills the title and the view count. The context
 * and the data list are held by the RecyclerAdapter base and set through the constructor.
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

import java.util.List;

public class PopVedioAdapter extends RecyclerAdapter<RecommendListBean.VideoBean,PopVedioAdapter.HotLiveHolder> {
    public PopVedioAdapter(Context context, List<RecommendListBean.VideoBean> datas) {
        super(context, datas);
    }

    @Override
    public HotLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_live_pop, parent, false);
        return new HotLiveHolder(convertView);
    }

    @Override
    public void onBindViewHolder(HotLiveHolder holder, int position) {
        // The position is set again on every bind because a recycled holder can be moved to a
        // different position.
        ClickUtils.setPos(holder.itemView,position);
        RecommendListBean.VideoBean vedioBean = data.get(position);
        // An empty picture skips the load and puts back the placeholder, so a recycled holder
        // does not keep the image of the row it showed before.
        if (!TextUtils.isEmpty(vedioBean.picture))
            GlideUtils.getInstance(context).load(vedioBean.picture,holder.hotIv);
        else {
            Glide.with(context).clear(holder.hotIv);
            holder.hotIv.setImageResource(R.drawable.placeholder_image);
        }
        holder.titleTv.setText(vedioBean.name);
        // The click count is formatted by NumberUtils.formatNum and the suffix 次观看 is appended to
        // it.
        holder.personTv.setText(NumberUtils.formatNum(vedioBean.clickNum)+"次观看");
    }

    /**
     * Holds the image and the two text views of one row; the binder class generated for it fills
     * these fields.
     */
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
            // The listener is attached here, once per holder, and not in onBindViewHolder, so
            // rebinding never adds a second one.
            ClickUtils.addClickTo(itemView,getOnClickListener(), 0);
        }
    }
}
