/*
 * Binds Poi items to rows with a thumbnail and a name. The thumbnail is loaded through a Fresco
 * controller that FrescoUtils builds from the first image URL. The name falls back from the
 * Chinese title to the English title to an empty string, so recycled rows always get their text
 * rewritten.
 */
package com.dalmelor.silknets.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.adapter.SiluBaseAdapter;
import com.dalmelor.silknets.common.utils.FrescoUtils;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.travel.bean.Poi;

import java.util.List;

public class EditDayAdapter extends SiluBaseAdapter<Poi> {

    public EditDayAdapter(Context context, List<Poi> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_travel_module_poi_info, null);
            viewHolder.imgThumbnail = (SimpleDraweeView) convertView.findViewById(R.id.img_poi_thumbnail);
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_poi_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Poi poi=mList.get(position);
        if (ListUtils.NotEmpty(poi.getImageUrls())) {
            // The helper gets 100 and 100 as the size; the new controller replaces the view's
            // current one.
            DraweeController controller = FrescoUtils.getDraweeCountrollerByDp(mContext, poi.getImageUrls().get(0), viewHolder.imgThumbnail, 100, 100);
            viewHolder.imgThumbnail.setController(controller);
        }
        if (StringUtils.NotEmpty(poi.getCnTitle())) {
            viewHolder.txtName.setText(poi.getCnTitle());
        }else if (StringUtils.NotEmpty(poi.getEnTitle())) {
            viewHolder.txtName.setText(poi.getEnTitle());
        }else {
            // An empty string clears a name left over from the row's previous item.
            viewHolder.txtName.setText("");
        }

        return convertView;
    }

    /**
     * Unlike the static holders in the other adapters, this is an inner class, so each instance
     * keeps a reference to its adapter.
     */
    public class ViewHolder{
        public SimpleDraweeView imgThumbnail;
        public TextView txtName;
    }
}
