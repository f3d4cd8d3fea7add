/*
 * Renders point-of-interest search results as rows with the first image, Chinese and English
 * titles and a location line. It follows the same flow as the destination adapter: setData
 * replaces the list and triggers a redraw, and getView binds each SearchSimple by position into a
 * row recycled through a holder in the view tag.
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

public class PoiSearchAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchSimple> mList;

    public PoiSearchAdapter(Context mContext, List<SearchSimple> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setData(List<SearchSimple> mList){
        this.mList = mList;
        // The notify call makes the list view re-read getCount and getView for the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Row count is the list size, so mList must be set before the list view asks for a count.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchSimple searchSimple = mList.get(position);
        PoiSearchViewHolder viewHolder = null;
        // Only a new view is inflated and searched for its children; a reused view returns its
        // holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_search_module_sight, null);
            viewHolder = new PoiSearchViewHolder();
            viewHolder.imgSearch = (SimpleDraweeView) convertView.findViewById(R.id.img_sight_search);
            viewHolder.txtSearchCn = (TextView) convertView.findViewById(R.id.txt_sight_title_zhcn);
            viewHolder.txtSearchEn = (TextView) convertView.findViewById(R.id.txt_sight_title_eng);
            viewHolder.txtSearchPath = (TextView) convertView.findViewById(R.id.txt_sight_destination_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PoiSearchViewHolder) convertView.getTag();
        }
        // Both a null and an empty image list are skipped; in either case the row's image is
        // cleared.
        if (searchSimple.getImage_urls() != null && searchSimple.getImage_urls().size() > 0) {
            // Only the first URL is displayed; any further images are ignored.
            Uri imgUrl = Uri.parse(searchSimple.getImage_urls().get(0));
            viewHolder.imgSearch.setImageURI(imgUrl);
        } else {
            // Clearing keeps a recycled row from showing the previous result's image.
            viewHolder.imgSearch.setImageURI((Uri) null);
        }

        viewHolder.txtSearchCn.setText(searchSimple.getCn_title());
        viewHolder.txtSearchEn.setText(searchSimple.getEn_title());
        // The third line shows the location text.
        viewHolder.txtSearchPath.setText(searchSimple.getLocation());
        return convertView;
    }

    /**
     * Caches the image and three text views of one row for reuse.
     */
    private class PoiSearchViewHolder{
        public SimpleDraweeView imgSearch;
        public TextView txtSearchCn;
        public TextView txtSearchEn;
        public TextView txtSearchPath;
    }
}
