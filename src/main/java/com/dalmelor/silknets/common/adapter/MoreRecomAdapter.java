/*
 * Feeds an AdapterView of recommended items, showing each entry's first image URL and its
 * cn_title. Rows are reused through the view-holder tag pattern, and setData swaps the whole list
 * and asks the view to redraw.
 */
package com.dalmelor.silknets.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.home.bean.Recomments;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面的推荐
 */

public class MoreRecomAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor overwrites this initial list with its argument, so the field can end up
     * null; getCount handles that case by reporting zero rows.
     */
    private List<Recomments.RecommendedItemsEntity> mList = new ArrayList<>();

    public MoreRecomAdapter(Context context, List<Recomments.RecommendedItemsEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Stores the list by reference, so later changes to it show only after another
     * notifyDataSetChanged.
     */
    public void setData(List<Recomments.RecommendedItemsEntity> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself and not the entity, so callers of getItem must index mList
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecomViewHolder recomViewHolder;
        // Inflates only when no row is given for reuse. The holder is stored as the view's tag, so
        // reused rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_common_module_more_info, null);
            recomViewHolder = new RecomViewHolder();
            recomViewHolder.imgMoreRecommen = (SimpleDraweeView) convertView.findViewById(R.id.img_more_recommen);
            recomViewHolder.imgMoreRecommenText = (TextView) convertView.findViewById(R.id.img_more_recommen_text);
            convertView.setTag(recomViewHolder);
        } else {
            recomViewHolder = (RecomViewHolder) convertView.getTag();
        }
        // Only the first URL is shown. An empty URL list skips setImageURI, so a reused row keeps
        // the image it was last given.
        if (mList.get(position).object.image_urls.size() > 0) {
            recomViewHolder.imgMoreRecommen.setImageURI(Uri.parse(mList.get(position).object.image_urls.get(0)));
        }
        recomViewHolder.imgMoreRecommenText.setText(mList.get(position).object.cn_title);
        return convertView;
    }

    /**
     * Holds the two views of one row; it is created once per inflated row and read back from the
     * tag.
     */
    class RecomViewHolder {
        public SimpleDraweeView imgMoreRecommen;
        public TextView imgMoreRecommenText;
    }
}
