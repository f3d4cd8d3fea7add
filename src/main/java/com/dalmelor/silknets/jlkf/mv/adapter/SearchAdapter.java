/*
 * Lists SearchBean results and highlights the current search key inside each title. setKey stores
 * the key, builds a highlighted HTML form of it and calls notifyDataSetChanged, so every visible
 * row is bound again. onBindViewHolder replaces each occurrence of the key in the name with that
 * HTML, and Html.fromHtml then renders the title in colour and bold. It also loads the picture, or
 * puts back the placeholder, and shows the comment and click counts as plain numbers. Rows use the
 * adapter_search layout, and each holder gets the click listener once, when it is created.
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
import com.dalmelor.silknets.jlkf.other.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends RecyclerAdapter<SearchBean,SearchAdapter.SearchViewHolder> {

    public SearchAdapter(Context context, List<SearchBean> datas) {
        super(context, datas);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search, parent, false);
        return new SearchViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // The position is set again on every bind because recycled holders change position.
        ClickUtils.setPos(holder.itemView,position);
        SearchBean bean = data.get(position);
        // With no picture the load is skipped and the placeholder replaces a recycled image.
        if (!TextUtils.isEmpty(bean.picture))
        Glide.with(context).load(bean.picture).into(holder.mvIv);
        else {
            Glide.with(context).clear(holder.mvIv);
            holder.mvIv.setImageResource(R.drawable.placeholder_image);
        }
        String title = bean.name;
        if (!TextUtils.isEmpty(key))
        if (title.contains(key))title = bean.name.replace(key,highlightedKey);
        holder.titleTv.setText(Html.fromHtml(title));
        // Concatenating with an empty string turns the number into its plain decimal text, so 42
        // is shown as 42, with no formatting.
        holder.commentTv.setText(""+bean.commentNum);
        holder.lookTv.setText(""+bean.clickNum);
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
     * The key is null until setKey runs, and TextUtils.isEmpty treats null as empty, so no
     * highlighting happens before then.
     */
    private String key;
    /**
     * The highlighted key is only ever derived in setKey, so it always matches the current key.
     */
    private String highlightedKey;
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        this.highlightedKey = "<font color=#05afaf><b>"+key+"</b></font>";
        // Rebinding every row is what applies the new highlight to titles that are already on
        // screen.
        notifyDataSetChanged();
    }
}
