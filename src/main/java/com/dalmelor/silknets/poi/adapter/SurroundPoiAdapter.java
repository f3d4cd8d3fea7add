/*
 * Backs a plain list or grid of SurroundPOIBean items, each row showing the item's first image URL
 * and its cn_title. Rows are recycled through a ViewHolder kept in the view tag, and the list is
 * read by reference on every getView, so the caller must notify the adapter after changing it.
 */
package com.dalmelor.silknets.poi.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.poi.bean.SurroundPOIBean;

import java.util.List;

public class SurroundPoiAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference; getCount and getView read it directly, so changes appear once the adapter
     * is notified.
     */
    private List<SurroundPOIBean> surroundPOIData;


    public SurroundPoiAdapter(Context context, List<SurroundPOIBean> surroundPOIData) {
        this.mContext = context;
        this.surroundPOIData = surroundPOIData;
    }

    @Override
    public int getCount() {
        return this.surroundPOIData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // View.inflate with a null root leaves the row's layout params to the list.
            convertView = View.inflate(mContext, R.layout.item_poi_module_sourround_poi, null);

            viewHolder.imgPic = (SimpleDraweeView) convertView.findViewById(R.id.img_surround_pic);
            viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_surround);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SurroundPOIBean surroundPOIBean = surroundPOIData.get(position);
        // image_urls must not be null. When it is empty the image is cleared, so a recycled
        // row does not show the picture of an earlier item.
        if(surroundPOIBean.image_urls.size() > 0){
            // Only the first URL is shown; a bean with three URLs displays just index 0.
            viewHolder.imgPic.setImageURI(Uri.parse(surroundPOIBean.image_urls.get(0)));
        } else {
            viewHolder.imgPic.setImageURI((Uri) null);
        }
        // Reads the same bean as surroundPOIBean, looked up again by position.
        viewHolder.txtTitle.setText(surroundPOIData.get(position).cn_title);
        return convertView;
    }

    public class ViewHolder {
        private SimpleDraweeView imgPic;
        private TextView txtTitle;
    }
}
