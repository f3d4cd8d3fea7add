/*
 * BaseAdapter for the hot-city grid. It uses the same cell layout and ViewHolder pattern as
 * CitySightPoiAdapter, with DestinationDetailsBean rows in place of SearchSimple. Each bind shows
 * the first image URL and the Chinese title of the city.
 */
package com.dalmelor.silknets.poi.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Grid of hot cities: the first image and the Chinese name.
 */
public class HotCityAdapter extends BaseAdapter {

    private Context mContext;
    private List<DestinationDetailsBean> cityData;

    public HotCityAdapter(Context context, List<DestinationDetailsBean> cityData) {
        this.mContext = context;
        this.cityData = cityData;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, so the grid stays empty.
        return cityData == null ? 0 : cityData.size();
    }

    @Override
    public Object getItem(int position) {
        return cityData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions and change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder in the tag lets a recycled cell reuse its two views without another lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_poi_module_sourround_poi, null);
            viewHolder.imgPic = (SimpleDraweeView) convertView.findViewById(R.id.img_surround_pic);
            viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_surround);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DestinationDetailsBean poi = cityData.get(position);
        // Only the first URL is shown; a missing or empty list goes to the else branch.
        if (poi.image_urls != null && poi.image_urls.size() > 0) {
            viewHolder.imgPic.setImageURI(Uri.parse(poi.image_urls.get(0)));
        } else {
            // Setting a null URI clears the image left over from the cell's previous city.
            viewHolder.imgPic.setImageURI((Uri) null);
        }
        // Uses cn_title only, so a city with no Chinese title shows an empty label.
        viewHolder.txtTitle.setText(poi.cn_title);
        return convertView;
    }

    public class ViewHolder {
        private SimpleDraweeView imgPic;
        private TextView txtTitle;
    }
}
