/*
 * Shows Hot entries as image rows. Tapping an image opens WebViewActivity with the entry's title
 * and link URL, passed in a Bundle under the keys "title" and "url". Items and context come from
 * the constructor, and rows reuse a holder kept in their tag.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.WebViewActivity;
import com.dalmelor.silknets.travel.bean.Hot;

import java.util.List;

public class RecommendedAdapter extends BaseAdapter {
    private List<Hot> hots;

    public RecommendedAdapter(Context context , List<Hot> hots) {
        this.hots = hots;

        mContext = context;
    }

    @Override
    public int getCount() {
        return hots.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return hots.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_hots, null);
            viewHolder.imgHotRecommended = (SimpleDraweeView) view.findViewById(R.id.img_hot_recommended);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The link and image URLs are read on each bind; the image URL is parsed into a Uri for
        // the drawee.
        final String url = hots.get(position).getUrl();
        final String imgUrl = hots.get(position).getImagerUrl();

        viewHolder.imgHotRecommended.setImageURI(Uri.parse(imgUrl));
        // The tag is set on every bind rather than only on inflation; this is what lets the else
        // branch above find the holder when a row is reused.
        view.setTag(viewHolder);
        // A new listener replaces the old one on each bind, so the captured position always points
        // at the item now shown.
        viewHolder.imgHotRecommended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", hots.get(position).getTitle());
                bundle.putString("url", url);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    private static class ViewHolder {
        public SimpleDraweeView imgHotRecommended;
    }

    /**
     * Context taken from the constructor; it is used both to inflate rows and to start the web
     * view activity.
     */
    private Context mContext;
}
