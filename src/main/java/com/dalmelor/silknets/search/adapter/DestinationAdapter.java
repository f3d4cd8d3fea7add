/*
 * Shows destination search results as rows with an image, a Chinese title, an English title and a
 * location. The list is held by reference and replaced as a whole through setData, which triggers
 * a redraw. getView reads each SearchSimple by position and fills a row recycled through a holder
 * cached in the view's tag.
 */
package com.dalmelor.silknets.search.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.search.bean.SearchSimple;

import java.util.List;

public class DestinationAdapter extends BaseAdapter{
    private Context mContext;
    private List<SearchSimple> mList;
    public DestinationAdapter(Context mContext, List<SearchSimple> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Assigning the list alone would not refresh the screen; the notify call makes the list view
     * query getCount and getView again.
     */
    public void setData(List<SearchSimple> mList){
        this.mList = mList;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list shows no rows, so the adapter can be built before data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchSimple searchSimple = mList.get(position);
        ViewHolder viewHolder;
        // Children are looked up only on inflation; recycled views reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_search_module_destination, null);
            viewHolder = new ViewHolder();
            viewHolder.imgDestination = (SimpleDraweeView) convertView.findViewById(R.id.img_destination);
            viewHolder.txtDestinationZhcn = (TextView) convertView.findViewById(R.id.txt_destination_title_zhcn);
            viewHolder.txtDestinationEN = (TextView) convertView.findViewById(R.id.txt_destination_title_eng);
            viewHolder.txtDestinationCountry = (TextView) convertView.findViewById(R.id.txt_destination_country_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the first image is shown; with no images the view is cleared.
        if (searchSimple.getImage_urls().size() > 0) {
            viewHolder.imgDestination.setImageURI(Uri.parse(searchSimple.getImage_urls().get(0)));
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous
            // destination's image.
            viewHolder.imgDestination.setImageURI((Uri) null);
        }
        viewHolder.txtDestinationZhcn.setText(searchSimple.getCn_title());
        viewHolder.txtDestinationEN.setText(searchSimple.getEn_title());
        // The country line is filled from the location field.
        viewHolder.txtDestinationCountry.setText(searchSimple.getLocation());
        return convertView;
    }

    /**
     * Holds the four child views of one row so findViewById runs once per inflated view.
     */
    private class ViewHolder {
        public SimpleDraweeView imgDestination;
        public TextView txtDestinationZhcn;
        public TextView txtDestinationEN;
        public TextView txtDestinationCountry;
    }
}
