/*
 * BaseAdapter for a grid of a city's POIs. Each cell is inflated once from
 * item_poi_module_sourround_poi, and its ViewHolder is kept in the view's tag. Each bind loads the
 * first image URL into a Fresco SimpleDraweeView and sets the Chinese title. The list is held by
 * reference, so changes to it appear after notifyDataSetChanged.
 */
package com.dalmelor.silknets.poi.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Grid of a city's POIs (sights, food, shopping, play): the first image and the Chinese title.
 */
public class CitySightPoiAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchSimple> poiData;

    public CitySightPoiAdapter(Context context, List<SearchSimple> poiData) {
        this.mContext = context;
        this.poiData = poiData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing rather than crashing.
        return poiData == null ? 0 : poiData.size();
    }

    @Override
    public Object getItem(int position) {
        return poiData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only for a new cell and caches its views in the tag; recycled cells skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the layout's root layout params are not applied.
            convertView = View.inflate(mContext, R.layout.item_poi_module_sourround_poi, null);
            viewHolder.imgPic = (SimpleDraweeView) convertView.findViewById(R.id.img_surround_pic);
            viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_surround);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchSimple poi = poiData.get(position);
        if (poi.image_urls != null && poi.image_urls.size() > 0) {
            viewHolder.imgPic.setImageURI(Uri.parse(poi.image_urls.get(0)));
        } else {
            // Clears the image when the POI has none, so a recycled cell does not keep the
            // previous POI's picture.
            viewHolder.imgPic.setImageURI((Uri) null);
        }
        viewHolder.txtTitle.setText(poi.cn_title);
        return convertView;
    }

    public class ViewHolder {
        private SimpleDraweeView imgPic;
        private TextView txtTitle;
    }
}
