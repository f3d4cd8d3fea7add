/*
 * Lists LiveSignBean.LiveBroadBean search results, with the search key highlighted in each live
 * title. setKey stores the key, builds its colour and bold HTML form and calls
 * notifyDataSetChanged, so every visible row is bound again. onBindViewHolder loads the image from
 * shotPlayUrl or puts back the placeholder, and replaces each occurrence of the key in liveName
 * with the HTML before rendering it through Html.fromHtml. It fills the other two text views with
 * the host name and the watcher count. Rows inflate adapter_search_lives, and each holder attaches
 * the click listener once, at creation.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.bean.LiveSignBean;

import java.util.List;

public class SearchLiveAdapter extends RecyclerAdapter<LiveSignBean.LiveBroadBean,SearchLiveAdapter.SearchViewHolder> {

    public SearchLiveAdapter(Context context, List<LiveSignBean.LiveBroadBean> datas) {
        super(context, datas);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_lives, parent, false);
        return new SearchViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // The position is set again on each bind, since a recycled holder can stand for another
        // live.
        ClickUtils.setPos(holder.itemView,position);
        LiveSignBean.LiveBroadBean bean = data.get(position);
        // The image comes from shotPlayUrl; an empty value skips the load and puts back the
        // placeholder over any recycled image.
        if (!TextUtils.isEmpty(bean.shotPlayUrl))
        Glide.with(context).load(bean.shotPlayUrl).into(holder.mvIv);
        else {
            Glide.with(context).clear(holder.mvIv);
            holder.mvIv.setImageResource(R.drawable.placeholder_image);
        }
        String title = bean.liveName;
        if (!TextUtils.isEmpty(key)) {
            // Every occurrence is highlighted; with the key go and the title gogo, both go are
            // wrapped in the markup.
            if (title.contains(key))title = bean.liveName.replace(key, highlightedKey);
        }
        holder.titleTv.setText(Html.fromHtml(title));
        // Although this view is named for a look count, it shows the host name here.
        holder.lookTv.setText(bean.hostName);
        // For example, a clickNum of 35 is shown as 35人观看, with no number formatting.
        holder.commentTv.setText(bean.clickNum+"人观看");
    }
    class SearchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_iv)
        ImageView mvIv;
        @Bind(R.id.search_title_tv)
        TextView titleTv;
        @Bind(R.id.search_looknum_tv)
        TextView lookTv;
        @Bind(R.id.search_commentnum_tv)
        TextView commentTv;
        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView,getOnClickListener(), 0);
        }
    }
    /**
     * The key is null until setKey runs, and TextUtils.isEmpty then skips highlighting.
     */
    private String key;
    private String highlightedKey;
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        this.highlightedKey = "<font color=#05afaf><b>"+key+"</b></font>";
        // Rebinding every row applies the new highlight to titles already on screen.
        notifyDataSetChanged();
    }
}
