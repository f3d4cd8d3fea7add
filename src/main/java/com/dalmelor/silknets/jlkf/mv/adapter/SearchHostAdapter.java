/*
 * Lists LiveHostBean search results, with the search key highlighted inside each host name. setKey
 * stores the key, wraps a copy of it in colour and bold HTML and calls notifyDataSetChanged, so
 * every visible row is bound again. onBindViewHolder loads coverUrl into the round head image, or
 * puts back the placeholder. It then replaces each occurrence of the key in the name with the HTML
 * and renders the name through Html.fromHtml. Last, it fills two counters in brackets. Rows
 * inflate adapter_search_hosts, and each holder attaches the click listener once, when it is
 * built.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obbero.tools.ClickUtils;
import com.obbero.v7widget.recycler.RecyclerAdapter;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.bean.LiveHostBean;
import com.dalmelor.silknets.jlkf.other.utils.RoundImageView;

import java.util.List;

public class SearchHostAdapter extends RecyclerAdapter<LiveHostBean,SearchHostAdapter.SearchViewHolder> {

    public SearchHostAdapter(Context context, List<LiveHostBean> datas) {
        super(context, datas);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_hosts, parent, false);

        return new SearchViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // The position is set on every bind because a recycled holder may now show another host.
        ClickUtils.setPos(holder.itemView,position);
        LiveHostBean bean = data.get(position);
        // An empty cover URL skips loading and the placeholder replaces a recycled head image.
        if (!TextUtils.isEmpty(bean.coverUrl))
        Glide.with(context).load(bean.coverUrl).into(holder.headIv);
        else {
            Glide.with(context).clear(holder.headIv);
            holder.headIv.setImageResource(R.drawable.placeholder_image);
        }
        String title = bean.name;
        if (!TextUtils.isEmpty(key))
        if (title.contains(key))title = bean.name.replace(key,highlightedKey);
        holder.nameTv.setText(Html.fromHtml(title));
        // For example, a concernNum of 12 gives 粉丝 (12), and a heConcern of 3 on the next line
        // gives 关注 (3).
        holder.fansTv.setText("粉丝 ("+bean.concernNum+")");
        holder.focusTv.setText("关注 ("+bean.heConcern+")");
    }
    class SearchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.adapter_host_head_iv)
        RoundImageView headIv;
        @Bind(R.id.adapter_host_name_tv)
        TextView nameTv;
        @Bind(R.id.adapter_host_fans_tv)
        TextView fansTv;
        @Bind(R.id.adapter_host_focus_tv)
        TextView focusTv;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ClickUtils.addClickTo(itemView,getOnClickListener(), 0);
        }
    }
    /**
     * The key stays null until setKey is called, and TextUtils.isEmpty then skips highlighting.
     */
    private String key;
    private String highlightedKey;
    public String getKey() {
        return key;
    }
    public void setKey(String key) {
        this.key = key;
        this.highlightedKey = "<font color=#05afaf><b>"+key+"</b></font>";
        // Rebinding all rows is what makes the new highlight appear in names already on screen.
        notifyDataSetChanged();
    }
}
